/*
 * Shows areas as a grid of labels and keeps one AreaBean marked focused, which is drawn by
 * enabling its background view. lastFocus holds that item's position, with -1 for none. focusArea
 * and focusLastArea both clear the old item's flag before setting the new one. recoverFocus sets
 * the flag again at lastFocus, and clearData empties the list and resets lastFocus.
 */
package com.renmeria.smartassistant.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.di.module.entity.AreaBean;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.ArrayList;
import java.util.List;

public class ConnectDeviceAreaAdapter extends DefaultAdapter<AreaBean> {

    public static final long CUSTOM_ITEM = -2;
    /**
     * Public so callers can read it. setData does not reset it, so after a list is replaced it
     * points at the same position in the new list.
     */
    public int lastFocus = -1;

    public ConnectDeviceAreaAdapter() {
        super(new ArrayList<>());
    }

    public void setData(List<AreaBean> datas) {
        this.mInfos = datas;
        notifyDataSetChanged();
    }

    public void clearData() {
        // Clears the list in place, so a list handed to setData is emptied as well.
        mInfos.clear();
        lastFocus = -1;
        notifyDataSetChanged();
    }

    public void focusLastArea() {
        // Focuses the next-to-last item, so at least two items are needed. Any earlier focus is
        // cleared first.
        if (lastFocus >= 0) {
            getItem(lastFocus).setFocused(false);
            notifyItemChanged(lastFocus);
        }
        // Example: with 5 items, focus lands on position 3.
        int lastAreaPosition = getItemCount() - 2;
        getItem(lastAreaPosition).setFocused(true);
        lastFocus = lastAreaPosition;
        notifyItemChanged(lastAreaPosition);
    }

    public AreaBean getCurrentFocusItem() {
        // Returns null when nothing is focused.
        return lastFocus >= 0 ? getItem(lastFocus) : null;
    }

    public void recoverFocus() {
        // Sets the flag again on the item at lastFocus and redraws only that row; does nothing
        // when lastFocus is -1.
        if (lastFocus >= 0) {
            getItem(lastFocus).setFocused(true);
            notifyItemChanged(lastFocus);
        }
    }

    public void focusArea(int position) {
        // Unlike focusLastArea, this redraws every row instead of only the two that changed.
        if (lastFocus >=0) getItem(lastFocus).setFocused(false);
        getItem(position).setFocused(true);
        lastFocus = position;
        notifyDataSetChanged();
    }

    @Override
    public BaseHolder getHolder(View v, int viewType) {
        return new BaseHolder<AreaBean>(v) {
            @Override
            public void setData(AreaBean data, int position) {
                ImageView background = (ImageView) itemView.findViewById(R.id.grad_room_ll);
                TextView text = (TextView) itemView.findViewById(R.id.text);

                text.setText(data.getAreaName());

                // Focus is shown only through the enabled state of the background view.
                if (data.isFocused()) {
                    background.setEnabled(true);
                } else {
                    background.setEnabled(false);
                }
            }
        };
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.xr_item_room_grid;
    }

}
