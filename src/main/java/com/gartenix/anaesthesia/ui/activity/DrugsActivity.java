/*
 * Computes weight-based dosing figures for a patient from text fields holding the age (years_old),
 * weight and a procedure label (degree). onCreate shows the layout and then calls instructions
 * once. instructions runs a long series of independent age-keyed if/else-if blocks, followed by
 * blocks keyed on degree. Each block overwrites the same shared fields, so the last matching block
 * decides each field's final text. Where an age band has no figures, a short Toast is shown, and
 * several can queue in one run.
 */
package com.gartenix.anaesthesia.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.gartenix.anaesthesia.R;

public class DrugsActivity extends Activity {
    /**
     * Each result is stored as the text from String.valueOf. A double product such as 0.075 * 60
     * gives "4.5", while an int product such as 2 * 60 gives "120", with no decimal part.
     */
    private String ed_50;
    private String ed_90;
    private String ed_95;
    private String single_anesthesia1;
    private String single_anesthesia21;
    private String single_anesthesia22;
    private String chaguan;
    private String chaguan1;
    private String chaguan2;
    /**
     * Age and weight are kept as text and parsed with Integer.valueOf at every use, so they must
     * hold whole numbers.
     */
    private String years_old;//患者年龄
    private String weight;//患者体重
    private String height;//患者身高
    /**
     * Matched with equals against fixed Chinese labels in instructions; any other text leaves
     * ed_95 and ed_90 as the age blocks set them.
     */
    private String degree;
    private String gender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drugs);
        // Runs after setContentView, so the layout exists before any Toast is shown.
        instructions();
    }

    /**
     * Each if/else-if chain below is independent of the others, and its branches overwrite the
     * same fields. A value set early survives only if no later matching block assigns that field
     * again.
     */
    private void instructions(){
        // Under 1 only warns; this chain sets no figures for that case.
        if (Integer.valueOf(years_old) < 1){
            Toast.makeText(this,"尚无充分的资料足以推荐将该药用于新生儿。",Toast.LENGTH_SHORT).show();
        }else if (Integer.valueOf(years_old) >= 1 && Integer.valueOf(years_old) <= 36){
            ed_95 = ((String.valueOf(0.225 * Integer.valueOf(weight))));
            chaguan = ((String.valueOf(0.6 * Integer.valueOf(weight))));
            single_anesthesia1 = ((String.valueOf(0.15 * Integer.valueOf(weight))));
            single_anesthesia21 = ((String.valueOf(0.075 * Integer.valueOf(weight))));
            single_anesthesia22 = ((String.valueOf(0.1 * Integer.valueOf(weight))));
        }else if (Integer.valueOf(years_old) >= 36 && Integer.valueOf(years_old) < 144){
            ed_95 = ((String.valueOf(0.402 * Integer.valueOf(weight))));
            chaguan = ((String.valueOf(0.6 * Integer.valueOf(weight))));
            single_anesthesia1 = ((String.valueOf(0.15 * Integer.valueOf(weight))));
            single_anesthesia21 = ((String.valueOf(0.075 * Integer.valueOf(weight))));
            single_anesthesia22 = ((String.valueOf(0.1 * Integer.valueOf(weight))));
        }else if (Integer.valueOf(years_old) >= 144){
            ed_95 = ((String.valueOf(0.3 * Integer.valueOf(weight))));
            chaguan = ((String.valueOf(0.6 * Integer.valueOf(weight))));
            single_anesthesia1 = ((String.valueOf(0.15 * Integer.valueOf(weight))));
            single_anesthesia21 = ((String.valueOf(0.075 * Integer.valueOf(weight))));
            single_anesthesia22 = ((String.valueOf(0.1 * Integer.valueOf(weight))));
        }

        // Ages under 1 get figures here even though the chain above only warned for them.
        if (Integer.valueOf(years_old) < 1){
            ed_95 = ((String.valueOf(0.625 * Integer.valueOf(weight))));
            chaguan1 = ((String.valueOf(1 * Integer.valueOf(weight))));
            chaguan2 = ((String.valueOf(2 * Integer.valueOf(weight))));
        }else if (Integer.valueOf(years_old) >= 1 && Integer.valueOf(years_old) <= 36){
            ed_95 = ((String.valueOf(0.729 * Integer.valueOf(weight))));
            chaguan1 = ((String.valueOf(1 * Integer.valueOf(weight))));
            chaguan2 = ((String.valueOf(2 * Integer.valueOf(weight))));
        }else if (Integer.valueOf(years_old) >= 36 && Integer.valueOf(years_old) < 144){
            ed_95 = ((String.valueOf(0.423 * Integer.valueOf(weight))));
            chaguan1 = ((String.valueOf(1 * Integer.valueOf(weight))));
            chaguan2 = ((String.valueOf(2 * Integer.valueOf(weight))));
        }else if (Integer.valueOf(years_old) >= 144){
            ed_95 = ((String.valueOf(0.3 * Integer.valueOf(weight))));
            chaguan1 = ((String.valueOf(1 * Integer.valueOf(weight))));
            chaguan2 = ((String.valueOf(1.5 * Integer.valueOf(weight))));
            // Only this band reassigns chaguan in this chain, replacing the 0.6 × weight set
            // above.
            chaguan = ((String.valueOf(2 * Integer.valueOf(weight))));
        }
        // Ages 0 and 1 only get a warning here, so their fields keep the values from the chain
        // above.
        if (Integer.valueOf(years_old) < 2){
            Toast.makeText(this,"尚无新生儿和2个月以内婴儿中推荐的用药剂量。",Toast.LENGTH_SHORT).show();
        }else if (Integer.valueOf(years_old) >= 2 && Integer.valueOf(years_old) < 6){
            ed_95 = ((String.valueOf(0.07 * Integer.valueOf(weight))));
            chaguan = ((String.valueOf(0.15 * Integer.valueOf(weight))));
            single_anesthesia1 = ((String.valueOf(0.1 * Integer.valueOf(weight))));
        }else if (Integer.valueOf(years_old) >= 6 && Integer.valueOf(years_old) < 12){
            ed_95 = (String.valueOf(0.1 * Integer.valueOf(weight)));
            chaguan = ((String.valueOf(0.2 * Integer.valueOf(weight))));
            single_anesthesia1 = ((String.valueOf(0.1 * Integer.valueOf(weight))));

        }else if (Integer.valueOf(years_old) >= 12){
            ed_95 = (String.valueOf(0.07 * Integer.valueOf(weight)));
            chaguan1 = ((String.valueOf(0.2 * Integer.valueOf(weight))));
            chaguan2 = ((String.valueOf(0.25 * Integer.valueOf(weight))));

            // This pair replaces the pair just set, so chaguan1 ends as 0.15 × weight and chaguan2
            // as 0.1 × weight.
            chaguan1 = ((String.valueOf(0.15 * Integer.valueOf(weight))));
            chaguan2 = ((String.valueOf(0.1 * Integer.valueOf(weight))));
            single_anesthesia1 = ((String.valueOf(0.1 * Integer.valueOf(weight))));
        }

        // Set for every age. ed_90 keeps this value only if no degree or later age block assigns
        // it.
        ed_50 = ((String.valueOf(0.03 * Integer.valueOf(weight))));
        ed_90 = ((String.valueOf(0.05 * Integer.valueOf(weight))));
        if (Integer.valueOf(years_old) < 1){
            chaguan1 = ((String.valueOf(0.05 * Integer.valueOf(weight))));
            chaguan2 = ((String.valueOf(0.06 * Integer.valueOf(weight))));
        }else if (Integer.valueOf(years_old) >= 1 && Integer.valueOf(years_old) < 12){
            chaguan1 = ((String.valueOf(0.08 * Integer.valueOf(weight))));
            chaguan2 = ((String.valueOf(0.09 * Integer.valueOf(weight))));
        }else if (Integer.valueOf(years_old) >= 12){
            chaguan1 = String.valueOf(0.06 * Integer.valueOf(weight));
            chaguan2 = String.valueOf(0.08 * Integer.valueOf(weight));
            // The second pair wins, so the 0.06/0.08 values never reach the fields.
            chaguan1 = String.valueOf(0.04 * Integer.valueOf(weight));
            chaguan2 = String.valueOf(0.06 * Integer.valueOf(weight));
            chaguan = String.valueOf(0.04 * Integer.valueOf(weight));
        }

        if (Integer.valueOf(years_old) < 2){
            Toast.makeText(this,"目前尚无2岁以下儿童用药的资料，故无法提供推荐剂量。\n",Toast.LENGTH_SHORT).show();
        }else if (Integer.valueOf(years_old) >= 2 && Integer.valueOf(years_old) < 3){
            ed_95 = ((String.valueOf(0.043 * Integer.valueOf(weight))));
            chaguan = ((String.valueOf(0.1 * Integer.valueOf(weight))));
            single_anesthesia1 = ((String.valueOf(0.02 * Integer.valueOf(weight))));
        }else if (Integer.valueOf(years_old) >= 2 && Integer.valueOf(years_old) < 12){
            ed_95 = ((String.valueOf(0.047 * Integer.valueOf(weight))));
        }else if (Integer.valueOf(years_old) >= 12){
            ed_95 = (String.valueOf(0.15 * Integer.valueOf(weight)));
            single_anesthesia1 = ((String.valueOf(0.03 * Integer.valueOf(weight))));
        }

        if (Integer.valueOf(years_old) < 1){
            ed_95 = (String.valueOf(0.047 * Integer.valueOf(weight)));
        }else if (Integer.valueOf(years_old) >= 1 && Integer.valueOf(years_old) < 4){
            ed_95 = ((String.valueOf(0.048 * Integer.valueOf(weight))));
            chaguan1 = ((String.valueOf(0.01 * Integer.valueOf(weight))));
            chaguan2 = ((String.valueOf(0.02 * Integer.valueOf(weight))));
            chaguan1 = ((String.valueOf(0.02 * Integer.valueOf(weight))));
            chaguan2 = ((String.valueOf(0.03 * Integer.valueOf(weight))));
            // After three successive assignments, only 0.03 × weight and 0.05 × weight remain.
            chaguan1 = ((String.valueOf(0.03 * Integer.valueOf(weight))));
            chaguan2 = ((String.valueOf(0.05 * Integer.valueOf(weight))));
        }else if (Integer.valueOf(years_old) >= 4 && Integer.valueOf(years_old) < 3){
            ed_95 = ((String.valueOf(0.048 * Integer.valueOf(weight))));
        }else if (Integer.valueOf(years_old) >= 3 && Integer.valueOf(years_old) < 12){
            ed_95 = ((String.valueOf(0.081 * Integer.valueOf(weight))));
        }else if (Integer.valueOf(years_old) >= 12){
            ed_95 = ((String.valueOf(0.05 * Integer.valueOf(weight))));
            chaguan1 = ((String.valueOf(0.08 * Integer.valueOf(weight))));
            chaguan2 = ((String.valueOf(0.1 * Integer.valueOf(weight))));
            chaguan1 = ((String.valueOf(0.02 * Integer.valueOf(weight))));
            chaguan2 = ((String.valueOf(0.03 * Integer.valueOf(weight))));
            chaguan1 = ((String.valueOf(0.03 * Integer.valueOf(weight))));
            chaguan2 = ((String.valueOf(0.05 * Integer.valueOf(weight))));
        }

        if (Integer.valueOf(years_old) < 12){
            // Every age under 12 gets this ed_95, replacing the band-specific values set above.
            ed_95 = (String.valueOf(0.125 * Integer.valueOf(weight)));

        }else if (Integer.valueOf(years_old) >= 12){

        }

        if (Integer.valueOf(years_old) < 12){
            // Applies to all ages under 12; the empty branch for 12 and over leaves chaguan1 and
            // chaguan2 as earlier blocks set them.
            chaguan1 = ((String.valueOf(0.25 * Integer.valueOf(weight))));
            chaguan2 = String.valueOf(0.5 * Integer.valueOf(weight));

        }else if (Integer.valueOf(years_old) >= 12){

        }

        if (Integer.valueOf(years_old) >= 12 && Integer.valueOf(years_old) >= 12){
            ed_95 = String.valueOf(3.5 * Integer.valueOf(weight));

        }
        // These two unconditional lines run for every age. From here, ed_95 is 33 × weight until a
        // degree or age block below replaces it, for example 1980 for weight 60.
        ed_95 = String.valueOf(20 * Integer.valueOf(weight));

        ed_95 = String.valueOf(33 * Integer.valueOf(weight));

        // The empty 18-and-over branch makes this a warning-only check for minors.
        if (Integer.valueOf(years_old) < 18){
            Toast.makeText(this,"用药的安全性和有效性尚未确定。",Toast.LENGTH_SHORT).show();

        }else if (Integer.valueOf(years_old) >= 18){


        }

        //麻醉操作程度
        if (degree.equals("小手术")){
            // Only one label in this chain can match. For weight 60, "小手术" gives ed_95 "60" and
            // ed_90 "120" as int products.
            ed_95 = String.valueOf(1 * Integer.valueOf(weight));
            ed_90 = String.valueOf(2 * Integer.valueOf(weight));

        }else if (degree.equals("大手术")){
            ed_95 = String.valueOf(2 * Integer.valueOf(weight));
            ed_90 = String.valueOf(4 * Integer.valueOf(weight));

        }else if (degree.equals("体外循环")){
            ed_95 = String.valueOf(20 * Integer.valueOf(weight));
            ed_90 = String.valueOf(30 * Integer.valueOf(weight));

        }else if (degree.equals("氧化亚氮")){
            ed_95 = String.valueOf(1 * Integer.valueOf(weight));
            ed_90 = String.valueOf(2 * Integer.valueOf(weight));

        }else if (degree.equals("局麻辅助")){
            ed_95 = String.valueOf(1.5 * Integer.valueOf(weight));
            ed_90 = String.valueOf(2 * Integer.valueOf(weight));
        }

        // A separate chain, so a label listed here is still checked after the chain above. No
        // label appears in both chains.
        if (degree.equals("全麻")){
            ed_95 = String.valueOf(1 * Integer.valueOf(weight));
            ed_90 = String.valueOf(2 * Integer.valueOf(weight));

        }else if (degree.equals("镇痛")){
            ed_95 = String.valueOf(0.2 * Integer.valueOf(weight));
            ed_90 = String.valueOf(0.75 * Integer.valueOf(weight));

        }else if (degree.equals("基础麻醉")){
            ed_95 = String.valueOf(4 * Integer.valueOf(weight));
            ed_90 = String.valueOf(5 * Integer.valueOf(weight));
        }

        // Ages under 2 only get a warning, so their ed_95 and ed_90 keep the degree values, or 33
        // × weight if no label matched.
        if (Integer.valueOf(years_old) < 2){
            Toast.makeText(this,"资料有限",Toast.LENGTH_SHORT).show();

        }else if (Integer.valueOf(years_old) >= 2 &&  Integer.valueOf(years_old) < 12){
            ed_95 = String.valueOf(10 * Integer.valueOf(weight));
            ed_90 = String.valueOf(12 * Integer.valueOf(weight));

        }else if (Integer.valueOf(years_old) >= 12){
            ed_95 = String.valueOf(0.1 * Integer.valueOf(weight));
            ed_90 = String.valueOf(5.0 * Integer.valueOf(weight));
            ed_95 = String.valueOf(0.15 * Integer.valueOf(weight));
            ed_90 = String.valueOf(0.7 * Integer.valueOf(weight));
            ed_95 = String.valueOf(8 * Integer.valueOf(weight));
            ed_90 = String.valueOf(30 * Integer.valueOf(weight));
            // The last pair in this branch wins: ed_95 = 0.35 × weight and ed_90 = 1.4 × weight.
            // For weight 60 and age 70, this gives "21.0" and "84.0" as final values.
            ed_95 = String.valueOf(0.35 * Integer.valueOf(weight));
            ed_90 = String.valueOf(1.4 * Integer.valueOf(weight));
        }

        // Final chain. For age 20 and weight 60, the second pair leaves ed_95 "15.0" and ed_90
        // "30.0". Ages 65 and over skip it and keep the 0.35/1.4 figures set above.
        if (Integer.valueOf(years_old) < 2){
            Toast.makeText(this,"不推荐使用",Toast.LENGTH_SHORT).show();

        }else if (Integer.valueOf(years_old) >= 2 &&  Integer.valueOf(years_old) < 65){
            ed_95 = String.valueOf(0.5 * Integer.valueOf(weight));
            ed_90 = String.valueOf(1 * Integer.valueOf(weight));
            ed_95 = String.valueOf(0.25 * Integer.valueOf(weight));
            ed_90 = String.valueOf(0.5 * Integer.valueOf(weight));
        }
    }
}
