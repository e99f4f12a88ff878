/*
 * Lists AWDevice entries, each row showing the image resource from getImg() and the deviceName.
 * The whole list is swapped through setDatas, which stores the caller's list in the inherited
 * mInfos by reference rather than copying it.
 */
package com.renmeria.smartassistant.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.awbean.AWDevice;
import com.renmeria.smartassistant.mvp.callbacks.SelectRemoteCallback;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddDeviceAdapter extends DefaultAdapter<AWDevice> {
    private SelectRemoteCallback callback;

    public void setCallback(SelectRemoteCallback callback) {
        this.callback = callback;
    }

    public AddDeviceAdapter() {
        super(new ArrayList<>());
    }

    /**
     * Replaces the backing list by reference and redraws every row in one pass.
     */
    public void setDatas(List<AWDevice> datas) {
        this.mInfos = datas;
        notifyDataSetChanged();
    }

    @Override
    public BaseHolder<AWDevice> getHolder(View v, int viewType) {
        return new BaseHolder<AWDevice>(v) {
            @Override
            public void setData(AWDevice data, int position) {
                // Both views are looked up on each bind, so the layout returned by getLayoutId
                // must contain both ids.
                String areaName = data.deviceName;

                ImageView iv = (ImageView) itemView.findViewById(R.id.item_band_device_list_iv);
                TextView name = (TextView) itemView.findViewById(R.id.item_band_device_list_tv);
                iv.setImageResource(data.getImg());
                name.setText(areaName);
            }
        };
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.xr_item_add_device;
    }
}
