package com.renmeria.smartassistant.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmeria.smartassistant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 场景动作的延时选择列表（单位：秒）。
 * Rows: 0 "立即", 1 "0.2s", 2 "0.5s", then 1s to 60s (row = seconds + 2), then 5 minutes and
 * 10 minutes as the last two rows. SceneCtrlAdapter maps a stored delay back to a row with the
 * same layout, so the order must not change.
 */
public class AlertTimeAdapter extends BaseAdapter {

    private final List<TimeBean> mData = new ArrayList<>();
    private final LayoutInflater inflater;
    private int select = 0;
    private OnItemClickListener listener;

    public AlertTimeAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        mData.add(new TimeBean(0f, "立即"));
        mData.add(new TimeBean(0.2f, "0.2s"));
        mData.add(new TimeBean(0.5f, "0.5s"));
        for (int i = 1; i <= 60; i++) {
            mData.add(new TimeBean(i, i + "s"));
        }
        mData.add(new TimeBean(5 * 60, "5m"));
        mData.add(new TimeBean(10 * 60, "10m"));
    }

    /**
     * Marks one row as the current choice. An index outside the list marks none.
     */
    public void setSelect(int position) {
        this.select = position;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public TimeBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.xr_item_alert_time, parent, false);
        }
        TextView tv = convertView.findViewById(R.id.tv_alert_time);
        ImageView iv = convertView.findViewById(R.id.iv_alert_time_select);
        tv.setText(mData.get(position).name);
        iv.setVisibility(position == select ? View.VISIBLE : View.INVISIBLE);
        convertView.setOnClickListener(v -> {
            setSelect(position);
            if (listener != null) {
                listener.onItemClick(v, position);
            }
        });
        return convertView;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public static class TimeBean {
        /**
         * 延时，单位秒
         */
        public float time;
        public String name;

        public TimeBean(float time, String name) {
            this.time = time;
            this.name = name;
        }
    }
}
