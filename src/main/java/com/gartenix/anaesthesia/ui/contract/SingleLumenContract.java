package com.gartenix.anaesthesia.ui.contract;

import com.gartenix.anaesthesia.base.BasePresenter;
import com.gartenix.anaesthesia.base.BaseView;

public interface SingleLumenContract {
    interface View extends BaseView {
        public void onError();

        public void onSucc(String ml, String mm, String cm);
    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void caculate(String size, boolean lefthand, String airh, String height);

    }
}
