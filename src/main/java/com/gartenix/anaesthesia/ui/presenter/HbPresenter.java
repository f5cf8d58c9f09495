/*
 * Supplies the HbContract presenter, with an empty onStart hook.
 */
package com.gartenix.anaesthesia.ui.presenter;

import com.gartenix.anaesthesia.ui.contract.HbContract;

public class HbPresenter extends HbContract.Presenter {

    @Override
    public void onStart() {

    }
}
