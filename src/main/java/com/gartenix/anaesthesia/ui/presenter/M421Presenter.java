/*
 * Supplies the M421Contract presenter, with an empty onStart hook.
 */
package com.gartenix.anaesthesia.ui.presenter;

import com.gartenix.anaesthesia.ui.contract.M421Contract;

public class M421Presenter extends M421Contract.Presenter {


    @Override
    public void onStart() {

    }
}
