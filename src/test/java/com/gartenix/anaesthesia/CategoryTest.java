/*
 * Robolectric tests of the fourth main tab: the nerve and vessel puncture notes and the score
 * calculators. setUp resets static app state, starts MainActivity and clicks rb_4. The helpers lay
 * a RecyclerView out at a fixed size so its rows exist as children, then click. They take the
 * Intent the shadow recorded and build the target activity from it, since Robolectric starts no
 * activity on its own.
 */
package com.gartenix.anaesthesia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.gartenix.anaesthesia.ui.activity.ApgarScoreActivity;
import com.gartenix.anaesthesia.ui.activity.AsaScoreActivity;
import com.gartenix.anaesthesia.ui.activity.ChildPughScoreActivity;
import com.gartenix.anaesthesia.ui.activity.GcsScoreActivity;
import com.gartenix.anaesthesia.ui.activity.KillipScoreActivity;
import com.gartenix.anaesthesia.ui.activity.NerveDetailListActivity;
import com.gartenix.anaesthesia.ui.activity.NyhaScoreActivity;
import com.gartenix.anaesthesia.ui.activity.VesselDetailListActivity;
import com.gartenix.anaesthesia.ui.fragment.tab4.CategoryFragment;
import com.gartenix.anaesthesia.ui.fragment.tab4.NerveListFragment;
import com.gartenix.anaesthesia.ui.fragment.tab4.PunctureFragment;
import com.gartenix.anaesthesia.ui.fragment.tab4.VesselListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Must come before building the activity, so static fragment references and EventBus state
        // from an earlier test are cleared.
        AppState.reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.rb_4)).performClick();
        // Runs work queued by the tab click, such as the fragment transaction, before tests look
        // up fragments.
        ShadowLooper.idleMainLooper();
    }

    private static void selectTab(View root, int position) {
        ((TabLayout) root.findViewById(R.id.tabs)).getTabAt(position).select();
        ShadowLooper.idleMainLooper();
    }

    /** Lays the list out, checks its row titles and taps the row at index; returns the started activity. */
    private Activity tapRow(View list, String[] names, int index) {
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.xrcv);
        // Without a measure and layout pass the RecyclerView has no child views, and getChildAt
        // returns null. The 4000-pixel height is there so every row is laid out and child i is row
        // i.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        // Checks that the list holds exactly these rows, not just that they come first.
        assertEquals(names.length, rv.getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) rv.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        rv.getChildAt(index).performClick();
        // Pops the Intent recorded by the click; if the click started nothing this is null and the
        // next line fails.
        Intent intent = shadowOf(main).getNextStartedActivity();
        try {
            // The target class is known only from the Intent. ClassNotFoundException is rethrown
            // as AssertionError so callers need not declare it.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static String detail(Activity a, int row, int id) {
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.xrcv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 8000);
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void punctureNotesOpenTheirDetails() {
        View nerves = NerveListFragment.mFragment.getView();
        Activity nerve = tapRow(nerves, new String[]{"肌间沟臂丛神经阻滞", "锁骨上臂丛神经阻滞", "锁骨下臂丛神经阻滞",
                "腋路臂丛神经阻滞", "颈丛神经阻滞", "股神经阻滞", "坐骨神经阻滞", "腹横肌平面阻滞（TAP）", "椎管内阻滞"}, 5);
        // Index 5 is the sixth title, 股神经阻滞, whose detail screen is checked next.
        assertTrue(nerve instanceof NerveDetailListActivity);
        assertEquals("股神经阻滞", ((TextView) nerve.findViewById(R.id.tv_title_name)).getText().toString());
        assertEquals("穿刺", detail(nerve, 1, R.id.tv_title));
        String text = detail(nerve, 1, R.id.tv_txt);
        // Row 1's text must hold a real line break after "跳动）。" and no backslash-n pair. This
        // shows that escaped newlines in the stored text have become line breaks.
        assertTrue(text, text.contains("跳动）。\n超声：") && !text.contains("\\n"));

        // The puncture screen's second tab holds the vessel list; index 3 is 股静脉.
        selectTab(PunctureFragment.mFragment.getView(), 1);
        Activity vessel = tapRow(VesselListFragment.mFragment.getView(),
                new String[]{"颈内静脉", "颈外静脉", "锁骨下静脉", "股静脉", "上肢"}, 3);
        assertTrue(vessel instanceof VesselDetailListActivity);
        assertEquals("股静脉", ((TextView) vessel.findViewById(R.id.tv_title_name)).getText().toString());
        assertEquals("穿刺点", detail(vessel, 1, R.id.tv_title));
        assertTrue(detail(vessel, 1, R.id.tv_txt).startsWith("腹股沟韧带下方2～3 cm，股动脉搏动内侧"));
    }

    /** Opens a score from the 评分 list, clicks the option buttons, 计算, and returns the result; then 返回. */
    private String score(int listButton, Class<? extends Activity> screen, int... buttons) {
        selectTab(CategoryFragment.mFragment.getView(), 1);
        main.findViewById(listButton).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Checks that the button opens the expected screen before it is built.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(screen, intent).setup().get();
        // Clicked in order; a later click in the same row replaces the earlier choice, which
        // scoreRangesAndReselection relies on.
        for (int id : buttons) {
            a.findViewById(id).performClick();
        }
        a.findViewById(R.id.calculateBtn).performClick();
        String result = ((TextView) a.findViewById(R.id.scoreTxt)).getText().toString();
        // button_back must finish the score screen. main stays, so the next call starts again from
        // it.
        a.findViewById(R.id.button_back).performClick();
        assertTrue(a.isFinishing());
        return result;
    }

    @Test
    public void scoresGiveTotalsAndClasses() {
        // Apgar has five rows of three buttons scored 0, 1, 2 from left to right: btn2 1 + btn6 2
        // + btn8 1 + btn12 2 + btn14 1 = 7.
        assertEquals("7", score(R.id.apgarBtn, ApgarScoreActivity.class,
                R.id.btn2, R.id.btn6, R.id.btn8, R.id.btn12, R.id.btn14));
        // Child-Pugh rows score 1, 2, 3: btn1 1 + btn5 2 + btn9 3 + btn11 2 + btn13 1 = 9.
        assertEquals("9", score(R.id.child_pughBtn, ChildPughScoreActivity.class,
                R.id.btn1, R.id.btn5, R.id.btn9, R.id.btn11, R.id.btn13));
        // GCS rows hold 4, 5 and 6 buttons, each scored highest first: btn2 3 + btn7 3 + btn12 4 =
        // 10.
        assertEquals("10", score(R.id.gcsBtn, GcsScoreActivity.class, R.id.btn2, R.id.btn7, R.id.btn12));
        assertEquals("ASA Ⅲ级：合并严重系统性疾病", score(R.id.asaBtn, AsaScoreActivity.class, R.id.btn1, R.id.btn3));
        assertTrue(score(R.id.nyhaBtn, NyhaScoreActivity.class, R.id.btn4).startsWith("NYHA Ⅳ级"));
        assertTrue(score(R.id.killipBtn, KillipScoreActivity.class, R.id.btn2).startsWith("Killip Ⅱ级"));
    }

    @Test
    public void scoresRefuseAnUnchosenRow() {
        // Each call leaves one row unchosen: the fifth row for Apgar and Child-Pugh, the third for
        // GCS. So scoreTxt stays empty and a toast appears.
        assertEquals("", score(R.id.apgarBtn, ApgarScoreActivity.class, R.id.btn3, R.id.btn6, R.id.btn9, R.id.btn12));
        assertEquals("", score(R.id.child_pughBtn, ChildPughScoreActivity.class, R.id.btn1, R.id.btn4, R.id.btn7, R.id.btn10));
        assertEquals("", score(R.id.gcsBtn, GcsScoreActivity.class, R.id.btn1, R.id.btn5));
        // Exactly one toast per refused score.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("请选择每一项评分", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scoreRangesAndReselection() {
        // each row's lowest and highest option, the last pick in a row counting
        assertEquals("0", score(R.id.apgarBtn, ApgarScoreActivity.class,
                R.id.btn3, R.id.btn1, R.id.btn6, R.id.btn4, R.id.btn9, R.id.btn7, R.id.btn12, R.id.btn10, R.id.btn15, R.id.btn13));
        // Rightmost in each row: 2 × 5 = 10.
        assertEquals("10", score(R.id.apgarBtn, ApgarScoreActivity.class,
                R.id.btn3, R.id.btn6, R.id.btn9, R.id.btn12, R.id.btn15));
        // After reselection each row's leftmost pick counts, so 5 × 1 = 5; picking the rightmost
        // in the next call gives 5 × 3 = 15.
        assertEquals("5", score(R.id.child_pughBtn, ChildPughScoreActivity.class,
                R.id.btn3, R.id.btn1, R.id.btn6, R.id.btn4, R.id.btn9, R.id.btn7, R.id.btn12, R.id.btn10, R.id.btn15, R.id.btn13));
        assertEquals("15", score(R.id.child_pughBtn, ChildPughScoreActivity.class,
                R.id.btn3, R.id.btn6, R.id.btn9, R.id.btn12, R.id.btn15));
        // btn4, btn9 and btn15 close their rows at 1 each, giving 3. btn1, btn5 and btn10 open
        // them at 4 + 5 + 6 = 15.
        assertEquals("3", score(R.id.gcsBtn, GcsScoreActivity.class, R.id.btn1, R.id.btn4, R.id.btn5, R.id.btn9, R.id.btn10, R.id.btn15));
        assertEquals("15", score(R.id.gcsBtn, GcsScoreActivity.class, R.id.btn1, R.id.btn5, R.id.btn10));
    }
}
