/*
 * Supplies the InfusionContract presenter, with an empty onStart hook.
 */
package com.gartenix.anaesthesia.ui.presenter;

import com.gartenix.anaesthesia.ui.contract.InfusionContract;

public class InfusionPresenter extends InfusionContract.Presenter {


    @Override
    public void onStart() {

    }
}
