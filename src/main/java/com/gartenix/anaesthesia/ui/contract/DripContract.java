/*
 * Pairs an empty View with an abstract Presenter typed to it, adding no members.
 */
package com.gartenix.anaesthesia.ui.contract;

import com.gartenix.anaesthesia.base.BasePresenter;
import com.gartenix.anaesthesia.base.BaseView;

public interface DripContract {
    interface View extends BaseView {
    }
    abstract class Presenter extends BasePresenter<View>{
    }
}
