/*
 * Lists device names for selection, binding each XEDeviceBean's name into a single text view per
 * row. It starts with an empty list so the count is zero until setData supplies one.
 */
package com.renmeria.smartassistant.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.di.module.entity.XEDeviceBean;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectControlDeviceAdapter extends DefaultAdapter<XEDeviceBean> {

    public SelectControlDeviceAdapter() {
        super(new ArrayList<>());
    }

    /**
     * Takes the caller's list directly and redraws all rows.
     */
    public void setData(List<XEDeviceBean> datas) {
        mInfos = datas;
        notifyDataSetChanged();
    }

    @Override
    public BaseHolder<XEDeviceBean> getHolder(View v, int viewType) {
        return new BaseHolder<XEDeviceBean>(v) {
            @Override
            public void setData(XEDeviceBean data, int position) {
                TextView iv = (TextView) itemView.findViewById(R.id.tv_name);
                iv.setText(data.getName());
            }
        };
    }


    @Override
    public int getLayoutId(int viewType) {
        return R.layout.xr_item_select_control_device;
    }
}
