/*
 * Callbacks a list adapter makes: item taps with their position, and a ClickListener pair that
 * sets and queries checked state by id.
 */
package com.gartenix.anaesthesia.base;

import android.view.View;

/**
 * 列表页面: 接收适配器的条目点击
 */
public interface IBaseAdapter<T> {

    void onItemClickEvent(View view, T item, int position);

    interface ClickListener {
        void iClick(long id, boolean isChecked);

        boolean isChecked(long id);
    }
}
