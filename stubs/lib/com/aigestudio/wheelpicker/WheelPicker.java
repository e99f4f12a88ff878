/*
 * Stand-in for the WheelPicker library's WheelPicker view (com.aigestudio.wheelpicker), written from
 * this app's caller (SceneTimerDialog). A plain vertical picker: it draws the rows around the
 * selected one, follows vertical drags, snaps to the nearest row when released (a tap moves to the
 * tapped row) and reports the newly selected position.
 */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    private static final int VISIBLE_ITEMS = 5;

    private List<?> mData = new ArrayList<>();
    private int mSelectedPosition;
    private float mScrollY;
    private float mLastY;
    private float mDownY;
    private boolean mDragging;
    private final int mTouchSlop;
    private final int mItemHeight;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnItemSelectedListener mOnItemSelectedListener;
    private OnWheelChangeListener mOnWheelChangeListener;

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    public interface OnWheelChangeListener {
        void onWheelScrolled(int offset);

        void onWheelSelected(int position);

        void onWheelScrollStateChanged(int state);
    }

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        mPaint.setTextSize(textSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mItemHeight = (int) (textSize * 2);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setData(List data) {
        // A null list becomes an empty one in this stub, while the WheelPicker library throws
        // NullPointerException for null data.
        mData = data == null ? new ArrayList<>() : data;
        setSelectedItemPosition(Math.min(mSelectedPosition, Math.max(0, mData.size() - 1)));
        requestLayout();
    }

    public void setSelectedItemPosition(int position) {
        mSelectedPosition = Math.max(0, Math.min(position, Math.max(0, mData.size() - 1)));
        mScrollY = mSelectedPosition * mItemHeight;
        invalidate();
    }

    public int getCurrentItemPosition() {
        return mSelectedPosition;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        mOnWheelChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxWidth = 0;
        for (Object o : mData) {
            maxWidth = Math.max(maxWidth, mPaint.measureText(String.valueOf(o)));
        }
        int w = (int) maxWidth + mItemHeight + getPaddingLeft() + getPaddingRight();
        int h = mItemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float baseline = (mPaint.descent() + mPaint.ascent()) / 2f;
        int current = Math.round(mScrollY / mItemHeight);
        for (int i = 0; i < mData.size(); i++) {
            float y = centerY + i * mItemHeight - mScrollY;
            if (y < -mItemHeight || y > getHeight() + mItemHeight) {
                continue;
            }
            mPaint.setColor(i == current ? Color.BLACK : Color.GRAY);
            canvas.drawText(String.valueOf(mData.get(i)), centerX, y - baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = event.getY();
                mDragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                    notifyState(SCROLL_STATE_DRAGGING);
                }
                if (mDragging) {
                    float max = (mData.size() - 1) * mItemHeight;
                    mScrollY = Math.max(0, Math.min(max, mScrollY - (event.getY() - mLastY)));
                    if (mOnWheelChangeListener != null) {
                        mOnWheelChangeListener.onWheelScrolled((int) mScrollY);
                    }
                    invalidate();
                }
                mLastY = event.getY();
                return true;
            // Here a release snaps at once to the nearest row and reports the selection within
            // this event, with no fling. The WheelPicker library flings with a scroller and
            // reports the selected item once the scroll has stopped.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int target;
                if (mDragging) {
                    target = Math.round(mScrollY / mItemHeight);
                } else if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    target = mSelectedPosition;
                } else {
                    // A tap selects the row under the finger.
                    target = mSelectedPosition + Math.round((event.getY() - getHeight() / 2f) / mItemHeight);
                }
                select(target);
                if (mDragging) {
                    mDragging = false;
                    notifyState(SCROLL_STATE_IDLE);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void select(int position) {
        int old = mSelectedPosition;
        setSelectedItemPosition(position);
        if (mSelectedPosition != old) {
            if (mOnWheelChangeListener != null) {
                mOnWheelChangeListener.onWheelSelected(mSelectedPosition);
            }
            if (mOnItemSelectedListener != null) {
                mOnItemSelectedListener.onItemSelected(this, mData.get(mSelectedPosition), mSelectedPosition);
            }
        }
    }

    private void notifyState(int state) {
        if (mOnWheelChangeListener != null) {
            mOnWheelChangeListener.onWheelScrollStateChanged(state);
        }
    }
}
