/*
 * Scrolling text picker. Each item is drawn as centered text, spaced mSpacing apart around the
 * vertical middle and shifted by mMoveLen while dragging, with size and alpha falling off away
 * from the center. A drag moves mMoveLen and steps mCurrentSelected whenever the offset passes
 * half a row. On release the offset snaps to zero, and the listener hears the new text only if the
 * selection changed since touch down.
 */
package com.gartenix.anaesthesia.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：滚动选择器，选中项居中放大
 */
public class PickerView extends View {

    private List<String> mDataList = new ArrayList<>();
    /**
     * Must stay within 0..size-1 for getSelected and drawing; setSelected(int) stores the value as
     * given.
     */
    private int mCurrentSelected;
    /**
     * Pixel offset of the drag from the selected row's resting place, kept within plus or minus
     * mSpacing/2 while moving.
     */
    private float mMoveLen;
    private float mLastDownY;
    private int mDownSelected;
    private float mMaxTextSize;
    private float mMinTextSize;
    private float mSpacing;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private onSelectListener mSelectListener;

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(0xff333333);
    }

    public void setData(List<String> datas) {
        mDataList = datas;
        mCurrentSelected = 0;
        mMoveLen = 0;
        invalidate();
    }

    public void setSelected(int selected) {
        mCurrentSelected = selected;
        mMoveLen = 0;
        invalidate();
    }

    public void setSelected(String text) {
        int index = mDataList.indexOf(text);
        if (index >= 0) {
            setSelected(index);
        }
    }

    public String getSelected() {
        return mDataList.get(mCurrentSelected);
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For h = 700 px the maximum text is 100, the minimum is 50 and rows sit 140 px apart.
        mMaxTextSize = h / 7f;
        mMinTextSize = mMaxTextSize / 2;
        mSpacing = mMinTextSize * 2.8f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = getHeight() / 2f;
        for (int i = 0; i < mDataList.size(); i++) {
            float d = (i - mCurrentSelected) * mSpacing + mMoveLen;
            if (Math.abs(d) > half) {
                continue;
            }
            // 距中心越远，字越小越淡
            float f = 1 - (d / half) * (d / half);
            mPaint.setTextSize(mMinTextSize + (mMaxTextSize - mMinTextSize) * f);
            mPaint.setAlpha((int) (120 + 135 * f));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // drawText takes a baseline, so subtracting the mean of ascent and descent centers the
            // glyphs on half + d.
            canvas.drawText(mDataList.get(i), getWidth() / 2f, half + d - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastDownY = event.getY();
                mDownSelected = mCurrentSelected;
                break;
            case MotionEvent.ACTION_MOVE:
                mMoveLen += event.getY() - mLastDownY;
                mLastDownY = event.getY();
                // Dragging down past half a row selects the previous item and re-centers the
                // offset; at index 0 the loop stops and the clamp caps the pull.
                while (mMoveLen > mSpacing / 2 && mCurrentSelected > 0) {
                    mCurrentSelected--;
                    mMoveLen -= mSpacing;
                }
                while (mMoveLen < -mSpacing / 2 && mCurrentSelected < mDataList.size() - 1) {
                    mCurrentSelected++;
                    mMoveLen += mSpacing;
                }
                // With spacing 140, a 100 px pull from index 3 becomes index 2 with offset -40; at
                // the list ends the offset is held to plus or minus 70.
                mMoveLen = Math.max(-mSpacing / 2, Math.min(mSpacing / 2, mMoveLen));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mMoveLen = 0;
                invalidate();
                // Fires only on a net change, so a drag that returns to the starting item reports
                // nothing.
                if (mCurrentSelected != mDownSelected && mSelectListener != null) {
                    mSelectListener.onSelect(getSelected());
                }
                break;
        }
        return true;
    }

    public interface onSelectListener {
        void onSelect(String text);
    }
}
