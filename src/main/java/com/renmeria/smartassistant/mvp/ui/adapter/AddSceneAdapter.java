/*
 * Lists SelectElectricAppliances groups, each row showing a type icon and one line of text
 * combining the type's name with its online and total counts. Both the icon and the name are
 * looked up from the type through IconGlobal.
 */
package com.renmeria.smartassistant.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.bean.SelectElectricAppliances;
import com.renmeria.smartassistant.utils.Constant.IconGlobal;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

public class AddSceneAdapter extends DefaultAdapter<SelectElectricAppliances>{

    @Override
    public BaseHolder<SelectElectricAppliances> getHolder(View v, int viewType) {
        return new BaseHolder<SelectElectricAppliances>(v) {
            @Override
            public void setData(SelectElectricAppliances data, int position) {
                TextView tv = (TextView) v.findViewById(R.id.text);
                // The string resource takes three format arguments in this order: type name,
                // onLineCount, totalCount. The views are found through v, the item view passed to
                // getHolder.
                tv.setText(v.getContext().getString(R.string.item_add_scene_device_name, IconGlobal.addSceneSubDeviceName(data.type),data.onLineCount,data.totalCount));
                ImageView iv = (ImageView)v.findViewById(R.id.icon);
                iv.setImageResource(IconGlobal.addSceneSubDeviceIcon(data.type));
            }
        };
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_add_scene_by_device;
    }
}
