/*
 * Zero-pads an integer given as text to at least two digits, so "7" becomes "07"; text that does
 * not parse as an int gives null.
 */
package com.gartenix.anaesthesia.ui.util;

import java.text.DecimalFormat;

public class DecimalUtil {
    public static String keep2zero_head(String number) {
        String returnD = null;
        try {
            DecimalFormat decimalFormat = new DecimalFormat("00");
            returnD = decimalFormat.format(Integer.parseInt(number));
        } catch (Exception e) {
        }
        return returnD;
    }

}
