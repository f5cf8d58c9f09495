/*
 * Row holder contract for BaseRecyclerAdapter: a subclass names its row layout and binds one item,
 * and the listener variant ignores the listener and delegates.
 */
package com.gartenix.anaesthesia.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract int getLayoutId();

    public abstract void onBindViewHolder(View view, int position, T item);

    public void onBindViewHolderWithLisen(View view, int position, T item, IBaseAdapter.ClickListener lisener) {
        onBindViewHolder(view, position, item);
    }
}
