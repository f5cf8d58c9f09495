package com.gartenix.anaesthesia.ui.fragment.tab3;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.base.BaseFragment;
import com.gartenix.anaesthesia.base.BasePresenter;
import com.gartenix.anaesthesia.ui.entity.Drug;
import java.util.List;
import java.util.Map;

public class DrugDescListFragment extends BaseFragment<BasePresenter> {

    private List<Map<String, String>> gruops;
    private List<List<Map<String, Drug>>> childs;

    /**
     * 药品说明可扩展列表适配器
     */
    class DrugnstructionsAdapter extends BaseExpandableListAdapter {
        Activity mActivity;

        /**
         * 所有子项均可选中
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * 获取父项元素
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_drug_structions, parent, false);
            ImageView colorView = (ImageView) view.findViewById(R.id.view1);
            TextView item_text = (TextView) view.findViewById(R.id.item_text);
            String categroy = gruops.get(groupPosition).get("group");
            item_text.setText(categroy);
            if (categroy.equals("肌松药")) {
                colorView.setBackgroundColor(0xFFE53563);
            } else if (categroy.equals("激素类")) {
                colorView.setBackgroundColor(0xFF55D2A5);
            } else if (categroy.equals("拮抗药")) {
                colorView.setBackgroundColor(0xFFF19426);
            } else if (categroy.equals("局麻药")) {
                colorView.setBackgroundColor(0xFF4B73EE);
            } else if (categroy.equals("吸入药")) {
                colorView.setBackgroundColor(0xFFB931AF);
            } else if (categroy.equals("血管活性药")) {
                colorView.setBackgroundColor(0xFFFCD929);
            } else if (categroy.equals("液体")) {
                colorView.setBackgroundColor(0xFFE53563);
            } else if (categroy.equals("镇静")) {
                colorView.setBackgroundColor(0xFF55D2A5);
            } else if (categroy.equals("镇痛")) {
                colorView.setBackgroundColor(0xFFF19426);
            } else if (categroy.equals("其他")) {
                colorView.setBackgroundColor(0xFF4B73EE);
            }
            return view;
        }

        /**
         * 获取子项元素
         */
        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            String name = childs.get(groupPosition).get(childPosition).get("child").getName();
            String info = childs.get(groupPosition).get(childPosition).get("child").getInfo();
            return getGenericView(name, info);
        }
    }
}
