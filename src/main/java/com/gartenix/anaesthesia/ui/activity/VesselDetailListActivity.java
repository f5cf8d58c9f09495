package com.gartenix.anaesthesia.ui.activity;

import com.gartenix.anaesthesia.base.BaseListActivity;
import com.gartenix.anaesthesia.base.BasePresenter;
import com.gartenix.anaesthesia.base.BaseViewHolder;
import com.gartenix.anaesthesia.model.bean.PunctureItem;
import com.gartenix.anaesthesia.model.bean.PunctureModel;
import com.gartenix.anaesthesia.widget.viewholder.VesselDetailVH;

import java.util.ArrayList;

public class VesselDetailListActivity extends BaseListActivity<BasePresenter,
        PunctureItem, ArrayList<PunctureItem>>{


    PunctureModel item;

    @Override
    public void initView() {
        super.initView();
        item = getIntent().getParcelableExtra("ITEM");
        mTvTitle.setText(item.getName());

    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public Class<? extends BaseViewHolder<PunctureItem>> getViewHolder() {
        return VesselDetailVH.class;
    }

    @Override
    public void requestData() {
        dealData(item.getItemList());
    }
}
