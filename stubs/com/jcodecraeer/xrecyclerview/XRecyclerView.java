// Stand-in for XRecyclerView (com.jcodecraeer:xrecyclerview, pull-to-refresh RecyclerView, not served by Maven Central): a plain RecyclerView without the refresh header.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class XRecyclerView extends RecyclerView {

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ends a pull-to-refresh; this stand-in has no refresh header, so there is nothing to hide.
     */
    public void refreshComplete() {
    }
}
