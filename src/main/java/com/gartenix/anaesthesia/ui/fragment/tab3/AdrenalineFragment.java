/*
 * Works out the strength of a local anaesthetic after dilution. The radio group sets drugName,
 * which picks the stock strength written into the first field. calculate adds the drug, diluent
 * and adrenaline volumes and shows that total. It also shows stock strength × drug volume / total,
 * both to one decimal place. delete empties every field.
 */
package com.gartenix.anaesthesia.ui.fragment.tab3;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.base.BaseFragment;
import com.gartenix.anaesthesia.ui.contract.AdrenalineContract;
import com.gartenix.anaesthesia.ui.presenter.AdrenalinePresenter;
import com.gartenix.anaesthesia.util.FormatUtil;
import com.gartenix.anaesthesia.util.T;

import java.text.DecimalFormat;

/**
 * 含肾上腺素的局麻药配制: 药液量 + 稀释液量 + 肾上腺素量 = 总量, 稀释后浓度 = 原液浓度 × 药液量 / 总量
 */
public class AdrenalineFragment extends BaseFragment<AdrenalinePresenter> implements AdrenalineContract.View {

    /**
     * Reassigned by each newInstance call, so it holds the latest instance created.
     */
    public static AdrenalineFragment mFragment;

    /**
     * Read by potency(); the initial value gives a stock strength of 2.0 before any radio change.
     */
    private String drugName = "利多卡因";

    /**
     * The view ids do not follow the field order: edit6 holds the adrenaline volume, edit4 the
     * result and edit5 the total.
     */
    private EditText potencyField, drugVolumeField, diluentVolumeField, adrenalineVolumeField, resultField, totalVolumeField;
    private DecimalFormat df;

    public static AdrenalineFragment newInstance() {
        mFragment = new AdrenalineFragment();
        return mFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_adrenaline;
    }

    @Override
    public void initView() {
        super.initView();

        potencyField = (EditText) findViewById(R.id.edit1);
        drugVolumeField = (EditText) findViewById(R.id.edit2);
        diluentVolumeField = (EditText) findViewById(R.id.edit3);
        adrenalineVolumeField = (EditText) findViewById(R.id.edit6);
        resultField = (EditText) findViewById(R.id.edit4);
        totalVolumeField = (EditText) findViewById(R.id.edit5);

        //保留一位小数
        df = new DecimalFormat("##0.0");
        RadioGroup rg = (RadioGroup) findViewById(R.id.rg_zc);
        //默认利多卡因
        potencyField.setText("" + potency());
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // An unmatched id keeps the previous drugName. The stock field is rewritten either
                // way, replacing anything typed there.
                switch (i) {
                    case R.id.rb_zc_1:
                        drugName = "利多卡因";
                        break;
                    case R.id.rb_zc_2:
                        drugName = "氯普鲁卡因";
                        break;
                    case R.id.rb_zc_3:
                        drugName = "布比卡因";
                        break;
                    case R.id.rb_zc_4:
                        drugName = "罗哌卡因";
                        break;
                    default:
                        break;
                }
                potencyField.setText("" + potency());
            }
        });
        findViewById(R.id.caculate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calculate();
            }
        });
        findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete();
            }
        });
    }

    /**
     * 原液浓度(%)
     */
    private double potency() {
        // 布比卡因 gives 0.75 and 罗哌卡因 1.0; 利多卡因, 氯普鲁卡因 and any other name fall through to 2.0.
        if (drugName.equals("布比卡因")) {
            return 0.75;
        } else if (drugName.equals("罗哌卡因")) {
            return 1.0;
        }
        return 2.0;
    }

    private void delete() {
        // Clearing the stock field does not lose the strength, because calculate falls back to
        // potency() for the current drug.
        potencyField.setText("");
        drugVolumeField.setText("");
        diluentVolumeField.setText("");
        adrenalineVolumeField.setText("");
        resultField.setText("");
        totalVolumeField.setText("");
    }

    private void calculate() {
        // Only the drug and diluent volumes are required; a blank adrenaline volume still goes to
        // FormatUtil.parseDouble.
        if (TextUtils.isEmpty(drugVolumeField.getText().toString()) || TextUtils.isEmpty(diluentVolumeField.getText().toString())) {
            T.showShort(mContext, "请输入已知数据,才能计算未知数据");
            return;
        }
        double drugVolume = FormatUtil.parseDouble(drugVolumeField.getText().toString());
        double totalVolume = drugVolume + FormatUtil.parseDouble(diluentVolumeField.getText().toString())
                + FormatUtil.parseDouble(adrenalineVolumeField.getText().toString());
        String potencyText = potencyField.getText().toString();
        // A typed strength overrides the drug's default.
        double potency = TextUtils.isEmpty(potencyText) ? potency() : FormatUtil.parseDouble(potencyText);
        totalVolumeField.setText(df.format(totalVolume));
        // Example: strength 2.0 with volumes 10, 9.5 and 0.5 gives a total of 20.0 and 2.0 × 10 /
        // 20 = 1.0. DecimalFormat rounds half-even, so 0.75 × 1 / 3 = 0.25 shows as 0.2.
        resultField.setText(df.format(potency * drugVolume / totalVolume));
    }
}
