/*
 * Shows one vessel entry per list row by writing the puncture model's name into a title view that
 * is found once in the constructor and reused across binds.
 */
package com.gartenix.anaesthesia.widget.viewholder;

import android.view.View;
import android.widget.TextView;

import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.base.BaseViewHolder;
import com.gartenix.anaesthesia.model.bean.PunctureModel;

public class VesselVH extends BaseViewHolder<PunctureModel> {
    String[] mTitles = {"颈内静脉", "颈外静脉", "锁骨下静脉", "股静脉", "盆部和会阴", "脊柱区", "上肢", "下肢"};

    TextView mTvTitle;

    public VesselVH(View itemView) {
        super(itemView);
        mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_vessel;
    }

    @Override
    public void onBindViewHolder(View view, int position, PunctureModel item) {

        // The text comes from each bound model, so the rows follow whatever list the adapter
        // holds.
        mTvTitle.setText(item.getName());
    }
}
