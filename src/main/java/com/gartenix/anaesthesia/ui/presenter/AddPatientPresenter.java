/*
 * Supplies the AddPatientContract presenter, with an empty onStart hook.
 */
package com.gartenix.anaesthesia.ui.presenter;

import com.gartenix.anaesthesia.ui.contract.AddPatientContract;

public class AddPatientPresenter extends AddPatientContract.Presenter {

    @Override
    public void onStart() {

    }
}
