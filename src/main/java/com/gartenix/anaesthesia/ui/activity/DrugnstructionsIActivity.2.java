package com.gartenix.anaesthesia.ui.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.ui.entity.Drug;
import java.util.List;
import java.util.Map;

public class DrugnstructionsIActivity extends Activity {

	private List<List<Map<String, Drug>>> childs;
	private List<Map<String, String>> gruops;
	
	/*
	 * Expandable-list adapter that builds drug group rows and drug child rows.
	 */
	class DrugnstructionsAdapter extends BaseExpandableListAdapter {
		Activity mActivity;

		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			
			String str = childs.get(groupPosition).get(childPosition).get("child").getName();
			String info = childs.get(groupPosition).get(childPosition).get("child").getInfo();
			return getGenericView(str, info);
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			View view = LayoutInflater.from(mActivity).inflate(R.layout.item_drug_structions, parent,false);
			ImageView imageView = (ImageView) view.findViewById(R.id.view1);
			TextView textView = (TextView) view.findViewById(R.id.item_text);
			String group = gruops.get(groupPosition).get("group");
			textView.setText(group);
			if (group.equals("肌松药")) {
				imageView.setBackgroundColor(0xffe53563);
			} else if (group.equals("激素类")) {
				imageView.setBackgroundColor(0xff55d2a5);
			} else if (group.equals("拮抗药")) {
				imageView.setBackgroundColor(0xfff19426);
			} else if (group.equals("局麻药")) {
				imageView.setBackgroundColor(0xff4b73ee);
			} else if (group.equals("吸入药")) {
				imageView.setBackgroundColor(0xffb931af);
			} else if (group.equals("血管活性药")) {
				imageView.setBackgroundColor(0xfffcd929);
			} else if (group.equals("液体")) {
				imageView.setBackgroundColor(0xffe53563);
			} else if (group.equals("镇静")) {
				imageView.setBackgroundColor(0xff55d2a5);
			} else if (group.equals("镇痛")) {
				imageView.setBackgroundColor(0xfff19426);
			} else if (group.equals("其他")) {
				imageView.setBackgroundColor(0xff4b73ee);
			}
			return view;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}

	}
}
