/*
 * Presents a menu of six score entries and starts the matching score activity when one is tapped.
 * initView looks up the six TextViews in the inflated layout and registers this fragment as their
 * click listener. Every tap then arrives in onClick, which picks the activity by the clicked
 * view's id.
 */
package com.gartenix.anaesthesia.ui.fragment.tab4;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.base.BaseFragment;
import com.gartenix.anaesthesia.base.BasePresenter;
import com.gartenix.anaesthesia.ui.activity.ApgarScoreActivity;
import com.gartenix.anaesthesia.ui.activity.AsaScoreActivity;
import com.gartenix.anaesthesia.ui.activity.ChildPughScoreActivity;
import com.gartenix.anaesthesia.ui.activity.GcsScoreActivity;
import com.gartenix.anaesthesia.ui.activity.KillipScoreActivity;
import com.gartenix.anaesthesia.ui.activity.NyhaScoreActivity;

public class ScoreListFragment extends BaseFragment<BasePresenter> {
    /**
     * Overwritten by each newInstance call.
     */
    public static ScoreListFragment  mFragment = null;
    private TextView asaBtn;
    private TextView apgarBtn;
    private TextView gcsBtn;
    private TextView child_pughBtn;
    private TextView nyhaBtn;
    private TextView killipBtn;

    public static ScoreListFragment newInstance(){
        mFragment = new ScoreListFragment();
        return mFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_score;
    }

    @Override
    public void onNetErrorClick() {

    }


    @Override
    public void initView() {
        super.initView();
        // Each lookup is cast to TextView, so the view under each of these ids must be a TextView
        // or a subclass of it, or the cast throws.
        asaBtn = (TextView)findViewById(R.id.asaBtn);
        apgarBtn = (TextView)findViewById(R.id.apgarBtn);
        gcsBtn = (TextView)findViewById(R.id.gcsBtn);
        child_pughBtn = (TextView)findViewById(R.id.child_pughBtn);
        nyhaBtn = (TextView)findViewById(R.id.nyhaBtn);
        killipBtn = (TextView)findViewById(R.id.killipBtn);

        // Passing this works because the fragment is a View.OnClickListener; the onClick below
        // overrides that handler.
        asaBtn.setOnClickListener(this);
        apgarBtn.setOnClickListener(this);
        gcsBtn.setOnClickListener(this);
        child_pughBtn.setOnClickListener(this);
        nyhaBtn.setOnClickListener(this);
        killipBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case is braced so it can declare its own intent variable. Ids other than the six
        // fall to default and are ignored.
        switch (v.getId()){
            case R.id.asaBtn:{
                // The intent names the activity class explicitly. startActivity is called on the
                // fragment, which must be attached to its host at that point.
                Intent intent = new Intent(mContext,AsaScoreActivity.class);
                startActivity(intent);
            }break;
            case R.id.apgarBtn:{
                Intent intent = new Intent(mContext,ApgarScoreActivity.class);
                startActivity(intent);
            }break;
            case R.id.gcsBtn:{
                Intent intent = new Intent(mContext,GcsScoreActivity.class);
                startActivity(intent);
            }break;
            case R.id.child_pughBtn:{
                Intent intent = new Intent(mContext,ChildPughScoreActivity.class);
                startActivity(intent);
            }break;
            case R.id.nyhaBtn:{
                Intent intent = new Intent(mContext,NyhaScoreActivity.class);
                startActivity(intent);
            }break;
            case R.id.killipBtn:{
                Intent intent = new Intent(mContext,KillipScoreActivity.class);
                startActivity(intent);
            }break;
            default:break;
        }
    }
}
