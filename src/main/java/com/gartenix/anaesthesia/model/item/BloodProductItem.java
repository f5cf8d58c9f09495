package com.gartenix.anaesthesia.model.item;

/**
 * 功能模块:  输血病产物
 */

public class BloodProductItem {
}
