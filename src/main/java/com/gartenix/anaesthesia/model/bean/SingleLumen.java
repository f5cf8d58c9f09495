/*
 * Row of tube data with age bounds, model, length and depth, all stored as strings exactly as
 * read.
 */
package com.gartenix.anaesthesia.model.bean;

/**
 * 功能模块:  单腔气管导管 (适用年龄段, 型号, 长度, 插管深度)
 */

public class SingleLumen {

    /**
     * Kept as text, so any numeric comparison of ages needs parsing by the caller; an absent value
     * stays null.
     */
    private String minAge;

    private String maxAge;

    private String model;

    private String length;

    private String depth;

    public SingleLumen() {
    }

    /**
     * Leaves minAge and maxAge null; SingleHandler fills them afterwards through the setters.
     */
    public SingleLumen(String model, String length, String depth) {
        this.model = model;
        this.length = length;
        this.depth = depth;
    }

    public String getMinAge() {
        return minAge;
    }

    public void setMinAge(String minAge) {
        this.minAge = minAge;
    }

    public String getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(String maxAge) {
        this.maxAge = maxAge;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getDepth() {
        return depth;
    }

    public void setDepth(String depth) {
        this.depth = depth;
    }
}
