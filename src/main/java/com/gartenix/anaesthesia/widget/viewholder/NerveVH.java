/*
 * Shows one puncture model per list row by writing its name into the single title view, which is
 * found once when the holder is created and reused across binds.
 */
package com.gartenix.anaesthesia.widget.viewholder;

import android.view.View;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.base.BaseViewHolder;
import com.gartenix.anaesthesia.model.bean.PunctureModel;

public class NerveVH extends BaseViewHolder<PunctureModel> {
    TextView mTvTitle;

    public NerveVH(View itemView) {
        super(itemView);
        mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_puncture;
    }

    @Override
    public void onBindViewHolder(View view, int position, PunctureModel item) {
        // Logs only the row position at debug level through the Logger library; it has no effect
        // on what the row shows.
        Logger.d("" + position);
        mTvTitle.setText(item.getName());
    }
}
