/*
 * Runs a calculator that turns whichever pump-related quantities the user types into values for
 * all the others, and writes every result back into the same input boxes. Weight comes from the
 * ton_txt label, which is filled from InfoControler values, from the radio group or from a numeric
 * dialog. calculate() is driven by button clicks and runs one block per output quantity; each
 * block takes the first branch whose inputs are non-empty, and results are kept in shared double
 * fields that later blocks may read. The EventBus subscription runs from onViewCreated to
 * onDestroyView, and refresh events reload the weights.
 */
package com.gartenix.anaesthesia.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.event.RefreshInfoEvent;
import com.gartenix.anaesthesia.ui.InfoControler;
import com.gartenix.anaesthesia.util.FormatUtil;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The fragment is its own click listener for the calculate, delete and edit buttons, and its own
 * listener for the radio group that picks which stored weight ton_txt shows.
 */
public class PumpInjectionFragment extends Fragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Holds the instance most recently made by newInstance(); nothing else in this class assigns
     * it.
     */
    public static PumpInjectionFragment mFragment = null;

    /**
     * Each call builds a new fragment and replaces the static reference, so mFragment always
     * points at the latest instance.
     */
    public static PumpInjectionFragment newInstance() {
        mFragment = new PumpInjectionFragment();
        return mFragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflater is given no parent, so the root's layout parameters from the XML are not
        // applied against a container here.
        return inflater.inflate(R.layout.fragment_pumpnjection, null);
    }

    private ImageView editButton;
    /**
     * The displayed weight; every weight-dependent branch in calculate() parses this label's text
     * rather than mWeight, so a weight typed in the dialog takes effect.
     */
    private TextView ton_txt;
    private TextView calculateBtn;
    private TextView deleteBtn;
    private TextView actual_weight;
    private TextView ideal_weight;
    private TextView thin_weight;
    private EditText durgET;
    private EditText dilutionET;
    private EditText concentrationET;
    /**
     * editText1 to editText6 hold, in order, rate, ugPerKgMin, dose, ugPerMin, durationMin and
     * targetRate, as the section comments in calculate() show; each box is both an input and an
     * output.
     */
    private EditText editText1;
    private EditText editText2;
    private EditText editText3;
    private EditText editText4;
    private EditText editText5;
    private EditText editText6;
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RadioGroup rg = view.findViewById(R.id.rg);
        rg.setOnCheckedChangeListener(this);
        actual_weight = view.findViewById(R.id.btn1);
        ideal_weight = view.findViewById(R.id.btn2);
        thin_weight = view.findViewById(R.id.btn3);

        editButton = view.findViewById(R.id.editButton);
        ton_txt = view.findViewById(R.id.ton_txt);
        calculateBtn = view.findViewById(R.id.calculateBtn);
        deleteBtn = view.findViewById(R.id.deleteBtn);

        durgET = view.findViewById(R.id.durgEt);
        dilutionET = view.findViewById(R.id.dilutionET);
        concentrationET = view.findViewById(R.id.concentrationET);

        editText1 = view.findViewById(R.id.edit1);
        editText2 = view.findViewById(R.id.edit2);
        editText3 = view.findViewById(R.id.edit3);
        editText4 = view.findViewById(R.id.edit4);
        editText5 = view.findViewById(R.id.edit5);
        editText6 = view.findViewById(R.id.edit6);


        // Registration is paired with the unregister in onDestroyView, so onEvent can only arrive
        // while getView() is non-null.
        EventBus.getDefault().register(this);
        // Must run after ton_txt is looked up, because initData writes the actual weight into it.
        initData();
    }

    private DecimalFormat df, df1;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // df gives one decimal place and df1 gives three; calculate() uses df1 only for rate,
        // whose values are small (for example 0.1 is shown as "0.100").
        df = new DecimalFormat("##0.0");
        df1 = new DecimalFormat("##0.000");
        // Listeners are attached only after both formats exist, so calculate(), which needs df and
        // df1, cannot be reached before they are set.
        calculateBtn.setOnClickListener(this);
        deleteBtn.setOnClickListener(this);
        editButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id to calculate, open the weight dialog, or clear the inputs; other
        // ids fall through and do nothing.
        switch (v.getId()) {
            case R.id.calculateBtn:
                calculate();
                break;
            case R.id.editButton:
                showDialog();
                break;
            case R.id.deleteBtn:
                delete();
                break;
        }
    }

    /**
     * These fields keep their values between calculate() calls, and a block whose branches all
     * fail leaves the old value, which is then shown again; delete() zeroes them.
     */
    private double drugAmount;

    private double dilutionVolume;

    private double weight;

    private double rate;

    private double ugPerKgMin;

    private double concentration;

    private double dose;

    private double ugPerMin;

    private double targetRate;

    private double durationMin;

    /**
     * Clears every input box except the weight label, and zeroes every computed field except
     * weight. This makes the next calculate() see only newly typed values: otherwise the filled
     * boxes would trip the guard, and quantities that no branch sets would show stale numbers.
     */
    private void delete() {
        durgET.setText("");
        editText1.setText("");
        editText2.setText("");
        editText3.setText("");
        editText4.setText("");
        editText5.setText("");
        editText6.setText("");
        concentrationET.setText("");
        dilutionET.setText("");
        rate = 0;
        ugPerKgMin = 0;
        dose = 0;
        ugPerMin = 0;
        durationMin = 0;
        drugAmount = 0;
        dilutionVolume = 0;
        concentration = 0;
        targetRate = 0;
    }


    /**
     * Weights loaded by initData(); onCheckedChanged copies one of them into ton_txt.
     */
    double mWeight, mThinWeight, mIdealWeight;

    /**
     * Converts among nine linked quantities. Each block below sets one quantity from the first
     * branch whose required boxes are non-empty, so branch order sets the priority when more
     * inputs than needed are present. Parsed inputs are stored back into the shared fields, so
     * later blocks see them. All arithmetic is double, so a zero divisor gives an infinite or NaN
     * result rather than an exception.
     */
    private void calculate() {
        // Too many fields filled in at once: refuse to calculate
        if (((!TextUtils.isEmpty(durgET.getText().toString()) && !TextUtils.isEmpty(dilutionET.getText().toString())
                && !TextUtils.isEmpty(editText6.getText().toString())) && !TextUtils.isEmpty(editText5.getText().toString())) ||
                ((!TextUtils.isEmpty(durgET.getText().toString()) && !TextUtils.isEmpty(dilutionET.getText().toString())
                        && !TextUtils.isEmpty(editText6.getText().toString())) && !TextUtils.isEmpty(editText4.getText().toString())) ||
                ((!TextUtils.isEmpty(durgET.getText().toString()) && !TextUtils.isEmpty(dilutionET.getText().toString())
                        && !TextUtils.isEmpty(editText6.getText().toString())) && !TextUtils.isEmpty(editText3.getText().toString())) ||
                ((!TextUtils.isEmpty(durgET.getText().toString()) && !TextUtils.isEmpty(dilutionET.getText().toString())
                        && !TextUtils.isEmpty(editText6.getText().toString())) && !TextUtils.isEmpty(editText2.getText().toString())) ||
                ((!TextUtils.isEmpty(durgET.getText().toString()) && !TextUtils.isEmpty(dilutionET.getText().toString())
                        && !TextUtils.isEmpty(editText6.getText().toString())) && !TextUtils.isEmpty(editText1.getText().toString())) ||
                (((((!TextUtils.isEmpty(durgET.getText().toString()) && !TextUtils.isEmpty(dilutionET.getText().toString())
                        && !TextUtils.isEmpty(editText2.getText().toString())) && !TextUtils.isEmpty(editText3.getText().toString())) && !TextUtils.isEmpty(editText4.getText().toString())) && !TextUtils.isEmpty(editText5.getText().toString())) && !TextUtils.isEmpty(editText1.getText().toString()))
                ) {
            // Refuses when drugAmount, dilutionVolume and targetRate are all entered together with
            // any of boxes 1–5, or when drugAmount, dilutionVolume and boxes 1–5 are all entered.
            // Every box is filled after a successful run, so pressing calculate again without
            // delete() always ends here.
            Toast.makeText(getActivity(), "全部输入无效", Toast.LENGTH_SHORT).show();
            return;
        }
        // rate (editText1)
        if (!TextUtils.isEmpty(editText6.getText().toString()) && !TextUtils.isEmpty(durgET.getText().toString())
                && !TextUtils.isEmpty(dilutionET.getText().toString()) && !TextUtils.isEmpty(ton_txt.getText().toString())) {
            // Worked case: targetRate 6, drugAmount 50, dilutionVolume 50, weight 60 give rate =
            // 300 / 3000 = 0.1; the later blocks derive the rest of this example from the same
            // four inputs.
            targetRate = Double.parseDouble(editText6.getText().toString());
            drugAmount = Double.parseDouble(durgET.getText().toString());
            dilutionVolume = Double.parseDouble(dilutionET.getText().toString());
            weight = Double.parseDouble(ton_txt.getText().toString());
            rate = (targetRate * drugAmount) / (dilutionVolume * weight);
        } else if (!TextUtils.isEmpty(editText2.getText().toString())) {
            ugPerKgMin = Double.parseDouble(editText2.getText().toString());
            // Pure unit conversion that needs no weight; rate and ugPerKgMin differ by the factor
            // 3/50, so 1.667 gives 1.667 × 3 / 50 = 0.1.
            rate = ugPerKgMin * 3 / 50;
        } else if (!TextUtils.isEmpty(ton_txt.getText().toString()) && !TextUtils.isEmpty(editText3.getText().toString())) {
            dose = Double.parseDouble(editText3.getText().toString());
            weight = Double.parseDouble(ton_txt.getText().toString());
            // dose 6 and weight 60 give rate 0.1.
            rate = dose / weight;
        } else if (!TextUtils.isEmpty(editText4.getText().toString()) && !TextUtils.isEmpty(ton_txt.getText().toString())) {
            ugPerMin = Double.parseDouble(editText4.getText().toString());
            weight = Double.parseDouble(ton_txt.getText().toString());
            // ugPerMin 100 and weight 60 give 300 / 3000 = 0.1.
            rate = (ugPerMin * 3) / (weight * 50);
        } else if (!TextUtils.isEmpty(editText5.getText().toString()) && !TextUtils.isEmpty(durgET.getText().toString())
                && !TextUtils.isEmpty(ton_txt.getText().toString())) {
            drugAmount = Double.parseDouble(durgET.getText().toString());
            durationMin = Double.parseDouble(editText5.getText().toString());
            weight = Double.parseDouble(ton_txt.getText().toString());
            // drugAmount 50 spread over durationMin 500 with weight 60 gives 3000 / 30000 = 0.1.
            rate = (drugAmount * 60) / (durationMin * weight);
        }


        // ugPerKgMin (editText2)
        if (((!TextUtils.isEmpty(editText6.getText().toString()) && !TextUtils.isEmpty(durgET.getText().toString()))
                && !TextUtils.isEmpty(dilutionET.getText().toString())) && !TextUtils.isEmpty(ton_txt.getText().toString())) {
            targetRate = Double.parseDouble(editText6.getText().toString());
            drugAmount = Double.parseDouble(durgET.getText().toString());
            dilutionVolume = Double.parseDouble(dilutionET.getText().toString());
            weight = Double.parseDouble(ton_txt.getText().toString());
            // Same inputs as the first rate branch scaled by 50/3: 15000 / 9000 ≈ 1.667, which df
            // shows as "1.7".
            ugPerKgMin = (targetRate * drugAmount * 50) / (dilutionVolume * weight * 3);
        } else if (!TextUtils.isEmpty(editText1.getText().toString())) {
            rate = Double.parseDouble(editText1.getText().toString());
            // The inverse of the rate conversion above: 0.1 × 50 / 3 ≈ 1.667.
            ugPerKgMin = rate * 50 / 3;
        } else if (((!TextUtils.isEmpty(editText3.getText().toString())) && !TextUtils.isEmpty(ton_txt.getText().toString()))) {
            dose = Double.parseDouble(editText3.getText().toString());
            weight = Double.parseDouble(ton_txt.getText().toString());
            ugPerKgMin = (dose * 50) / (weight * 3);
        } else if (((!TextUtils.isEmpty(editText4.getText().toString())) && !TextUtils.isEmpty(ton_txt.getText().toString()))) {
            weight = Double.parseDouble(ton_txt.getText().toString());
            // Divides the ugPerMin field instead of reparsing editText4, so the result depends on
            // the value stored earlier in this call (the rate block's fourth branch parses it) or
            // on the value left from a previous run.
            ugPerKgMin = ugPerMin / weight;
        } else if (!TextUtils.isEmpty(durgET.getText().toString()) && !TextUtils.isEmpty(editText5.getText().toString())
                && !TextUtils.isEmpty(ton_txt.getText().toString())) {
            drugAmount = Double.parseDouble(durgET.getText().toString());
            durationMin = Double.parseDouble(editText5.getText().toString());
            weight = Double.parseDouble(ton_txt.getText().toString());
            // 50 × 1000 / (500 × 60) ≈ 1.667, which agrees with the rate example through the 50/3
            // factor.
            ugPerKgMin = drugAmount * 1000 / (durationMin * weight);
        }


        // dose (editText3)
        if (!TextUtils.isEmpty(editText6.getText().toString()) && !TextUtils.isEmpty(durgET.getText().toString())
                && !TextUtils.isEmpty(dilutionET.getText().toString())) {
            targetRate = Double.parseDouble(editText6.getText().toString());
            drugAmount = Double.parseDouble(durgET.getText().toString());
            dilutionVolume = Double.parseDouble(dilutionET.getText().toString());
            // This branch needs no weight: 6 × 50 / 50 = 6.
            dose = (targetRate * drugAmount / dilutionVolume);
        } else if (!TextUtils.isEmpty(editText1.getText().toString()) && !TextUtils.isEmpty(ton_txt.getText().toString())) {
            rate = Double.parseDouble(editText1.getText().toString());
            weight = Double.parseDouble(ton_txt.getText().toString());
            dose = rate * weight;
        } else if (!TextUtils.isEmpty(editText2.getText().toString()) && !TextUtils.isEmpty(ton_txt.getText().toString())) {
            ugPerKgMin = Double.parseDouble(editText2.getText().toString());
            weight = Double.parseDouble(ton_txt.getText().toString());
            dose = (ugPerKgMin * weight * 3) / 50;
        } else if (!TextUtils.isEmpty(editText4.getText().toString())) {
            ugPerMin = Double.parseDouble(editText4.getText().toString());
            // Weight-free conversion: 100 × 3 / 50 = 6.
            dose = (ugPerMin * 3) / 50;
        } else if (!TextUtils.isEmpty(durgET.getText().toString()) && !TextUtils.isEmpty(editText5.getText().toString())) {
            drugAmount = Double.parseDouble(durgET.getText().toString());
            durationMin = Double.parseDouble(editText5.getText().toString());
            // 50 × 60 / 500 = 6.
            dose = drugAmount * 60 / durationMin;
        }

        // ugPerMin (editText4)
        if (!TextUtils.isEmpty(editText6.getText().toString()) && !TextUtils.isEmpty(durgET.getText().toString())
                && !TextUtils.isEmpty(dilutionET.getText().toString())) {
            targetRate = Double.parseDouble(editText6.getText().toString());
            drugAmount = Double.parseDouble(durgET.getText().toString());
            dilutionVolume = Double.parseDouble(dilutionET.getText().toString());
            // 6 × 50 × 50 / (50 × 3) = 100, which equals ugPerKgMin × weight (1.667 × 60).
            ugPerMin = (targetRate * drugAmount * 50) / (dilutionVolume * 3);
        } else if (!TextUtils.isEmpty(editText1.getText().toString()) && !TextUtils.isEmpty(ton_txt.getText().toString())) {
            rate = Double.parseDouble(editText1.getText().toString());
            weight = Double.parseDouble(ton_txt.getText().toString());
            // 0.1 × 60 × 50 / 3 = 100.
            ugPerMin = (rate * weight * 50) / 3;
        } else if (!TextUtils.isEmpty(editText2.getText().toString()) && !TextUtils.isEmpty(ton_txt.getText().toString())) {
            ugPerKgMin = Double.parseDouble(editText2.getText().toString());
            weight = Double.parseDouble(ton_txt.getText().toString());
            ugPerMin = ugPerKgMin * weight;
        } else if (!TextUtils.isEmpty(editText3.getText().toString())) {
            dose = Double.parseDouble(editText3.getText().toString());
            ugPerMin = dose * 50 / 3;
        } else if (!TextUtils.isEmpty(durgET.getText().toString()) && !TextUtils.isEmpty(editText5.getText().toString())) {
            drugAmount = Double.parseDouble(durgET.getText().toString());
            durationMin = Double.parseDouble(editText5.getText().toString());
            // 50 × 1000 / 500 = 100.
            ugPerMin = (drugAmount * 1000) / durationMin;
        }
        // targetRate (editText6) and durationMin (editText5)
        if (((!TextUtils.isEmpty(editText1.getText().toString())) && !TextUtils.isEmpty(ton_txt.getText().toString()))
                && !TextUtils.isEmpty(dilutionET.getText().toString()) && !TextUtils.isEmpty(durgET.getText().toString())) {
            rate = Double.parseDouble(editText1.getText().toString());
            weight = Double.parseDouble(ton_txt.getText().toString());
            drugAmount = Double.parseDouble(durgET.getText().toString());
            dilutionVolume = Double.parseDouble(dilutionET.getText().toString());
            // The inverse of the first rate formula: 0.1 × 60 × 50 / 50 = 6. durationMin then
            // follows as the time to deliver dilutionVolume at that rate: 50 × 60 / 6 = 500.
            targetRate = rate * weight * dilutionVolume / drugAmount;
            durationMin = (dilutionVolume * 60) / targetRate;
        } else if (((!TextUtils.isEmpty(editText2.getText().toString())) && !TextUtils.isEmpty(ton_txt.getText().toString()))
                && !TextUtils.isEmpty(dilutionET.getText().toString()) && !TextUtils.isEmpty(durgET.getText().toString())) {
            ugPerKgMin = Double.parseDouble(editText2.getText().toString());
            weight = Double.parseDouble(ton_txt.getText().toString());
            drugAmount = Double.parseDouble(durgET.getText().toString());
            dilutionVolume = Double.parseDouble(dilutionET.getText().toString());
            // 1.667 × 60 × 50 × 3 / (50 × 50) ≈ 6, then durationMin is 500 as above.
            targetRate = (ugPerKgMin * weight * dilutionVolume * 3) / (drugAmount * 50);
            durationMin = (dilutionVolume * 60) / targetRate;
        } else if ((!TextUtils.isEmpty(editText3.getText().toString())) && !TextUtils.isEmpty(dilutionET.getText().toString())
                && !TextUtils.isEmpty(durgET.getText().toString())) {
            dose = Double.parseDouble(editText3.getText().toString());
            drugAmount = Double.parseDouble(durgET.getText().toString());
            dilutionVolume = Double.parseDouble(dilutionET.getText().toString());
            // 6 × 50 / 50 = 6; weight is not needed because dose already includes it.
            targetRate = dose * dilutionVolume / drugAmount;
            durationMin = (dilutionVolume * 60) / targetRate;
        } else if ((!TextUtils.isEmpty(editText4.getText().toString())) && !TextUtils.isEmpty(dilutionET.getText().toString())
                && !TextUtils.isEmpty(durgET.getText().toString())) {
            drugAmount = Double.parseDouble(durgET.getText().toString());
            ugPerMin = Double.parseDouble(editText4.getText().toString());
            dilutionVolume = Double.parseDouble(dilutionET.getText().toString());
            // 100 × 50 × 3 / (50 × 50) = 6.
            targetRate = (ugPerMin * dilutionVolume * 3) / (drugAmount * 50);
            durationMin = (dilutionVolume * 60) / targetRate;
        } else if (!TextUtils.isEmpty(dilutionET.getText().toString()) && !TextUtils.isEmpty(editText5.getText().toString())) {
            durationMin = Double.parseDouble(editText5.getText().toString());
            dilutionVolume = Double.parseDouble(dilutionET.getText().toString());
            targetRate = dilutionVolume * 60 / durationMin;
            // targetRate comes from the entered duration (50 × 60 / 500 = 6); recomputing
            // durationMin gives back the same 500 for any non-zero duration.
            durationMin = (dilutionVolume * 60) / targetRate;
        }


        // drugAmount (durgET)
        if ((!TextUtils.isEmpty(editText1.getText().toString()) && !TextUtils.isEmpty(dilutionET.getText().toString()))
                && !TextUtils.isEmpty(ton_txt.getText().toString()) && !TextUtils.isEmpty(editText6.getText().toString())) {
            targetRate = Double.parseDouble(editText6.getText().toString());
            rate = Double.parseDouble(editText1.getText().toString());
            dilutionVolume = Double.parseDouble(dilutionET.getText().toString());
            weight = Double.parseDouble(ton_txt.getText().toString());
            // With weight 60, rate 0.1, dilutionVolume 50 and targetRate 6: 0.1 × 50 × 60 / 6 =
            // 50.
            drugAmount = (rate * dilutionVolume * weight) / targetRate;
        } else if ((!TextUtils.isEmpty(editText2.getText().toString()) && !TextUtils.isEmpty(dilutionET.getText().toString()))
                && !TextUtils.isEmpty(ton_txt.getText().toString()) && !TextUtils.isEmpty(editText6.getText().toString())) {
            targetRate = Double.parseDouble(editText6.getText().toString());
            ugPerKgMin = Double.parseDouble(editText2.getText().toString());
            dilutionVolume = Double.parseDouble(dilutionET.getText().toString());
            weight = Double.parseDouble(ton_txt.getText().toString());
            // 1.667 × 50 × 60 × 3 / (6 × 50) ≈ 50.
            drugAmount = (ugPerKgMin * dilutionVolume * weight * 3) / (targetRate * 50);
        } else if (!TextUtils.isEmpty(editText3.getText().toString()) && !TextUtils.isEmpty(dilutionET.getText().toString())
                && !TextUtils.isEmpty(editText6.getText().toString())) {
            targetRate = Double.parseDouble(editText6.getText().toString());
            dose = Double.parseDouble(editText3.getText().toString());
            dilutionVolume = Double.parseDouble(dilutionET.getText().toString());
            // 6 × 50 / 6 = 50.
            drugAmount = dose * dilutionVolume / targetRate;
        } else if (!TextUtils.isEmpty(editText4.getText().toString()) && !TextUtils.isEmpty(dilutionET.getText().toString())
                && !TextUtils.isEmpty(editText6.getText().toString())) {
            ugPerMin = Double.parseDouble(editText4.getText().toString());
            dilutionVolume = Double.parseDouble(dilutionET.getText().toString());
            targetRate = Double.parseDouble(editText6.getText().toString());
            // 100 × 50 × 3 / (6 × 50) = 50.
            drugAmount = (ugPerMin * dilutionVolume * 3) / (targetRate * 50);
        } else if (!TextUtils.isEmpty(dilutionET.getText().toString()) && !TextUtils.isEmpty(concentrationET.getText().toString())) {
            dilutionVolume = Double.parseDouble(dilutionET.getText().toString());
            concentration = Double.parseDouble(concentrationET.getText().toString());
            // Last resort using the concentration box, which uses a factor of 1000 against
            // drugAmount: dilutionVolume 50 and concentration 1000 give 50.
            drugAmount = dilutionVolume * concentration / 1000;
        }

        // dilutionVolume (dilutionET)
        if (((!TextUtils.isEmpty(editText6.getText().toString()) && !TextUtils.isEmpty(durgET.getText().toString()))
                && !TextUtils.isEmpty(editText1.getText().toString())) && !TextUtils.isEmpty(ton_txt.getText().toString())) {
            targetRate = Double.parseDouble(editText6.getText().toString());
            rate = Double.parseDouble(editText1.getText().toString());
            drugAmount = Double.parseDouble(durgET.getText().toString());
            weight = Double.parseDouble(ton_txt.getText().toString());
            // The first rate formula solved for dilutionVolume: 6 × 50 / (0.1 × 60) = 50. Every
            // branch except the last needs a typed targetRate.
            dilutionVolume = (targetRate * drugAmount) / (rate * weight);
        } else if (((!TextUtils.isEmpty(editText6.getText().toString()) && !TextUtils.isEmpty(durgET.getText().toString()))
                && !TextUtils.isEmpty(editText2.getText().toString())) && !TextUtils.isEmpty(ton_txt.getText().toString())) {
            targetRate = Double.parseDouble(editText6.getText().toString());
            drugAmount = Double.parseDouble(durgET.getText().toString());
            ugPerKgMin = Double.parseDouble(editText2.getText().toString());
            weight = Double.parseDouble(ton_txt.getText().toString());
            // 6 × 50 × 50 / (1.667 × 60 × 3) ≈ 50.
            dilutionVolume = (targetRate * drugAmount * 50) / (ugPerKgMin * weight * 3);
        } else if (((!TextUtils.isEmpty(durgET.getText().toString()) && !TextUtils.isEmpty(editText6.getText().toString())
                && !TextUtils.isEmpty(editText3.getText().toString())))) {
            targetRate = Double.parseDouble(editText6.getText().toString());
            drugAmount = Double.parseDouble(durgET.getText().toString());
            dose = Double.parseDouble(editText3.getText().toString());
            // 50 × 6 / 6 = 50.
            dilutionVolume = (drugAmount * targetRate) / dose;
        } else if (((!TextUtils.isEmpty(editText6.getText().toString()) && !TextUtils.isEmpty(durgET.getText().toString())
                && !TextUtils.isEmpty(editText4.getText().toString())))) {
            targetRate = Double.parseDouble(editText6.getText().toString());
            drugAmount = Double.parseDouble(durgET.getText().toString());
            ugPerMin = Double.parseDouble(editText4.getText().toString());
            // 6 × 50 × 50 / (100 × 3) = 50.
            dilutionVolume = (targetRate * drugAmount * 50) / (ugPerMin * 3);
        } else if (!TextUtils.isEmpty(editText6.getText().toString()) && !TextUtils.isEmpty(editText5.getText().toString())) {
            targetRate = Double.parseDouble(editText6.getText().toString());
            durationMin = Double.parseDouble(editText5.getText().toString());
            // Volume delivered over the duration: 6 × 500 / 60 = 50.
            dilutionVolume = (targetRate * durationMin) / 60;
        } else if (!TextUtils.isEmpty(durgET.getText().toString()) && !TextUtils.isEmpty(concentrationET.getText().toString())) {
            drugAmount = Double.parseDouble(durgET.getText().toString());
            concentration = Double.parseDouble(concentrationET.getText().toString());
            // The inverse of the concentration formula: 50 × 1000 / 1000 = 50.
            dilutionVolume = drugAmount * 1000 / concentration;
        }


        // This step reads the boxes, not the computed fields, so when drugAmount or dilutionVolume
        // was itself derived, concentration keeps whatever was parsed or computed earlier (or left
        // from a previous run).
        if (!TextUtils.isEmpty(durgET.getText().toString()) && !TextUtils.isEmpty(dilutionET.getText().toString())) {
            drugAmount = Double.parseDouble(durgET.getText().toString());
            dilutionVolume = Double.parseDouble(dilutionET.getText().toString());
            // With drugAmount 50 and dilutionVolume 50, concentration is 50 × 1000 / 50 = 1000.
            concentration = drugAmount * 1000 / dilutionVolume;
        }

        // Runs last and, when both boxes are typed, overrides any durationMin set in the
        // targetRate block with the direct value (50 × 60 / 6 = 500).
        if (!TextUtils.isEmpty(dilutionET.getText().toString()) && !TextUtils.isEmpty(editText6.getText().toString())) {
            dilutionVolume = Double.parseDouble(dilutionET.getText().toString());
            targetRate = Double.parseDouble(editText6.getText().toString());
            durationMin = (dilutionVolume * 60) / targetRate;
        }
        // Writes every field back, including values that were only carried over, so each box shows
        // a number after the call; this is why the guard rejects the next press.
        editText1.setText(String.valueOf(df1.format(rate)));
        editText2.setText(String.valueOf(df.format(ugPerKgMin)));
        editText3.setText(String.valueOf(df.format(dose)));
        editText4.setText(String.valueOf(df.format(ugPerMin)));
        editText5.setText(String.valueOf(df.format(durationMin)));
        editText6.setText(String.valueOf(df.format(targetRate)));
        durgET.setText(String.valueOf(df.format(drugAmount)));
        dilutionET.setText(String.valueOf(df.format(dilutionVolume)));
        concentrationET.setText(String.valueOf(df.format(concentration)));
    }

    private void initData() {
        // Reads the three weights stored as text in InfoControler through FormatUtil.parseDouble.
        mWeight = FormatUtil.parseDouble(InfoControler.INFO_WEIGHT);
        mThinWeight = FormatUtil.parseDouble(InfoControler.INFO_THIN_WEIGHT);
        mIdealWeight = FormatUtil.parseDouble(InfoControler.INFO_IDEAL_WEIGHT);
        // String concatenation of a double gives text such as "70.0", which calculate() can parse
        // with Double.parseDouble.
        ton_txt.setText("" + mWeight);
    }

    @Subscribe
    public void onEvent(RefreshInfoEvent event) {
        // Reloads the weights and shows the actual weight. Checking btn1 triggers onCheckedChanged
        // only if the checked id changes; initData has already set ton_txt, so the result is the
        // same in both cases.
        initData();
        ((RadioGroup) getView().findViewById(R.id.rg)).check(R.id.btn1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters when the view is destroyed, matching the registration in onViewCreated, so
        // onEvent is not delivered while getView() could return null.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Replaces ton_txt with the chosen stored weight, which discards any weight typed through
        // the dialog.
        switch (i) {
            case R.id.btn1:
                ton_txt.setText("" + mWeight);
                break;
            case R.id.btn2:
                ton_txt.setText("" + mIdealWeight);
                break;
            case R.id.btn3:
                ton_txt.setText("" + mThinWeight);
                break;
        }
    }

    private AlertDialog alertDialog;

    private void showDialog() {
        // The dialog is shown before its content is set, and the layout is placed directly into
        // the dialog's window, so the layout's own buttons stand in for the builder's buttons.
        alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.show();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_edit_ton, null);
        final EditText message = view.findViewById(R.id.message);
        // Clearing these window flags lets the EditText in the dialog take focus and receive the
        // soft keyboard; the soft-input mode then asks for the keyboard to open.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        alertDialog.getWindow().setContentView(view);

        View btnOk = alertDialog.getWindow().findViewById(R.id.positiveButton);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String data = message.getText().toString();
                try {
                    // The parsed value is only a check; an entry that fails to parse shows a toast
                    // and keeps the dialog open.
                    Double.parseDouble(data);
                } catch (NumberFormatException e) {
                    Toast.makeText(getActivity(), "请输入体重", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Stores the text as typed rather than a reformatted number, so calculate() parses
                // exactly what the user entered; the radio group is not updated.
                ton_txt.setText(data);
                alertDialog.dismiss();
            }
        });
        View btnCancel = alertDialog.getWindow().findViewById(R.id.negativeButton);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog without changing the weight.
                alertDialog.dismiss();
            }
        });
    }
}
