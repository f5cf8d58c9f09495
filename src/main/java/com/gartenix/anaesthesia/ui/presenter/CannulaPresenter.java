/*
 * Supplies the CannulaContract presenter, with an empty onStart hook.
 */
package com.gartenix.anaesthesia.ui.presenter;

import com.gartenix.anaesthesia.ui.contract.CannulaContract;

public class CannulaPresenter extends CannulaContract.Presenter {

    @Override
    public void onStart() {

    }
}
