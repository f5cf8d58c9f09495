/*
 * Creates each row holder by reflection from a holder class with a public View constructor. It
 * takes the row layout from a throwaway holder's getLayoutId, binds items by position and forwards
 * row clicks to the IBaseAdapter listener.
 */
package com.gartenix.anaesthesia.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 列表页面的通用适配器: 条目视图由 getViewHolder() 给出的 BaseViewHolder 创建和绑定
 */
public class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    private final List<T> mList;
    private final Class<? extends BaseViewHolder<T>> mHolderClass;
    private final IBaseAdapter<T> mListener;
    /**
     * Cached row layout id; it stays 0 until the first onCreateViewHolder, and every view type
     * shares it.
     */
    private int mLayoutId;

    public BaseRecyclerAdapter(List<T> list, Class<? extends BaseViewHolder<T>> holderClass, IBaseAdapter<T> listener) {
        mList = list;
        mHolderClass = holderClass;
        mListener = listener;
    }

    private BaseViewHolder<T> newHolder(View itemView) {
        try {
            return mHolderClass.getConstructor(View.class).newInstance(itemView);
        } catch (Exception e) {
            // Any reflection failure, such as no public View constructor, is rethrown unchecked,
            // named by the holder class.
            throw new IllegalStateException(mHolderClass.getName(), e);
        }
    }

    @Override
    public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mLayoutId == 0) {
            // This holder wraps a bare View only to read the layout id, so holder constructors
            // must not depend on real row children.
            mLayoutId = newHolder(new View(parent.getContext())).getLayoutId();
        }
        return newHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder<T> holder, int position) {
        final T item = mList.get(position);
        holder.onBindViewHolderWithLisen(holder.itemView, position, item, null);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it reflects later moves, while item stays
                // the one bound here.
                mListener.onItemClickEvent(v, item, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
