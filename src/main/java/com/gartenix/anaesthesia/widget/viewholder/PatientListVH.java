/*
 * Renders one saved patient record per row: save time, patient number, sex, height, age derived
 * from the birthday, and weight, plus a checkbox for picking rows. All binding happens in
 * onBindViewHolderWithLisen, which reads the edit flag set through setEdit and asks the adapter's
 * click listener whether this patient's id is checked. Ticking or clearing the box reports the id
 * and new state back through that same listener.
 */
package com.gartenix.anaesthesia.widget.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.gartenix.anaesthesia.R;
import com.gartenix.anaesthesia.base.BaseViewHolder;
import com.gartenix.anaesthesia.base.IBaseAdapter;
import com.gartenix.anaesthesia.db.Patient;
import com.gartenix.anaesthesia.util.CommonFunction;

public class PatientListVH extends BaseViewHolder<Patient> {
    TextView tvSavetime;
    TextView tvNum;
    TextView tvSex;
    TextView tvAge;
    TextView tvWeight;

    TextView mTvHeight;

    CheckBox mCbEdit;

    /**
     * Decides whether the selection checkbox is shown; it must be set before the bind call to
     * affect that row.
     */
    boolean isEdit;

    public PatientListVH(View itemView) {
        super(itemView);
        tvSavetime = (TextView) itemView.findViewById(R.id.tv_savetime);
        tvNum = (TextView) itemView.findViewById(R.id.tv_num);
        tvSex = (TextView) itemView.findViewById(R.id.tv_sex);
        tvAge = (TextView) itemView.findViewById(R.id.tv_age);
        tvWeight = (TextView) itemView.findViewById(R.id.tv_weight);
        mTvHeight = (TextView) itemView.findViewById(R.id.tv_height);

        mCbEdit = (CheckBox) itemView.findViewById(R.id.cb_edit);

    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_patientlist;
    }

    @Override
    public void onBindViewHolder(View view, int position, Patient item) {
        // Binding is done in onBindViewHolderWithLisen
    }

    @Override
    public void onBindViewHolderWithLisen(View view, int position, final Patient item, final IBaseAdapter.ClickListener lisener) {
        super.onBindViewHolderWithLisen(view, position, item, lisener);
        if (isEdit) {
            mCbEdit.setVisibility(View.VISIBLE);
        } else {
            mCbEdit.setVisibility(View.GONE);
        }
        tvSavetime.setText(CommonFunction.getFormatTime(item.getSaveTime()));
        tvNum.setText(item.getPatientNum());
        tvSex.setText(item.getSex());
        mTvHeight.setText(item.getHeight());

        // Any exception from computing the age is caught, so the rest of the row still binds and
        // the age view is cleared rather than keeping a recycled row's old value.
        try {
            tvAge.setText(CommonFunction.getAge(item.getBirthday()) + "");
        } catch (Exception e) {
            // Age stays blank when it can't be computed
            tvAge.setText("");
        }
        tvWeight.setText(item.getWeight());

        // The old listener is detached before setChecked so that restoring the saved state on a
        // recycled row does not fire the previous patient's listener and report a change nobody
        // made.
        mCbEdit.setOnCheckedChangeListener(null);
        mCbEdit.setChecked(lisener != null && lisener.isChecked(item.getId()));
        // The new listener captures this bind's item and lisener and calls lisener with no null
        // check, so a listener must be supplied whenever the box can be ticked.
        mCbEdit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                lisener.iClick(item.getId(), isChecked);
            }
        });
    }
}
