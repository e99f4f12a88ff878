/*
 * Lists sub-devices as checkable RecyclerView rows, each wrapped in an AWSubDevicesExt that adds a
 * checked flag. setDatas merges incoming devices and skips any whose sid and deviceId match an
 * existing row. Binding rewrites each row's display name from its type and position, and tapping a
 * row flips its flag and check mark. getSelectItem then returns the checked rows. The same wrapper
 * objects pass through all of these steps, so a name set while binding or a pid set while
 * selecting stays on the item.
 */
package com.renmeria.smartassistant.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.awbean.AWSubDevices;
import com.renmeria.smartassistant.utils.SPUtils;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.ArrayList;
import java.util.List;

public class SubDeviceAdapter extends DefaultAdapter<SubDeviceAdapter.AWSubDevicesExt>  implements DefaultAdapter.OnRecyclerViewItemClickListener<SubDeviceAdapter.AWSubDevicesExt>{
    /**
     * Copy of an AWSubDevices with an extra checked flag; rows added by setDatas start checked.
     */
    protected static class AWSubDevicesExt extends AWSubDevices {
        public boolean isCheck = true;

        public AWSubDevicesExt(AWSubDevices d, boolean isCheck) {
            this.isCheck=isCheck;
            this.custom = d.custom;
            this.crtTime = d.crtTime;
            this.deviceId = d.deviceId;
            this.fsid = d.fsid;
            this.sid = d.sid;
            this.subDevName = d.subDevName;
            this.subDevStatus = d.subDevStatus;
            this.subDevType = d.subDevType;
            this.id = d.id;
            this.uid = d.uid;
            this.pid = d.pid;
            this.indexNo = d.indexNo;
            this.keyCnt=d.keyCnt;
        }

        @Override
        public boolean equals(Object obj) {
            // Two wrappers are equal when both sid and deviceId match, so this object's sid and
            // deviceId must be non-null; setDatas relies on this through contains.
            return obj instanceof AWSubDevicesExt ? sid.equals(((AWSubDevicesExt) obj).sid) && deviceId.equals(((AWSubDevicesExt) obj).deviceId) : false;
        }

    }

    private boolean is433Device;

    public ArrayList<AWSubDevices> getSelectItem() {
        ArrayList<AWSubDevices> list = new ArrayList<>();
        for (AWSubDevicesExt ext : mInfos) {
            if (ext.isCheck) {
                // Each checked item gets the pid saved under "currentPid" written into it before
                // it is returned, so the adapter's own entries change too.
                ext.pid = SPUtils.getInt("currentPid");
                list.add(ext);
            }
        }
        return list;
    }

    private String getDefultSubDevName(Context context, AWSubDevicesExt ext) {
        String ret = "";
        // Types 1 to 5 map to a type name plus a letter; any other type falls back to the switch
        // name, ending in D when the adapter was built for 433 devices and L otherwise.
        switch (ext.subDevType) {
            case 1:
                ret = context.getString(R.string.subdev_type_switch) + "L";
                break;
            case 2:
                ret = context.getString(R.string.subdev_type_socket) + "S";
                break;
            case 3:
                ret = "门磁传感器D";
                break;
            case 4:
                ret = context.getString(R.string.subdev_type_curtain) + "C";
                break;
            case 5:
                ret = "红外传感器M";
                break;
            default:
                if (is433Device) {
                    ret = context.getString(R.string.subdev_type_switch) + "D";
                } else {
                    ret = context.getString(R.string.subdev_type_switch) + "L";
                }
                break;
        }
        return ret;
    }

    public SubDeviceAdapter(boolean is433Device) {
        super(new ArrayList<AWSubDevicesExt>());
        this.is433Device=is433Device;
        // The adapter handles its own row taps in onItemClick.
        setOnItemClickListener(this);
    }

    public void setDatas(List<AWSubDevices> datas) {
        for (AWSubDevices devices : datas) {
            AWSubDevicesExt ext = new AWSubDevicesExt(devices, true);
            // Devices already listed, by sid and deviceId, are skipped and keep their current
            // checked state, and no rows are removed here; e.g. with A listed, passing A and B
            // adds only B.
            boolean isExists = mInfos.contains(ext);
            if (!isExists) {
                mInfos.add(ext);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public BaseHolder<AWSubDevicesExt> getHolder(View view, int viewType) {
        return new BaseHolder<AWSubDevicesExt>(view) {
            @Override
            public void setData(AWSubDevicesExt data, int position) {
                View icon = itemView.findViewById(R.id.item_band_device_list_iv);
                icon.setVisibility(View.GONE);
                ImageView iv_delete = (ImageView) itemView.findViewById(R.id.item_band_device_delete);
                iv_delete.setImageResource(R.drawable.img_search_equipment);
                itemView.findViewById(R.id.item_band_device_delete).setVisibility(data.isCheck ? View.VISIBLE : View.GONE);
                TextView name = (TextView) itemView.findViewById(R.id.item_band_device_list_tv);
                // The stored name is replaced on every bind with the default name plus the
                // one-based position, e.g. type 2 at position 0 becomes the socket name followed
                // by "S1"; getSelectItem returns whatever name was bound last.
                data.subDevName = getDefultSubDevName(view.getContext(), data) + (position + 1);
                name.setText(data.subDevName);
            }
        };
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.xr_item_add_device;
    }

    @Override
    public void onItemClick(View view, int viewType, AWSubDevicesExt data, int position) {
        //点击父View反选中状态
        data.isCheck = !data.isCheck;
        // Only the tapped row's check mark is updated, directly on its view, with no data-set
        // notification.
        view.findViewById(R.id.item_band_device_delete).setVisibility(data.isCheck ? View.VISIBLE : View.GONE);
    }
}
