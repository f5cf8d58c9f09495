/*
 * Supplies the DripContract presenter, with an empty onStart hook.
 */
package com.gartenix.anaesthesia.ui.presenter;

import com.gartenix.anaesthesia.ui.contract.DripContract;

/**
 * 滴速计算
 */
public class DripPresenter extends DripContract.Presenter {

    @Override
    public void onStart() {

    }
}
