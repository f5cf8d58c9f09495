package com.gartenix.anaesthesia.ui.contract;

import com.gartenix.anaesthesia.base.BasePresenter;
import com.gartenix.anaesthesia.base.BaseView;
import com.gartenix.anaesthesia.db.Patient;

public interface BaseInfoContract {
    interface View extends BaseView {
        public void result(String lmd2, String lidoca_lml, String name2ml, String name01);
    }
    abstract class Presenter extends BasePresenter<View> {
        public abstract void caculate(Patient curPatient);
    }
}
