/*
 * Pairs a month, kept as a string, with one boy and one girl record; the getters and setters store
 * and return the references as given, with no checks.
 */
package com.gartenix.anaesthesia.model.bean;

/**
 * 功能模块:  标准体重
 */

public class IBWModel {

    private String month;

    private BoyModel boy;

    private GirlModel girl;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public BoyModel getBoy() {
        return boy;
    }

    public void setBoy(BoyModel boy) {
        this.boy = boy;
    }

    public GirlModel getGirl() {
        return girl;
    }

    public void setGirl(GirlModel girl) {
        this.girl = girl;
    }
}
