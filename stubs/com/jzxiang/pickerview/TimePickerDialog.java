// Stands in for com.jzxiang.pickerview (jzxiang's TimePickerDialog), not served by Maven Central.
package com.jzxiang.pickerview;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {

    private String mTitle;
    private long mMinMillseconds;
    private long mMaxMillseconds;
    private long mCurrentMillseconds;
    private int mThemeColor;
    private OnDateSetListener mCallBack;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(getActivity());
        bar.setBackgroundColor(mThemeColor);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(getActivity());
        title.setText(mTitle);
        title.setTextColor(Color.WHITE);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView sure = new TextView(getActivity());
        sure.setText("确定");
        sure.setTextColor(Color.WHITE);
        sure.setGravity(Gravity.END);
        bar.addView(sure);
        root.addView(bar);

        final DatePicker picker = new DatePicker(getActivity());
        picker.setMinDate(mMinMillseconds);
        picker.setMaxDate(mMaxMillseconds);
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(mCurrentMillseconds);
        picker.updateDate(current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH));
        root.addView(picker);

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                // This stub only calls back and stays open, whereas the library's confirm button
                // also dismisses the dialog.
                mCallBack.onDateSet(TimePickerDialog.this, picked.getTimeInMillis());
            }
        });
        return root;
    }

    public static class Builder {
        private final TimePickerDialog mDialog = new TimePickerDialog();

        public Builder setTitleStringId(String title) {
            mDialog.mTitle = title;
            return this;
        }

        // Only YEAR_MONTH_DAY exists, which is what the DatePicker shows.
        public Builder setType(Type type) {
            // The type is ignored here and a calendar DatePicker is always shown, whereas the
            // library's dialog chooses its wheels by Type.
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            mDialog.mMinMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            mDialog.mMaxMillseconds = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            mDialog.mCurrentMillseconds = millseconds;
            return this;
        }

        public Builder setThemeColor(int color) {
            mDialog.mThemeColor = color;
            return this;
        }

        public Builder setCallBack(OnDateSetListener listener) {
            mDialog.mCallBack = listener;
            return this;
        }

        public TimePickerDialog build() {
            return mDialog;
        }
    }
}
