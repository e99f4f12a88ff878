/*
 * Lists AWSubDevices by subDevName, each with an icon whose mapping depends on the type passed to
 * setDatas. Only the first row gets a 10 dp top padding.
 */
package com.renmeria.smartassistant.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.awbean.AWSubDevices;
import com.renmeria.smartassistant.mvp.callbacks.SelectRemoteCallback;
import com.renmeria.smartassistant.utils.Constant.IconGlobal;
import com.renmeria.smartassistant.utils.DisplayUtil;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.ArrayList;
import java.util.List;

public class BandDeviceAdapter extends DefaultAdapter<AWSubDevices> {
    private SelectRemoteCallback callback;
    /**
     * Applies to every row at once and is set together with the list in setDatas, so icons and
     * data change in step.
     */
    private int deviceType;

    public void setCallback(SelectRemoteCallback callback) {
        this.callback = callback;
    }

    public BandDeviceAdapter() {
        super(new ArrayList<>());
    }

    /**
     * Type 1 routes every row's icon through getG1SubdeviceIcon; any other value uses
     * getRemoteTypeImageRes.
     */
    public void setDatas(List<AWSubDevices> datas, int type) {
        this.mInfos = datas;
        this.deviceType = type;
        notifyDataSetChanged();
    }


    @Override
    public BaseHolder<AWSubDevices> getHolder(View v, int viewType) {
        return new BaseHolder<AWSubDevices>(v) {
            @Override
            public void setData(AWSubDevices data, int position) {
                String areaName = data.subDevName;

                ImageView iv = (ImageView) itemView.findViewById(R.id.item_band_device_list_iv);
                TextView name = (TextView) itemView.findViewById(R.id.item_band_device_list_tv);
                ImageView view = (ImageView) itemView.findViewById(R.id.item_band_device_delete);
                name.setText(areaName);
                if (1 == deviceType) {
                    iv.setImageResource(IconGlobal.getG1SubdeviceIcon(data.subDevType));
                } else {
                    iv.setImageResource(IconGlobal.getRemoteTypeImageRes(data.subDevType));
                }

                // The padding is reset to zero on all other rows because holders are recycled, and
                // without the reset a former first row would keep its top gap. dip2px converts 10
                // dp to pixels for the screen's density.
                if (position == 0) {
                    itemView.setPadding(0, DisplayUtil.dip2px(v.getContext(), 10), 0, 0);
                } else {
                    itemView.setPadding(0, 0, 0, 0);
                }

            }
        };
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.xr_item_band_device;
    }
}
