/*
 * List screen built on BaseActivity. initView finds the XRecyclerView in the shared list layout
 * and attaches a BaseRecyclerAdapter over mArrayList. requestData is called on every onResume, and
 * results come back through dealData, which replaces the list contents and refreshes the adapter.
 * The adapter keeps the same mArrayList instance, so the list has to be changed in place, not
 * reassigned.
 */
package com.gartenix.anaesthesia.base;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.gartenix.anaesthesia.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 列表页面: T 为条目, D 为 requestData() 得到并交给 dealData() 的数据
 */
public abstract class BaseListActivity<P extends BasePresenter, T, D> extends BaseActivity<P>
        implements IBaseAdapter<T> {

    protected XRecyclerView mXRcv;
    protected ArrayList<T> mArrayList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_list;
    }

    public abstract int getLayoutType();

    public abstract Class<? extends BaseViewHolder<T>> getViewHolder();

    public abstract void requestData();

    @Override
    public void initView() {
        super.initView();
        mXRcv = (XRecyclerView) findViewById(R.id.xrcv);
        mXRcv.setLayoutManager(new LinearLayoutManager(this));
        setAdapter();
    }

    public void setAdapter() {
        mXRcv.setAdapter(new BaseRecyclerAdapter<>(mArrayList, getViewHolder(), this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestData();
    }

    @SuppressWarnings("unchecked")
    public void dealData(D data) {
        mXRcv.refreshComplete();
        mArrayList.clear();
        // Data that is not a Collection, including null, leaves the list cleared and empty.
        if (data instanceof Collection) {
            mArrayList.addAll((Collection<T>) data);
        }
        mXRcv.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onItemClickEvent(View view, T item, int position) {
    }
}
