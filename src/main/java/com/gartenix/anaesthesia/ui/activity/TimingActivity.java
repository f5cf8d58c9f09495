/*
 * Hosts TimingFragment directly in the content root, with no layout of its own.
 */
package com.gartenix.anaesthesia.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.gartenix.anaesthesia.ui.fragment.tab5.TimingFragment;

/**
 * 计时页面 (计时通知打开): 显示 TimingFragment
 */
public class TimingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the existing fragment, so adding again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, TimingFragment.newInstance()).commit();
        }
    }
}
