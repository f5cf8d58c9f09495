/*
 * Runs an infusion calculator screen. The user fills in some of: drug amount, dilution volume,
 * concentration, drip factor, four dose rates, infusion time and drip rate. calculate() then
 * derives the rest in a fixed series of stages and writes every result back into the fields.
 * Patient weight is shown in ton_txt and comes from three sources: weights loaded from
 * InfoControler by initData() (reloaded on each RefreshInfoEvent), the radio group that picks
 * which weight to show, and a manual entry dialog. Views are bound and the fragment registers with
 * EventBus in onViewCreated(); click listeners and number formats are set up later in
 * onActivityCreated(); onDestroyView() unregisters.
 */
package com.gartenix.anaesthesia.ui.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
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
import com.gartenix.anaesthesia.ui.dialog.AnimDialog;
import com.gartenix.anaesthesia.util.FormatUtil;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Handles all button clicks through onClick() and the weight-type radio group through
 * onCheckedChanged(), switching on the view or checked id.
 */
public class DripFragment extends Fragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private ImageView editButton;
    /**
     * By what calculate() writes back, editText1 to editText6 hold doseRate, ugPerKgMin,
     * mgPerHour, ugPerMin, infusionTime and dripRate in that order. durgET holds drugAmount,
     * dilutionET holds dilutionVolume, concentrationET holds drugConcentration, and infusionET
     * holds the drip factor.
     */
    private EditText durgET, concentrationET, infusionET, dilutionET, editText1, editText2, editText3, editText4, editText5, editText6;
    /**
     * ton_txt shows the weight that every weight-based formula parses. Its text may be written by
     * initData(), by the radio group or by the weight dialog, whichever ran last.
     */
    private TextView calculateBtn, deleteBtn, ton_txt;
    /**
     * Set only by newInstance(), so it refers to the most recently created instance.
     */
    public static DripFragment mFragment;
    private TextView animBtn;
    /**
     * df gives one decimal place and df1 gives three, so 1.2 is shown as "1.200" in editText1 and
     * 20 as "20.0" in the other fields.
     */
    private DecimalFormat df;
    private DecimalFormat df1;
    /**
     * These working values keep their contents between calls. A stage in calculate() whose
     * branches all fail leaves its value as it was after the last calculation or delete().
     */
    private double doseRate;
    private double ugPerKgMin;
    private double mgPerHour;
    private double ugPerMin;
    private double dripRate;
    private double drugAmount;
    private double dilutionVolume;
    private double drugConcentration;
    private double infusionTime;
    private double patientWeight;
    private double dripFactor;
    private AnimationDrawable animationDrawable;
    private TextView actual_weight, ideal_weight, thin_weight;
    private AlertDialog alertDialog;
    /**
     * Weights parsed from InfoControler by initData(). onCheckedChanged() copies one of them into
     * ton_txt.
     */
    double mWeight;
    double mThinWeight;
    double mIdealWeight;

    public DripFragment() {
    }

    /**
     * Stores each new instance in the static mFragment before returning it.
     */
    public static DripFragment newInstance() {
        mFragment = new DripFragment();
        return mFragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the container's LayoutParams are not applied to the layout
        // root.
        return inflater.inflate(R.layout.other_fragment_drip_, null);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Every view reference used later is looked up here, so onActivityCreated() and any event
        // must come after this point.
        super.onViewCreated(view, savedInstanceState);
        RadioGroup rg = (RadioGroup) view.findViewById(R.id.rg);
        rg.setOnCheckedChangeListener(this);
        actual_weight = (TextView) view.findViewById(R.id.btn1);
        ideal_weight = (TextView) view.findViewById(R.id.btn2);
        thin_weight = (TextView) view.findViewById(R.id.btn3);
        editButton = (ImageView) view.findViewById(R.id.editButton);
        ton_txt = (TextView) view.findViewById(R.id.ton_txt);
        durgET = (EditText) view.findViewById(R.id.durgEt);
        dilutionET = (EditText) view.findViewById(R.id.dilutionET);
        concentrationET = (EditText) view.findViewById(R.id.concentrationET);
        infusionET = (EditText) view.findViewById(R.id.infusionET);
        editText1 = (EditText) view.findViewById(R.id.edit1);
        editText2 = (EditText) view.findViewById(R.id.edit2);
        editText3 = (EditText) view.findViewById(R.id.edit3);
        editText4 = (EditText) view.findViewById(R.id.edit4);
        editText5 = (EditText) view.findViewById(R.id.edit5);
        editText6 = (EditText) view.findViewById(R.id.edit6);
        calculateBtn = (TextView) view.findViewById(R.id.calculateBtn);
        deleteBtn = (TextView) view.findViewById(R.id.deleteBtn);
        animBtn = (TextView) view.findViewById(R.id.doll10);

        // Registration is matched by the unregister in onDestroyView(), so events reach the
        // fragment only while its view exists.
        EventBus.getDefault().register(this);

        // Fills ton_txt with the actual weight, which fits the btn1 choice.
        initData();
    }


    private void initData() {
        // Parses the three weight strings held in InfoControler. ton_txt starts with the actual
        // weight, so a weight typed into the dialog is overwritten whenever initData() runs again.
        mWeight = FormatUtil.parseDouble(InfoControler.INFO_WEIGHT);
        mThinWeight = FormatUtil.parseDouble(InfoControler.INFO_THIN_WEIGHT);
        mIdealWeight = FormatUtil.parseDouble(InfoControler.INFO_IDEAL_WEIGHT);

        ton_txt.setText("" + mWeight);
    }

    /**
     * Registered without a thread mode, so under EventBus's default mode it runs on the thread
     * that posts the event. Because it touches views, the event has to be posted from the UI
     * thread.
     */
    @Subscribe
    public void onEvent(RefreshInfoEvent event){
        // Reloads the weights and then selects btn1. RadioGroup fires onCheckedChanged() only when
        // the selection actually changes, so the actual weight is put into ton_txt by initData()
        // first in case btn1 was already checked.
        initData();
        ((RadioGroup) getView().findViewById(R.id.rg)).check(R.id.btn1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call in onViewCreated(), so the fragment stops receiving events
        // once its view is gone.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The formatters are created here, so calculate() can only run after this callback, and
        // the listeners wired just below ensure that.
        df = new DecimalFormat("##0.0");
        df1 = new DecimalFormat("##0.000");
        editButton.setOnClickListener(this);
        calculateBtn.setOnClickListener(this);
        deleteBtn.setOnClickListener(this);
        animBtn.setOnClickListener(this);

        // Runs only when the drip factor field already has text. If the hint is exactly "20.0",
        // the factor is taken as 20.0; otherwise the field's text is parsed. calculate() re-parses
        // infusionET before each use of dripFactor.
        if (!TextUtils.isEmpty(infusionET.getText().toString())) {
            if (infusionET.getHint().toString().equals("20.0"))
                dripFactor = 20.0;
            else
                dripFactor = Double.parseDouble(infusionET.getText().toString());
        }

    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Shows the chosen weight with Java's double-to-string form, so a weight of 60 appears as
        // "60.0". An unknown id leaves ton_txt unchanged.
        switch (checkedId) {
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

    @Override
    public void onClick(View v) {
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
            case R.id.doll10:
                // An empty drip-rate field falls back to 20.0. Non-numeric text makes
                // Double.parseDouble throw a NumberFormatException here.
                if (TextUtils.isEmpty(editText6.getText().toString()))
                    dripRate = 20.0;
                else
                    dripRate = Double.parseDouble(editText6.getText().toString());

                // The interval in milliseconds between drops is 60000 divided by the drip rate: 20
                // gives 60 / 20 * 1000 = 3000 ms, and 30 gives 2000 ms.
                final AnimDialog animDialog = new AnimDialog(getActivity(), (long) ((60.0 / dripRate) * 1000.0));

                Log.d("TAG", dripRate + "");
                animDialog.show();
                break;
        }
    }

    /**
     * Clears the entered fields and zeroes the computed values. ton_txt, infusionET, patientWeight
     * and dripFactor are left as they are, so weight and drip factor carry over into the next
     * calculation.
     */
    private void delete() {
        durgET.setText("");
        dilutionET.setText("");
        concentrationET.setText("");
        editText1.setText("");
        editText2.setText("");
        editText3.setText("");
        editText4.setText("");
        editText5.setText("");
        editText6.setText("");
        doseRate = 0;
        ugPerKgMin = 0;
        mgPerHour = 0;
        ugPerMin = 0;
        infusionTime = 0;
        drugAmount = 0;
        dilutionVolume = 0;
        drugConcentration = 0;
        dripRate = 0;
    }

    /**
     * The guard stops the calculation when too much is already filled in. It triggers when drug
     * amount, dilution and drip rate (editText6) are all set together with any one of editText1 to
     * editText5. It also triggers when drug amount, dilution and all of editText1 to editText5 are
     * set. A finished calculation fills every field, so calculate() refuses to run again until
     * delete() clears them.
     */
    private void calculate() {
        if ((!TextUtils.isEmpty(durgET.getText().toString()) && !TextUtils.isEmpty(dilutionET.getText().toString()) && !TextUtils.isEmpty(editText6.getText().toString()) && !TextUtils.isEmpty(editText5.getText().toString())) ||
                (!TextUtils.isEmpty(durgET.getText().toString()) && !TextUtils.isEmpty(dilutionET.getText().toString()) && !TextUtils.isEmpty(editText6.getText().toString()) && !TextUtils.isEmpty(editText4.getText().toString())) ||
                (!TextUtils.isEmpty(durgET.getText().toString()) && !TextUtils.isEmpty(dilutionET.getText().toString()) && !TextUtils.isEmpty(editText6.getText().toString()) && !TextUtils.isEmpty(editText3.getText().toString())) ||
                (!TextUtils.isEmpty(durgET.getText().toString()) && !TextUtils.isEmpty(dilutionET.getText().toString()) && !TextUtils.isEmpty(editText6.getText().toString()) && !TextUtils.isEmpty(editText2.getText().toString())) ||
                (!TextUtils.isEmpty(durgET.getText().toString()) && !TextUtils.isEmpty(dilutionET.getText().toString()) && !TextUtils.isEmpty(editText6.getText().toString()) && !TextUtils.isEmpty(editText1.getText().toString())) ||
                (!TextUtils.isEmpty(durgET.getText().toString()) && !TextUtils.isEmpty(dilutionET.getText().toString()) && !TextUtils.isEmpty(editText2.getText().toString()) && !TextUtils.isEmpty(editText3.getText().toString()) && !TextUtils.isEmpty(editText4.getText().toString()) && !TextUtils.isEmpty(editText5.getText().toString()) && !TextUtils.isEmpty(editText1.getText().toString()))) {
            Toast.makeText(getActivity(), "全部输入无效", Toast.LENGTH_SHORT).show();
        } else {
            // Every later stage reads the factor from infusionET with Double.parseDouble. When the
            // field reads as zero, the hint is copied into it first, so those reads get the hint
            // value.
            if (FormatUtil.parseDouble(infusionET.getText().toString()) == 0) {
                infusionET.setText(infusionET.getHint()); // 未填滴系数时用默认的 20.0
            }
            // Stage 1 finds doseRate. Each stage is an if/else-if chain where the first branch
            // whose fields are filled wins. All stages read the views, not values computed earlier
            // in this call, because the views are only written at the very end. Example: drip rate
            // 20, drug 50, factor 20, dilution 50, weight 50 gives 20*50*60 / (20*50*50) = 1.2.
            if ((!TextUtils.isEmpty(editText6.getText().toString())) && (!TextUtils.isEmpty(durgET.getText().toString())) && (!TextUtils.isEmpty(dilutionET.getText().toString())) && (!TextUtils.isEmpty(ton_txt.getText().toString()))) {
                dripRate = Double.parseDouble(editText6.getText().toString());
                drugAmount = Double.parseDouble(durgET.getText().toString());
                dripFactor = Double.parseDouble(infusionET.getText().toString());
                dilutionVolume = Double.parseDouble(dilutionET.getText().toString());
                patientWeight = Double.parseDouble(ton_txt.getText().toString());
                doseRate = (dripRate * drugAmount * 60) / (dripFactor * dilutionVolume * patientWeight);
            } else if (!TextUtils.isEmpty(editText2.getText().toString())) {
                // The ×3/50 factor equals ×60/1000, which turns a per-minute rate into a per-hour
                // one and divides by 1000. For example, 20 becomes 1.2.
                ugPerKgMin = Double.parseDouble(editText2.getText().toString());
                doseRate = (ugPerKgMin * 3) / 50;
            } else if ((!TextUtils.isEmpty(ton_txt.getText().toString())) && (!TextUtils.isEmpty(editText4.getText().toString()))) {
                // Divides by weight as well: 1000 × 3 / (50 × 50) = 1.2.
                ugPerMin = Double.parseDouble(editText4.getText().toString());
                patientWeight = Double.parseDouble(ton_txt.getText().toString());
                doseRate = (ugPerMin * 3) / (patientWeight * 50);
            } else if ((!TextUtils.isEmpty(editText5.getText().toString())) && (!TextUtils.isEmpty(durgET.getText().toString())) && (!TextUtils.isEmpty(ton_txt.getText().toString()))) {
                // Spreads the whole drug amount over the time in editText5, multiplied by 60: 50 ×
                // 60 / (50 × 50) = 1.2.
                drugAmount = Double.parseDouble(durgET.getText().toString());
                patientWeight = Double.parseDouble(ton_txt.getText().toString());
                infusionTime = Double.parseDouble(editText5.getText().toString());
                doseRate = (drugAmount * 60) / (infusionTime * patientWeight);
            } else if ((!TextUtils.isEmpty(editText3.getText().toString())) && (!TextUtils.isEmpty(ton_txt.getText().toString()))) {
                // Example: 60 / 50 = 1.2.
                mgPerHour = Double.parseDouble(editText3.getText().toString());
                patientWeight = Double.parseDouble(ton_txt.getText().toString());
                doseRate = mgPerHour / patientWeight;
            }


            // Stage 2 finds ugPerKgMin. The first branch is the stage 1 formula with 1000 in place
            // of 60; the same inputs give 20*50*1000 / 50000 = 20.
            if ((!TextUtils.isEmpty(editText6.getText().toString())) && (!TextUtils.isEmpty(durgET.getText().toString())) && (!TextUtils.isEmpty(dilutionET.getText().toString())) && (!TextUtils.isEmpty(ton_txt.getText().toString()))) {
                dripRate = Double.parseDouble(editText6.getText().toString());
                drugAmount = Double.parseDouble(durgET.getText().toString());
                dripFactor = Double.parseDouble(infusionET.getText().toString());
                dilutionVolume = Double.parseDouble(dilutionET.getText().toString());
                patientWeight = Double.parseDouble(ton_txt.getText().toString());
                ugPerKgMin = (dripRate * drugAmount * 1000) / (dripFactor * dilutionVolume * patientWeight);
            } else if (!TextUtils.isEmpty(editText1.getText().toString())) {
                // Re-parses editText1 into doseRate, replacing the value stage 1 computed, then
                // scales it by 50/3. For example, 1.2 becomes 20.
                doseRate = Double.parseDouble(editText1.getText().toString());
                ugPerKgMin = (doseRate * 50) / 3;
            } else if ((!TextUtils.isEmpty(editText3.getText().toString())) && (!TextUtils.isEmpty(ton_txt.getText().toString()))) {
                mgPerHour = Double.parseDouble(editText3.getText().toString());
                patientWeight = Double.parseDouble(ton_txt.getText().toString());
                // The inverse of the stage 1 conversion: 60 × 50 / (50 × 3) = 20.
                ugPerKgMin = (mgPerHour * 50) / (patientWeight * 3);
            } else if ((!TextUtils.isEmpty(editText4.getText().toString())) && (!TextUtils.isEmpty(ton_txt.getText().toString()))) {
                ugPerMin = Double.parseDouble(editText4.getText().toString());
                patientWeight = Double.parseDouble(ton_txt.getText().toString());
                ugPerKgMin = ugPerMin / patientWeight;
            } else if ((!TextUtils.isEmpty(durgET.getText().toString())) && (!TextUtils.isEmpty(editText5.getText().toString())) && (!TextUtils.isEmpty(ton_txt.getText().toString()))) {
                drugAmount = Double.parseDouble(durgET.getText().toString());
                infusionTime = Double.parseDouble(editText5.getText().toString());
                patientWeight = Double.parseDouble(ton_txt.getText().toString());
                // Example: 50 × 1000 / (50 × 50) = 20.
                ugPerKgMin = (drugAmount * 1000) / (infusionTime * patientWeight);
            }


            // Stage 3 finds mgPerHour. The first branch needs no weight: 20*50*60 / (20*50) = 60.
            if ((!TextUtils.isEmpty(editText6.getText().toString())) && (!TextUtils.isEmpty(durgET.getText().toString())) && (!TextUtils.isEmpty(dilutionET.getText().toString()))) {
                dripRate = Double.parseDouble(editText6.getText().toString());
                drugAmount = Double.parseDouble(durgET.getText().toString());
                dripFactor = Double.parseDouble(infusionET.getText().toString());
                dilutionVolume = Double.parseDouble(dilutionET.getText().toString());
                mgPerHour = (dripRate * drugAmount * 60) / (dripFactor * dilutionVolume);
            } else if ((!TextUtils.isEmpty(editText1.getText().toString())) && (!TextUtils.isEmpty(ton_txt.getText().toString()))) {
                doseRate = Double.parseDouble(editText1.getText().toString());
                patientWeight = Double.parseDouble(ton_txt.getText().toString());
                // Multiplies the per-weight rate by weight: 1.2 × 50 = 60.
                mgPerHour = (doseRate * patientWeight);
            } else if ((!TextUtils.isEmpty(editText2.getText().toString())) && (!TextUtils.isEmpty(ton_txt.getText().toString()))) {
                ugPerKgMin = Double.parseDouble(editText2.getText().toString());
                patientWeight = Double.parseDouble(ton_txt.getText().toString());
                mgPerHour = (ugPerKgMin * patientWeight * 3) / 50;
            } else if ((!TextUtils.isEmpty(editText4.getText().toString()))) {
                ugPerMin = Double.parseDouble(editText4.getText().toString());
                // Uses ×3/50 with no weight: 1000 gives 60.
                mgPerHour = (ugPerMin * 3) / 50;
            } else if ((!TextUtils.isEmpty(durgET.getText().toString())) && (!TextUtils.isEmpty(editText5.getText().toString()))) {
                drugAmount = Double.parseDouble(durgET.getText().toString());
                infusionTime = Double.parseDouble(editText5.getText().toString());
                // Example: 50 × 60 / 50 = 60.
                mgPerHour = (drugAmount * 60) / infusionTime;
            }


            // Stage 4 finds ugPerMin, also without weight in the first branch: 20*50*1000 /
            // (20*50) = 1000.
            if ((!TextUtils.isEmpty(editText6.getText().toString())) && (!TextUtils.isEmpty(durgET.getText().toString())) && (!TextUtils.isEmpty(dilutionET.getText().toString()))) {
                dripRate = Double.parseDouble(editText6.getText().toString());
                drugAmount = Double.parseDouble(durgET.getText().toString());
                dripFactor = Double.parseDouble(infusionET.getText().toString());
                dilutionVolume = Double.parseDouble(dilutionET.getText().toString());
                ugPerMin = (dripRate * drugAmount * 1000) / (dripFactor * dilutionVolume);
            } else if ((!TextUtils.isEmpty(editText1.getText().toString())) && (!TextUtils.isEmpty(ton_txt.getText().toString()))) {
                doseRate = Double.parseDouble(editText1.getText().toString());
                patientWeight = Double.parseDouble(ton_txt.getText().toString());
                // Example: 1.2 × 50 × 50 / 3 = 1000.
                ugPerMin = (doseRate * patientWeight * 50) / 3;
            } else if ((!TextUtils.isEmpty(editText2.getText().toString())) && (!TextUtils.isEmpty(ton_txt.getText().toString()))) {
                ugPerKgMin = Double.parseDouble(editText2.getText().toString());
                patientWeight = Double.parseDouble(ton_txt.getText().toString());
                ugPerMin = ugPerKgMin * patientWeight;
            } else if ((!TextUtils.isEmpty(editText3.getText().toString()))) {
                mgPerHour = Double.parseDouble(editText3.getText().toString());
                // The reverse of ×3/50: 60 gives 1000.
                ugPerMin = (mgPerHour * 50) / 3;
            } else if ((!TextUtils.isEmpty(durgET.getText().toString())) && (!TextUtils.isEmpty(editText5.getText().toString()))) {
                drugAmount = Double.parseDouble(durgET.getText().toString());
                infusionTime = Double.parseDouble(editText5.getText().toString());
                // Example: 50 × 1000 / 50 = 1000.
                ugPerMin = (drugAmount * 1000) / infusionTime;
            }


            // Stage 5 derives the drip rate from a dose field, ignoring editText6, and then sets
            // infusionTime to dilution times factor over that rate. Example: 1.2*50*50*20 /
            // (50*60) = 20, then 50*20 / 20 = 50.
            if ((!TextUtils.isEmpty(editText1.getText().toString())) && (!TextUtils.isEmpty(ton_txt.getText().toString())) && (!TextUtils.isEmpty(dilutionET.getText().toString())) && (!TextUtils.isEmpty(durgET.getText().toString()))) {
                doseRate = Double.parseDouble(editText1.getText().toString());
                dilutionVolume = Double.parseDouble(dilutionET.getText().toString());
                patientWeight = Double.parseDouble(ton_txt.getText().toString());
                dripFactor = Double.parseDouble(infusionET.getText().toString());
                drugAmount = Double.parseDouble(durgET.getText().toString());
                dripRate = (doseRate * dilutionVolume * patientWeight * dripFactor) / (drugAmount * 60);
                infusionTime = (dilutionVolume * dripFactor) / dripRate;
            } else if ((!TextUtils.isEmpty(editText2.getText().toString())) && (!TextUtils.isEmpty(ton_txt.getText().toString())) && (!TextUtils.isEmpty(dilutionET.getText().toString())) && (!TextUtils.isEmpty(durgET.getText().toString()))) {
                ugPerKgMin = Double.parseDouble(editText2.getText().toString());
                dilutionVolume = Double.parseDouble(dilutionET.getText().toString());
                patientWeight = Double.parseDouble(ton_txt.getText().toString());
                dripFactor = Double.parseDouble(infusionET.getText().toString());
                drugAmount = Double.parseDouble(durgET.getText().toString());
                // Example: 20 × 50 × 50 × 20 / (50 × 1000) = 20.
                dripRate = (ugPerKgMin * dilutionVolume * patientWeight * dripFactor) / (drugAmount * 1000);
                infusionTime = (dilutionVolume * dripFactor) / dripRate;
            } else if ((!TextUtils.isEmpty(editText3.getText().toString())) && (!TextUtils.isEmpty(infusionET.getText().toString())) && (!TextUtils.isEmpty(dilutionET.getText().toString())) && (!TextUtils.isEmpty(durgET.getText().toString()))) {
                mgPerHour = Double.parseDouble(editText3.getText().toString());
                dilutionVolume = Double.parseDouble(dilutionET.getText().toString());
                patientWeight = Double.parseDouble(ton_txt.getText().toString());
                dripFactor = Double.parseDouble(infusionET.getText().toString());
                drugAmount = Double.parseDouble(durgET.getText().toString());
                // Example: 60 × 50 × 20 / (50 × 60) = 20.
                dripRate = (mgPerHour * dilutionVolume * dripFactor) / (drugAmount * 60);
                infusionTime = (dilutionVolume * dripFactor) / dripRate;
            } else if ((!TextUtils.isEmpty(editText4.getText().toString())) && (!TextUtils.isEmpty(dilutionET.getText().toString())) && (!TextUtils.isEmpty(durgET.getText().toString()))) {
                ugPerMin = Double.parseDouble(editText4.getText().toString());
                dilutionVolume = Double.parseDouble(dilutionET.getText().toString());
                patientWeight = Double.parseDouble(ton_txt.getText().toString());
                dripFactor = Double.parseDouble(infusionET.getText().toString());
                drugAmount = Double.parseDouble(durgET.getText().toString());
                // Example: 1000 × 50 × 20 / (50 × 1000) = 20.
                dripRate = (ugPerMin * dilutionVolume * dripFactor) / (drugAmount * 1000);
                infusionTime = (dilutionVolume * dripFactor) / dripRate;
            } else if ((!TextUtils.isEmpty(infusionET.getText().toString())) && (!TextUtils.isEmpty(dilutionET.getText().toString())) && (!TextUtils.isEmpty(editText5.getText().toString()))) {
                dilutionVolume = Double.parseDouble(dilutionET.getText().toString());
                dripFactor = Double.parseDouble(infusionET.getText().toString());
                infusionTime = Double.parseDouble(editText5.getText().toString());
                // Example: 50 × 20 / 50 = 20. The next line then gives back the entered time, 50.
                dripRate = (dilutionVolume * dripFactor) / infusionTime;
                infusionTime = (dilutionVolume * dripFactor) / dripRate;
            }


            // Stage 6 finds drugAmount from a dose rate, dilution and drip rate. Example:
            // 1.2*20*50*50 / (20*60) = 50. The last branch uses concentration instead.
            if ((!TextUtils.isEmpty(editText1.getText().toString())) && (!TextUtils.isEmpty(dilutionET.getText().toString())) && (!TextUtils.isEmpty(ton_txt.getText().toString())) && (!TextUtils.isEmpty(editText6.getText().toString()))) {
                dripRate = Double.parseDouble(editText6.getText().toString());
                doseRate = Double.parseDouble(editText1.getText().toString());
                dripFactor = Double.parseDouble(infusionET.getText().toString());
                dilutionVolume = Double.parseDouble(dilutionET.getText().toString());
                patientWeight = Double.parseDouble(ton_txt.getText().toString());
                drugAmount = (doseRate * dripFactor * dilutionVolume * patientWeight) / (dripRate * 60);
            } else if ((!TextUtils.isEmpty(editText2.getText().toString())) && (!TextUtils.isEmpty(dilutionET.getText().toString())) && (!TextUtils.isEmpty(ton_txt.getText().toString())) && (!TextUtils.isEmpty(editText6.getText().toString()))) {
                dripRate = Double.parseDouble(editText6.getText().toString());
                ugPerKgMin = Double.parseDouble(editText2.getText().toString());
                dripFactor = Double.parseDouble(infusionET.getText().toString());
                dilutionVolume = Double.parseDouble(dilutionET.getText().toString());
                patientWeight = Double.parseDouble(ton_txt.getText().toString());
                drugAmount = (ugPerKgMin * dripFactor * dilutionVolume * patientWeight) / (dripRate * 1000);
            } else if ((!TextUtils.isEmpty(editText3.getText().toString())) && (!TextUtils.isEmpty(dilutionET.getText().toString())) && (!TextUtils.isEmpty(editText6.getText().toString()))) {
                dripRate = Double.parseDouble(editText6.getText().toString());
                mgPerHour = Double.parseDouble(editText3.getText().toString());
                dripFactor = Double.parseDouble(infusionET.getText().toString());
                dilutionVolume = Double.parseDouble(dilutionET.getText().toString());
                drugAmount = (mgPerHour * dilutionVolume * dripFactor) / (dripRate * 60);
            } else if ((!TextUtils.isEmpty(editText4.getText().toString())) && (!TextUtils.isEmpty(dilutionET.getText().toString())) && (!TextUtils.isEmpty(editText6.getText().toString()))) {
                dripRate = Double.parseDouble(editText6.getText().toString());
                ugPerMin = Double.parseDouble(editText4.getText().toString());
                dripFactor = Double.parseDouble(infusionET.getText().toString());
                dilutionVolume = Double.parseDouble(dilutionET.getText().toString());
                drugAmount = (ugPerMin * dilutionVolume * dripFactor) / (dripRate * 1000);
            } else if ((!TextUtils.isEmpty(dilutionET.getText().toString())) && (!TextUtils.isEmpty(concentrationET.getText().toString()))) {
                dilutionVolume = Double.parseDouble(dilutionET.getText().toString());
                drugConcentration = Double.parseDouble(concentrationET.getText().toString());
                // The concentration is 1000 times drug over dilution (see stage 8), so this
                // inverts it: 50 × 1000 / 1000 = 50.
                drugAmount = (dilutionVolume * drugConcentration) / 1000;
            }

            // Stage 7 finds dilutionVolume. The first four branches turn the dose formulas around.
            // Example: 20*50*60 / (1.2*20*50) = 50.
            if ((!TextUtils.isEmpty(editText6.getText().toString())) && (!TextUtils.isEmpty(durgET.getText().toString())) && (!TextUtils.isEmpty(editText1.getText().toString())) && (!TextUtils.isEmpty(ton_txt.getText().toString()))) {
                dripRate = Double.parseDouble(editText6.getText().toString());
                doseRate = Double.parseDouble(editText1.getText().toString());
                dripFactor = Double.parseDouble(infusionET.getText().toString());
                patientWeight = Double.parseDouble(ton_txt.getText().toString());
                drugAmount = Double.parseDouble(durgET.getText().toString());
                dilutionVolume = (dripRate * drugAmount * 60) / (doseRate * dripFactor * patientWeight);
            } else if ((!TextUtils.isEmpty(editText6.getText().toString())) && (!TextUtils.isEmpty(durgET.getText().toString())) && (!TextUtils.isEmpty(editText2.getText().toString())) && (!TextUtils.isEmpty(ton_txt.getText().toString()))) {
                dripRate = Double.parseDouble(editText6.getText().toString());
                ugPerKgMin = Double.parseDouble(editText2.getText().toString());
                dripFactor = Double.parseDouble(infusionET.getText().toString());
                patientWeight = Double.parseDouble(ton_txt.getText().toString());
                drugAmount = Double.parseDouble(durgET.getText().toString());
                dilutionVolume = (dripRate * drugAmount * 1000) / (ugPerKgMin * dripFactor * patientWeight);
            } else if ((!TextUtils.isEmpty(editText6.getText().toString())) && (!TextUtils.isEmpty(durgET.getText().toString())) && (!TextUtils.isEmpty(editText3.getText().toString()))) {
                dripRate = Double.parseDouble(editText6.getText().toString());
                mgPerHour = Double.parseDouble(editText3.getText().toString());
                dripFactor = Double.parseDouble(infusionET.getText().toString());
                drugAmount = Double.parseDouble(durgET.getText().toString());
                dilutionVolume = (dripRate * drugAmount * 60) / (mgPerHour * dripFactor);
            } else if ((!TextUtils.isEmpty(editText6.getText().toString())) && (!TextUtils.isEmpty(durgET.getText().toString())) && (!TextUtils.isEmpty(editText4.getText().toString()))) {
                dripRate = Double.parseDouble(editText6.getText().toString());
                ugPerMin = Double.parseDouble(editText4.getText().toString());
                dripFactor = Double.parseDouble(infusionET.getText().toString());
                drugAmount = Double.parseDouble(durgET.getText().toString());
                dilutionVolume = (dripRate * drugAmount * 1000) / (ugPerMin * dripFactor);
            } else if ((!TextUtils.isEmpty(editText5.getText().toString())) && (!TextUtils.isEmpty(editText6.getText().toString()))) {
                dripRate = Double.parseDouble(editText6.getText().toString());
                infusionTime = Double.parseDouble(editText5.getText().toString());
                dripFactor = Double.parseDouble(infusionET.getText().toString());
                // Example: 50 × 20 / 20 = 50.
                dilutionVolume = (infusionTime * dripRate) / dripFactor;
            } else if ((!TextUtils.isEmpty(durgET.getText().toString())) && (!TextUtils.isEmpty(concentrationET.getText().toString()))) {
                drugAmount = Double.parseDouble(durgET.getText().toString());
                drugConcentration = Double.parseDouble(concentrationET.getText().toString());
                // Example: 50 × 1000 / 1000 = 50.
                dilutionVolume = (drugAmount * 1000) / drugConcentration;
            }

            // Stage 8 runs whenever drug and dilution are both filled. For example, 50 and 50 give
            // 1000.
            if ((!TextUtils.isEmpty(durgET.getText().toString())) && (!TextUtils.isEmpty(dilutionET.getText().toString()))) {
                drugAmount = Double.parseDouble(durgET.getText().toString());
                dilutionVolume = Double.parseDouble(dilutionET.getText().toString());
                drugConcentration = (drugAmount * 1000) / dilutionVolume;
            }

            // Stage 9 replaces any infusionTime from stage 5 whenever dilution and drip rate are
            // both typed in. Example: 50 × 20 / 20 = 50.
            if ((!TextUtils.isEmpty(dilutionET.getText().toString())) && (!TextUtils.isEmpty(editText6.getText().toString()))) {
                dilutionVolume = Double.parseDouble(dilutionET.getText().toString());
                dripRate = Double.parseDouble(editText6.getText().toString());
                dripFactor = Double.parseDouble(infusionET.getText().toString());
                infusionTime = (dilutionVolume * dripFactor) / dripRate;
            }


            // Writes every field, including values that no branch set in this call; those show
            // what the last calculation or delete() left, so zeroes appear as "0.0" or "0.000".
            // doseRate gets three decimals and the others one.
            editText1.setText(String.valueOf(df1.format(doseRate)));
            editText2.setText(String.valueOf(df.format(ugPerKgMin)));
            editText3.setText(String.valueOf(df.format(mgPerHour)));
            editText4.setText(String.valueOf(df.format(ugPerMin)));
            editText5.setText(String.valueOf(df.format(infusionTime)));
            editText6.setText(String.valueOf(df.format(dripRate)));
            durgET.setText(String.valueOf(df.format(drugAmount)));
            dilutionET.setText(String.valueOf(df.format(dilutionVolume)));
            concentrationET.setText(String.valueOf(df.format(drugConcentration)));
        }


    }

    /**
     * Shows the dialog before setting its window content, because AlertDialog installs its own
     * layout on the first show() and would replace content set earlier.
     */
    private void showDialog() {
        alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.show();
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_edit_ton, null);
        final EditText message = (EditText) v.findViewById(R.id.message);
        // Clearing these flags lets the EditText in the custom content take focus and bring up the
        // soft keyboard, which the next line asks to show.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        alertDialog.getWindow().setContentView(v);
        alertDialog.getWindow().findViewById(R.id.positiveButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String s = message.getText().toString();
                try {
                    // Parsed only to validate. Empty or non-numeric text shows a toast, and the
                    // dialog stays open.
                    Double.parseDouble(s);
                } catch (NumberFormatException e) {
                    Toast.makeText(getActivity(), "请输入体重", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Stores the typed text as entered, so "65" stays "65" rather than "65.0". The
                // radio selection is not changed, so picking a radio button or a RefreshInfoEvent
                // replaces this weight later.
                ton_txt.setText(s);
                alertDialog.dismiss();
            }
        });
        alertDialog.getWindow().findViewById(R.id.negativeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });


    }
}
