/*
 * Derives body measures from a Patient: BMI, ideal weight, lean weight and body surface area.
 * onStart parses ibw_7.xml into ibwList once. caculate copies height, weight, age and sex into
 * fields that the private helpers read, then stores the ideal and lean weights in InfoControler.
 * Finally it passes all four strings to the view. Any exception thrown while computing them is
 * swallowed, and in that case the view receives nothing.
 */
package com.gartenix.anaesthesia.ui.presenter;

import android.content.res.AssetManager;

import com.gartenix.anaesthesia.db.Patient;
import com.gartenix.anaesthesia.model.bean.IBWModel;
import com.gartenix.anaesthesia.ui.InfoControler;
import com.gartenix.anaesthesia.ui.contract.BaseInfoContract;
import com.gartenix.anaesthesia.util.FormatUtil;
import com.gartenix.anaesthesia.util.CommonFunction;
import com.gartenix.anaesthesia.util.XmlParserHandler;

import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class BaseInfoPresenter extends BaseInfoContract.Presenter {



    /**
     * These fields are filled by caculate and read by every helper, so the helpers are only valid
     * after caculate has set them.
     */
    Patient mPatient;
    List<IBWModel> ibwList=null;
    double mHeight, mWeight;
    String mSex;
    int mAge;

    @Override
    public void onStart() {
       // Must run before caculate for under-7 patients. If ibwList is still null, getIBW throws
       // and caculate drops the whole result.
       initIBW7Data();


    }

    @Override
    public void caculate(Patient patient) {
        mPatient = patient;

        mHeight = FormatUtil.parseDouble(patient.getHeight());
        mWeight = FormatUtil.parseDouble(patient.getWeight());
        try {
            // If getAge throws, mAge keeps its earlier value (0 before the first call), and that
            // value then steers getBSA.
            mAge = CommonFunction.getAge(patient.getBirthday());
        } catch (Exception e) {
            e.printStackTrace();
        }
        mSex = patient.getSex();
        try {
            // getLBW runs before getIBW. If getIBW throws, neither InfoControler field is updated.
            String leanWeight = getLBW();
            String idealWeight= getIBW();
            InfoControler.INFO_IDEAL_WEIGHT=idealWeight;
            InfoControler.INFO_THIN_WEIGHT=leanWeight;
            mView.result(getBMI() + "", idealWeight + " kg", leanWeight + " kg", getBSA());
        } catch (Exception e) {

        }
    }

    /**
     * 计算Bmi
     */
    private double getBMI() {
        // Height is given in centimetres and converted to metres. For example, 70 kg at 175 cm
        // gives 70 / 3.0625, about 22.86.
        double bmi = mWeight / ((mHeight / 100) * (mHeight / 100));
        return FormatUtil.getFormatDouble(bmi);
    }


    private String getIBW() throws Exception {

        // Age is recomputed from the birthday here, so a parse failure throws out to caculate
        // instead of falling back to mAge.
        int age = CommonFunction.getAge(mPatient.getBirthday());
        double weight = 0.0d;
        if (age < 7) {
            int mon = CommonFunction.getMonthSpace(mPatient.getBirthday());

            for (int i = 0; i < ibwList.size(); i++) {
                IBWModel mIBW = ibwList.get(i);
                // Month entries are matched as strings. A 30-month-old matches the first entry
                // whose month is "30". If none matches, weight stays 0.
                if (mIBW.getMonth().equals(mon + "")) {
                    if (mSex.equals("男")) {
                        weight = FormatUtil.parseDouble(mIBW.getBoy().getWeight());
                        break;
                    }else {
                        weight = FormatUtil.parseDouble(mIBW.getGirl().getWeight());
                        break;
                    }
                }
            }
        } else if (age >= 7 && age < 12) {
            // Covers ages 7 to 11. For example, age 9 gives (63 − 5) / 2 = 29.0.
            weight = (7 * age - 5) / 2.0;

        } else if (mSex.equals("男")) {
            // A height of 175 gives 70.0. A height at or below 105 leaves weight at 0.
            if (mHeight - 105.00 > 0.00d) {
                weight = mHeight - 105.00;

            }

        } else  {
            // A height of 160 gives 52.5. A height at or below 107.5 leaves weight at 0.
            if (mHeight - 107.5 > 0.00) {
                weight = mHeight - 107.5;


            }

        }
        // A zero weight is returned as "0". Any other weight uses Java's double text, for example
        // "70.0".
        return (weight == 0.0d) ? "0" : weight + "";
    }

    private void initIBW7Data() {
        AssetManager am = context.getAssets();
        InputStream inputStream = null;
        try {
            inputStream = am.open("ibw_7.xml");
            SAXParserFactory factory = SAXParserFactory.newInstance();
            SAXParser parser = factory.newSAXParser();
            XmlParserHandler handler = new XmlParserHandler();
            parser.parse(inputStream, handler);
            inputStream.close();
            // If the asset fails to open or parse, the Throwable is only printed and ibwList stays
            // null.
            ibwList = handler.getDataList();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * 计算瘦体重
     */
    private String getLBW() {
        double ltmNum = 0.000;
        if (mSex.equals("男")) {
            // For 70 kg at 175 cm, this is 648900 / (6680 + 216 × 22.86), roughly 55.9.
            ltmNum = mWeight * 9270 / (6680 + 216 * getBMI());
        }

        else {
            ltmNum = (mWeight * 9270) / (8780 + 244 * getBMI());

        }
        return FormatUtil.getFormatDouble(ltmNum) + "";
    }


    /**
     * 计算体表面积
     */
    private String getBSA() {
        double bsaNum = 0;
        boolean isOther = false;
        if (mAge < 18) {
            // A 20 kg child gives 0.10 + 0.7 = 0.8.
            if (mWeight < 30 || mWeight == 30) {
                bsaNum = 0.10 + 0.035 * mWeight;
            } else if (mWeight > 30 && mWeight < 60) {
                // A 40 kg child gives 1.05 + 0.2 = 1.25.
                bsaNum = 1.05 + 0.02 * (mWeight - 30);
            } else {
                // Children of 60 kg or more fall through to the height-and-weight formula below,
                // the same one used for adults.
                isOther = true;

            }
        } else {
            isOther = true;
        }
        if (isOther) {
            if (mSex.equals("男")) {
                //0.0057×身高(cm)+0.0121×体重(kg)+0.0882
                bsaNum = 0.0057 * mHeight + 0.0121 * mWeight + 0.0882;
            } else {

                //0.0073×身高(cm)+0.0127×体重(kg)-0.2106
                bsaNum = 0.0073 * mHeight + 0.0127 * mWeight - 0.2106;
            }
        }

        return FormatUtil.getFormatDouble(bsaNum) + "";
    }


}
