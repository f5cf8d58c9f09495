package com.gartenix.anaesthesia.ui.activity;

/**
 * Class:Drug61 异丙嗪: 与 Drug22 相同的说明页 (返回, 药名, 说明按钮)
 */
public class Drug61 extends Drug22 {
}
