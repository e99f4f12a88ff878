/*
 * Shows security sensor devices in a list, each row with a type icon, a name, a zone, an on/off
 * switch and a timestamped message. The row's look depends on the device's flag and status and on
 * the adapter-wide currentData mode, which hides every switch when it is 2. Taps on a switch go to
 * a SecurityListener with the requested new status, the row position and the device's sid.
 */
package com.renmeria.smartassistant.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.awbean.AWSubDevType;
import com.renmeria.smartassistant.bean.SecurityListBean;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SecurityAdapter extends DefaultAdapter<SecurityListBean.DataBean.ListBean> {
    /**
     * Optional; taps are ignored while it is null.
     */
    SecurityListener listener;
    /**
     * A single formatter shared by every row, producing text such as "2020.01.02 13:04:05".
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault());
    /**
     * The mode set by setCurrentData. A value of 2 hides the switch on all rows that are not
     * flagged 255, and any other value shows it.
     */
    private int currentData = 0;

    @Override
    public BaseHolder<SecurityListBean.DataBean.ListBean> getHolder(View v, int viewType) {
        return new BaseHolder<SecurityListBean.DataBean.ListBean>(v) {
            @Override
            public void setData(SecurityListBean.DataBean.ListBean data, int position) {
                ImageView icon = (ImageView) v.findViewById(R.id.icon);
                ImageView state = (ImageView) v.findViewById(R.id.state);
                View rootView = v.findViewById(R.id.rootView);
                View stateText = v.findViewById(R.id.stateText);
                //设置图标
                if (AWSubDevType.formType(data.type) == AWSubDevType.AW_AR) {
                    icon.setImageResource(R.drawable.icon_infrared_sensor_normal);
                } else {
                    icon.setImageResource(R.drawable.icon_window_sensor_normal);
                }
                //设置设备名
                TextView deviceName = (TextView) v.findViewById(R.id.device_name);
                deviceName.setText(data.deviceName);
                //设置区域
                TextView zone = (TextView) v.findViewById(R.id.zone);
                zone.setText(data.placeName);
                // Flag 255 dims the whole row to 30% opacity, shows the status text and hides the
                // switch. Other flags restore full opacity, which matters when a row view is
                // reused.
                if (data.flag == 255) {
                    rootView.setAlpha(0.3f);
                    stateText.setVisibility(View.VISIBLE);
                    state.setVisibility(View.GONE);
                } else {
                    rootView.setAlpha(1.0f);
                    stateText.setVisibility(View.GONE);
                    if (currentData == 2) {
                        state.setVisibility(View.GONE);
                    } else {
                        state.setVisibility(View.VISIBLE);
                        if (data.status == 1) {
                            state.setImageResource(R.drawable.btn_on);
                        } else {
                            state.setImageResource(R.drawable.btn_off);
                        }
                    }
                }
                //开关
                state.setOnClickListener(v1 -> {
                    if (listener != null) {
                        // Requests the opposite of the current status: 1 becomes 0, and any other
                        // value becomes 1.
                        listener.onItemSubviewClick(v1, data.status == 1 ? 0 : 1, position, data.sid);
                    }
                });
                TextView msg = (TextView) v.findViewById(R.id.msg);
                Date date = data.crtTime;
                // A missing time or text becomes an empty string, so with both missing the message
                // is a single space.
                String dateText = date == null ? "" : sdf.format(date);
                msg.setText(dateText + " " + (data.text == null ? "" : data.text));
            }
        };
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_security;
    }

    public interface SecurityListener {
        void onItemSubviewClick(View v, int status, int position, String sid);
    }

    public void setListener(SecurityListener listener) {
        this.listener = listener;
    }

    /**
     * Takes effect only when rows are bound again; this method does not trigger a refresh itself.
     */
    public void setCurrentData(int currentData) {
        this.currentData = currentData;
    }
}
