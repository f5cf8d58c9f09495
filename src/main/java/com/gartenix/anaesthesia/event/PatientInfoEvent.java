/*
 * Pairs a Patient with an int state; the constructor sets only the patient, so state stays 0,
 * matching none of the three constants, until a caller assigns it.
 */
package com.gartenix.anaesthesia.event;

import com.gartenix.anaesthesia.db.Patient;

public class PatientInfoEvent {
    //基本信息
    public static final int STATE_BASE_INFO = 0x01;
    //单行
    public static final int STATE_SINGLE = 0x02;
    //双行
    public static final int STATE_DOUBLE = 0x03;

    public int state;
    public Patient patient;
    public PatientInfoEvent( Patient patient) {
        this.patient = patient;
    }
}
