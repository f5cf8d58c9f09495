/*
 * Record for one drug with id, name, info, English name and category, the same columns as the drug
 * table in DBHelper.
 */
package com.gartenix.anaesthesia.ui.entity;

/**
 * 药物说明
 */
public class Drug {
    /**
     * A boxed Long, so the id can be null, as it is after the no-argument constructor.
     */
    public Long _id;
    /**
     * Fields are public, so they can be changed directly as well as through the setters.
     */
    public String name;
    public String info;
    public String english;
    public String category;

    public Drug(Long _id, String name, String info, String english, String category) {
        this._id = _id;
        this.name = name;
        this.info = info;
        this.english = english;
        this.category = category;
    }

    public Drug() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
