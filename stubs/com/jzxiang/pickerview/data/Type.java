// Stands in for com.jzxiang.pickerview (jzxiang's TimePickerDialog), not served by Maven Central.
package com.jzxiang.pickerview.data;

public enum Type {
    YEAR_MONTH_DAY
}
