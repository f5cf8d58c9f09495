/*
 * Helpers that round doubles, parse numbers leniently and turn a birthday into an age label, using
 * CommonFunction for the age, month and day counts.
 */
package com.gartenix.anaesthesia.util;

import android.text.TextUtils;

import java.math.BigDecimal;

public class FormatUtil {
	
	public static double getFormatDouble(double mDouble){  
	    BigDecimal bDecimal  =  BigDecimal.valueOf(mDouble);
	    // BigDecimal.valueOf works from the double's decimal string, so 2.675 rounds half-up to
	    // 2.68.
	    return bDecimal.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
	}  
	public static double getFormatDouble_1(double mDouble){  
	    BigDecimal bDecimal  =  BigDecimal.valueOf(mDouble);
	    return bDecimal.setScale(1,BigDecimal.ROUND_HALF_UP).doubleValue();
	}  
	
	public static double parseDouble(String str){
		double result=0.0;
		// Null, empty or unparsable text yields 0.0 rather than an exception.
		if(!TextUtils.isEmpty(str)){
			try{
				result=Double.parseDouble(str);
			}catch(NumberFormatException e){
			}
		}
		return result;
	}
	
	public static String showBirthday(String birthday){
		String birthText;
		int age = 0;
	    try {
	    	age = CommonFunction.getAge(birthday);
	    	// Under seven the label uses months: 30 months gives 2岁6个月, 24 gives 2岁, 12 stays 12
	    	// 个月, and 0 falls back to days.
	    	if(age < 7){
	    		int month = CommonFunction.getMonth(birthday);
	    		if(month > 12){
	    			if(month % 12 >0){
	    				birthText = month/12 + "岁" + month%12 + "个月";
	    			}else {
	    				birthText = month/12 + "岁" ;
					}
	    		}else if (month == 0) {
					int days = CommonFunction.daysBetween(birthday);
					birthText= days + " 天";
				}else {
					birthText= month + " 个月";
				}
	    	}else{
	    		birthText = "" + age;
	    	}
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure while computing the age yields the label 0.
			birthText = "0";
		}
	    return birthText;
	}
	

}
