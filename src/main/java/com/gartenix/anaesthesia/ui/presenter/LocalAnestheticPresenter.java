/*
 * Supplies the LocalAnestheticContract presenter, with an empty onStart hook.
 */
package com.gartenix.anaesthesia.ui.presenter;

import com.gartenix.anaesthesia.ui.contract.LocalAnestheticContract;

public class LocalAnestheticPresenter extends LocalAnestheticContract.Presenter {


    @Override
    public void onStart() {

    }
}
