/*
 * Labels each score-list row with a fixed title picked by its position in the list; the ScoreItem
 * passed to the bind is not read.
 */
package com.gartenix.anaesthesia.widget.viewholder;

import android.view.View;
import android.widget.TextView;

import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.base.BaseViewHolder;
import com.gartenix.anaesthesia.model.item.ScoreItem;

public class ScoreVH extends BaseViewHolder<ScoreItem> {
    String[] mTitles = {"ASA分级", "新生儿评分标准", "格拉斯昏迷评分", "肝脏疾病分级", "纽约心脏病协会", "格拉斯昏迷评分", "新生儿评分标准", "ASA分级"};


    TextView mTextView;

    public ScoreVH(View itemView) {
        super(itemView);
        mTextView = (TextView) itemView.findViewById(R.id.tv);

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_score;
    }

    @Override
    public void onBindViewHolder(View view, int position, ScoreItem item) {
        // The title is looked up by row position, so the list may hold at most eight rows;
        // position 8 or higher throws ArrayIndexOutOfBoundsException.
        mTextView.setText(mTitles[position]);
    }
}
