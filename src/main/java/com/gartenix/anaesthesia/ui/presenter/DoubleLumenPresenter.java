/*
 * Reads sex and height from InfoControler's static fields. It computes two linear values from the
 * height, left and right, and rounds each with getFormatDouble_1 before sending them to the view.
 */
package com.gartenix.anaesthesia.ui.presenter;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.gartenix.anaesthesia.ui.InfoControler;
import com.gartenix.anaesthesia.ui.contract.DoubleLumenContract;
import com.gartenix.anaesthesia.util.FormatUtil;

public class DoubleLumenPresenter extends DoubleLumenContract.Presenter {

    @Override
    public void onStart() {

    }

    @Override
    public void initList(LinearLayout mLL) {

    }

    @Override
    public void caculate() {
        String mSex = InfoControler.INFO_SEX;
        String mHeight = InfoControler.INFO_HEIGHT;
        double left=0.00d,right=0.00d;
        // If either field is empty, onSucc is never called and the view keeps its earlier state.
        if (!TextUtils.isEmpty(mSex)&&!TextUtils.isEmpty(mHeight)) {
            double height = FormatUtil.parseDouble(mHeight);

            if (mSex.equals("男")) {
              // For a height of 170, left = 4.87 + 25.5 = 30.37 and right = 34 − 2.61 = 31.39.
              left = 4.87+0.15*height;
                right = 0.2*height-2.61;
            }else {
                  // For a height of 160, left = 7.93 + 20.8 = 28.73 and right = 28.8 − 0.12 =
                  // 28.68.
                  left=7.93+0.13*height;
                right = 0.18*height-0.12;
            }

            left = FormatUtil.getFormatDouble_1(left);
            right = FormatUtil.getFormatDouble_1(right);
            mView.onSucc(left+"",right+"");

        }
    }


}
