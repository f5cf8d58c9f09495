/*
 * Treats null, blank or whitespace-only text, and text exactly equal to "null", as empty.
 */
package com.gartenix.anaesthesia.ui.util;

public class StringUtil {


    /**
     * <br>功能简述:     判断一个对象是否为空
     */

    public static boolean isEmpty(Object object) {
        return object == null || object.toString().trim().isEmpty() || "null".equals(object.toString());
    }

}
