/*
 * Builds the rows of a two-level expandable drug list: each group row shows a category name with a
 * coloured marker, and each child row shows one drug name that, when tapped, opens a screen chosen
 * by exact match on that name. The rows are read by position from two lists on the enclosing
 * activity: gruops holds the group headers and childs holds the drugs under each header. Index i
 * in one list must describe the same category as index i in the other. The adapter inside reads
 * that shared state directly and uses its own mActivity field to inflate layouts and start
 * screens. Both lists and mActivity must be filled before the list view asks for any row, and each
 * tap hands the drug's name and info text to the opened screen as intent extras.
 */
package com.gartenix.anaesthesia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.ui.entity.Drug;

import java.util.List;
import java.util.Map;

/**
 * Holds the list data that the inner adapter reads, and supplies the resources used for the child
 * text colour.
 */
public class DrugnstructionsIActivity extends Activity {

	/**
	 * Drugs per category: the outer index is the group position and the inner index is the child
	 * position, and each map keeps its Drug under the key "child". A map without that key makes
	 * get return null, and the name lookup in getChildView then throws NullPointerException.
	 */
	private List<List<Map<String, Drug>>> childs;
	/**
	 * Category headers by group position, each map holding its display name under the key "group".
	 * That text is both shown and matched in getGroupView to choose the marker colour, so it must
	 * equal one of the listed names exactly to get a colour.
	 */
	private List<Map<String, String>> gruops;

	// 内部类 继承BaseExpandableListAdapter实现ExpandableListView数据的加载
	// 计数与取值的方法不在这里: 没有页面创建这个适配器
	abstract class DrugnstructionsAdapter extends BaseExpandableListAdapter {

		/**
		 * Context for inflating group rows, creating child TextViews and starting screens on
		 * click. It must be non-null before the first row is requested, because every view and
		 * every click goes through it.
		 */
		Activity mActivity;

		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			
			// Looks up the Drug at [groupPosition][childPosition] and passes on only its name and
			// info. getGenericView shows the name and keeps the info for the click handler, and
			// convertView is not reused, so a fresh TextView is built on each call.
			String name = childs.get(groupPosition).get(childPosition).get("child").getName();
			String info = childs.get(groupPosition).get(childPosition).get("child").getInfo();
			return getGenericView(name, info);
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			// Passing parent with attachToRoot false gives the row layout params suited to the
			// list without adding it to the list; the list attaches the returned view itself. A
			// new row is inflated on every call rather than reusing convertView.
			View view = LayoutInflater.from(mActivity).inflate(R.layout.item_drug_structions, parent,false);
			ImageView imageView = (ImageView) view.findViewById(R.id.view1);
			TextView textView = (TextView) view.findViewById(R.id.item_text);
			// The header text is also the key for the colour choice below, and a null value here
			// would throw at the first equals call.
			String group = gruops.get(groupPosition).get("group");
			textView.setText(group);
			// Maps each of the ten known category names to an opaque ARGB background for the
			// marker ImageView. Five colours are each used twice; for example, the first and
			// seventh names both get 0xffe53563, so colour alone does not identify a category. A
			// name outside this list leaves the marker with whatever background the layout gives
			// it.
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

		/**
		 * Returning true lets child rows take clicks. The navigation itself is done by the
		 * OnClickListener set on each child TextView, not by the list's child-click callback.
		 */
		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}


		// 子选项数据加载
		public TextView getGenericView(final String drugName, final String info) {
			// item布局参数
			AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT, 64);

			// The row is built in code instead of inflated. The height of 64 in the AbsListView
			// params and the 36 left padding are raw pixels, while setTextSize(16) uses scaled
			// pixels, so the text follows the user's font scale but the row height does not.
			TextView textView = new TextView(mActivity);
			textView.setLayoutParams(layoutParams);
			textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			textView.setPadding(36, 0, 0, 0);
			textView.setTextSize(16);
			// getResources resolves to the enclosing activity here, not to mActivity.
			textView.setTextColor(getResources().getColor(R.color.textColor_black));
			// Only the name is displayed; info is never shown in the list. The listener below
			// captures info as a final local and only passes it on as an extra.
			textView.setText(drugName);
			
			// 点击后按药品名称跳转到对应的页面
			textView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Dispatch is by exact string equality on the displayed name, checked top to
					// bottom, and the first match wins. Every branch builds an explicit intent to
					// its own screen class with the same two extras, "name" and "info", so a
					// receiving screen reads them under those keys. A name that matches no branch
					// does nothing on tap, and a null drugName would throw at the first equals.
					if (drugName.equals("氯化琥珀胆碱注射液")) {
						Intent intent = new Intent(mActivity,Drugalculation1Activity.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						// Launching from mActivity, which is an Activity, needs no
						// FLAG_ACTIVITY_NEW_TASK, and the new screen stacks on top of this one so
						// Back returns to the list.
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("罗库溴铵")) {
						Intent intent = new Intent(mActivity,DrugalculationActivity.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("米库氯铵")) {
						Intent intent = new Intent(mActivity,Drugalculation2Activity.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("哌库溴铵")) {
						Intent intent = new Intent(mActivity,Drugalculation3Activity.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("顺阿曲库铵")) {
						Intent intent = new Intent(mActivity,Drugalculation4Activity.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("维库溴铵")) {
						Intent intent = new Intent(mActivity,Drugalculation5Activity.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("地塞米松")) {
						Intent intent = new Intent(mActivity,Drugalculation6Activity.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("氟马西尼")) {
						Intent intent = new Intent(mActivity,Drugalculation7Activity.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("纳洛酮")) {
						Intent intent = new Intent(mActivity,Drugalculation8Activity.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("纳美芬")) {
						Intent intent = new Intent(mActivity,Drugalculation9Activity.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("新斯的明")) {
						Intent intent = new Intent(mActivity,Drugalculation10Activity.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("利多卡因")) {
						Intent intent = new Intent(mActivity,Drugalculation11Activity.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("氯普鲁卡因")) {
						Intent intent = new Intent(mActivity,Drugalculation12Activity.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("盐酸布比卡因注射液")) {
						Intent intent = new Intent(mActivity,Drugalculation13Activity.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("盐酸罗哌卡因注射液")) {
						Intent intent = new Intent(mActivity,Drugalculation14Activity.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("七氟烷")) {
						Intent intent = new Intent(mActivity,Drugalculation15Activity.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("异氟醚(活宁)")) {
						Intent intent = new Intent(mActivity,Drugalculation16Activity.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("氯化钙")) {
						Intent intent = new Intent(mActivity,Drug1Activity.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("硫酸镁")) {
						Intent intent = new Intent(mActivity,Drug1Activity.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("葡萄糖酸钙")) {
						Intent intent = new Intent(mActivity,Drug1Activity.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("维生素C")) {
						Intent intent = new Intent(mActivity,Drug1Activity.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("阿托品")) {
						Intent intent = new Intent(mActivity,Drugalculation17Activity.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("艾司洛尔")) {
						Intent intent = new Intent(mActivity,Drugalculation18Activity.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("胺碘酮")) {
						Intent intent = new Intent(mActivity,Drugalculation19Activity.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("多巴胺")) {
						Intent intent = new Intent(mActivity,Drugalculation20Activity.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("多巴酚丁胺")) {
						Intent intent = new Intent(mActivity,Drugalculation21Activity.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("甲氧明")) {
						// From this branch on, the target classes are named DrugNN without the
						// Activity suffix. They are started the same way, so each must still be an
						// Activity declared in the manifest, or startActivity throws
						// ActivityNotFoundException.
						Intent intent = new Intent(mActivity,Drug22.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("间羟胺")) {
						Intent intent = new Intent(mActivity,Drug23.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("麻黄碱")) {
						Intent intent = new Intent(mActivity,Drug24.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("米力农")) {
						Intent intent = new Intent(mActivity,Drug25.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("尼卡地平")) {
						Intent intent = new Intent(mActivity,Drug26.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("去甲肾上腺素")) {
						Intent intent = new Intent(mActivity,Drug27.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("去氧肾上腺素")) {
						Intent intent = new Intent(mActivity,Drug28.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("肾上腺素")) {
						Intent intent = new Intent(mActivity,Drug29.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("乌拉地尔")) {
						Intent intent = new Intent(mActivity,Drug30.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("硝普钠")) {
						Intent intent = new Intent(mActivity,Drug31.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("硝酸甘油")) {
						Intent intent = new Intent(mActivity,Drug32.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("异丙肾上腺素")) {
						Intent intent = new Intent(mActivity,Drug33.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("生理盐水")) {
						// The fluids are matched by their full displayed names, including any
						// bracketed text, so a header or data change that alters punctuation or
						// spacing leaves the row inert.
						Intent intent = new Intent(mActivity,Drug34.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("乳酸钠林格注射液")) {
						Intent intent = new Intent(mActivity,Drug35.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("佳乐施")) {
						Intent intent = new Intent(mActivity,Drug36.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("霍姆")) {
						Intent intent = new Intent(mActivity,Drug37.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("贺斯(羟乙基淀粉200.0.5氯化钠注射液)")) {
						Intent intent = new Intent(mActivity,Drug38.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("甘露醇")) {
						Intent intent = new Intent(mActivity,Drug39.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("复方氯化钠")) {
						Intent intent = new Intent(mActivity,Drug40.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("右美托咪定")) {
						Intent intent = new Intent(mActivity,Drug41.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("依托咪酯")) {
						Intent intent = new Intent(mActivity,Drug42.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("咪达唑仑")) {
						Intent intent = new Intent(mActivity,Drug43.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("丙泊酚(静安)")) {
						Intent intent = new Intent(mActivity,Drug44.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("诺杨")) {
						Intent intent = new Intent(mActivity,Drug45.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("氯胺酮")) {
						Intent intent = new Intent(mActivity,Drug46.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("凯纷")) {
						Intent intent = new Intent(mActivity,Drug47.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("芬太尼")) {
						Intent intent = new Intent(mActivity,Drug48.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("地佐辛注射液")) {
						Intent intent = new Intent(mActivity,Drug49.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("羟考酮")) {
						Intent intent = new Intent(mActivity,Drug50.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("特耐")) {
						Intent intent = new Intent(mActivity,Drug51.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("舒芬太尼")) {
						Intent intent = new Intent(mActivity,Drug52.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("注射用盐酸瑞芬太尼")) {
						Intent intent = new Intent(mActivity,Drug53.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("肝素钠")) {
						Intent intent = new Intent(mActivity,Drug54.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("氯化钾")) {
						// The class numbers after Drug54 skip values and run out of order (57, 61,
						// 58, 62, 63), so a class cannot be worked out from a drug's place in this
						// chain.
						Intent intent = new Intent(mActivity,Drug57.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("异丙嗪")) {
						Intent intent = new Intent(mActivity,Drug61.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("复方氯化钠")) {
						Intent intent = new Intent(mActivity,Drug58.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("鱼精蛋白")) {
						Intent intent = new Intent(mActivity,Drug62.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					} else if (drugName.equals("长托宁")) {
						Intent intent = new Intent(mActivity,Drug63.class);
						intent.putExtra("name", drugName);
						intent.putExtra("info", info);
						mActivity.startActivity(intent);// 启动
					}
					
					
				}
			});
			
			// The returned row carries its own listener, so tapping works wherever the list places
			// it. Because each call makes a new TextView with a new listener, a row never holds
			// the name or info of another drug.
			return textView;
		}

	}
}
