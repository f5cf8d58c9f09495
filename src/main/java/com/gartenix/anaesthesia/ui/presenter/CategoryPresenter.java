/*
 * Supplies the CategoryContract presenter, with an empty onStart hook.
 */
package com.gartenix.anaesthesia.ui.presenter;

import com.gartenix.anaesthesia.ui.contract.CategoryContract;

public class CategoryPresenter extends CategoryContract.Presenter {
    @Override
    public void onStart() {

    }
}
