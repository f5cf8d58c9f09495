/*
 * Supplies the PumpingContract presenter. onStart, caculate and the private helper all have empty
 * bodies.
 */
package com.gartenix.anaesthesia.ui.presenter;

import com.gartenix.anaesthesia.ui.contract.PumpingContract;

public class PumpingPresenter extends PumpingContract.Presenter {

    @Override
    public void onStart() {

    }

    @Override
    public void caculate() {

    }

    private void mCacuA() {
    }
}
