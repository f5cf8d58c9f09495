/*
 * Clicks each bottom radio button in turn. It checks that exactly one fragment is visible and that
 * it is the class expected for that tab.
 */
package com.gartenix.anaesthesia;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.RadioButton;

import com.gartenix.anaesthesia.ui.fragment.tab1.BaseInfoFragment;
import com.gartenix.anaesthesia.ui.fragment.tab2.InfusionFragment;
import com.gartenix.anaesthesia.ui.fragment.tab3.CalculationFragment;
import com.gartenix.anaesthesia.ui.fragment.tab4.CategoryFragment;
import com.gartenix.anaesthesia.ui.fragment.tab5.TimingFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        AppState.reset();
    }

    @Test
    public void eachTabShowsItsFragment() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // rb_1 comes again last, so returning to the first tab is checked after the others have
        // been shown.
        int[] tabs = {R.id.rb_1, R.id.rb_2, R.id.rb_3, R.id.rb_4, R.id.rb_5, R.id.rb_1};
        Class<?>[] fragments = {BaseInfoFragment.class, InfusionFragment.class, CalculationFragment.class,
                CategoryFragment.class, TimingFragment.class, BaseInfoFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            ((RadioButton) activity.findViewById(tabs[i])).performClick();
            // Lets the fragment transaction from the click run before visibility is read.
            ShadowLooper.idleMainLooper();
            int shown = 0;
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // The support FragmentManager's list can hold null slots, hence the check.
                if (f != null && f.isVisible()) {
                    shown++;
                    assertTrue(f.getClass().getSimpleName(), fragments[i].isInstance(f));
                }
            }
            // Fails both when nothing is visible and when a previous tab stays visible.
            assertTrue("tab " + i, shown == 1);
        }
    }
}
