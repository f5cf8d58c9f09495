/*
 * Supplies the CalculationContract presenter, with an empty onStart hook.
 */
package com.gartenix.anaesthesia.ui.presenter;

import com.gartenix.anaesthesia.ui.contract.CalculationContract;

public class CalculationPresenter extends CalculationContract.Presenter {

    @Override
    public void onStart() {

    }
}
