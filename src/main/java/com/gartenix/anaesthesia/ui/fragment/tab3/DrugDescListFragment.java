/*
 * Reads every Drug row through the DAO session, groups the rows by category in the order each
 * category first appears, and shows them in an ExpandableListView with one header per category and
 * one child row per drug. initView fills two parallel lists: gruops holds the headers and childs
 * holds the drugs under each header. The inner adapter reads both lists directly on every call, so
 * they must be filled before the adapter is attached. Each header gets a colour strip chosen by
 * its category string. Each child row is a plain TextView whose click listener compares the drug
 * name with fixed strings and starts the matching screen, passing the name and info as extras.
 */
package com.gartenix.anaesthesia.ui.fragment.tab3;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.base.BaseFragment;
import com.gartenix.anaesthesia.base.BasePresenter;
import com.gartenix.anaesthesia.ui.activity.Drug1Activity;
import com.gartenix.anaesthesia.ui.activity.Drug22;
import com.gartenix.anaesthesia.ui.activity.Drug23;
import com.gartenix.anaesthesia.ui.activity.Drug24;
import com.gartenix.anaesthesia.ui.activity.Drug25;
import com.gartenix.anaesthesia.ui.activity.Drug26;
import com.gartenix.anaesthesia.ui.activity.Drug27;
import com.gartenix.anaesthesia.ui.activity.Drug28;
import com.gartenix.anaesthesia.ui.activity.Drug29;
import com.gartenix.anaesthesia.ui.activity.Drug30;
import com.gartenix.anaesthesia.ui.activity.Drug31;
import com.gartenix.anaesthesia.ui.activity.Drug32;
import com.gartenix.anaesthesia.ui.activity.Drug33;
import com.gartenix.anaesthesia.ui.activity.Drug34;
import com.gartenix.anaesthesia.ui.activity.Drug35;
import com.gartenix.anaesthesia.ui.activity.Drug36;
import com.gartenix.anaesthesia.ui.activity.Drug37;
import com.gartenix.anaesthesia.ui.activity.Drug38;
import com.gartenix.anaesthesia.ui.activity.Drug39;
import com.gartenix.anaesthesia.ui.activity.Drug40;
import com.gartenix.anaesthesia.ui.activity.Drug41;
import com.gartenix.anaesthesia.ui.activity.Drug42;
import com.gartenix.anaesthesia.ui.activity.Drug43;
import com.gartenix.anaesthesia.ui.activity.Drug44;
import com.gartenix.anaesthesia.ui.activity.Drug45;
import com.gartenix.anaesthesia.ui.activity.Drug46;
import com.gartenix.anaesthesia.ui.activity.Drug47;
import com.gartenix.anaesthesia.ui.activity.Drug48;
import com.gartenix.anaesthesia.ui.activity.Drug49;
import com.gartenix.anaesthesia.ui.activity.Drug50;
import com.gartenix.anaesthesia.ui.activity.Drug51;
import com.gartenix.anaesthesia.ui.activity.Drug52;
import com.gartenix.anaesthesia.ui.activity.Drug54;
import com.gartenix.anaesthesia.ui.activity.Drug57;
import com.gartenix.anaesthesia.ui.activity.Drug58;
import com.gartenix.anaesthesia.ui.activity.Drug61;
import com.gartenix.anaesthesia.ui.activity.Drug62;
import com.gartenix.anaesthesia.ui.activity.Drug63;
import com.gartenix.anaesthesia.ui.activity.Drugalculation10Activity;
import com.gartenix.anaesthesia.ui.activity.Drugalculation11Activity;
import com.gartenix.anaesthesia.ui.activity.Drugalculation12Activity;
import com.gartenix.anaesthesia.ui.activity.Drugalculation13Activity;
import com.gartenix.anaesthesia.ui.activity.Drugalculation14Activity;
import com.gartenix.anaesthesia.ui.activity.Drugalculation15Activity;
import com.gartenix.anaesthesia.ui.activity.Drugalculation16Activity;
import com.gartenix.anaesthesia.ui.activity.Drugalculation17Activity;
import com.gartenix.anaesthesia.ui.activity.Drugalculation18Activity;
import com.gartenix.anaesthesia.ui.activity.Drugalculation19Activity;
import com.gartenix.anaesthesia.ui.activity.Drugalculation1Activity;
import com.gartenix.anaesthesia.ui.activity.Drugalculation20Activity;
import com.gartenix.anaesthesia.ui.activity.Drugalculation21Activity;
import com.gartenix.anaesthesia.ui.activity.Drugalculation2Activity;
import com.gartenix.anaesthesia.ui.activity.Drugalculation3Activity;
import com.gartenix.anaesthesia.ui.activity.Drugalculation4Activity;
import com.gartenix.anaesthesia.ui.activity.Drugalculation5Activity;
import com.gartenix.anaesthesia.ui.activity.Drugalculation6Activity;
import com.gartenix.anaesthesia.ui.activity.Drugalculation7Activity;
import com.gartenix.anaesthesia.ui.activity.Drugalculation8Activity;
import com.gartenix.anaesthesia.ui.activity.Drugalculation9Activity;
import com.gartenix.anaesthesia.ui.activity.DrugalculationActivity;
import com.gartenix.anaesthesia.ui.db.DaoSingleton;
import com.gartenix.anaesthesia.ui.entity.Drug;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment listing drug descriptions. Its expandable list adapter builds each
 * drug row and opens the matching detail screen when a row is tapped.
 */
public class DrugDescListFragment extends BaseFragment<BasePresenter> {

    /**
     * One map per category header, each holding only the key "group" mapped to the category
     * string. Index i here lines up with index i in childs, and initView keeps the two lists the
     * same length.
     */
    private List<Map<String, String>> gruops;
    /**
     * childs.get(i) holds the drugs of gruops.get(i) in the order they were loaded. Each drug is
     * wrapped in a one-entry map under the key "child".
     */
    private List<List<Map<String, Drug>>> childs;

    /**
     * Static reference to the instance most recently made by newInstance. Each call overwrites it,
     * and it is not set when the fragment is created any other way.
     */
    public static DrugDescListFragment mFragment;

    /**
     * Creates a fresh fragment and records it in mFragment before returning it. Two calls in a row
     * leave mFragment pointing at the second instance.
     */
    public static DrugDescListFragment newInstance() {
        mFragment = new DrugDescListFragment();
        return mFragment;
    }

    @Override
    public int getLayoutId() {
        // The layout has to contain the ExpandableListView with id elv_drug that initView looks
        // up.
        return R.layout.fragment_drug_desc_list;
    }

    @Override
    public void initView() {
        // The base class's initView runs first. mContext, mActivity and findViewById used below
        // are inherited from BaseFragment.
        super.initView();
        // New lists on each call mean that running initView again rebuilds the grouping from
        // scratch instead of appending to an earlier one.
        gruops = new ArrayList<>();
        childs = new ArrayList<>();
        // 按分类分组, 分类与药品保持数据表中的先后顺序
        for (Drug drug : DaoSingleton.getDaoSession(mContext).getDrugDao().loadAll()) {
            int index = 0;
            // Linear search for an existing header whose category string equals this drug's. It
            // stops at the first match, or at gruops.size() when no header matches, so the cost
            // grows with the number of categories for every drug.
            while (index < gruops.size() && !gruops.get(index).get("group").equals(drug.getCategory())) {
                index++;
            }
            // When no header matched, a new header is appended together with an empty child list
            // at the same index. index already equals that new position, so the add below lands in
            // the new list. Example: categories X, Y, X in load order give gruops [X, Y] and
            // childs [[first, third], [second]].
            if (index == gruops.size()) {
                Map<String, String> group = new HashMap<>();
                group.put("group", drug.getCategory());
                gruops.add(group);
                childs.add(new ArrayList<Map<String, Drug>>());
            }
            // The adapter gets the Drug back with get("child").
            Map<String, Drug> child = new HashMap<>();
            child.put("child", drug);
            childs.get(index).add(child);
        }
        // The adapter reads the outer fields directly, so it sees the lists just filled. mActivity
        // is handed over before setAdapter because building rows and handling clicks both use it,
        // and the list may ask for rows as soon as an adapter is set.
        DrugnstructionsAdapter adapter = new DrugnstructionsAdapter();
        adapter.mActivity = mActivity;
        ((ExpandableListView) findViewById(R.id.elv_drug)).setAdapter(adapter);
    }

    /**
     * 药品说明可扩展列表适配器
     */
    class DrugnstructionsAdapter extends BaseExpandableListAdapter {

        /**
         * Activity used to inflate header rows, build child TextViews and start detail screens. It
         * stays null until initView assigns it.
         */
        Activity mActivity;

        @Override
        public int getGroupCount() {
            // Equals the number of distinct category strings found in initView.
            return gruops.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // childs has the same size as gruops, so every valid header position has a list. A
            // header is only created while one of its drugs is being added, so each list holds at
            // least one drug.
            return childs.get(groupPosition).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            // Returns the one-entry header map, not the category string itself.
            return gruops.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // Returns the wrapper map, so callers need get("child") to reach the Drug.
            return childs.get(groupPosition).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // The header's position doubles as its id.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // The id is the child's position within its own group, so the first drug of every
            // group gets 0. hasStableIds below reports false, so the list does not rely on these
            // ids staying the same across data changes.
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * 所有子项均可选中
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // The tap itself is handled by the listener set on each child TextView in
            // getGenericView, not by this flag.
            return true;
        }

        /**
         * 获取父项元素
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // A new header row is inflated on every call, and convertView is not reused. Passing
            // false for attachToRoot lets the list add the row itself, while parent still supplies
            // the layout params.
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_drug_structions, parent, false);
            // view1 is the strip that receives the category colour below.
            ImageView colorView = (ImageView) view.findViewById(R.id.view1);
            TextView item_text = (TextView) view.findViewById(R.id.item_text);
            // Reads the category string back out of the one-entry header map.
            String categroy = gruops.get(groupPosition).get("group");
            item_text.setText(categroy);
            // An exact string match picks an ARGB colour with full alpha for the strip. Several
            // categories share a value: for example, this first branch and the "液体" branch use the
            // same colour. A category that matches no branch keeps whatever background the layout
            // gives view1.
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
                // Same value as the first branch, so these two headers look alike.
                colorView.setBackgroundColor(0xFFE53563);
            } else if (categroy.equals("镇静")) {
                colorView.setBackgroundColor(0xFF55D2A5);
            } else if (categroy.equals("镇痛")) {
                colorView.setBackgroundColor(0xFFF19426);
            } else if (categroy.equals("其他")) {
                colorView.setBackgroundColor(0xFF4B73EE);
            }
            // isExpanded is not used, so a header looks the same whether it is open or closed.
            return view;
        }

        /**
         * 获取子项元素
         */
        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // Both values come from the same wrapped Drug. Only name is displayed; info is carried
            // along so the click handler can pass it on.
            String name = childs.get(groupPosition).get(childPosition).get("child").getName();
            String info = childs.get(groupPosition).get(childPosition).get("child").getInfo();
            // convertView and isLastChild are ignored, so every child row is a new TextView built
            // by getGenericView.
            return getGenericView(name, info);
        }


        /**
         * Builds one child row as a bare TextView and attaches the click handling that opens the
         * detail screen for name. name and info are final so the anonymous listener can capture
         * them.
         */
        public TextView getGenericView(final String name, final String info) {
            // Layout parameters for the list row
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // The row is built in code rather than inflated. Its params are
            // AbsListView.LayoutParams because the list view is its parent.
            TextView textView = new TextView(mActivity);
            textView.setLayoutParams(lp);
            // Center the text vertically, aligned left
            textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            // Set the text starting position
            textView.setPadding(36, 18, 0, 18);
            // setTextSize with a bare float is in scaled pixels, so 16 follows the user's font
            // scale. The padding above is in raw pixels and does not follow it.
            textView.setTextSize(16);
            // Reads the colour through the fragment's getResources, so the fragment must be
            // attached to a context whenever rows are built.
            textView.setTextColor(getResources().getColor(R.color.textColor_black));
            // Only the name is shown; info is never displayed in the list.
            textView.setText(name);
            // The listener sits on the row view itself, so taps are handled here rather than by an
            // OnChildClickListener on the list.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Names are matched with exact equals against a fixed chain, and every branch
                    // starts one screen with the same two extras, name and info. Every literal in
                    // the chain differs, so at most one branch matches. A name that matches none
                    // does nothing when tapped.
                    if (name.equals("氯化琥珀胆碱注射液")) {
                        // Using mActivity means the new screen is launched from the host activity,
                        // not from the fragment.
                        Intent intent = new Intent(mActivity, Drugalculation1Activity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("罗库溴铵")) {
                        // The first two branches are not in class-number order. This name opens
                        // DrugalculationActivity, the class without a number, while the one above
                        // opens Drugalculation1Activity.
                        Intent intent = new Intent(mActivity, DrugalculationActivity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("米库氯铵")) {
                        // From here the names map one to one onto Drugalculation screens numbered
                        // 2 upward through 21. The exception is the run of four names in the
                        // middle that all go to Drug1Activity.
                        Intent intent = new Intent(mActivity, Drugalculation2Activity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("哌库溴铵")) {
                        Intent intent = new Intent(mActivity, Drugalculation3Activity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("顺阿曲库铵")) {
                        Intent intent = new Intent(mActivity, Drugalculation4Activity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("维库溴铵")) {
                        Intent intent = new Intent(mActivity, Drugalculation5Activity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("地塞米松")) {
                        Intent intent = new Intent(mActivity, Drugalculation6Activity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("氟马西尼")) {
                        Intent intent = new Intent(mActivity, Drugalculation7Activity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("纳洛酮")) {
                        Intent intent = new Intent(mActivity, Drugalculation8Activity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("纳美芬")) {
                        Intent intent = new Intent(mActivity, Drugalculation9Activity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("新斯的明")) {
                        Intent intent = new Intent(mActivity, Drugalculation10Activity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("利多卡因")) {
                        Intent intent = new Intent(mActivity, Drugalculation11Activity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("氯普鲁卡因")) {
                        Intent intent = new Intent(mActivity, Drugalculation12Activity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("盐酸布比卡因注射液")) {
                        Intent intent = new Intent(mActivity, Drugalculation13Activity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("盐酸罗哌卡因注射液")) {
                        Intent intent = new Intent(mActivity, Drugalculation14Activity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("七氟烷")) {
                        Intent intent = new Intent(mActivity, Drugalculation15Activity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("异氟醚(活宁)")) {
                        // The parentheses in this literal must match exactly. A stored name
                        // written with other bracket characters would fall through every branch,
                        // and a tap would do nothing.
                        Intent intent = new Intent(mActivity, Drugalculation16Activity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("氯化钙")) {
                        // This name and the next three all open Drug1Activity. Their intents
                        // differ only in the name and info extras, so that screen can tell them
                        // apart only through those extras.
                        Intent intent = new Intent(mActivity, Drug1Activity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("硫酸镁")) {
                        Intent intent = new Intent(mActivity, Drug1Activity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("葡萄糖酸钙")) {
                        Intent intent = new Intent(mActivity, Drug1Activity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("维生素C")) {
                        Intent intent = new Intent(mActivity, Drug1Activity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("阿托品")) {
                        // The numbered Drugalculation sequence resumes here at 17, right after the
                        // four names that share Drug1Activity.
                        Intent intent = new Intent(mActivity, Drugalculation17Activity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("艾司洛尔")) {
                        Intent intent = new Intent(mActivity, Drugalculation18Activity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("胺碘酮")) {
                        Intent intent = new Intent(mActivity, Drugalculation19Activity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("多巴胺")) {
                        Intent intent = new Intent(mActivity, Drugalculation20Activity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("多巴酚丁胺")) {
                        Intent intent = new Intent(mActivity, Drugalculation21Activity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("甲氧明")) {
                        // From here each name opens its own DrugNN screen, numbered 22 through 52
                        // in order. The last few branches below then use other numbers.
                        Intent intent = new Intent(mActivity, Drug22.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("间羟胺")) {
                        Intent intent = new Intent(mActivity, Drug23.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("麻黄碱")) {
                        Intent intent = new Intent(mActivity, Drug24.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("米力农")) {
                        Intent intent = new Intent(mActivity, Drug25.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("尼卡地平")) {
                        Intent intent = new Intent(mActivity, Drug26.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("去甲肾上腺素")) {
                        Intent intent = new Intent(mActivity, Drug27.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("去氧肾上腺素")) {
                        Intent intent = new Intent(mActivity, Drug28.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("肾上腺素")) {
                        // Because matching uses equals, this shorter name does not catch the
                        // longer names containing it in the branches above and below. Each of
                        // those names reaches only its own screen.
                        Intent intent = new Intent(mActivity, Drug29.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("乌拉地尔")) {
                        Intent intent = new Intent(mActivity, Drug30.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("硝普钠")) {
                        Intent intent = new Intent(mActivity, Drug31.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("硝酸甘油")) {
                        Intent intent = new Intent(mActivity, Drug32.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("异丙肾上腺素")) {
                        Intent intent = new Intent(mActivity, Drug33.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("生理盐水")) {
                        // The names in this run, from here through the Drug40 branch, each map to
                        // one screen numbered 34 to 40, in order.
                        Intent intent = new Intent(mActivity, Drug34.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("乳酸钠林格注射液")) {
                        Intent intent = new Intent(mActivity, Drug35.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("佳乐施")) {
                        Intent intent = new Intent(mActivity, Drug36.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("霍姆")) {
                        Intent intent = new Intent(mActivity, Drug37.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("贺斯(羟乙基淀粉200.0.5氯化钠注射液)")) {
                        Intent intent = new Intent(mActivity, Drug38.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("甘露醇")) {
                        Intent intent = new Intent(mActivity, Drug39.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("复方氯化钠")) {
                        Intent intent = new Intent(mActivity, Drug40.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("右美托咪定")) {
                        Intent intent = new Intent(mActivity, Drug41.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("依托咪酯")) {
                        Intent intent = new Intent(mActivity, Drug42.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("咪达唑仑")) {
                        Intent intent = new Intent(mActivity, Drug43.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("丙泊酚(静安)")) {
                        Intent intent = new Intent(mActivity, Drug44.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("诺杨")) {
                        Intent intent = new Intent(mActivity, Drug45.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("氯胺酮")) {
                        Intent intent = new Intent(mActivity, Drug46.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("凯纷")) {
                        Intent intent = new Intent(mActivity, Drug47.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("芬太尼")) {
                        // Exact matching also keeps this name separate from the longer names that
                        // contain it, which open Drug52 and Drug58.
                        Intent intent = new Intent(mActivity, Drug48.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("地佐辛注射液")) {
                        Intent intent = new Intent(mActivity, Drug49.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("羟考酮")) {
                        Intent intent = new Intent(mActivity, Drug50.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("特耐")) {
                        Intent intent = new Intent(mActivity, Drug51.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("舒芬太尼")) {
                        Intent intent = new Intent(mActivity, Drug52.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("肝素钠")) {
                        // After Drug52 the screens used are 54, 57, 61, 58, 62 and 63, in that
                        // branch order.
                        Intent intent = new Intent(mActivity, Drug54.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("氯化钾")) {
                        Intent intent = new Intent(mActivity, Drug57.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("异丙嗪")) {
                        // This branch comes before the Drug58 branch even though its class number
                        // is higher. Since at most one name can match, the order of these two
                        // branches does not change which screen opens.
                        Intent intent = new Intent(mActivity, Drug61.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("注射用盐酸瑞芬太尼")) {
                        Intent intent = new Intent(mActivity, Drug58.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("鱼精蛋白")) {
                        Intent intent = new Intent(mActivity, Drug62.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                    else if (name.equals("长托宁")) {
                        // Last branch. There is no final else, so any name not listed above falls
                        // out of the chain without starting anything.
                        Intent intent = new Intent(mActivity, Drug63.class);
                        intent.putExtra("name", name);
                        intent.putExtra("info", info);
                        mActivity.startActivity(intent);
                    }
                }
            });

            // The row is returned with its listener already attached, and getChildView hands it
            // straight to the list.
            return textView;
        }
    }

}
