// Stands in for com.jzxiang.pickerview (jzxiang's TimePickerDialog), not served by Maven Central.
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
