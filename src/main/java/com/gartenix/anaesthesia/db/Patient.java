/*
 * DBFlow model for one patient row in AppDataBase; save() and the other persistence calls come
 * from BaseModel. Every field except id is text, including birthday, height and weight.
 */
package com.gartenix.anaesthesia.db;

import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

@Table(database = AppDataBase.class)
public class Patient extends BaseModel {

    /**
     * Autoincrement: the database assigns id on insert, so a new Patient reads 0 until saved.
     * There is a getter but no setter.
     */
    @PrimaryKey(autoincrement = true)
    public long id;

    private String patientNum;

    private String sex;

    private String birthday;

    /**
     * Kept as text; the tests write "否" and expect "是" for a premature child.
     */
    private String isPremature;

    private String height;

    private String weight;

    /**
     * Free text, stored exactly as set.
     */
    private String saveTime;

    public long getId() {
        return id;
    }

    public String getPatientNum() {
        return patientNum;
    }

    public void setPatientNum(String patientNum) {
        this.patientNum = patientNum;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getIsPremature() {
        return isPremature;
    }

    public void setIsPremature(String isPremature) {
        this.isPremature = isPremature;
    }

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

    public String getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }
}
