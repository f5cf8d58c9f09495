/*
 * Binds a puncture item's title and text into a detail row, turning escaped line breaks in the
 * text into real ones before display. Both text views are looked up once in the constructor and
 * reused on every bind of a recycled row.
 */
package com.gartenix.anaesthesia.widget.viewholder;

import android.view.View;
import android.widget.TextView;

import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.base.BaseViewHolder;
import com.gartenix.anaesthesia.model.bean.PunctureItem;

public class NerveDetailVH extends BaseViewHolder<PunctureItem> {
    TextView mTvtitle;
    TextView mTvTxt;

    public NerveDetailVH(View itemView) {
        super(itemView);
        mTvtitle = (TextView) itemView.findViewById(R.id.tv_title);
        mTvTxt = (TextView) itemView.findViewById(R.id.tv_txt);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_nerve_detail;
    }

    @Override
    public void onBindViewHolder(View view, int position, PunctureItem item) {
        mTvtitle.setText(item.getTitle());

        // Stored content contains literal "\n" sequences; turn them into line breaks
        String content = item.getContent().replace("\\n","\n");

        // For example, stored text with a backslash followed by n between two words displays as
        // two lines; getContent() must not be null here, since replace is called on it directly.
        mTvTxt.setText(content);

    }
}
