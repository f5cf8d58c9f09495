package com.gartenix.anaesthesia.ui;

/**
 * All fields are static and shared process-wide; they stay null, or false for isPremature, until
 * assigned.
 */
public class InfoControler {
    //姓名
    public static String INFO_NAME;
    //年龄
    public static String INFO_AGE;
    //出生日期
    public static String INFO_BIRTH;
    //身高
    public static String INFO_HEIGHT;
    //体重
    public static String INFO_WEIGHT;
    //理想体重
    public static String INFO_IDEAL_WEIGHT;
    //瘦体重
    public static String INFO_THIN_WEIGHT;
    //性别
    public static String INFO_SEX;
    //是否早产
    public static boolean isPremature;
    //手术科室
    public static String INFO_AREA;

}
