/*
 * Defines one round trip: the presenter's caculate takes a Patient, and the view receives bmi,
 * ibw, lbw and bsa back as strings through result.
 */
package com.gartenix.anaesthesia.ui.contract;

import com.gartenix.anaesthesia.base.BasePresenter;
import com.gartenix.anaesthesia.base.BaseView;
import com.gartenix.anaesthesia.db.Patient;

public interface BaseInfoContract {
    interface View extends BaseView {
        public void result(String bmi, String ibw, String lbw, String bsa);
    }
    abstract class Presenter extends BasePresenter<View> {
        public abstract void caculate(Patient curPatient);
    }
}
