/*
 * Works out a drug dilution from the selected drug's stock concentration and whichever of drug
 * volume, diluent volume, total volume and diluted concentration the user filled in. initView
 * finds the five input fields, creates the one-decimal formatter and sets the stock concentration
 * through setNd, which the radio group repeats on every change. clickOk1 runs several passes over
 * the fields that can overwrite each other's numbers, keeps its answers in the double fields, and
 * writes four values back. delete empties the inputs but not those numbers.
 */
package com.gartenix.anaesthesia.ui.fragment.tab3;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.OnClick;

import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.base.BaseFragment;
import com.gartenix.anaesthesia.ui.contract.NoAdrenalineContract;
import com.gartenix.anaesthesia.ui.presenter.NoAdrenalinePresenter;

import java.text.DecimalFormat;

public class NoAdrenalineFragment extends BaseFragment<NoAdrenalinePresenter> implements NoAdrenalineContract.View {

    /**
     * Holds the instance most recently made by newInstance; nothing else here sets it.
     */
    public static NoAdrenalineFragment mFragment;

    private double volumeFirst;
    private double volumeSecond;
    private double amountFirst;
    private double amountSecond;
    private long duration;
    private double dosage;
    private double ratioDose;
    /**
     * Stock concentration used in every concentration formula here: 2.0 for the first two drug
     * names, 0.75 for the third, 1.0 for the fourth.
     */
    private double potencyFactor;
    private double drugVolume;
    private double diluentVolume;
    /**
     * Must match one of the four radio-button strings exactly to select its factor; any other
     * value falls back to 2.0.
     */
    private String drugName = "利多卡因";
    /**
     * Last diluted concentration computed or read; clickOk1 compares the result field with its
     * one-decimal form to tell whether the user edited that field.
     */
    private double result;
    private double factor;
    private double totalVolume;
    private double extraAmount;

    private EditText edit1, ed11, ed12, ed13, ed14, edit2, edit3, edit4;
    private EditText edit11, edit12, edit13, edit14, edit15, edit16;
    private TextView edit17, edit18, edit19;

    private EditText potencyField, drugVolumeField, diluentVolumeField, resultField, totalVolumeField;
    private DecimalFormat df;

    public static NoAdrenalineFragment newInstance() {
        mFragment = new NoAdrenalineFragment();
        return mFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_no_adrenaline;
    }

    @Override
    public void onNetErrorClick() {

    }

    @Override
    public void initView() {
        super.initView();

        // The five fields must be assigned before setNd runs, since it writes into potencyField;
        // the formatter made next keeps one decimal, e.g. 0.1875 becomes 0.2, and clickOk1's edit
        // check depends on that exact form.
        potencyField = (EditText) findViewById(R.id.edit1);
        drugVolumeField = (EditText) findViewById(R.id.edit2);
        diluentVolumeField = (EditText) findViewById(R.id.edit3);
        resultField = (EditText) findViewById(R.id.edit4);
        totalVolumeField = (EditText) findViewById(R.id.edit5);

        //保留一位小数
        df = new DecimalFormat("##0.0");
        // setNd runs before the listener is attached so the default drug's 2.0 shows from the
        // start.
        RadioGroup rg = (RadioGroup) findViewById(R.id.rg_zc);
        //默认利多卡因
        setNd();
        // Each check change sets the drug name from the checked button and refreshes the stock
        // concentration; an unknown id keeps the previous name.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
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
                setNd();
            }
        });
    }

    /**
     * Maps drugName to potencyFactor and shows it in the first field.
     */
    private void setNd() {
        if (drugName.equals("利多卡因") || drugName.equals("氯普鲁卡因")) {
            potencyFactor = 2.0;
        } else if (drugName.equals("布比卡因")) {
            potencyFactor = 0.75;
        } else if (drugName.equals("罗哌卡因")) {
            potencyFactor = 1.0;
        } else {
            potencyFactor = 2.0;
        }
        double ratio = potencyFactor * drugVolume / totalVolume;
        potencyField.setText("" + potencyFactor);
    }

    /**
     * Leaves the stored numbers untouched; because the result field is now empty, the next
     * clickOk1 treats the result as not typed.
     */
    @OnClick(R.id.delete)
    public void delete() {
        potencyField.setText("");
        drugVolumeField.setText("");
        diluentVolumeField.setText("");
        resultField.setText("");
        totalVolumeField.setText("");
    }

    /**
     * Later passes overwrite values from earlier ones, so the order of the blocks decides which
     * inputs win.
     */
    @OnClick(R.id.caculate)
    public void clickOk1() {
        // 稀释后浓度与上次算出的不同: 是用户填的, 由它和总量求原液量
        String typedResult = resultField.getText().toString();
        // Counts as typed only if non-empty and different from the formatted last result; with the
        // initial result of 0.0, typing 0.0 is not treated as typed.
        boolean resultTyped = !TextUtils.isEmpty(typedResult) && !typedResult.equals(df.format(result));
        // With drug and diluent volumes given, the total is their sum and the concentration
        // follows: factor 2.0, drug 5, diluent 5 gives total 10 and result 1.0. Text that is not a
        // number makes parseDouble throw, and nothing in this method catches it.
        if ((!TextUtils.isEmpty(drugVolumeField.getText().toString())) && (!TextUtils.isEmpty(diluentVolumeField.getText().toString()))) {
            drugVolume = Double.parseDouble(drugVolumeField.getText().toString());
            diluentVolume = Double.parseDouble(diluentVolumeField.getText().toString());
            totalVolume = drugVolume + diluentVolume;
            result = potencyFactor * drugVolume / totalVolume;
        }
        // Re-derives the stock concentration from drugName with the same mapping as setNd, and
        // shows it.
        if (drugName.equals("利多卡因") || drugName.equals("氯普鲁卡因")) {
            potencyFactor = 2.0;
        } else if (drugName.equals("布比卡因")) {
            potencyFactor = 0.75;
        } else if (drugName.equals("罗哌卡因")) {
            potencyFactor = 1.0;
        } else {
            potencyFactor = 2.0;
        }
        potencyField.setText("" + potencyFactor);

        // With a concentration and total in the fields, solves for drug volume: factor 2.0, result
        // 0.5, total 20 gives drug 5 and diluent 15. The zero check guards the division. It reads
        // the result field as it stands, which still holds the old text even when the first pass
        // just computed a new result.
        if (!TextUtils.isEmpty(resultField.getText().toString()) && !TextUtils.isEmpty(totalVolumeField.getText().toString()) && potencyFactor != 0) {
            result = Double.parseDouble(resultField.getText().toString());
            totalVolume = Double.parseDouble(totalVolumeField.getText().toString());
            drugVolume = result * totalVolume / potencyFactor;
            diluentVolume = totalVolume - drugVolume;
        }

        // Skipped when the user typed a concentration, so that value is kept; otherwise the
        // diluent is total minus drug, e.g. 20 minus 5 is 15.
        if (!resultTyped && !TextUtils.isEmpty(drugVolumeField.getText().toString()) && !TextUtils.isEmpty(totalVolumeField.getText().toString())) {
            totalVolume = Double.parseDouble(totalVolumeField.getText().toString());
            drugVolume = Double.parseDouble(drugVolumeField.getText().toString());
            diluentVolume = totalVolume - drugVolume;
        }

        // Under the same condition, recomputes the concentration from drug and total: factor 0.75,
        // drug 5, total 20 gives 0.1875, shown as 0.2.
        if (!resultTyped && !TextUtils.isEmpty(drugVolumeField.getText().toString()) && !TextUtils.isEmpty(totalVolumeField.getText().toString())) {
            drugVolume = Double.parseDouble(drugVolumeField.getText().toString());
            totalVolume = Double.parseDouble(totalVolumeField.getText().toString());
            result = potencyFactor * drugVolume / totalVolume;
        }

        // The result text written here is what the next click compares against to detect an edit.
        resultField.setText(String.valueOf(df.format(result)));
        totalVolumeField.setText(String.valueOf(df.format(totalVolume)));
        drugVolumeField.setText(String.valueOf(df.format(drugVolume)));
        diluentVolumeField.setText(String.valueOf(df.format(diluentVolume)));
    }

}
