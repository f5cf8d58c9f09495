/*
 * The presenter's caculate takes age, weight and sex as raw strings plus a premature flag, and the
 * view is told onError or receives model, length and depth strings through onSucc.
 */
package com.gartenix.anaesthesia.ui.contract;

import com.gartenix.anaesthesia.base.BasePresenter;
import com.gartenix.anaesthesia.base.BaseView;

public interface SingleLumenContract {
    interface View extends BaseView {
        public void onError();

        public void onSucc(String model, String length, String depth);
    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void caculate(String ageStr, boolean isPremature, String weightStr, String sexStr);

    }
}
