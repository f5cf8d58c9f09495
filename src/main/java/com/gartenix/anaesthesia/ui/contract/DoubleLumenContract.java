/*
 * The presenter fills a given LinearLayout through initList and runs a parameterless caculate, and
 * the view receives left and right result strings through onSucc.
 */
package com.gartenix.anaesthesia.ui.contract;

import android.widget.LinearLayout;

import com.gartenix.anaesthesia.base.BasePresenter;
import com.gartenix.anaesthesia.base.BaseView;

public interface DoubleLumenContract {
    interface View extends BaseView {
        public void onSucc(String left, String right);
    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void initList(LinearLayout mContent);
        public abstract void caculate();
    }
}
