/*
 * Splits a flat list of sub-device objects into pages of three and fills one three-slot row layout
 * per page for the pager base class. The constructor works out how many pages are needed.
 * instantiateItem inflates the row and calls setSingleItem for the left, center and right slots.
 * setSingleItem fetches each object through getObjByIndex, then applies the sub-device style and a
 * long-press dialog.
 */
package com.renmeria.smartassistant.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.awbean.AWSubDevices;
import com.renmeria.smartassistant.mvp.ui.OnLongClickDialogStyle;
import com.renmeria.smartassistant.mvp.ui.SubDevItemStyle;
import com.renmeria.smartassistant.mvp.ui.widget.DevItem;

import java.util.List;

public class HomePageItemSocketAdapterHomePage<T> extends HomePageBaseItemPageAdapter {
    public HomePageItemSocketAdapterHomePage(List objects, Context ctx) {
        super(objects, ctx);
        if (objects == null) {
            this.size = 0;
        } else {
            // The page count is the ceiling of size/3. For example, 7 objects give 7/3 = 2 full
            // pages plus a remainder of 1, so size becomes 3, while 6 objects give exactly 2.
            int i = objects.size() % 3;
            this.size = objects.size() / 3;
            if (i != 0) {
                this.size = this.size + 1;
            }
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(ctx).inflate(R.layout.item_group_dev_item, null);
        // Slots 0, 1 and 2 map to the left, center and right views. On the last page, slots past
        // the end of the list are left unstyled and get no listener.
        setSingleItem(position, 0, (DevItem)view.findViewById(R.id.devitem_left));
        setSingleItem(position, 1, (DevItem)view.findViewById(R.id.devitem_center));
        setSingleItem(position, 2, (DevItem)view.findViewById(R.id.devitem_right));
        container.addView(view);
        return view;
    }

    private void setSingleItem(int position, int index, DevItem item) {
        final AWSubDevices obj = (AWSubDevices) getObjByIndex(position, index);
        if (obj != null) {
            SubDevItemStyle.setStyle(obj, item, ctx);
            // Returning true marks the long press as consumed.
            item.setOnLongClickListener(v -> {
                OnLongClickDialogStyle.setSubDevStyle(ctx, obj);
                return true;
            });
        }
    }

    private T getObjByIndex(int position, int index) {
        // The flat index is position*3+index, so page 2 slot 1 is element 7. An index at or past
        // the list size yields null instead of throwing.
        return position * 3 + index >= (objects).size() ?
                null :
                (T) objects.get(position * 3 + index);
    }
}
