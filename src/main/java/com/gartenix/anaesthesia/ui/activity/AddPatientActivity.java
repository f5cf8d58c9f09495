/*
 * Collects a new patient's number, sex, premature flag, birth date, height and weight, then stores
 * them as a Patient. The radio groups update mSex and mIsPremature as the user picks. Tapping the
 * birth field opens a date picker, whose result is written back into that field. Save checks that
 * the four text fields are filled, builds and saves the record, and closes the screen.
 */
package com.gartenix.anaesthesia.ui.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.base.BaseActivity;
import com.gartenix.anaesthesia.db.Patient;
import com.gartenix.anaesthesia.ui.contract.AddPatientContract;
import com.gartenix.anaesthesia.ui.presenter.AddPatientPresenter;
import com.gartenix.anaesthesia.util.CommonFunction;
import com.gartenix.anaesthesia.util.T;

import java.text.ParseException;

/**
 * 功能模块:  添加病人基本信息
 */

public class AddPatientActivity extends BaseActivity<AddPatientPresenter> implements
        AddPatientContract.View, RadioGroup.OnCheckedChangeListener, OnDateSetListener {
    @Bind(R.id.iv_title_right)
    ImageView mIvRight;

    @Bind(R.id.rg_zc)
    RadioGroup rgZc;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.rg_sex)
    RadioGroup rgSex;
    @Bind(R.id.et_birth)
    EditText etBirth;
    @Bind(R.id.et_height)
    EditText etHeight;
    @Bind(R.id.et_weight)
    EditText etWeight;

    /**
     * Sex and the premature flag are stored on Patient as these literal strings, not as booleans
     * or ids.
     */
    private final String SEX_MAN = "男";
    private final String SEX_WOMAN = "女";
    private final String YES = "是";
    private final String NO = "否";
    /**
     * These defaults are saved if the user never changes the radio groups; onCheckedChanged
     * overwrites them.
     */
    String mSex = SEX_MAN;
    String mIsPremature = NO;
    /**
     * Kept as a field so onDateSet can dismiss it; a new dialog is built on every tap.
     */
    TimePickerDialog mDialogYearMonthDay;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_patient;
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("新增患者信息");
        mIvRight.setBackgroundResource(R.drawable.icon_navbar_save);
        // Both groups share one listener; onCheckedChanged tells them apart by the group's id.
        rgZc.setOnCheckedChangeListener(this);
        rgSex.setOnCheckedChangeListener(this);
    }

    @OnClick(R.id.iv_title_right)
    public void mSaveClick() {
        //保存患者
        String mNum = etCode.getText().toString().trim();
        String birth = etBirth.getText().toString().trim();
        String height = etHeight.getText().toString().trim();
        String weight = etWeight.getText().toString().trim();

        // The checks run in order: number, birth, height, weight. The first empty one shows a
        // toast and returns before anything is saved. Since the text is trimmed, input made only
        // of spaces counts as empty.
        if (TextUtils.isEmpty(mNum)) {
            T.showShort(mContext, "患者编号不能为空");
            return;
        }
        if (TextUtils.isEmpty(birth)) {
            T.showShort(mContext, "生日不能为空");
            return;
        }
        if (TextUtils.isEmpty(height)) {
            T.showShort(mContext, "身高不能为空");
            return;
        }
        if (TextUtils.isEmpty(weight)) {
            T.showShort(mContext, "体重不能为空");
            return;
        }
        // Height and weight are stored as the trimmed text, without being parsed as numbers.
        Patient model = new Patient();
        model.setPatientNum(mNum);
        model.setSex(mSex);
        model.setBirthday(birth);
        model.setIsPremature(mIsPremature);
        model.setHeight(height);
        model.setWeight(weight);
        model.setSaveTime(CommonFunction.getCurTimeMills());
        model.save();
        T.showShort(mContext, "保存成功");
        finish();
    }

    @Override
    public void onNetErrorClick() {

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // An id that matches neither button, such as -1 when the check is cleared, leaves the
        // current value unchanged.
        if (radioGroup.getId() == R.id.rg_sex) {
            if (checkedId == R.id.rb_1) {
                mSex = SEX_MAN;
            } else if (checkedId == R.id.rb_2) {
                mSex = SEX_WOMAN;
            }
        }

        if (radioGroup.getId() == R.id.rg_zc) {
            if (checkedId == R.id.rb_zc_1) {
                mIsPremature = NO;
            } else if (checkedId == R.id.rb_zc_2) {
                mIsPremature = YES;
            }
        }
    }

    //出生日期
    @OnClick(R.id.et_birth)
    public void onBirthCilck() {
        // The picker's range runs from the start of 1900 to the start of 2030. dateToStamp
        // converts both bounds, and the dialog opens on the current time.
        String mindate = "1900-01-01 00:00:00";
        String maxdate = "2030-01-01 00:00:00";
        // setCallBack(this) sends the chosen date to onDateSet.
        try {
            mDialogYearMonthDay = new TimePickerDialog.Builder()
                    .setTitleStringId("出生日期")
                    .setType(Type.YEAR_MONTH_DAY)
                    .setMinMillseconds(CommonFunction.dateToStamp(mindate))
                    .setMaxMillseconds(CommonFunction.dateToStamp(maxdate))
                    .setCurrentMillseconds(System.currentTimeMillis())
                    .setThemeColor(getResources().getColor(R.color.colorPrimary))
                    .setCallBack(this)
                    .build();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The tag identifies this dialog fragment in the support fragment manager.
        mDialogYearMonthDay.show(getSupportFragmentManager(), "year_month_day");
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerDialog, long milliseconds) {
        // Dividing by 1000 turns milliseconds into seconds, passed as a string; for example,
        // 1000000000000 becomes "1000000000". getDateYMD then reduces the formatted time to the
        // date shown in the field.
        etBirth.setText(CommonFunction.getDateYMD(CommonFunction.getFormatTime(milliseconds / 1000 + "")));
        mDialogYearMonthDay.dismiss();
    }
}
