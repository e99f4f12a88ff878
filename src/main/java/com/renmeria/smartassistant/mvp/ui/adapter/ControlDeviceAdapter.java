/*
 * Lists AWDevice entries as cards that show the name, the deviceId, a picture chosen by type and
 * an offline banner. Types 3 and 5 get their own images and every other type falls back to one
 * default. The banner shows unless deviceStatus is exactly "ONLINE".
 */
package com.renmeria.smartassistant.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.awbean.AWDevice;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.ArrayList;
import java.util.List;

public class ControlDeviceAdapter extends DefaultAdapter<AWDevice>{

    public ControlDeviceAdapter() {
        super(new ArrayList<>());
    }

    /**
     * Stores the list by reference and redraws all cards.
     */
    public void setData(List<AWDevice> list){
        this.mInfos = list;
        notifyDataSetChanged();
    }

    @Override
    public BaseHolder<AWDevice> getHolder(View v, int viewType) {
        return new BaseHolder<AWDevice>(v) {
            @Override
            public void setData(AWDevice data, int position) {
                TextView tv = (TextView) itemView.findViewById(R.id.convert_room_tv);
                TextView name = (TextView) itemView.findViewById(R.id.control_device_state);
                ImageView iv = (ImageView) itemView.findViewById(R.id.convert_room_iv);
                LinearLayout offLine = (LinearLayout) itemView.findViewById(R.id.control_device_offLine);
                tv.setText(data.deviceName);
                // The view named for the device state shows the deviceId, not the status.
                name.setText(data.deviceId);
                if (3 == data.type){
                    iv.setImageResource(R.drawable.img_g1);
                }else if(5 == data.type){
                    iv.setImageResource(R.drawable.img_wifi_socket);
                }else {
                    iv.setImageResource(R.drawable.img_a1);
                }

                // Putting the constant first treats a null status as offline instead of throwing.
                // The match is case-sensitive, so "online" in lower case also shows the banner.
                if ("ONLINE".equals(data.deviceStatus)){
                    offLine.setVisibility(View.GONE);
                }else {
                    offLine.setVisibility(View.VISIBLE);
                }
            }
        };
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.xr_item_control_device;
    }
}
