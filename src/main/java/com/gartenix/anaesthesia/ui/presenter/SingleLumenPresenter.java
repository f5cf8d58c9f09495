/*
 * Picks a tube entry (model, length, depth) for the view. On each call it reparses single.xml.
 * Entries 0 and 1 cover premature infants, split by weight. Ages of 18 and over get fixed values
 * chosen by sex. Every other age is matched against the age ranges of the entries from index 2
 * onward.
 */
package com.gartenix.anaesthesia.ui.presenter;

import android.content.res.AssetManager;
import android.text.TextUtils;

import com.gartenix.anaesthesia.model.bean.SingleLumen;
import com.gartenix.anaesthesia.ui.InfoControler;
import com.gartenix.anaesthesia.ui.contract.SingleLumenContract;
import com.gartenix.anaesthesia.util.FormatUtil;
import com.gartenix.anaesthesia.util.CommonFunction;
import com.gartenix.anaesthesia.util.SingleHandler;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class SingleLumenPresenter extends SingleLumenContract.Presenter {
    @Override
    public void onStart() {

    }

    @Override
    public void caculate(String ageStr, boolean isPremature,String weightStr,String sexStr) {
        // If any of the three inputs is empty, the view gets onError and nothing is computed.
        if (TextUtils.isEmpty(weightStr)||TextUtils.isEmpty(ageStr)
                ||TextUtils.isEmpty(sexStr)) {
            mView.onError();
            return;
        }
        double weight = FormatUtil.parseDouble(weightStr);
        double age = FormatUtil.parseDouble(ageStr);

        SingleLumen mTmp = null;
        ArrayList<SingleLumen> mArrayList = initList();
        // An age of 0 is replaced by months from InfoControler.INFO_BIRTH divided by 12, so 18
        // months becomes 1.5. If that fails, age stays 0.
        if (age ==0) {
            try {
                double months = CommonFunction.getMonth(InfoControler.INFO_BIRTH);
                age =months/12;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A failed parse returns null, and then the view gets no callback at all.
        if (mArrayList != null) {
            // The premature check comes before any age test, so a premature patient always gets
            // entry 0 (weight below 1) or entry 1.
            if (isPremature) {
                if (weight < 1) {
                    mTmp = mArrayList.get(0);
                }else {
                    mTmp = mArrayList.get(1);
                }
                mView.onSucc(mTmp.getModel(),mTmp.getLength(),mTmp.getDepth());
                return;
            }
//            年龄>=18岁时按性别直接给出成人导管数据
            if (age > 18 || age == 18) {
                if (sexStr.equals("男")) {
                    mTmp = new SingleLumen("7.5-8.5经鼻（6.5-7.0）","22-24","25-27");
                }else {
                    mTmp = new SingleLumen("7.0-8.0（经鼻6.0-6.5）","20-22","23-25");
                }
                mView.onSucc(mTmp.getModel(),mTmp.getLength(),mTmp.getDepth());
                return;

            }
            // Ranges include the minimum and exclude the maximum: age 1.5 matches an entry with
            // min 1 and max 2. If no range matches, mTmp is left as the last entry scanned. With
            // two or fewer entries the loop never runs, so mTmp stays null and onSucc is skipped.
            for (int i = 2; i < mArrayList.size(); i++) {
                mTmp = mArrayList.get(i);
                double startAge = FormatUtil.parseDouble(mTmp.getMinAge());
                double endAge = FormatUtil.parseDouble(mTmp.getMaxAge());
                if ((startAge < age || startAge == age) && (age < endAge)) {

                    break;
                }
            }
            if (mTmp != null)
                mView.onSucc(mTmp.getModel(),mTmp.getLength(),mTmp.getDepth());

        }


    }



    private ArrayList<SingleLumen> initList() {
        ArrayList<SingleLumen> singleLumen = null;
        AssetManager am = context.getAssets();
        InputStream inputStream = null;
        try {
            inputStream = am.open("single.xml");
            SAXParserFactory factory = SAXParserFactory.newInstance();
            SAXParser parser = factory.newSAXParser();
            SingleHandler handler = new SingleHandler();
            parser.parse(inputStream, handler);
            inputStream.close();
            singleLumen = handler.getDataList();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // Returns null whenever opening or parsing the asset throws.
        return singleLumen;
    }
}
