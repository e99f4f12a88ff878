/*
 * Adds spacing between RecyclerView items laid out in a fixed number of columns: left and bottom
 * space for every item, except that the first column gets no left space.
 */
package com.renmeria.smartassistant.mvp.ui.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int horizontalSpace;
    private int verticalSpace;
    /**
     * Used only to spot the first column; the one-argument constructor keeps the default of 3.
     */
    private int colunms = 3;

    public SpaceItemDecoration(int space) {
        this.horizontalSpace = space;
        this.verticalSpace = space;
    }

    public SpaceItemDecoration(int horizontalSpacing, int verticalSpacing, int columns) {
        horizontalSpace = horizontalSpacing;
        verticalSpace = verticalSpacing;
        this.colunms = columns;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = horizontalSpace;
        outRect.bottom = verticalSpace;
        //第一列 没有左间距
        if (parent.getChildLayoutPosition(view) % colunms == 0) {
            outRect.left = 0;
        }
    }
}
