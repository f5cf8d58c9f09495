/*
 * Backs a list of drugs in which each row shows the drug's category label beside a coloured marker
 * and, under it, a nested non-scrolling list holding only that drug's name. The host passes in a
 * Context and a List of Drug, and getCount, getItem and getView all read that one list; setData or
 * addData swap it and ask the list view to redraw. getView reuses rows through a ViewHolder stored
 * as the row's tag, picks the marker colour from the category string, and gives the nested list a
 * new NoScrollListAdapter on every call. Tapping the nested entry compares the drug's name against
 * a fixed chain of names and starts the matching screen with the name and info as extras.
 */
package com.gartenix.anaesthesia.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartenix.anaesthesia.R;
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
import com.gartenix.anaesthesia.ui.activity.Drug53;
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
import com.gartenix.anaesthesia.ui.entity.Drug;
import com.gartenix.anaesthesia.ui.view.NoScroolListview;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Adapter for a plain ListView-style widget: one row per Drug in the list, in list order, with the
 * row index used directly as its id.
 */
public class DrugsAdapter extends BaseAdapter{
	/**
	 * Used both to inflate row layouts and to start the detail activities from the click listener,
	 * so it must outlive every row it creates.
	 */
	private Context mContext;
	/**
	 * Backing data for every count, item and row lookup; it is replaced as a whole, never edited
	 * in place here, and must not be null because size() and get() are called on it directly.
	 */
	private List<Drug> list=new ArrayList<>();
	/**
	 * Scratch list for the nested adapter, rebuilt in getView; its value after a call is just the
	 * name of the row most recently bound.
	 */
	private List<String> mList = new ArrayList<>();
	private List<List<Map<String, Drug>>> childs;
	private List<Map<String, String>> gruops;
	/**
	 * Stores the caller's list reference as the backing data, so later changes the caller makes to
	 * that same list show up after the next notifyDataSetChanged.
	 */
	public DrugsAdapter(Context context,List<Drug> list) {
		this.mContext=context;
		this.list=list;
	}

	/**
	 * Swaps in the given list as the whole data set and tells the attached view to rebind its
	 * rows; it does the same as setData.
	 */
	public void addData(List<Drug> list){
		this.list=list;
		notifyDataSetChanged();
	}

	/**
	 * Replaces the backing list with the given one and triggers a redraw; passing null would make
	 * the next getCount throw.
	 */
	public void setData(List<Drug> list){
		this.list=list;
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		// Row count equals the list size, so an empty list shows no rows and getView is never
		// called.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the Drug at that index; positions come from the list view and stay within 0 to
		// getCount() - 1.
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow list order and change when the list is
		// swapped for one in a different order.
		return position;
	}

	/**
	 * Binds one row. A new view is inflated only when the list view has no recycled row to offer;
	 * otherwise the cached holder is reused and every field is overwritten for the drug at this
	 * position.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means no row is free for reuse, so the layout is inflated with
		// attachToRoot false and its child views are looked up once and kept in a new holder.
		if(convertView == null) {
			convertView= LayoutInflater.from(mContext).inflate(R.layout.item_drug_structions, parent, false);
			holder=new ViewHolder();
			// Attaching the holder as the tag lets the else branch fetch the same child views on
			// later reuse without calling findViewById again.
			convertView.setTag(holder);
			holder.title=(LinearLayout) convertView.findViewById(R.id.title);
			holder.view1=(ImageView) convertView.findViewById(R.id.view1);
			holder.item_text=(TextView) convertView.findViewById(R.id.item_text);
			holder.noScroolListview = (NoScroolListview) convertView.findViewById(R.id.noScrollListView);
		}else {
			// Recycled rows already carry the holder set when they were first inflated, so the
			// cast always finds a ViewHolder.
			holder=(ViewHolder) convertView.getTag();
		}
        // The drug is declared final so the click listener below can capture it; each bound row
        // keeps its own drug even after the outer position changes.
        final Drug drug=list.get(position);
        String categroy=drug.getCategory();

        // The category string is shown as-is and must be non-null, since equals is then called on
        // it for the colour choice.
        holder.item_text.setText(categroy);
        
        // Category labels are matched exactly, top to bottom, and each maps to an opaque ARGB
        // colour (leading ff is full alpha). For example, a drug whose category is 局麻药 fails the
        // first three checks and gets 0xff4b73ee. Four colours are reused: 液体 shares the first
        // colour with 肌松药, 镇静 with 激素类, 镇痛 with 拮抗药 and 其他 with 局麻药. Only these ten labels set a
        // colour.
        if (categroy.equals("肌松药")) {
        	holder.view1.setBackgroundColor(0xffe53563);
		}else if (categroy.equals("激素类")) {
			holder.view1.setBackgroundColor(0xff55d2a5);
		}else if (categroy.equals("拮抗药")) {
			holder.view1.setBackgroundColor(0xfff19426);
		}else if (categroy.equals("局麻药")) {
			holder.view1.setBackgroundColor(0xff4b73ee);
		}else if (categroy.equals("吸入药")) {
			holder.view1.setBackgroundColor(0xffb931af);
		}else if (categroy.equals("血管活性药")) {
			holder.view1.setBackgroundColor(0xfffcd929);
		}else if (categroy.equals("液体")) {
			holder.view1.setBackgroundColor(0xffe53563);
		}else if (categroy.equals("镇静")) {
			holder.view1.setBackgroundColor(0xff55d2a5);
		}else if (categroy.equals("镇痛")) {
			holder.view1.setBackgroundColor(0xfff19426);
		}else if (categroy.equals("其他")) {
			holder.view1.setBackgroundColor(0xff4b73ee);
		}   
        // A new list is built for every call so each row's nested adapter receives its own
        // one-item list instead of one that the next getView call would clear and refill.
        mList = new ArrayList<>();
        mList.add(drug.getName());
        // The nested list always holds exactly one entry, this drug's name, so its only clickable
        // item stands for this row's drug.
        NoScrollListAdapter adapter = new NoScrollListAdapter(mContext, mList);
        // Setting a fresh adapter on each bind replaces whatever the recycled row showed for its
        // previous drug.
        holder.noScroolListview.setAdapter(adapter);      
        // Opens the detail screen that matches the drug's name
        holder.noScroolListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {			
			// The inner position and id are not used: with a single entry in the nested list, any
			// click there refers to the captured drug.
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Name and info are read at click time from the captured Drug, so the extras carry
				// whatever those getters return when the user taps, not when the row was bound.
				String name = drug.getName();
				String info =drug.getInfo();
				// Names are compared exactly, including any brackets and suffixes, and the first
				// matching branch wins. A name that matches no branch starts nothing, so the tap
				// has no effect. Every branch sends the same two extras under the keys "name" and
				// "info"; only the target activity class differs.
				if (name.equals("氯化琥珀胆碱注射液")) {
					Intent mIntent =new Intent(mContext,Drugalculation1Activity.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if(name.equals("罗库溴铵")){
					// This name opens DrugalculationActivity, the one target in the chain without
					// a number in its class name.
					Intent mIntent =new Intent(mContext,DrugalculationActivity.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if(name.equals("米库氯铵")){
					Intent mIntent =new Intent(mContext,Drugalculation2Activity.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if(name.equals("哌库溴铵")){
					Intent mIntent =new Intent(mContext,Drugalculation3Activity.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if(name.equals("顺阿曲库铵")){
					Intent mIntent =new Intent(mContext,Drugalculation4Activity.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if(name.equals("维库溴铵")){
					Intent mIntent =new Intent(mContext,Drugalculation5Activity.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if(name.equals("地塞米松")){
					Intent mIntent =new Intent(mContext,Drugalculation6Activity.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if(name.equals("氟马西尼")){
					Intent mIntent =new Intent(mContext,Drugalculation7Activity.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if(name.equals("纳洛酮")){
					Intent mIntent =new Intent(mContext,Drugalculation8Activity.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if(name.equals("纳美芬")){
					Intent mIntent =new Intent(mContext,Drugalculation9Activity.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if(name.equals("新斯的明")){
					Intent mIntent =new Intent(mContext,Drugalculation10Activity.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if(name.equals("利多卡因")){
					Intent mIntent =new Intent(mContext,Drugalculation11Activity.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if(name.equals("氯普鲁卡因")){
					Intent mIntent =new Intent(mContext,Drugalculation12Activity.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if(name.equals("盐酸布比卡因注射液")){
					Intent mIntent =new Intent(mContext,Drugalculation13Activity.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if(name.equals("盐酸罗哌卡因注射液")){
					Intent mIntent =new Intent(mContext,Drugalculation14Activity.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if(name.equals("七氟烷")){
					Intent mIntent =new Intent(mContext,Drugalculation15Activity.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if(name.equals("异氟醚(活宁)")){
					Intent mIntent =new Intent(mContext,Drugalculation16Activity.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if(name.equals("氯化钙")){
					// Four names, from here through the 维生素C branch, all open Drug1Activity, so
					// for these screens the name extra is the only part of the intent that tells
					// the drugs apart.
					Intent mIntent =new Intent(mContext,Drug1Activity.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if(name.equals("硫酸镁")){
					Intent mIntent =new Intent(mContext,Drug1Activity.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if(name.equals("葡萄糖酸钙")){
					Intent mIntent =new Intent(mContext,Drug1Activity.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if(name.equals("维生素C")){
					Intent mIntent =new Intent(mContext,Drug1Activity.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if (name.equals("阿托品")){
					Intent mIntent =new Intent(mContext,Drugalculation17Activity.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if (name.equals("艾司洛尔")){
					Intent mIntent =new Intent(mContext,Drugalculation18Activity.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);	
				}else if (name.equals("胺碘酮")){
					Intent mIntent =new Intent(mContext,Drugalculation19Activity.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if (name.equals("多巴胺")){
					Intent mIntent =new Intent(mContext,Drugalculation20Activity.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if (name.equals("多巴酚丁胺")){
					Intent mIntent =new Intent(mContext,Drugalculation21Activity.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if (name.equals("甲氧明")){
					// From this branch on the targets are the DrugNN classes, which receive the
					// same name and info extras as the calculation activities above.
					Intent mIntent =new Intent(mContext, Drug22.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if (name.equals("间羟胺")){
					Intent mIntent =new Intent(mContext, Drug23.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if (name.equals("麻黄碱")){
					Intent mIntent =new Intent(mContext,Drug24.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if (name.equals("米力农")){
					Intent mIntent =new Intent(mContext,Drug25.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if (name.equals("尼卡地平")){
					Intent mIntent =new Intent(mContext,Drug26.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if (name.equals("去甲肾上腺素")){
					Intent mIntent =new Intent(mContext,Drug27.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if (name.equals("去氧肾上腺素")){
					Intent mIntent =new Intent(mContext,Drug28.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if (name.equals("肾上腺素")){
					Intent mIntent =new Intent(mContext,Drug29.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if (name.equals("乌拉地尔")){
					Intent mIntent =new Intent(mContext,Drug30.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if (name.equals("硝普钠")){
					Intent mIntent =new Intent(mContext,Drug31.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if (name.equals("硝酸甘油")){
					Intent mIntent =new Intent(mContext,Drug32.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if (name.equals("异丙肾上腺素")){
					Intent mIntent =new Intent(mContext,Drug33.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if (name.equals("生理盐水")){
					// The fluid names from here, such as 生理盐水 and 乳酸钠林格注射液, each open their own
					// DrugNN screen in the same way.
					Intent mIntent =new Intent(mContext,Drug34.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if (name.equals("乳酸钠林格注射液")){
					Intent mIntent =new Intent(mContext,Drug35.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if (name.equals("佳乐施")){
					Intent mIntent =new Intent(mContext,Drug36.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if (name.equals("霍姆")){
					Intent mIntent =new Intent(mContext,Drug37.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if (name.equals("贺斯(羟乙基淀粉200.0.5氯化钠注射液)")){
					Intent mIntent =new Intent(mContext,Drug38.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if (name.equals("甘露醇")){
					Intent mIntent =new Intent(mContext,Drug39.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if (name.equals("复方氯化钠")){
					Intent mIntent =new Intent(mContext,Drug40.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if (name.equals("右美托咪定")){
					Intent mIntent =new Intent(mContext,Drug41.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if (name.equals("依托咪酯")){
					Intent mIntent =new Intent(mContext,Drug42.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if (name.equals("咪达唑仑")){
					Intent mIntent =new Intent(mContext,Drug43.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if (name.equals("丙泊酚(静安)")){
					// Names with a bracketed suffix, as here, only match when the stored name
					// carries the same brackets and text exactly.
					Intent mIntent =new Intent(mContext,Drug44.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if (name.equals("诺杨")){
					Intent mIntent =new Intent(mContext,Drug45.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);	
				}else if (name.equals("氯胺酮")){
					Intent mIntent =new Intent(mContext,Drug46.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if (name.equals("凯纷")){
					Intent mIntent =new Intent(mContext,Drug47.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if (name.equals("芬太尼")){
					Intent mIntent =new Intent(mContext,Drug48.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if (name.equals("地佐辛注射液")){
					Intent mIntent =new Intent(mContext,Drug49.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if (name.equals("羟考酮")){
					Intent mIntent =new Intent(mContext, Drug50.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if (name.equals("特耐")){
					Intent mIntent =new Intent(mContext,Drug51.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);	
				}else if (name.equals("舒芬太尼")){
					Intent mIntent =new Intent(mContext, Drug52.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if (name.equals("注射用盐酸瑞芬太尼")){
					Intent mIntent =new Intent(mContext, Drug53.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if (name.equals("肝素钠")){
					Intent mIntent =new Intent(mContext, Drug54.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if (name.equals("氯化钾")){
					// The numbered targets are not consecutive from here on; each name opens the
					// specific class written in its branch.
					Intent mIntent =new Intent(mContext, Drug57.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if (name.equals("异丙嗪")){
					Intent mIntent =new Intent(mContext, Drug61.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if (name.equals("复方氯化钠")){
					Intent mIntent =new Intent(mContext, Drug58.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if (name.equals("鱼精蛋白")){
					Intent mIntent =new Intent(mContext, Drug62.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}else if (name.equals("长托宁")){
					Intent mIntent =new Intent(mContext, Drug63.class);
					mIntent.putExtra("name", name);
					mIntent.putExtra("info", info);
					mContext.startActivity(mIntent);
				}

			}
		}); 

		// The returned row is either freshly inflated or the recycled one, now rebound to this
		// position's drug and listener.
		return convertView;
	}
	/**
	 * Caches the four child views found in a row so a recycled row can be rebound without
	 * searching its layout again; one instance lives as the tag of each inflated row.
	 */
	class ViewHolder{
		LinearLayout title;
		/**
		 * Marker view whose background is set from the category colour table in getView.
		 */
		ImageView view1;
		/**
		 * Shows the category label of the bound drug.
		 */
		TextView item_text;
		/**
		 * Nested list that shows the drug's name and carries the click listener that opens the
		 * detail screen.
		 */
		NoScroolListview noScroolListview;
	}

}
