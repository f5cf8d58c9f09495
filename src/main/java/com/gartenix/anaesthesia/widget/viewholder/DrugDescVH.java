/*
 * Gives a list row for drug description content from a fixed layout; the row has no per-item
 * fields, so binding does nothing and the layout shows as inflated.
 */
package com.gartenix.anaesthesia.widget.viewholder;

import android.view.View;

import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.base.BaseViewHolder;
import com.gartenix.anaesthesia.model.item.DrugDescItem;

public class DrugDescVH extends BaseViewHolder<DrugDescItem> {

    public DrugDescVH(View itemView) {
        super(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_drug_desc;
    }

    @Override
    public void onBindViewHolder(View view, int position, DrugDescItem item) {
        // Static layout; nothing to bind
    }
}
