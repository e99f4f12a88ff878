/*
 * Lists Wi-Fi scan results, one row per ScanResult, showing the SSID, an open or locked icon, and
 * a check mark on the network whose SSID matches the stored current one. setDatas swaps in the
 * scan list together with that SSID and redraws, and each bind compares its row's SSID against the
 * stored name.
 */
package com.renmeria.smartassistant.mvp.ui.adapter;

import android.net.wifi.ScanResult;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.mvp.callbacks.SelectRemoteCallback;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.ArrayList;
import java.util.List;

public class WifiListAdapter extends DefaultAdapter<ScanResult> {

    public static final String WIFI_AUTH_OPEN ="";
    public static final String WIFI_AUTH_ROAM ="[ESS]";
    private SelectRemoteCallback callback;
    private String currentWifi;
    public void setCallback(SelectRemoteCallback callback) {
        this.callback = callback;
    }

    public WifiListAdapter() {
        super(new ArrayList<ScanResult>());

    }

    public void setDatas(List<ScanResult> datas, String currentWifi) {
        // The caller's list becomes the adapter's data directly, with no copy made.
        this.mInfos = datas;
        this.currentWifi = currentWifi;
        notifyDataSetChanged();
    }

    @Override
    public BaseHolder<ScanResult> getHolder(View view, int viewType) {
        return new BaseHolder<ScanResult>(view) {
            @Override
            public void setData(final ScanResult data, int position) {
                String wifiSSID = data.SSID;
                ImageView iv = itemView.findViewById(R.id.item_band_device_list_iv);
                ImageView iv_delete = itemView.findViewById(R.id.item_band_device_delete);
                TextView name = itemView.findViewById(R.id.item_band_device_list_tv);
                // Each bind starts from the open icon, because rows are recycled and the
                // capabilities check below may leave the icon untouched.
                iv.setImageResource(R.drawable.icon_wifi_free);
                Log.w(TAG, "setData: currentWifi:" + currentWifi+" ssid:"+wifiSSID);
                // Equivalent to currentWifi being non-null and equal to the SSID; e.g. currentWifi
                // "Home" and SSID "Home" shows the check mark, while a null currentWifi hides it
                // on every row.
                if (!(currentWifi == null || !currentWifi.equals(wifiSSID))) {
                    iv_delete.setVisibility(View.VISIBLE);
                    iv_delete.setImageResource(R.drawable.img_search_equipment);
                } else {
                    iv_delete.setVisibility(View.GONE);
                }
                // With null capabilities the open icon set above stays; trimmed capabilities
                // matching either constant also count as open, and anything else gets the
                // encryption icon.
                if (data.capabilities != null) {
                    String capabilities = data.capabilities.trim();
                    if (capabilities != null && (capabilities.equals(WIFI_AUTH_OPEN)||capabilities.equals(WIFI_AUTH_ROAM))) {
                        iv.setImageResource(R.drawable.icon_wifi_free);
                    } else {
                        iv.setImageResource(R.drawable.icon_wifi_encryption);
                    }
                }
                name.setText(wifiSSID);
            }
        };
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.xr_item_add_device;
    }
}
