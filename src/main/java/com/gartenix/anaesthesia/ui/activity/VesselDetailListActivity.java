/*
 * Reuses all of NerveDetailListActivity and only swaps the row holder class, so PunctureItem rows
 * are created and bound by VesselDetailVH.
 */
package com.gartenix.anaesthesia.ui.activity;

import com.gartenix.anaesthesia.base.BaseViewHolder;
import com.gartenix.anaesthesia.model.bean.PunctureItem;
import com.gartenix.anaesthesia.widget.viewholder.VesselDetailVH;

/**
 * 血管穿刺要点: 与神经阻滞要点同一页面, 条目由 VesselDetailVH 显示
 */
public class VesselDetailListActivity extends NerveDetailListActivity {

    @Override
    public Class<? extends BaseViewHolder<PunctureItem>> getViewHolder() {
        return VesselDetailVH.class;
    }
}
