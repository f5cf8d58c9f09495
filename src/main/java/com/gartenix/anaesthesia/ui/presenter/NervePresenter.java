/*
 * Supplies the NerveContract presenter, with an empty onStart hook.
 */
package com.gartenix.anaesthesia.ui.presenter;

import com.gartenix.anaesthesia.ui.contract.NerveContract;

public class NervePresenter extends NerveContract.Presenter {

    @Override
    public void onStart() {

    }
}
