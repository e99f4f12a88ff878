/*
 * Draws thin grey dividers for a linear RecyclerView. getItemOffsets reserves room after each item
 * that gets a line, and onDraw paints a rectangle into exactly that gap. Both ask hasDivider, so
 * the reserved space and the painted lines follow the same rule. Offsets are computed at layout
 * time, so a mode set with setDividerMode takes effect at the next layout.
 */
package com.renmeria.smartassistant.mvp.ui.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renmeria.smartassistant.utils.DisplayUtil;

/**
 * 列表分割线：orientation 取 LinearLayoutManager.VERTICAL(1) 时在条目下方画横线，
 * HORIZONTAL(0) 时在条目右侧画竖线。
 * dividerMode 0 draws a line between items only (none after the last one); 1 also draws one
 * after the last item.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final Paint mPaint;
    private final int mOrientation;
    /**
     * Thickness in px is half of 1dp, but at least 1px. If 1dp is 4px this gives 2px; if 1dp is
     * 3px, integer division gives 1px; below 2px it is clamped to 1.
     */
    private final int mDividerHeight;
    /**
     * Any value other than 1 behaves as 0.
     */
    private int mDividerMode = 0;

    public RecycleViewDivider(Context context, int orientation) {
        // Only the two LinearLayoutManager constants pass, so the non-vertical branches below
        // always mean horizontal.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("orientation must be LinearLayoutManager.VERTICAL or HORIZONTAL");
        }
        mOrientation = orientation;
        mDividerHeight = Math.max(1, DisplayUtil.dip2px(context, 1) / 2);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.parseColor("#E5E5E5"));
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setDividerMode(int mode) {
        this.mDividerMode = mode;
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        if (mDividerMode == 1) {
            return true;
        }
        // A view without an adapter position (NO_POSITION) gets no line. With 5 items, positions 0
        // to 3 get a line and position 4 does not.
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        return position != RecyclerView.NO_POSITION && position < count - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.VERTICAL) {
            // The inset goes below the item for vertical lists and to its right for horizontal
            // lists, matching where onDraw paints.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // Starts below the child's bottom margin, which is where the inset from
                // getItemOffsets begins, and spans the parent's width minus its padding.
                int top = child.getBottom() + lp.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), top + mDividerHeight, mPaint);
            } else {
                int left = child.getRight() + lp.rightMargin;
                c.drawRect(left, parent.getPaddingTop(),
                        left + mDividerHeight, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
