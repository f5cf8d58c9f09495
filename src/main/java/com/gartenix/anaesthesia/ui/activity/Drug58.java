package com.gartenix.anaesthesia.ui.activity;

/**
 * Class:Drug58 注射用盐酸瑞芬太尼: 与 Drug22 相同的说明页 (返回, 药名, 说明按钮)
 */
public class Drug58 extends Drug22 {
}
