package com.gartenix.anaesthesia.model.item;

/**
 * 功能模块:  药物描述类
 */

public class DrugDescItem {
}
