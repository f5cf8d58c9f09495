/*
 * Binds a puncture item into a vessel detail row, always showing the body text and showing the
 * title only when one is present. Both views are looked up once in the constructor and reused.
 */
package com.gartenix.anaesthesia.widget.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.base.BaseViewHolder;
import com.gartenix.anaesthesia.model.bean.PunctureItem;

public class VesselDetailVH extends BaseViewHolder<PunctureItem> {
    TextView mTvTitle;
    TextView mTvTxt;

    public VesselDetailVH(View itemView) {
        super(itemView);
        mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        mTvTxt = (TextView) itemView.findViewById(R.id.tv_txt);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_vessel_detail;
    }

    @Override
    public void onBindViewHolder(View view, int position, PunctureItem item) {
        // Visibility is set in both branches because holders are recycled: a row that hid its
        // title for an empty one must show it again for the next item with a title. Null and ""
        // both count as empty.
        if (TextUtils.isEmpty(item.getTitle())) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(item.getTitle());
        }
        mTvTxt.setText(item.getContent());
    }
}
