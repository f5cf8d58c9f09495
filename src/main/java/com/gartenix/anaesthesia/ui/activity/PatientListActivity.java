package com.gartenix.anaesthesia.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.base.BaseListActivity;
import com.gartenix.anaesthesia.base.BaseViewHolder;
import com.gartenix.anaesthesia.db.Patient;
import com.gartenix.anaesthesia.event.PatientInfoEvent;
import com.gartenix.anaesthesia.ui.adapter.PatientListAdapter;
import com.gartenix.anaesthesia.ui.contract.PatientListContract;
import com.gartenix.anaesthesia.ui.presenter.PatientListPresenter;
import com.gartenix.anaesthesia.util.DbFlowManager;
import com.gartenix.anaesthesia.widget.CustomDialog;
import com.gartenix.anaesthesia.widget.viewholder.PatientListVH;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists every stored Patient and lets the user select several for deletion. It also sends a tapped
 * patient back to an earlier screen through EventBus. The right title icon switches between browse
 * mode and delete mode. In delete mode the adapter shows check controls and reports toggles to
 * mCheckClick, which keeps mCheckedList as a list of patient ids. Confirming the dialog deletes
 * those ids from the database, reloads the list and returns to browse mode.
 */
public class PatientListActivity extends BaseListActivity<PatientListPresenter,
        Patient,Object> implements PatientListContract.View, PatientListAdapter.Listener {
    /**
     * Set in setAdapter; mEditClick, onClick and requestData call it, so it must exist before any
     * of them runs.
     */
    PatientListAdapter mTAdapter;
    @Bind(R.id.iv_title_right)
    ImageView mIvRight;
    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("患者列表");
        mIvRight.setBackgroundResource(R.drawable.icon_navbar_edit);
        // Selected patient ids. It is created here, so adapter callbacks that use it must not run
        // before initView.
        mCheckedList=new ArrayList<>();
    }

    @Override
    public void setAdapter() {
        mTAdapter = new PatientListAdapter(this, mArrayList);
        mTAdapter.setListener(this);
        mXRcv.setAdapter(mTAdapter);
    }

    @Override
    public void onItemClickEvent(View view, Patient item, int position) {
        super.onItemClickEvent(view, item, position);

    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public Class<? extends BaseViewHolder<Patient>> getViewHolder() {
        return PatientListVH.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_patient_list;
    }

    @Override
    public void onNetErrorClick() {

    }

    @OnClick(R.id.iv_title_right)
    public void mEditClick(){
        // Three-way toggle. In browse mode it enters delete mode. In delete mode with selections
        // it asks for confirmation. In delete mode with nothing selected it just returns to browse
        // mode.
        if (isDelete){
            if (mCheckedList.size()>0){
                showDeleteDialog();
            }else {
                isDelete=false;
                mIvRight.setBackgroundResource(R.drawable.icon_navbar_edit);
                mTAdapter.setEditVisiable(false);
                mTAdapter.notifyDataSetChanged();
            }
        }else {
            isDelete=true;
            mIvRight.setBackgroundResource(R.drawable.icon_navbar_delete);
            mTAdapter.setEditVisiable(true);
            mTAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.iv_add)
    public void mAddClick(){
        Intent intent=new Intent(mContext,AddPatientActivity.class);
        showActivity(intent);
    }
    /**
     * The confirmation dialog from the last showDeleteDialog call; the cancel and confirm branches
     * of onClick dismiss it.
     */
    Dialog mDeleteDialog;
    ArrayList<Long> mCheckedList;
    boolean isDelete=false;
    @Override
    public void requestData() {
        // Loads all Patient rows on the calling thread. Refreshing ends before the list is
        // replaced, and a null result keeps the old contents.
        ArrayList<Patient> list=(ArrayList<Patient>) new Select().from(Patient.class).queryList();
        mXRcv.refreshComplete();
        if (list!=null){
            mArrayList.clear();
            mArrayList.addAll(list);
        }
        mTAdapter.notifyDataSetChanged();
    }

    private void remove(Long patientId){
        // Removes only the first matching id, comparing with Long.equals by value, so an id added
        // twice stays once.
        for (int j = 0; j < mCheckedList.size(); j++) {
            if (mCheckedList.get(j).equals(patientId)){
                mCheckedList.remove(j);
                break;
            }
        }
    }
    private void showDeleteDialog(){
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setTitle("参考资料");
        View conterView = View.inflate(mContext, R.layout.dialog_delete, null);

        TextView tvCancel=(TextView)conterView.findViewById(R.id.tv_cancel);
        TextView tvSure=(TextView)conterView.findViewById(R.id.tv_sure);
        // Both buttons route to this activity's onClick, which tells them apart by view ID.
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);

        builder.setContentView(conterView);
        builder.setWidthWeight(5,6);
        mDeleteDialog = builder.create();
        mDeleteDialog.show();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_cancel:
                mDeleteDialog.dismiss();
                break;
            // Deletes each selected id, then reloads from the database before clearing the
            // selection. Edit mode is turned off so the adapter hides the check controls.
            case R.id.tv_sure:
                isDelete=false;
                mIvRight.setBackgroundResource(R.drawable.icon_navbar_edit);
                for (int j = 0; j < mCheckedList.size(); j++) {
                    DbFlowManager.delete(mCheckedList.get(j));
                }
                requestData();
                mDeleteDialog.dismiss();
                mTAdapter.setEditVisiable(false);
                mTAdapter.notifyDataSetChanged();
                mCheckedList.clear();
                break;
        }
    }

    @Override
    public void mCheckClick(Patient patient,boolean isCheck) {
        Logger.d("CheckListSize is +"+mCheckedList.size());
        if (isCheck){
            mCheckedList.add(patient.getId());
        }else {
            remove(patient.getId());
        }
    }

    @Override
    public boolean isChecked(Patient item) {
        // The adapter asks this when drawing a row, so the selection survives scrolling and
        // rebinding.
        return mCheckedList.contains(item.getId());
    }

    @Override
    public void mItemClick(Patient item) {
        PatientInfoEvent event = new PatientInfoEvent(item);
        // The caller's "ITEM" extra chooses the event state, defaulting to STATE_BASE_INFO. The
        // patient is returned by posting on the default EventBus, and then this screen closes.
        event.state = getIntent().getIntExtra("ITEM",PatientInfoEvent.STATE_BASE_INFO);
        EventBus.getDefault().post(event);
        finish();
    }
}
