/*
 * Supplies the PatientListContract presenter, with an empty onStart hook.
 */
package com.gartenix.anaesthesia.ui.presenter;

import com.gartenix.anaesthesia.ui.contract.PatientListContract;

public class PatientListPresenter extends PatientListContract.Presenter {

    @Override
    public void onStart() {

    }

}
