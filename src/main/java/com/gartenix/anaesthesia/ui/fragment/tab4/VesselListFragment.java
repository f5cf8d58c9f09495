/*
 * Lists PunctureModel entries parsed from a second bundled XML asset and opens
 * VesselDetailListActivity with the tapped model. It uses the same handler type as the nerve list.
 * The parse runs from initView, not initData, and its result goes to dealData in the base class;
 * VesselVH draws each row.
 */
package com.gartenix.anaesthesia.ui.fragment.tab4;

import android.content.Intent;
import android.content.res.AssetManager;
import android.view.View;

import com.gartenix.anaesthesia.base.BaseListFragment;
import com.gartenix.anaesthesia.base.BaseViewHolder;
import com.gartenix.anaesthesia.model.bean.PunctureModel;
import com.gartenix.anaesthesia.ui.activity.VesselDetailListActivity;
import com.gartenix.anaesthesia.ui.contract.VesselContract;
import com.gartenix.anaesthesia.ui.presenter.VesselPresenter;
import com.gartenix.anaesthesia.util.NerveParserHandler;
import com.gartenix.anaesthesia.widget.viewholder.VesselVH;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class VesselListFragment extends BaseListFragment<VesselPresenter, PunctureModel,ArrayList<PunctureModel>>
        implements VesselContract.View {
    /**
     * Points at the most recent instance built by newInstance.
     */
    public static VesselListFragment  mFragment = null;

    public static VesselListFragment newInstance(){
        mFragment = new VesselListFragment();
        return mFragment;
    }

    @Override
    public void initView() {
        super.initView();
        // Runs after super.initView returns, and mContext must be non-null by then for getAssets.
        initList();
    }

    @Override
    public void onItemClickEvent(View v, PunctureModel model,int position) {
        super.onItemClickEvent(v, model,position);

        Intent intent = new Intent(mContext, VesselDetailListActivity.class);
        // Stored under the ITEM key, so PunctureModel must be a type that putExtra accepts.
        intent.putExtra("ITEM", model);
        showActivity(intent);

    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public Class<? extends BaseViewHolder<PunctureModel>> getViewHolder() {
        return VesselVH.class;
    }

    /** 读取解析XML数据 **/
    private void initList() {
        AssetManager assetMgr = mContext.getAssets();
        try {
            InputStream is = assetMgr.open("cc_xg.xml");
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            // NerveParserHandler is reused here, so this asset must follow the element layout that
            // the handler expects.
            NerveParserHandler handler = new NerveParserHandler();
            sp.parse(is, handler);
            is.close();
            ArrayList<PunctureModel> mList=handler.getDataList();
            dealData(mList);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
