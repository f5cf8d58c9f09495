/*
 * Supplies the AdrenalineContract presenter, with an empty onStart hook.
 */
package com.gartenix.anaesthesia.ui.presenter;

import com.gartenix.anaesthesia.ui.contract.AdrenalineContract;

public class AdrenalinePresenter extends AdrenalineContract.Presenter {

    @Override
    public void onStart() {

    }
}
