package com.gartenix.anaesthesia.model.item;

/**
 * 功能模块:  神经阻滞
 */

public class NerveItem {
}
