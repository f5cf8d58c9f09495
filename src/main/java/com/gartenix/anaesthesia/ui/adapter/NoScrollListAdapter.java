/*
 * Shows each string in the platform simple_list_item_1 row, adding nothing beyond ArrayAdapter.
 */
package com.gartenix.anaesthesia.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

public class NoScrollListAdapter extends ArrayAdapter<String> {

    public NoScrollListAdapter(Context context, List<String> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }
}
