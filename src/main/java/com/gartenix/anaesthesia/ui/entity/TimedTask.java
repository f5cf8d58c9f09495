/*
 * Mutable record for one timed dosing task, the same shape as CountdownTask: a nullable id, a
 * name, a timing value stored as text, and voice and vibration flags. DaoSession pairs it with
 * TimedTaskDao.
 */
package com.gartenix.anaesthesia.ui.entity;

/**
 * 定时给药任务
 */
public class TimedTask {
    /**
     * Nullable boxed id; the alert flags default to false.
     */
    public Long _id;
    public String name;

    public String timingLong;

    public boolean voice;
    public boolean vibration;

    /**
     * Stores every argument as given, with no checks.
     */
    public TimedTask(Long _id, String name, String timingLong, boolean voice, boolean vibration) {
        this._id = _id;
        this.name = name;
        this.timingLong = timingLong;
        this.voice = voice;
        this.vibration = vibration;
    }

    public TimedTask() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTimingLong() {
        return timingLong;
    }

    public void setTimingLong(String timingLong) {
        this.timingLong = timingLong;
    }

    public boolean isVoice() {
        return voice;
    }

    public void setVoice(boolean voice) {
        this.voice = voice;
    }

    public boolean isVibration() {
        return vibration;
    }

    public void setVibration(boolean vibration) {
        this.vibration = vibration;
    }

    /**
     * Reads the same field as isVibration.
     */
    public boolean getVibration() {
        return this.vibration;
    }

    /**
     * Reads the same field as isVoice.
     */
    public boolean getVoice() {
        return this.voice;
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
