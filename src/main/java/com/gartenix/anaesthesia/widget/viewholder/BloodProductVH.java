/*
 * Supplies the layout for one list row about blood products through BaseViewHolder; the row is
 * fully static, so binding leaves the inflated layout unchanged whatever item arrives.
 */
package com.gartenix.anaesthesia.widget.viewholder;

import android.view.View;

import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.base.BaseViewHolder;
import com.gartenix.anaesthesia.model.item.BloodProductItem;

public class BloodProductVH extends BaseViewHolder<BloodProductItem> {

    public BloodProductVH(View itemView) {
        super(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_blood_product;
    }

    @Override
    public void onBindViewHolder(View view, int position, BloodProductItem item) {
        // Static layout; nothing to bind
    }
}
