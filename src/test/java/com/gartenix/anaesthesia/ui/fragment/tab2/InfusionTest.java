/*
 * Tests tab 2's two infusion calculators, the pump page and the drip page, which are reached from
 * MainActivity through a TabLayout. Each test selects a page, gets the fragment's view through its
 * static mFragment, types into the fields and clicks, with a looper idle after each click. A
 * shared weight check passes patient weights in through InfoControler's static fields and a
 * RefreshInfoEvent posted on the default EventBus, then goes through the three weight radios and
 * the weight dialog. The last test recreates the activity and checks that the old fragments no
 * longer listen on the bus.
 */
package com.gartenix.anaesthesia.ui.fragment.tab2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.gartenix.anaesthesia.AppState;
import com.gartenix.anaesthesia.MainActivity;
import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.event.RefreshInfoEvent;
import com.gartenix.anaesthesia.ui.InfoControler;
import com.gartenix.anaesthesia.ui.activity.DripFragment;
import com.gartenix.anaesthesia.ui.activity.PumpInjectionFragment;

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
public class InfusionTest {

    /**
     * Kept so that a test can recreate the activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        AppState.reset();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        ((RadioButton) activity.findViewById(R.id.rb_2)).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Opens tab 2's 泵注 (0) or 滴注 (1) page and returns its view. */
    private View page(int tab) {
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        tabs.getTabAt(tab).select();
        ShadowLooper.idleMainLooper();
        // Depends on each fragment storing itself in its static mFragment, so the view returned
        // belongs to the page just selected.
        return tab == 0 ? PumpInjectionFragment.mFragment.getView() : DripFragment.mFragment.getView();
    }

    private static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static void click(View page, int id) {
        page.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Patient weights as tab 1 hands them, the radios, and the weight dialog. */
    private void checkWeightLine(View page) {
        // Before any patient data arrives, the weight reads 0.0.
        assertEquals("0.0", text(page, R.id.ton_txt));
        InfoControler.INFO_WEIGHT = "60";
        InfoControler.INFO_IDEAL_WEIGHT = "55.0";
        InfoControler.INFO_THIN_WEIGHT = "48.5";
        // No idle follows, so the page must update while the event is posted.
        EventBus.getDefault().post(new RefreshInfoEvent());
        assertEquals("60.0", text(page, R.id.ton_txt));
        // btn2 shows the ideal weight, btn3 the thin weight, and btn1 the actual weight again.
        click(page, R.id.btn2);
        assertEquals("55.0", text(page, R.id.ton_txt));
        click(page, R.id.btn3);
        assertEquals("48.5", text(page, R.id.ton_txt));
        click(page, R.id.btn1);
        assertEquals("60.0", text(page, R.id.ton_txt));
        click(page, R.id.editButton);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.message)).setText("70");
        dialog.findViewById(R.id.positiveButton).performClick();
        // A weight typed in the dialog is shown exactly as typed (70), while weights chosen by
        // radio are shown with one decimal.
        assertEquals("70", text(page, R.id.ton_txt));
        click(page, R.id.editButton);
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick(); // left empty
        assertEquals("请输入体重", ShadowToast.getTextOfLatestToast());
        // The refused empty entry leaves the dialog open, and its negative button closes it
        // without changing the weight.
        ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton).performClick();
        assertEquals("70", text(page, R.id.ton_txt));
        click(page, R.id.btn2);
        click(page, R.id.btn1); // back to the patient's 60 kg
    }

    private static final int[] FIELDS = {R.id.edit1, R.id.edit2, R.id.edit3, R.id.edit4, R.id.edit5,
            R.id.edit6, R.id.durgEt, R.id.dilutionET, R.id.concentrationET};

    /** 清除 empties every field; drug, dilution and rate with one more figure are refused. */
    private static void checkClearAndRefusal(View page) {
        click(page, R.id.deleteBtn);
        for (int id : FIELDS) {
            // Every result field, including drug, dilution and concentration, must be empty.
            assertEquals("", text(page, id));
        }
        type(page, R.id.durgEt, "50");
        type(page, R.id.dilutionET, "50");
        type(page, R.id.edit6, "6");
        type(page, R.id.edit1, "0.1");
        // Drug, dilution and rate already decide every result, so also giving edit1 is refused
        // with 全部输入无效, and nothing is filled in.
        click(page, R.id.calculateBtn);
        assertEquals("全部输入无效", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(page, R.id.edit2));
    }

    @Test
    public void pumpInjection() {
        View page = page(0);
        checkWeightLine(page);
        // 50 mg in 50 ml at 6 ml/h for 60 kg
        type(page, R.id.durgEt, "50");
        type(page, R.id.dilutionET, "50");
        type(page, R.id.edit6, "6");
        click(page, R.id.calculateBtn);
        // 50 mg in 50 ml is 1000 µg/ml; 6 ml/h is 6 mg/h, which is 100 µg/min, 0.100 per kg per
        // hour and 1.7 per kg per minute at 60 kg; 50 ml lasts 500 min.
        String[] expected = {"0.100", "1.7", "6.0", "100.0", "500.0", "6.0", "50.0", "50.0", "1000.0"};
        for (int i = 0; i < FIELDS.length; i++) {
            assertEquals(expected[i], text(page, FIELDS[i]));
        }
        checkClearAndRefusal(page);
    }

    @Test
    public void drip() {
        View page = page(1);
        checkWeightLine(page);
        // 50 mg in 500 ml at 20 drops/min, 20 drops/ml, 60 kg
        type(page, R.id.durgEt, "50");
        type(page, R.id.dilutionET, "500");
        type(page, R.id.edit6, "20");
        click(page, R.id.calculateBtn);
        // 20 drops/min at 20 drops/ml is 1 ml/min; 0.1 mg/ml gives 6 mg/h and 100 µg/min, as on
        // the pump page; 500 ml lasts 500 min.
        String[] expected = {"0.100", "1.7", "6.0", "100.0", "500.0", "20.0", "50.0", "500.0", "100.0"};
        for (int i = 0; i < FIELDS.length; i++) {
            assertEquals(expected[i], text(page, FIELDS[i]));
        }
        checkClearAndRefusal(page);
        click(page, R.id.deleteBtn);
        // 500 ml in 120 min at the 20 drops/ml set -> 83.3 drops/min
        type(page, R.id.dilutionET, "500");
        type(page, R.id.edit5, "120");
        click(page, R.id.calculateBtn);
        // 500 ml in 120 min is 4.17 ml/min; at 20 drops/ml that is 83.3 drops/min.
        assertEquals("83.3", text(page, R.id.edit6));
        // a 60 drops/ml set runs the same 500 ml in 120 min at 250 drops/min
        click(page, R.id.deleteBtn);
        type(page, R.id.infusionET, "60");
        type(page, R.id.dilutionET, "500");
        type(page, R.id.edit5, "120");
        click(page, R.id.calculateBtn);
        // 500 / 120 × 60 = 250.0 drops/min.
        assertEquals("250.0", text(page, R.id.edit6));
        // drip factor left empty: the 20 drops/ml set; 6 mg/h of 50 mg in 500 ml -> 20 drops/min
        click(page, R.id.deleteBtn);
        // Empties the drip factor that was set to 60 above, so the default set is used again.
        type(page, R.id.infusionET, "");
        type(page, R.id.durgEt, "50");
        type(page, R.id.dilutionET, "500");
        type(page, R.id.edit3, "6");
        click(page, R.id.calculateBtn);
        // 0.1 mg/ml at 6 mg/h is 60 ml/h, which is 1 ml/min, or 20 drops/min.
        assertEquals("20.0", text(page, R.id.edit6));
    }

    /** Turning the phone rebuilds the screen: the old pages no longer listen for patient changes. */
    @Test
    public void rebuiltScreenLeavesNoOldPageListening() {
        // Selecting the drip page makes sure DripFragment.mFragment has been created before it is
        // saved below.
        page(1);
        Fragment pump = PumpInjectionFragment.mFragment;
        Fragment drip = DripFragment.mFragment;
        // recreate destroys the activity and its fragments and builds new ones, so both saved
        // fragments must be off the default EventBus.
        controller.recreate();
        assertFalse(EventBus.getDefault().isRegistered(pump));
        assertFalse(EventBus.getDefault().isRegistered(drip));
    }
}
