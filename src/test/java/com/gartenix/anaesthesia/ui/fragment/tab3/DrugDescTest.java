/*
 * Robolectric tests for the drug-description list on the calculation tab. The list is reached
 * through the whole app, optionally after posting a patient, and each tapped row leads to a dose
 * or instruction screen. openList builds MainActivity into the main field, optionally posts a
 * patient on EventBus and confirms it, then switches tabs. It returns the expandable drug list.
 * tap clicks one row and builds the activity named by the intent that main recorded, so openList
 * must run before any tap. The tests check that every drug opens its screen, per-kg doses from the
 * patient's weight, age bands, the weight choices and dialog, and the heparin solver.
 */
package com.gartenix.anaesthesia.ui.fragment.tab3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.gartenix.anaesthesia.AppState;
import com.gartenix.anaesthesia.MainActivity;
import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.db.Patient;
import com.gartenix.anaesthesia.event.PatientInfoEvent;
import com.gartenix.anaesthesia.ui.activity.Drug1Activity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DrugDescTest {

    /**
     * Set by openList and read by tap, which pops intents started from this activity, so a tap
     * only sees rows of the latest list.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Tests that call openList more than once reset AppState again before each call.
        AppState.reset();
    }

    /** Starts the app; for years >= 0 picks a patient (男, 170 cm, 60 kg) and computes on tab 1; opens tab 3 › 药物说明. */
    private ExpandableListView openList(int years) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A negative years value opens the list with no patient entered.
        if (years >= 0) {
            Patient p = new Patient();
            p.setPatientNum("7");
            p.setSex("男");
            p.setIsPremature("否");
            p.setHeight("170");
            p.setWeight("60");
            Calendar birth = Calendar.getInstance();
            // One day is taken off after the years, so the patient has completed exactly years
            // full years. For example, years 0 gives a one-day-old infant whose age shows as 0.
            birth.add(Calendar.YEAR, -years);
            birth.add(Calendar.DAY_OF_MONTH, -1);
            p.setBirthday(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(birth.getTime()));
            PatientInfoEvent event = new PatientInfoEvent(p);
            // The event carries the base-info state and goes out on the default EventBus. The
            // tv_ok click then confirms it on the first tab.
            event.state = PatientInfoEvent.STATE_BASE_INFO;
            EventBus.getDefault().post(event);
            main.findViewById(R.id.tv_ok).performClick();
        }
        ((RadioButton) main.findViewById(R.id.rb_3)).performClick();
        // Lets work posted to the main thread by the tab switch run before
        // CalculationFragment.mFragment's view is read. getTabAt(3) is the fourth tab.
        ShadowLooper.idleMainLooper();
        ((TabLayout) CalculationFragment.mFragment.getView().findViewById(R.id.tabs)).getTabAt(3).select();
        ShadowLooper.idleMainLooper();
        return (ExpandableListView) main.findViewById(R.id.elv_drug);
    }

    /** Taps the row (group g, child c) and starts the screen it names. */
    @SuppressWarnings("unchecked")
    private Activity tap(ExpandableListView list, int g, int c) throws Exception {
        // The row view is built straight from the adapter rather than found on screen, so its own
        // click listener must start the screen.
        list.expandGroup(g);
        TextView row = (TextView) list.getExpandableListAdapter().getChildView(g, c, false, null, list);
        row.performClick();
        // Pops the next intent that main recorded. It is null when the click started nothing, and
        // the assertion message then names the drug.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull(row.getText().toString(), intent);
        assertEquals(row.getText().toString(), intent.getStringExtra("name"));
        // The screen class is loaded by name from the intent, so the same helper builds whichever
        // activity a row opens.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // The screen is built with the intent, so its getIntent carries the name extra.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Searches every group and child for an exact text match and taps the first one found. A name
     * that matches no row fails the test with that name.
     */
    private Activity tap(ExpandableListView list, String name) throws Exception {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                TextView row = (TextView) adapter.getChildView(g, c, false, null, list);
                if (row.getText().toString().equals(name)) {
                    return tap(list, g, c);
                }
            }
        }
        throw new AssertionError(name);
    }

    /**
     * Casts to TextView, so it also reads EditText fields.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void everyDrugOpensItsScreenWithAndWithoutPatient() throws Exception {
        // Runs once with no patient and once with a 30-year-old, building a fresh MainActivity
        // each time.
        for (int years : new int[]{-1, 30}) {
            AppState.reset();
            ExpandableListView list = openList(years);
            ExpandableListAdapter adapter = list.getExpandableListAdapter();
            List<String> groups = new ArrayList<>();
            int drugs = 0;
            for (int g = 0; g < adapter.getGroupCount(); g++) {
                groups.add(((TextView) adapter.getGroupView(g, false, null, list)
                        .findViewById(R.id.item_text)).getText().toString());
                // drugs counts children across all groups, so the 63 is the whole list in both
                // runs.
                for (int c = 0; c < adapter.getChildrenCount(g); c++, drugs++) {
                    Activity screen = tap(list, g, c);
                    assertEquals(screen.getIntent().getStringExtra("name"), text(screen, R.id.drugName));
                }
            }
            assertEquals(Arrays.asList("肌松药", "激素类", "拮抗药", "局麻药", "吸入药", "血管活性药", "液体",
                    "镇静", "镇痛", "其他"), groups);
            assertEquals(63, drugs);
        }
    }

    @Test
    public void doseScreenWithPatientComputesDosesAndOpensInstructions() throws Exception {
        ExpandableListView list = openList(30);
        Activity mannitol = tap(list, "甘露醇");
        // 0.2 g/kg × 60 kg = 12 g, shown as 12000.0 mg.
        assertEquals("12000.0", text(mannitol, R.id.drug9));  // 0.2 g/kg, in mg
        Activity screen = tap(list, "米库氯铵");
        assertEquals("60.0", text(screen, R.id.ton_txt));
        // Shows 30 because the birthday is 30 years and a day back.
        assertEquals("30", text(screen, R.id.years_old));
        // 0.07 × 60 = 4.2.
        assertEquals("4.2", text(screen, R.id.ed95Tv));       // 0.07 mg/kg
        assertEquals("12.0", text(screen, R.id.chaguan1Tv));  // 0.2 mg/kg
        assertEquals("15.0", text(screen, R.id.chaguan2Tv));  // 0.25 mg/kg
        assertEquals("6.0", text(screen, R.id.weichiTv));     // 维持 0.1 mg/kg

        // The weight dialog is whichever dialog was shown last.
        screen.findViewById(R.id.editButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.message)).setText("20");
        dialog.findViewById(R.id.positiveButton).performClick();
        // The typed weight is shown as typed ("20"), while the patient's weight showed as "60.0".
        // Doses follow it: 0.07 × 20 = 1.4 and 0.2 × 20 = 4.0.
        assertEquals("20", text(screen, R.id.ton_txt));
        assertEquals("1.4", text(screen, R.id.ed95Tv));
        assertEquals("4.0", text(screen, R.id.chaguan1Tv));

        // The instruction button opens Drug1Activity for the same drug. Its text is checked for
        // its opening description and for the adult intubation line that starts after a newline.
        screen.findViewById(R.id.drugInsBtn).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Drug1Activity.class.getName(), intent.getComponent().getClassName());
        Activity ins = Robolectric.buildActivity(Drug1Activity.class, intent).setup().get();
        assertEquals("米库氯铵", text(ins, R.id.drugName));
        assertTrue(text(ins, R.id.drugInfo), text(ins, R.id.drugInfo).startsWith("苄异喹啉类短效非去极化肌松药"));
        assertTrue(text(ins, R.id.drugInfo).contains("\n成人：插管0.2 mg/kg"));
    }

    @Test
    public void ageBandsAndWeightChoiceSetTheDose() throws Exception {
        // 琥珀胆碱 ED95: 0~3 岁 0.729, 3~12 岁 0.423, 12 岁以上 0.3 mg/kg (60 kg)
        String[][] bands = {{"1", "43.7"}, {"8", "25.4"}, {"30", "18.0"}};
        // Left holding the last, 30-year-old screen, which the adult and weight checks after the
        // loop use.
        Activity screen = null;
        for (String[] band : bands) {
            AppState.reset();
            // With 60 kg: 0.729 × 60 = 43.74 shows as 43.7, 0.423 × 60 = 25.38 shows as 25.4, and
            // 0.3 × 60 = 18.0.
            screen = tap(openList(Integer.parseInt(band[0])), "氯化琥珀胆碱注射液");
            assertEquals(band[0], text(screen, R.id.years_old));
            assertEquals(band[0], band[1], text(screen, R.id.ed95Tv));
        }
        // 1.5 × 60 = 90.0 and 2 × 60 = 120.0.
        assertEquals("90.0", text(screen, R.id.chaguanTv));      // adult 1.5 mg/kg
        assertEquals("120.0", text(screen, R.id.chaguanMaxTv));  // adult 2 mg/kg
        // 理想体重 = 170 - 105 = 65 kg; 瘦体重 = 60 × 9270 / (6680 + 216 × 20.76) = 49.82 kg
        screen.findViewById(R.id.btn2).performClick();
        assertEquals("65.0", text(screen, R.id.ton_txt));
        // 0.3 × 65 = 19.5.
        assertEquals("19.5", text(screen, R.id.ed95Tv));
        screen.findViewById(R.id.btn3).performClick();
        assertEquals("49.82", text(screen, R.id.ton_txt));
        // 0.3 × 49.82 = 14.946, shown as 14.9.
        assertEquals("14.9", text(screen, R.id.ed95Tv));
        // btn1 switches back to the actual 60 kg, so the ED95 returns to 0.3 × 60.
        screen.findViewById(R.id.btn1).performClick();
        assertEquals("18.0", text(screen, R.id.ed95Tv));
    }

    @Test
    public void weightDialogRefusesAnEmptyWeightAndSmallDosesKeepTheirZero() throws Exception {
        Activity screen = tap(openList(30), "罗库溴铵");
        screen.findViewById(R.id.editButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With the field left empty, confirming only shows a toast. The weight and the 0.3 × 60 =
        // 18.0 dose stay unchanged, and the same dialog takes the next entry.
        dialog.findViewById(R.id.positiveButton).performClick();
        assertEquals("请输入体重", ShadowToast.getTextOfLatestToast());
        assertEquals("60.0", text(screen, R.id.ton_txt));
        assertEquals("18.0", text(screen, R.id.ed95Tv));
        ((EditText) dialog.findViewById(R.id.message)).setText("2");
        dialog.findViewById(R.id.positiveButton).performClick();
        // A dose below 1 keeps its leading zero, 0.3 × 2 = 0.6.
        assertEquals("0.6", text(screen, R.id.ed95Tv));          // 0.3 mg/kg
    }

    @Test
    public void mivacuriumGivesInfantsTheInfantDose() throws Exception {
        // A one-day-old at 60 kg: 0.15 × 60 = 9.0, while 0.2 would give 12.0.
        Activity screen = tap(openList(0), "米库氯铵");
        assertEquals("0", text(screen, R.id.years_old));
        assertEquals("9.0", text(screen, R.id.chaguan1Tv));      // 婴儿插管 0.15 mg/kg, not 0.2
    }

    @Test
    public void heparinComputesTheOneOpenFieldAgainAfterAnEdit() throws Exception {
        Activity screen = tap(openList(-1), "肝素钠");
        EditText a = (EditText) screen.findViewById(R.id.a);
        EditText b = (EditText) screen.findViewById(R.id.b);
        EditText d = (EditText) screen.findViewById(R.id.d);
        // The view with id cancle is the compute button on this screen.
        View compute = screen.findViewById(R.id.cancle);
        b.setText("1");
        ((EditText) screen.findViewById(R.id.c)).setText("49");
        compute.performClick();                                     // two values only
        assertEquals("请输入已知数据,才能计算未知数据", ShadowToast.getTextOfLatestToast());
        a.setText(".");
        compute.performClick();                                     // a lone point is no value
        // A field holding only "." counts as empty input, so a is not filled in.
        assertEquals(".", a.getText().toString());
        a.setText("");
        d.setText("5");
        compute.performClick();                                     // A = 12500 B / (D (B + C))
        // 12500 × 1 / (5 × (1 + 49)) = 12500 / 250 = 50.0.
        assertEquals("50.0", a.getText().toString());
        b.setText("2");
        compute.performClick();
        // All four fields now hold values, yet a is computed again. That is 25000 / (5 × 51) =
        // 98.04, shown as 98.0. The given d is rewritten as "5.0".
        assertEquals("98.0", a.getText().toString());
        assertEquals("5.0", d.getText().toString());
    }
}
