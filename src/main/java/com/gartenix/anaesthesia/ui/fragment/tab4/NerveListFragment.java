/*
 * Shows a list of PunctureModel entries read from a bundled XML asset, and opens a detail screen
 * for the tapped entry. initData triggers initList, which parses the asset with a SAX handler and
 * hands the resulting list to the base class through dealData. NerveVH renders each row, and a
 * click sends the chosen model as the ITEM extra to NerveDetailListActivity.
 */
package com.gartenix.anaesthesia.ui.fragment.tab4;

import android.content.Intent;
import android.content.res.AssetManager;
import android.view.View;

import com.gartenix.anaesthesia.base.BaseListFragment;
import com.gartenix.anaesthesia.base.BaseViewHolder;
import com.gartenix.anaesthesia.model.bean.PunctureModel;
import com.gartenix.anaesthesia.ui.activity.NerveDetailListActivity;
import com.gartenix.anaesthesia.ui.contract.NerveContract;
import com.gartenix.anaesthesia.ui.presenter.NervePresenter;
import com.gartenix.anaesthesia.util.NerveParserHandler;
import com.gartenix.anaesthesia.widget.viewholder.NerveVH;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class NerveListFragment extends BaseListFragment<NervePresenter, PunctureModel,ArrayList<PunctureModel>>
        implements NerveContract.View {
    /**
     * Set by each newInstance call to the newest instance.
     */
    public static NerveListFragment  mFragment = null;

    public static NerveListFragment newInstance(){
        mFragment = new NerveListFragment();
        return mFragment;
    }

    @Override
    public void initData() {
        super.initData();
        initList();
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public Class<? extends BaseViewHolder<PunctureModel>> getViewHolder() {
        return NerveVH.class;
    }

    @Override
    public void onItemClickEvent(View v, PunctureModel model,int position) {
        super.onItemClickEvent(v, model,position);

        Intent intent = new Intent(mContext, NerveDetailListActivity.class);
        // The model travels as an extra, so PunctureModel must be a type that putExtra accepts.
        intent.putExtra("ITEM", model);
        showActivity(intent);

    }


    /** 读取解析XML数据 **/
    private void initList() {
        AssetManager assetMgr = mContext.getAssets();
        try {
            InputStream is = assetMgr.open("cc_sj.xml");
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            NerveParserHandler handler = new NerveParserHandler();
            // The handler collects entries while parse runs, so getDataList is read only after
            // parse returns.
            sp.parse(is, handler);
            is.close();
            ArrayList<PunctureModel> mList=handler.getDataList();
            dealData(mList);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

}
