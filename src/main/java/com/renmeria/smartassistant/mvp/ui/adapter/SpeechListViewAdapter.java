/*
 * Holds a chat-style list of speech messages, where the user's lines are aligned to the right and
 * the replies to the left. Messages come from setData, which swaps in a whole list, or from the
 * two add methods, which append one message and redraw. Row views are recycled with a holder kept
 * in the view's tag.
 */
package com.renmeria.smartassistant.mvp.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.di.module.entity.SpeechMessage;
import com.renmeria.smartassistant.mvp.ui.holder.SpeechListHolder;

import java.util.ArrayList;
import java.util.List;

public class SpeechListViewAdapter extends BaseAdapter {
    private List<SpeechMessage> mData;
    private LayoutInflater inflater;

    public SpeechListViewAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        // Starts empty, so the add methods work even before setData is called.
        mData = new ArrayList<>();
    }

    public void setData(List<SpeechMessage> messages) {
        // Keeps the caller's list; messages added afterwards are appended to that same list.
        mData = messages;
        this.notifyDataSetChanged();
    }

    public void addUserSpeech(String text) {
        SpeechMessage speechText = new SpeechMessage();
        speechText.setMsg(text);
        // The user flag is what getView uses to pick the right-hand alignment.
        speechText.setUser(true);
        mData.add(speechText);
        this.notifyDataSetChanged();
    }

    public void addAnswer(String answer) {
        SpeechMessage speechText = new SpeechMessage();
        speechText.setMsg(answer);
        // A false user flag puts the answer on the left.
        speechText.setUser(false);
        mData.add(speechText);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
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
        SpeechListHolder holder = null;
        if (convertView == null) {
            holder = new SpeechListHolder();
            convertView = inflater.inflate(R.layout.xr_speech_list_item, null);
            holder.setTv((TextView) convertView.findViewById(R.id.tv_speech_text));
            convertView.setTag(holder);
        } else {
            holder = (SpeechListHolder) convertView.getTag();
        }
        TextView tv = holder.getTv();
        if (mData.get(position).isUser()) {
            // Both branches set the gravity explicitly because a recycled row keeps the layout
            // params of the last message it showed. Setting only one side would leave misaligned
            // bubbles.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv.getLayoutParams();
            lp.gravity = Gravity.RIGHT;
            tv.setLayoutParams(lp);
            tv.setText(mData.get(position).getMsg());
        } else {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv.getLayoutParams();
            lp.gravity = Gravity.LEFT;
            tv.setLayoutParams(lp);
            tv.setText(mData.get(position).getMsg());
        }
        return convertView;
    }
}
