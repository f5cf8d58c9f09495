/*
 * Supplies the TimingContract presenter, with an empty onStart hook.
 */
package com.gartenix.anaesthesia.ui.presenter;

import com.gartenix.anaesthesia.ui.contract.TimingContract;

public class TimingPresenter extends TimingContract.Presenter {

    @Override
    public void onStart() {

    }
}
