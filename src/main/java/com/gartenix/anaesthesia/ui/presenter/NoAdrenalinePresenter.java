/*
 * Supplies the NoAdrenalineContract presenter, with an empty onStart hook.
 */
package com.gartenix.anaesthesia.ui.presenter;

import com.gartenix.anaesthesia.ui.contract.NoAdrenalineContract;

public class NoAdrenalinePresenter extends NoAdrenalineContract.Presenter {


    @Override
    public void onStart() {

    }
}
