/*
 * Shows the voice screen's conversation as one text row per VoiceResultBean. Recognised speech is
 * right-aligned in dark grey and returned results are left-aligned in a teal colour. Each row
 * keeps a SpeechListHolder as its tag, so the text view is looked up only when the row is first
 * inflated.
 */
package com.renmeria.smartassistant.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.mvp.ui.activity.SpeechActivity_New;
import com.renmeria.smartassistant.mvp.ui.holder.SpeechListHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音页面的对话列表。fromAIUI 为 true 的是讯飞识别出的用户说的话，靠右；
 * 其余是服务器返回的执行结果，靠左。
 * The list given to setData is kept, not copied: SpeechActivity_New appends to it and then calls
 * notifyDataSetChanged.
 */
public class SpeechListViewAdapter_New extends BaseAdapter {
    private List<SpeechActivity_New.VoiceResultBean> mData;
    private LayoutInflater inflater;

    public SpeechListViewAdapter_New(Context context) {
        inflater = LayoutInflater.from(context);
        // Starts empty so that getCount works before setData; a later setData(null) also gives a
        // count of 0.
        mData = new ArrayList<>();
    }

    public void setData(List<SpeechActivity_New.VoiceResultBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SpeechListHolder holder;
        if (convertView == null) {
            holder = new SpeechListHolder();
            convertView = inflater.inflate(R.layout.xr_speech_list_item, parent, false);
            holder.setTv((TextView) convertView.findViewById(R.id.tv_speech_text));
            // The holder is stored as the tag so that a recycled row skips findViewById.
            convertView.setTag(holder);
        } else {
            holder = (SpeechListHolder) convertView.getTag();
        }
        SpeechActivity_New.VoiceResultBean bean = mData.get(position);
        TextView tv = holder.getTv();
        // Both branches set gravity and colour, so a recycled row never keeps the other side's look.
        if (bean.fromAIUI) {
            // Right alignment with the dark colour marks the user's own words; the else branch is
            // the server's reply.
            tv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            tv.setTextColor(Color.parseColor("#333333"));
        } else {
            tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            tv.setTextColor(Color.parseColor("#1FDDC6"));
        }
        tv.setText(bean.text);
        return convertView;
    }
}
