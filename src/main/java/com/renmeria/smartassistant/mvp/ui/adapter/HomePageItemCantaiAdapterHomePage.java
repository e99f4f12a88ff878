/*
 * Pager adapter for the curtain group on the home screen. Each page inflates homepage_item_curtain
 * and styles it through CantaiItemStyle for one AWSubDevices taken from the list held by
 * HomePageBaseItemPageAdapter. A long press opens the sub-device dialog from
 * OnLongClickDialogStyle. Pages are added to and removed from the container directly.
 */
package com.renmeria.smartassistant.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.awbean.AWSubDevices;
import com.renmeria.smartassistant.mvp.ui.CantaiItemStyle;
import com.renmeria.smartassistant.mvp.ui.OnLongClickDialogStyle;

import java.util.List;

public class HomePageItemCantaiAdapterHomePage<T extends AWSubDevices> extends HomePageBaseItemPageAdapter<AWSubDevices> {
    public HomePageItemCantaiAdapterHomePage(List<AWSubDevices> objects, Context ctx) {
        super(objects, ctx);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        RelativeLayout rl = (RelativeLayout) LayoutInflater.from(ctx).inflate(R.layout.homepage_item_curtain, null);
        AWSubDevices dev = objects.get(position);
        // Returning true consumes the long press, so no click is performed after it.
        rl.setOnLongClickListener(v -> {
            OnLongClickDialogStyle.setSubDevStyle(ctx, dev);
            return true;
        });
        CantaiItemStyle.setStyle(dev, rl, ctx);
        container.addView(rl);
        return rl;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
