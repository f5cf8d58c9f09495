/*
 * Plain holder for a height and weight pair, both kept as strings with no parsing or validation.
 */
package com.gartenix.anaesthesia.model.bean;

/**
 * 功能模块:  标准体重 (女孩的身高、体重中位数)
 */

public class GirlModel {

    private String height;

    private String weight;

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
