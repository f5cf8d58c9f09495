/*
 * Shows a list of Patient records as RecyclerView rows with save time, number, sex, age, height,
 * weight and an optional checkbox. The adapter keeps no selection of its own: each bind asks the
 * Listener whether the patient is checked, and checkbox changes and row taps are reported back to
 * it, so setListener must be called before the first row is bound.
 */
package com.gartenix.anaesthesia.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.db.Patient;
import com.gartenix.anaesthesia.util.CommonFunction;

import java.util.ArrayList;

public class PatientListAdapter extends RecyclerView.Adapter<PatientListAdapter.MyViewHolder> {
    /**
     * Held by reference, not copied, so getItemCount follows any changes the caller makes to this
     * list.
     */
    ArrayList<Patient> mArrayList;
    Context mContext;
    //是否显示可编辑的复选框
    boolean mIsVisiable = false;
    Listener mListener;

    public PatientListAdapter(Context context, ArrayList<Patient> arrayList) {
        mArrayList = arrayList;
        mContext = context;
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * Only stores the flag; rows already on screen pick up the new visibility when they are bound
     * again.
     */
    public void setEditVisiable(boolean visiable) {
        mIsVisiable = visiable;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemview = View.inflate(mContext, R.layout.item_patientlist, null);
        return new MyViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Patient item = mArrayList.get(position);
        // Clears the old listener first, because a recycled holder still carries one tied to its
        // previous Patient and setChecked would otherwise report a change for that patient.
        holder.mCbEdit.setOnCheckedChangeListener(null);
        holder.mCbEdit.setChecked(mListener.isChecked(item));
        if (mIsVisiable) {
            holder.mCbEdit.setVisibility(View.VISIBLE);
        } else {
            holder.mCbEdit.setVisibility(View.GONE);
        }
        holder.tvSavetime.setText(CommonFunction.getFormatTime(item.getSaveTime()));
        holder.tvNum.setText(item.getPatientNum());
        holder.tvSex.setText(item.getSex());
        holder.mTvHeight.setText(item.getHeight());
        // If getAge throws for this birthday, the age cell is left blank instead of failing the
        // bind; concatenating the empty string hands setText a String.
        try {
            holder.tvAge.setText(CommonFunction.getAge(item.getBirthday()) + "");
        } catch (Exception e) {
            holder.tvAge.setText("");
        }

        holder.tvWeight.setText(item.getWeight());
        // The listener captures this bind's item, so a toggle reports the patient currently shown
        // in the row.
        holder.mCbEdit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mListener.mCheckClick(item, isChecked);
            }
        });
        holder.mLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.mItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mArrayList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvSavetime;
        TextView tvNum;
        TextView tvSex;
        TextView tvAge;
        TextView tvWeight;
        TextView mTvHeight;
        //编辑框
        CheckBox mCbEdit;
        //整体的线性布局
        LinearLayout mLL;

        /**
         * Looks up each child view once, so later binds reuse these references instead of
         * searching the layout again.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            tvSavetime = (TextView) itemView.findViewById(R.id.tv_savetime);
            tvNum = (TextView) itemView.findViewById(R.id.tv_num);
            tvSex = (TextView) itemView.findViewById(R.id.tv_sex);
            tvAge = (TextView) itemView.findViewById(R.id.tv_age);
            tvWeight = (TextView) itemView.findViewById(R.id.tv_weight);
            mTvHeight = (TextView) itemView.findViewById(R.id.tv_height);
            mCbEdit = (CheckBox) itemView.findViewById(R.id.cb_edit);
            mLL = (LinearLayout) itemView.findViewById(R.id.ll);
        }
    }

    //列表监听接口
    public interface Listener {
        public void mItemClick(Patient item);

        public void mCheckClick(Patient item, boolean isCheck);

        /**
         * Called on every bind to restore the checkbox, so the implementer owns the selection
         * state.
         */
        public boolean isChecked(Patient item);
    }
}
