/*
 * Declares a View with no methods of its own and an abstract Presenter bound to that View.
 */
package com.gartenix.anaesthesia.ui.contract;

import com.gartenix.anaesthesia.base.BasePresenter;
import com.gartenix.anaesthesia.base.BaseView;

public interface LocalAnestheticContract {
    interface View extends BaseView {
    }
    abstract class Presenter extends BasePresenter<LocalAnestheticContract.View>{
    }
}
