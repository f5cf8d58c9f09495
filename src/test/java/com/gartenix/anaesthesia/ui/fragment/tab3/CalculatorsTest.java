/*
 * Drives tab 3's calculators from MainActivity under Robolectric, walking the nested TabLayouts
 * through each parent fragment's static mFragment and mTabs. Patients are saved straight to the
 * database and then chosen from PatientListActivity, which is opened by a list icon. Picking from
 * tab 1's icon makes that patient the current one; picking from a calculator's own icon fills that
 * calculator. Every click is followed by a looper idle, and results are read as the text on
 * screen, so rounding and units are part of each expected value. The last test recreates the
 * activity and checks that the old calculators have left EventBus.
 */
package com.gartenix.anaesthesia.ui.fragment.tab3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gartenix.anaesthesia.AppState;
import com.gartenix.anaesthesia.MainActivity;
import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.base.BaseFragment;
import com.gartenix.anaesthesia.db.Patient;
import com.gartenix.anaesthesia.ui.InfoControler;
import com.gartenix.anaesthesia.ui.activity.ImageViewActivity;
import com.gartenix.anaesthesia.ui.activity.PatientListActivity;
import com.gartenix.anaesthesia.ui.fragment.tab1.BaseInfoFragment;
import com.gartenix.anaesthesia.ui.presenter.SingleLumenPresenter;
import com.gartenix.anaesthesia.util.CommonFunction;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Tab 3 (计算): intubation, local anaesthetic dilution and fluid calculators, driven from MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppState.reset();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    /**
     * Builds a yyyy-MM-dd date that many years and months before today.
     */
    private static String birthday(int years, int months) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -years);
        c.add(Calendar.MONTH, -months);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    /**
     * The patient number is the sex plus the age, for example 男5; the birthday is one extra month
     * back, so the age in whole years is still years.
     */
    private static void save(String sex, int years, String height, String weight) {
        Patient p = new Patient();
        p.setPatientNum(sex + years);
        p.setSex(sex);
        p.setBirthday(birthday(years, 1));
        p.setIsPremature("否");
        p.setHeight(height);
        p.setWeight(weight);
        p.setSaveTime(CommonFunction.getCurTimeMills());
        p.save();
    }

    private static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The list icon of a screen opens the patient list; tap its row. */
    private void pick(View listIcon, int row) {
        click(listIcon);
        // The list icon starts an activity by intent, so the test builds PatientListActivity from
        // the recorded intent itself.
        Intent intent = shadowOf(main).getNextStartedActivity();
        PatientListActivity list = Robolectric.buildActivity(PatientListActivity.class, intent).setup().get();
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.xrcv);
        // The list has no window to give it a size, so it is measured and laid out by hand to
        // 480x2000; the rows are then bound and findViewHolderForAdapterPosition can find them.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 2000);
        // In these tests, row 0 is the first patient saved.
        click(rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ll));
    }

    /** Tab 1's list icon: the picked patient becomes the current one. */
    private void patient(int row) {
        pick(BaseInfoFragment.mFragment.findViewById(R.id.iv_list), row);
    }

    private void tab(int rb) {
        click(main.findViewById(rb));
    }

    private static void select(TabLayout tabs, int i) {
        tabs.getTabAt(i).select();
        ShadowLooper.idleMainLooper();
    }

    private static String text(BaseFragment<?> f, int id) {
        return ((TextView) f.findViewById(id)).getText().toString();
    }

    private static void type(BaseFragment<?> f, int id, String s) {
        ((TextView) f.findViewById(id)).setText(s);
    }

    /** The weight dialog (dialog_edit_ton) of a calculator. */
    private static void editWeight(BaseFragment<?> f, String weight) {
        // An empty weight is refused with a toast and the dialog stays open, so the caller must
        // close it.
        click(f.findViewById(R.id.editButton));
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.message)).setText(weight);
        click(d.findViewById(R.id.positiveButton));
    }

    @Test
    public void singleLumenGivesTubeForPatientAndShowsPickedPatient() {
        save("男", 5, "110", "20");
        save("女", 30, "165", "55");
        // Makes the 5-year-old boy current from tab 1; tab 3 then shows and uses his data.
        patient(0);
        tab(R.id.rb_3);
        SingleLumenFragment s = SingleLumenFragment.mFragment;
        assertEquals("5", s.tvAge.getText().toString());
        click(s.findViewById(R.id.tv_caculate));
        assertEquals("5.0-5.5", s.tvModel.getText().toString());
        assertEquals("14-15", s.tvLength.getText().toString());
        assertEquals("17-18", s.tvDepth.getText().toString());

        // Picking from the calculator's own list fills its age, sex and height with row 1, the
        // 30-year-old woman.
        pick(s.ivList, 1);
        assertEquals("30", s.tvAge.getText().toString());
        assertEquals("女", s.tvSex.getText().toString());
        assertEquals("165", s.tvHeight.getText().toString());
    }

    @Test
    public void singleLumenTableEdgesPrematureAdultsAndMissingData() {
        tab(R.id.rb_3);
        SingleLumenFragment s = SingleLumenFragment.mFragment;
        // A presenter built by hand and wired to the visible fragment, so caculate can be called
        // with chosen inputs instead of a saved patient.
        SingleLumenPresenter p = new SingleLumenPresenter();
        p.mView = s;
        p.context = main;
        String[][] cases = {
                // age, premature, weight, sex -> model, length, depth
                {"0", "n", "3", "男", "3.0-3.5", "9-10.5", ""},
                {"1", "n", "10", "男", "4.0-4.5", "12.5-13", "15.5-16"},
                {"2", "n", "12", "女", "4.5-5.0", "13-14", "16-17"},
                {"17", "n", "60", "女", "8.0-8.5", "20-21", "23-24"},
                {"18", "n", "60", "女", "7.0-8.0（经鼻6.0-6.5）", "20-22", "23-25"},
                {"18", "n", "70", "男", "7.5-8.5经鼻（6.5-7.0）", "22-24", "25-27"},
                {"0", "y", "0.9", "男", "2.5", "5.5-6.5", ""},
                {"0", "y", "1", "男", "3.0-3.5", "7-8.5", ""},
        };
        // Failure messages name each case by age plus y/n; the cases cover age 17 against 18,
        // adult men against women, and premature weights of 0.9 against 1.
        for (String[] c : cases) {
            p.caculate(c[0], c[1].equals("y"), c[2], c[3]);
            String got = s.tvModel.getText() + "|" + s.tvLength.getText() + "|" + s.tvDepth.getText();
            assertEquals(c[0] + c[1], c[4] + "|" + c[5] + "|" + c[6], got);
        }
        // under a year the age is months / 12 from the birth date: 6 months is the 0.5 edge
        InfoControler.INFO_BIRTH = birthday(0, 6);
        // A birth six months ago gives age 0.5 and model 3.5-4.0, where the newborn row above
        // gives 3.0-3.5.
        p.caculate("0", false, "7", "男");
        assertEquals("3.5-4.0", s.tvModel.getText().toString());

        // An empty age and an empty weight each give 数据异常; the toast record is reset in between,
        // so the second check cannot pass on the first toast.
        p.caculate("", false, "20", "男");
        assertEquals("数据异常", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        p.caculate("5", false, "", "男");
        assertEquals("数据异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void doubleLumenDepthsBySexAndHeightAndPickedPatient() {
        save("女", 30, "165", "55");
        save("男", 5, "110", "20");
        // Here the woman was saved first, so row 0 makes her current.
        patient(0);
        tab(R.id.rb_3);
        select(CannulaFragment.mFragment.mTabs, 1);
        DoubleLumenFragment d = DoubleLumenFragment.mFragment;
        click(d.findViewById(R.id.tv_caculate));
        assertEquals("29.4 cm", d.tvLeft.getText().toString());
        assertEquals("29.6 cm", d.tvRight.getText().toString());

        pick(d.ivList, 1);
        assertEquals("5", d.tvAge.getText().toString());
        assertEquals("男", d.tvSex.getText().toString());

        tab(R.id.rb_1);
        // Making the boy current on tab 1 and coming back changes the depths to 21.4 and 19.4 cm.
        patient(1);
        tab(R.id.rb_3);
        click(d.findViewById(R.id.tv_caculate));
        assertEquals("21.4 cm", d.tvLeft.getText().toString());
        assertEquals("19.4 cm", d.tvRight.getText().toString());
    }

    @Test
    public void noAdrenalineFillsTheMissingFigures() {
        tab(R.id.rb_3);
        select(CalculationFragment.mFragment.mTabs, 1);
        BaseFragment<?> f = NoAdrenalineFragment.mFragment;
        // The starting concentration is 2.0; rb_zc_3 changes it to 0.75, and rb_zc_1 is clicked
        // again before calculating.
        assertEquals("2.0", text(f, R.id.edit1));
        click(f.findViewById(R.id.rb_zc_3));
        assertEquals("0.75", text(f, R.id.edit1));
        click(f.findViewById(R.id.rb_zc_1));

        type(f, R.id.edit2, "10");
        type(f, R.id.edit3, "5");
        click(f.findViewById(R.id.caculate));
        // 10 ml at 2.0 plus 5 ml is 15 ml in all, at 2.0 × 10 / 15 = 1.3.
        assertEquals("1.3", text(f, R.id.edit4));
        assertEquals("15.0", text(f, R.id.edit5));

        click(f.findViewById(R.id.delete));
        for (int id : new int[]{R.id.edit1, R.id.edit2, R.id.edit3, R.id.edit4, R.id.edit5}) {
            assertEquals("", text(f, id));
        }
        type(f, R.id.edit4, "0.5");
        type(f, R.id.edit5, "20");
        click(f.findViewById(R.id.caculate));
        // edit1 is empty after delete, but the numbers follow the 2.0 figure: 0.5 × 20 / 2 = 5 ml,
        // and 15 ml makes up the rest.
        assertEquals("5.0", text(f, R.id.edit2));
        assertEquals("15.0", text(f, R.id.edit3));

        click(f.findViewById(R.id.delete));
        type(f, R.id.edit2, "4");
        type(f, R.id.edit5, "10");
        click(f.findViewById(R.id.caculate));
        // 10 − 4 = 6 ml, and 2.0 × 4 / 10 = 0.8.
        assertEquals("6.0", text(f, R.id.edit3));
        assertEquals("0.8", text(f, R.id.edit4));
        // a new target concentration for the same 10 ml
        type(f, R.id.edit4, "0.4");
        click(f.findViewById(R.id.caculate));
        // The typed target now decides the split for the same 10 ml: 0.4 × 10 / 2 = 2 ml, leaving
        // 8 ml.
        assertEquals("0.4", text(f, R.id.edit4));
        assertEquals("2.0", text(f, R.id.edit2));
        assertEquals("8.0", text(f, R.id.edit3));
    }

    @Test
    public void adrenalineDilutionCountsTheAdrenalineVolume() {
        tab(R.id.rb_3);
        select(CalculationFragment.mFragment.mTabs, 1);
        select(LocalAnestheticFragment.mFragment.mTabs, 1);
        BaseFragment<?> f = AdrenalineFragment.mFragment;
        click(f.findViewById(R.id.caculate));
        assertEquals("请输入已知数据,才能计算未知数据", ShadowToast.getTextOfLatestToast());

        type(f, R.id.edit2, "10");
        type(f, R.id.edit3, "9");
        type(f, R.id.edit6, "1");
        click(f.findViewById(R.id.caculate));
        // The total counts the 1 ml of edit6 as well: 10 + 9 + 1 = 20 ml, so 2.0 × 10 / 20 = 1.0.
        assertEquals("20.0", text(f, R.id.edit5));
        assertEquals("1.0", text(f, R.id.edit4));
        click(f.findViewById(R.id.rb_zc_4));
        click(f.findViewById(R.id.caculate));
        // With rb_zc_4 the same volumes give half the figure.
        assertEquals("0.5", text(f, R.id.edit4));

        click(f.findViewById(R.id.delete));
        assertEquals("", text(f, R.id.edit2) + text(f, R.id.edit4) + text(f, R.id.edit5) + text(f, R.id.edit6));
    }

    @Test
    public void m421MaintenanceByWeightBand() {
        save("男", 8, "130", "25");
        patient(0);
        tab(R.id.rb_3);
        select(CalculationFragment.mFragment.mTabs, 2);
        BaseFragment<?> f = M421Fragment.mFragment;
        assertEquals("25.0", text(f, R.id.ton_txt));
        type(f, R.id.editText1, "8");
        // text3 follows 4-2-1 by weight band: 25 kg gives 40 + 20 + 5 = 65, 15 kg gives 40 + 10 =
        // 50, and 8 kg gives 32; text1 and text2 are each five times that figure.
        String[][] cases = {{"25", "325.0", "65.0"}, {"15", "250.0", "50.0"}, {"8", "160.0", "32.0"}};
        for (String[] c : cases) {
            editWeight(f, c[0]);
            assertEquals(c[0], text(f, R.id.ton_txt));
            click(f.findViewById(R.id.calculateBtn));
            assertEquals(c[1], text(f, R.id.text1));
            assertEquals(c[1], text(f, R.id.text2));
            assertEquals(c[2], text(f, R.id.text3));
        }
        click(f.findViewById(R.id.deleteBtn));
        click(f.findViewById(R.id.calculateBtn));
        // Calculating after delete is refused with 请填写数据.
        assertEquals("请填写数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hbCorrectionAndBloodLossByAgeAndSex() {
        save("男", 5, "110", "20");
        save("女", 12, "150", "40");
        patient(0);
        tab(R.id.rb_3);
        select(CalculationFragment.mFragment.mTabs, 2);
        select(FluidInfusionFragment.mFragment.mTabs, 1);
        BaseFragment<?> f = HbFragment.mFragment;
        click(f.findViewById(R.id.caculate_1));
        assertEquals("请填写数据", ShadowToast.getTextOfLatestToast());
        // For the 5-year-old the first input is labelled Hb预计值; for the 12-year-old girl below, it
        // becomes HCT预计值.
        assertEquals("Hb预计值", text(f, R.id.tv_hct));
        type(f, R.id.expected_value, "12");
        type(f, R.id.actual_measured_value, "8");
        click(f.findViewById(R.id.caculate_1));
        assertEquals("400.0", text(f, R.id.text4));
        type(f, R.id.before_loss_blood, "40");
        type(f, R.id.after_loss_blood, "30");
        click(f.findViewById(R.id.caculate_2));
        // Nadler, men: 0.3669 H^3 + 0.03219 W + 0.6041 (L)
        assertEquals("434.1", text(f, R.id.text5));
        // The empty weight is refused, the 20.0 weight stays, and the dialog that is still open is
        // closed with its negative button.
        editWeight(f, "");
        assertEquals("请输入体重", ShadowToast.getTextOfLatestToast());
        assertEquals("20.0", text(f, R.id.ton_txt));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton));

        tab(R.id.rb_1);
        // Making the girl current changes the calculator that is already open: its label switches
        // to HCT and the blood volume uses the women's formula.
        patient(1);
        tab(R.id.rb_3);
        assertEquals("HCT预计值", text(f, R.id.tv_hct));
        type(f, R.id.expected_value, "30");
        type(f, R.id.actual_measured_value, "25");
        click(f.findViewById(R.id.caculate_1));
        assertEquals("183.3", text(f, R.id.text4));
        // The 40 and 30 are still in their fields; 1.5 m and 40 kg give 1.202 + 1.323 + 0.183 =
        // 2.708 L, and × 10 / 40 that is 677.1 ml.
        click(f.findViewById(R.id.caculate_2));
        // Nadler, women: 0.3561 H^3 + 0.03308 W + 0.1833 (L)
        assertEquals("677.1", text(f, R.id.text5));
    }

    @Test
    public void electrolyteCorrectionsWeightDialogAndPicture() {
        save("男", 5, "110", "20");
        patient(0);
        tab(R.id.rb_3);
        select(CalculationFragment.mFragment.mTabs, 2);
        select(FluidInfusionFragment.mFragment.mTabs, 2);
        BaseFragment<?> f = ElectrolyteFragment.mFragment;
        assertEquals("20.0", text(f, R.id.ton_txt));
        type(f, R.id.be_value, "10");
        click(f.findViewById(R.id.caculate_1));
        // 0.3 × 10 × 20 kg = 60.0, and 60 / 0.6 = 100.0.
        assertEquals("60.0", text(f, R.id.nahco3Txt));
        assertEquals("100.0", text(f, R.id.nahco3_5Txt));
        type(f, R.id.expected_hco3_value, "24");
        type(f, R.id.actual_hco3_value, "14");
        click(f.findViewById(R.id.caculate_2));
        // (24 − 14) × 20 × 0.4 = 80.0, and 80 / 0.6 = 133.3.
        assertEquals("80.0", text(f, R.id.nahco3_1Txt));
        assertEquals("133.3", text(f, R.id.nahco3_5_1Txt));

        editWeight(f, "10");
        assertEquals("10", text(f, R.id.ton_txt));
        click(f.findViewById(R.id.rb_travel));
        // rb_travel makes the ll_bj section visible, where the potassium input is.
        assertEquals(View.VISIBLE, f.findViewById(R.id.ll_bj).getVisibility());
        type(f, R.id.measured_values_k, "3");
        click(f.findViewById(R.id.caculate_3));
        // 3.0 is (4.0 − 3) × 0.3 × 10 kg.
        assertEquals("4.0|0.3|3.0", text(f, R.id.text6) + "|" + text(f, R.id.text7) + "|" + text(f, R.id.text8));

        click(f.findViewById(R.id.iv));
        Intent image = shadowOf(main).getNextStartedActivity();
        assertEquals(ImageViewActivity.class.getName(), image.getComponent().getClassName());
        // Building the image activity from the recorded intent checks that it can start from it.
        Robolectric.buildActivity(ImageViewActivity.class, image).setup();

        select(FluidInfusionFragment.mFragment.mTabs, 3);
        assertTrue(BloodProductListFragment.mFragment.isVisible());
    }

    /** Turning the phone rebuilds the screen: the old calculators no longer listen for patient changes. */
    @Test
    public void rebuiltScreenLeavesNoOldCalculatorListening() {
        // Visits every calculator tab under test, so all five fragments exist and are saved before
        // recreate.
        tab(R.id.rb_3);
        select(CannulaFragment.mFragment.mTabs, 1);
        select(CalculationFragment.mFragment.mTabs, 2);
        select(FluidInfusionFragment.mFragment.mTabs, 1);
        select(FluidInfusionFragment.mFragment.mTabs, 2);
        Object[] old = {SingleLumenFragment.mFragment, DoubleLumenFragment.mFragment, M421Fragment.mFragment,
                HbFragment.mFragment, ElectrolyteFragment.mFragment};
        controller.recreate();
        for (Object f : old) {
            assertFalse(f.getClass().getSimpleName(), EventBus.getDefault().isRegistered(f));
        }
    }
}
