package com.gartenix.anaesthesia.model.item;

/**
 * 功能模块:  病人信息
 */

public class PatientItem {
}
