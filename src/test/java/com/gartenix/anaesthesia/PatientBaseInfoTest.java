/*
 * Robolectric tests of the first tab and its patient list. Patients are written straight to the
 * DBFlow table with save. The tests drive the list (add, tick, delete), pick a patient into the
 * base-info tab, press 计算 and read the body figures. For ideal-weight and BMI-band cases they post
 * PatientInfoEvent or call result directly. The click helper idles the main looper, and started
 * activities are built from the Intents the shadow recorded.
 */
package com.gartenix.anaesthesia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.TextView;

import com.gartenix.anaesthesia.db.Patient;
import com.gartenix.anaesthesia.event.PatientInfoEvent;
import com.gartenix.anaesthesia.ui.activity.AddPatientActivity;
import com.gartenix.anaesthesia.ui.activity.PatientListActivity;
import com.gartenix.anaesthesia.ui.fragment.tab1.BaseInfoFragment;
import com.gartenix.anaesthesia.ui.fragment.tab3.SingleLumenFragment;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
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

@RunWith(RobolectricTestRunner.class)
public class PatientBaseInfoTest {

    MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Clears static fragments, DAO and EventBus state left by earlier tests before
        // MainActivity is built.
        AppState.reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns today's date moved back by the given years and months, as yyyy-MM-dd. Negative
     * arguments give a future date, and Calendar carries a month underflow into the year.
     */
    static String ago(int years, int months) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -years);
        c.add(Calendar.MONTH, -months);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    /**
     * Inserts a row with isPremature "否" and a fixed saveTime; save assigns the autoincrement id.
     */
    static Patient save(String num, String sex, String birth, String height, String weight) {
        Patient p = new Patient();
        p.setPatientNum(num);
        p.setSex(sex);
        p.setBirthday(birth);
        p.setIsPremature("否");
        p.setHeight(height);
        p.setWeight(weight);
        p.setSaveTime("1500000000");
        p.save();
        return p;
    }

    /**
     * Idling after the click lets posted work, such as fragment transactions and dialogs, run
     * before the assertions.
     */
    static void click(View root, int id) {
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Pressing the save icon with a field missing must show that field's toast and keep the add
     * screen open.
     */
    static void saveRefused(Activity add, String toast) {
        click(root(add), R.id.iv_title_right);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * The list icon lives in the tab container fl. The ITEM extra must be 1, and 0 would mean it
     * was absent.
     */
    ActivityController<PatientListActivity> openList() {
        click(main.findViewById(R.id.fl), R.id.iv_list);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("ITEM", 0));
        return Robolectric.buildActivity(PatientListActivity.class, intent).setup();
    }

    RecyclerView rows(Activity list) {
        // Runs any reload the list posted before its rows are laid out.
        ShadowLooper.idleMainLooper();
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.xrcv);
        // measure(0, 0) passes UNSPECIFIED specs of size 0. The layout pass then creates the row
        // children that getChildAt reads.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv;
    }

    /**
     * The list must finish after a row's ll is tapped.
     */
    void pick(int row) {
        PatientListActivity list = openList().get();
        click(rows(list).getChildAt(row), R.id.ll);
        assertTrue(list.isFinishing());
    }

    @Test
    public void addListSelectAndDeletePatients() {
        save("P0", "男", ago(50, 0), "170", "65");
        ActivityController<PatientListActivity> listController = openList();
        PatientListActivity list = listController.get();
        // Only P0, which was saved before the list opened.
        assertEquals(1, rows(list).getChildCount());

        click(root(list), R.id.iv_add);
        AddPatientActivity add = Robolectric.buildActivity(AddPatientActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // The add screen covers the list; the resume below makes it reload.
        listController.pause();
        // The fields are checked in the order code, birthday, height, weight; filling each one
        // moves the refusal to the next toast.
        saveRefused(add, "患者编号不能为空");
        ((TextView) add.findViewById(R.id.et_code)).setText("P1");
        saveRefused(add, "生日不能为空");

        click(root(add), R.id.et_birth);
        DialogFragment picker = (DialogFragment) add.getSupportFragmentManager().findFragmentByTag("year_month_day");
        ViewGroup pickerView = (ViewGroup) picker.getView();
        // DatePicker months start at 0, hence the -1. The picker is child 1 of the dialog view,
        // and its confirm button is child 1 of child 0.
        String birth = ago(3, 2);
        ((DatePicker) pickerView.getChildAt(1)).updateDate(Integer.parseInt(birth.substring(0, 4)),
                Integer.parseInt(birth.substring(5, 7)) - 1, Integer.parseInt(birth.substring(8)));
        ((ViewGroup) pickerView.getChildAt(0)).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        // Confirming the picker writes the chosen date into et_birth in the same yyyy-MM-dd form.
        assertEquals(birth, text(root(add), R.id.et_birth));

        saveRefused(add, "身高不能为空");
        ((TextView) add.findViewById(R.id.et_height)).setText("95");
        saveRefused(add, "体重不能为空");
        ((TextView) add.findViewById(R.id.et_weight)).setText("14");
        ((RadioButton) add.findViewById(R.id.rb_2)).performClick();
        ((RadioButton) add.findViewById(R.id.rb_zc_2)).performClick();
        // With rb_2 and rb_zc_2 clicked, the row shows 女 and the stored isPremature is "是".
        click(root(add), R.id.iv_title_right);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());

        listController.resume();
        RecyclerView rv = rows(list);
        // The new row comes second, and ago(3, 2) shows as age 3.
        assertEquals(2, rv.getChildCount());
        View row = rv.getChildAt(1);
        assertEquals("P1 女 3 95 14", text(row, R.id.tv_num) + " " + text(row, R.id.tv_sex) + " "
                + text(row, R.id.tv_age) + " " + text(row, R.id.tv_height) + " " + text(row, R.id.tv_weight));
        List<Patient> saved = new Select().from(Patient.class).queryList();
        assertEquals("是", saved.get(1).getIsPremature());

        // The first press enters edit mode and shows the tick boxes. The second press, with a row
        // ticked, opens the confirm dialog.
        click(root(list), R.id.iv_title_right);
        View check = rows(list).getChildAt(1).findViewById(R.id.cb_edit);
        assertEquals(View.VISIBLE, check.getVisibility());
        check.performClick();
        click(root(list), R.id.iv_title_right);
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.getWindow().getDecorView(), R.id.tv_sure);
        assertFalse(confirm.isShowing());
        rv = rows(list);
        // After tv_sure only P0 is left, both on screen and in the table.
        assertEquals(1, rv.getChildCount());
        assertEquals("P0", text(rv.getChildAt(0), R.id.tv_num));
        saved = new Select().from(Patient.class).queryList();
        assertEquals(1, saved.size());
        assertEquals("P0", saved.get(0).getPatientNum());
    }

    @Test
    public void ticksAndAgesFollowTheirPatientWhenRowsAreRebound() {
        save("P0", "男", ago(50, 0), "170", "65");
        save("P1", "女", ago(-1, 0), "160", "50"); // birth date picked in the future: no age
        ActivityController<PatientListActivity> listController = openList();
        PatientListActivity list = listController.get();
        click(root(list), R.id.iv_title_right);
        // Ticks P0, the first row.
        rows(list).getChildAt(0).findViewById(R.id.cb_edit).performClick();
        // the add screen opened and left: the list reloads and rebinds its rows
        click(root(list), R.id.iv_add);
        // Leaving for the add screen and coming back reloads and rebinds the rows; the tick must
        // still be on P0's row.
        listController.pause().resume();
        assertTrue(((CheckBox) rows(list).getChildAt(0).findViewById(R.id.cb_edit)).isChecked());
        click(root(list), R.id.iv_title_right);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_sure);
        View row = rows(list).getChildAt(0);
        // P0 was deleted, so P1 is now row 0, and its future birth date gives an empty age.
        assertEquals("P1|", text(row, R.id.tv_num) + "|" + text(row, R.id.tv_age));
        assertEquals(1, new Select().from(Patient.class).queryList().size());
    }

    @Test
    public void baseInfoOfAnAdultAndAChild() {
        View tab = main.findViewById(R.id.fl);
        // Pressing 计算 with no patient picked only shows a toast.
        click(tab, R.id.tv_ok);
        assertEquals("请先选择患者信息", ShadowToast.getTextOfLatestToast());

        // The title icon opens an info dialog, which tv closes.
        click(tab, R.id.iv_title_right);
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        click(info.getWindow().getDecorView(), R.id.tv);
        assertFalse(info.isShowing());

        ((RadioButton) main.findViewById(R.id.rb_2)).performClick();
        ((RadioButton) main.findViewById(R.id.rb_1)).performClick();
        ShadowLooper.idleMainLooper();

        String adultBirth = ago(40, 0);
        save("A", "男", adultBirth, "175", "70");
        save("C", "女", ago(2, 6), "90", "12");
        // Rows follow insertion order, so row 0 is A and row 1 is C.
        pick(0);
        assertEquals("男性|40|" + adultBirth + "|175 cm|70 kg|否", text(tab, R.id.tv_sex) + "|"
                + text(tab, R.id.tv_age) + "|" + text(tab, R.id.tv_birth) + "|" + text(tab, R.id.tv_height)
                + "|" + text(tab, R.id.tv_weight) + "|" + text(tab, R.id.tv_zce));
        // BMI 70 / 1.75² = 22.86 falls in the 18.5–23.99 band, hence 体重正常. BSA is 0.9975 + 0.847 +
        // 0.0882 = 1.93.
        click(tab, R.id.tv_ok);
        // BMI 70/1.75²; IBW 175-105; LBW 9270×70/(6680+216×BMI); BSA 0.0057×175+0.0121×70+0.0882
        assertEquals("22.86 kg/㎡|70.0 kg|55.85 kg|1.93 ㎡|体重正常", figures(tab));

        ((RadioButton) main.findViewById(R.id.rb_2)).performClick();
        ShadowLooper.idleMainLooper();
        ((RadioButton) main.findViewById(R.id.btn3)).performClick();
        // After btn3, tab 2 shows the lean body weight computed in tab 1.
        assertEquals("55.85", text(main.findViewById(R.id.fl), R.id.ton_txt));
        ((RadioButton) main.findViewById(R.id.rb_1)).performClick();
        ShadowLooper.idleMainLooper();

        pick(1);
        assertEquals("2岁6个月", text(tab, R.id.tv_age));
        // Picking a new patient hides the results until 计算 is pressed again.
        assertEquals(View.GONE, tab.findViewById(R.id.ll_caculate).getVisibility());
        // BMI 12 / 0.9² = 14.81 is under 18.5, hence 体重过低. BSA is 0.035 × 12 + 0.1 = 0.52.
        click(tab, R.id.tv_ok);
        // girl of 30 months: IBW = WHO median weight 12.7 kg; LBW 9270×12/(8780+244×BMI); BSA 0.035×12+0.1
        assertEquals("14.81 kg/㎡|12.7 kg|8.98 kg|0.52 ㎡|体重过低", figures(tab));

        // tv_cancel empties the patient fields and hides the results.
        click(tab, R.id.tv_cancel);
        assertEquals("", text(tab, R.id.tv_sex) + text(tab, R.id.tv_age) + text(tab, R.id.tv_weight));
        assertEquals(View.GONE, tab.findViewById(R.id.ll_caculate).getVisibility());
        // cleared means no patient: 计算 refuses, and tab 3 no longer shows the girl
        ShadowToast.reset();
        click(tab, R.id.tv_ok);
        assertEquals("请先选择患者信息", ShadowToast.getTextOfLatestToast());
        ((RadioButton) main.findViewById(R.id.rb_3)).performClick();
        ShadowLooper.idleMainLooper();
        View tube = SingleLumenFragment.mFragment.getView();
        // With no patient the tube tab shows 男, age 0 and an empty tv_id rather than the girl's
        // data.
        assertEquals("男|0|", text(tube, R.id.tv_sex) + "|" + text(tube, R.id.tv_age) + "|" + text(tube, R.id.tv_id));
    }

    static String figures(View tab) {
        return text(tab, R.id.tv_bmi) + "|" + text(tab, R.id.tv_ibw) + "|" + text(tab, R.id.tv_lbw) + "|"
                + text(tab, R.id.tv_bsa) + "|" + text(tab, R.id.tv_status);
    }

    @Test
    public void idealWeightByAge() {
        View tab = main.findViewById(R.id.fl);
        // Each case lists sex, years, months, height and expected IBW. 6y11m and 7y0m are one
        // month apart yet give 22.7 and 22.0 kg.
        String[][] cases = {
                {"男", "0", "0", "50", "3.3 kg"}, {"男", "6", "11", "121", "22.7 kg"},
                {"男", "7", "0", "122", "22.0 kg"}, {"女", "8", "0", "128", "25.5 kg"},
                {"男", "12", "0", "150", "45.0 kg"}, {"女", "30", "0", "160", "52.5 kg"}};
        // Each case saves a patient with weight 20 and posts the event straight to EventBus
        // instead of going through the list, so only sex, age and height vary.
        for (String[] c : cases) {
            PatientInfoEvent event = new PatientInfoEvent(save("X", c[0],
                    ago(Integer.parseInt(c[1]), Integer.parseInt(c[2])), c[3], "20"));
            event.state = PatientInfoEvent.STATE_BASE_INFO;
            EventBus.getDefault().post(event);
            click(tab, R.id.tv_ok);
            // The message names the case, for example 6y11m.
            assertEquals(c[1] + "y" + c[2] + "m", c[4], text(tab, R.id.tv_ibw));
        }
    }

    @Test
    public void bmiStatusBands() {
        // Calls result directly with a BMI text and three empty strings, skipping the calculation.
        BaseInfoFragment fragment = BaseInfoFragment.mFragment;
        // Each lower bound belongs to its band: 18.5 is already normal, 24 is 超重 and 28 is 重度肥胖.
        // 18.49, 23.99 and 27.99 stay in the band below.
        String[][] bands = {{"18.49", "体重过低"}, {"18.5", "体重正常"}, {"23.99", "体重正常"},
                {"24", "超重"}, {"27.99", "超重"}, {"28", "重度肥胖"}};
        for (String[] band : bands) {
            fragment.result(band[0], "", "", "");
            assertEquals(band[0], band[1], text(main.findViewById(R.id.fl), R.id.tv_status));
        }
    }
}
