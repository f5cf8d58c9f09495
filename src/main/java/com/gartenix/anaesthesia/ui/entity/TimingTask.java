/*
 * Mutable record of a timing task: a name, start date, start time and duration, all as strings,
 * plus a Long id. The accessors only read and write the public fields.
 */
package com.gartenix.anaesthesia.ui.entity;

/**
 * 计时任务
 */
public class TimingTask {
    /**
     * Boxed so it can stay null, as it does after the no-arg constructor.
     */
    public Long _id;
    public String name;

    public String startDate;
    public String startTime;

    public String timingLong;

    /**
     * Copies each argument unchanged; nothing is checked or parsed.
     */
    public TimingTask(Long _id, String name, String startDate, String startTime, String timingLong) {
        this._id = _id;
        this.name = name;
        this.startDate = startDate;
        this.startTime = startTime;
        this.timingLong = timingLong;
    }

    public TimingTask() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTimingLong() {
        return timingLong;
    }

    public void setTimingLong(String timingLong) {
        this.timingLong = timingLong;
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
