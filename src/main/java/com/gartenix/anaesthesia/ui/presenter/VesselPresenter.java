/*
 * Supplies the VesselContract presenter, with an empty onStart hook.
 */
package com.gartenix.anaesthesia.ui.presenter;

import com.gartenix.anaesthesia.ui.contract.VesselContract;

public class VesselPresenter extends VesselContract.Presenter {


    @Override
    public void onStart() {

    }
}
