/*
 * Gives each card in a RecyclerView fixed inset space, so neighbouring cards are separated by one
 * top gap and the list ends with a bottom gap.
 */
package com.renmeria.smartassistant.mvp.ui.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 场景 / 安防列表的条目间距：每个卡片左右留 10dp，上方留 10dp，最后一个下方也留 10dp。
 */
public class SceneItemDecoration extends RecyclerView.ItemDecoration {

    private static final int SPACE_DP = 10;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Converts 10dp to px on each call: at density 2.0, 10 * 2 + 0.5 = 20.5, which the cast
        // turns into 20px.
        int space = (int) (SPACE_DP * view.getResources().getDisplayMetrics().density + 0.5f);
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        outRect.left = space;
        outRect.right = space;
        outRect.top = space;
        // Only the last adapter position gets bottom space; a view without a position
        // (NO_POSITION) gets none.
        outRect.bottom = (position != RecyclerView.NO_POSITION && position == count - 1) ? space : 0;
    }
}
