/*
 * Pager adapter for the home screen's remote group, with each page showing one RemoteControl
 * styled by RemoteItemStyle. An entry whose type maps to AWRmoteType.R_ADD becomes an add button.
 * Tapping its icon opens a dialog listing host devices from home data cached under "AppHomeData"
 * plus placeId. Picking a host with status 1 starts AddRemoteSelectTypeActivityNew with that
 * device. Every other entry gets a long-press dialog from OnLongClickDialogStyle instead, and
 * HostAdapter draws the host rows.
 */
package com.renmeria.smartassistant.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.awbean.AWArea;
import com.renmeria.smartassistant.awbean.AWDevice;
import com.renmeria.smartassistant.awbean.AWRmoteType;
import com.renmeria.smartassistant.di.module.entity.RemoteControl;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.mvp.ui.OnLongClickDialogStyle;
import com.renmeria.smartassistant.mvp.ui.RemoteItemStyle;
import com.renmeria.smartassistant.mvp.ui.activity.AddRemoteSelectTypeActivityNew;
import com.renmeria.smartassistant.mvp.ui.widget.CustomDialog;
import com.renmeria.smartassistant.utils.SPUtils;
import com.renmeria.smartassistant.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class HomePageItemRemoteAdapterHomePage<T extends RemoteControl> extends HomePageBaseItemPageAdapter<RemoteControl> {
    /**
     * Suffix of the SPUtils key, so each place reads its own cached home data.
     */
    private int placeId;

    public HomePageItemRemoteAdapterHomePage(List<T> objects, Context ctx, int placeId) {
        // The cast changes only the generic type; the elements are already RemoteControl instances
        // because T extends RemoteControl.
        super((List<RemoteControl>) objects, ctx);
        this.placeId = placeId;

    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        RelativeLayout rl = (RelativeLayout) LayoutInflater.from(ctx).inflate(R.layout.homepage_item_remote, null);
        RemoteControl dev = objects.get(position);
        RemoteItemStyle.setStyle(dev, rl, ctx);
        if (AWRmoteType.fromType(dev.type) == AWRmoteType.R_ADD) {
            // The "add" item lets the user pick a host device to add a remote to
            UIUtils.setViewEnable(rl, true);
            rl.findViewById(R.id.iv_more).setVisibility(View.GONE);
            rl.findViewById(R.id.iv_close).setVisibility(View.GONE);
            rl.findViewById(R.id.tv_icon).setOnClickListener(v -> {
                CustomDialog dialog = new CustomDialog(ctx, R.layout.dialog_select_host);
                ListView lv = dialog.findViewById(R.id.lv_host);
                // Read at tap time rather than when the page is built. If nothing is cached or its
                // data is null, the dialog opens with an empty list.
                WrapperRspEntity<AWArea> wrapperRspEntity = (WrapperRspEntity<AWArea>) SPUtils.getObj("AppHomeData" + placeId);
                ArrayList<AWDevice> devices = new ArrayList<>();
                if (wrapperRspEntity != null && wrapperRspEntity.data != null) {
                    devices = (ArrayList<AWDevice>) wrapperRspEntity.data.devices;
                }
                lv.setAdapter(new HostAdapter(devices, ctx));
                // Copied into a variable that is never reassigned so the item-click lambda can
                // capture it.
                ArrayList<AWDevice> finalList = devices;
                lv.setOnItemClickListener((parent, view, pos, id) -> {
                    AWDevice awDevice = finalList.get(pos);
                    // A host whose status is not 1 leaves the dialog open and does nothing;
                    // HostAdapter disables those rows with the same test.
                    if (awDevice.status == 1) {
                        ctx.startActivity(new Intent(ctx, AddRemoteSelectTypeActivityNew.class)
                                .putExtra("add_remote_with_device_msg_type", awDevice));
                        dialog.dismiss();
                    }

                });
                dialog.show();
            });
        } else {

            rl.setOnLongClickListener(v -> {
                OnLongClickDialogStyle.setRemoteStyle(ctx, dev);
                return true;
            });
        }

        container.addView(rl);
        return rl;
    }

    class HostAdapter extends BaseAdapter {

        List<AWDevice> list;
        Context ctx;

        public HostAdapter(List<AWDevice> list, Context ctx) {
            this.list = list;
            this.ctx = ctx;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as its id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row on every call, without reusing convertView.
            View v = LayoutInflater.from(ctx).inflate(R.layout.dialog_item_host, null, false);
            AWDevice awDevice = list.get(position);
            // Rows for hosts whose status is not 1 are shown disabled, matching the status check
            // in the dialog's click handler.
            v.setEnabled(awDevice.status == 1);
            ((TextView) v.findViewById(R.id.tv_name)).setText(list.get(position).deviceName);
            ((TextView) v.findViewById(R.id.tv_id)).setText(list.get(position).deviceId);
            return v;
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
