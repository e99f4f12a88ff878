/*
 * Shows system messages in an ExpandableListView: each record is a group headed by its date
 * string, and its content entries are the child rows. Both row kinds reuse convertView through a
 * holder kept in the view's tag, so a layout is inflated only when no recycled view is passed in.
 * Child rows pick an icon from the img code, show the memo and the creation time as hours, minutes
 * and seconds, and alternate between two background shades.
 */
package com.renmeria.smartassistant.mvp.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.awbean.AWSysMessage;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class SysMessageAdapter extends BaseExpandableListAdapter {
    ArrayList<AWSysMessage.RecordsBean> list;
    DateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
    DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

    public SysMessageAdapter(ArrayList<AWSysMessage.RecordsBean> list) {
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each record's content list must be non-null, since its size is the child count.
        return list.get(groupPosition).content.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).content.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids come from the message's own id while group ids are positions; hasStableIds
        // reports false either way.
        return list.get(groupPosition).content.get(childPosition).id;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        if (convertView != null) {
            // A recycled view already carries the GroupHolder that was put in its tag when it was
            // first inflated.
            holder = (GroupHolder) convertView.getTag();
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Inflating with a null root means the layout_ attributes on the item's root view are
            // not applied.
            convertView = inflater.inflate(R.layout.item_msg_expand_group, null);
            TextView tv = convertView.findViewById(R.id.tv_title);
            holder = new GroupHolder();
            holder.tv = tv;
            holder.icon = convertView.findViewById(R.id.toggle_icon);
            convertView.setTag(holder);
        }
        holder.tv.setText(list.get(groupPosition).date);
        // The toggle mirrors the expanded state, so its icon flips when the group opens or closes.
        holder.icon.setChecked(isExpanded);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.item_msg_expand_child, null);
            holder = new ChildHolder();
            holder.time = convertView.findViewById(R.id.tv_time);
            holder.icon = convertView.findViewById(R.id.iv_icon);
            holder.msg = convertView.findViewById(R.id.tv_msg);
            holder.layout = convertView.findViewById(R.id.rl_layout);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        AWSysMessage.RecordsBean.ContentBean bean = list.get(groupPosition).content.get(childPosition);
        // Only img values "1" to "4" set an icon. Any other value clears the icon. img must not
        // be null.
        if (bean.img.equals("1")) {
            holder.icon.setImageResource(R.drawable.icon_msg_manual);
        } else if (bean.img.equals("2")) {
            holder.icon.setImageResource(R.drawable.icon_msg_timing);
        } else if (bean.img.equals("3")) {
            holder.icon.setImageResource(R.drawable.icon_msg_voice);
        } else if (bean.img.equals("4")) {
            holder.icon.setImageResource(R.drawable.icon_msg_sound_box);
        } else {
            holder.icon.setImageDrawable(null);
        }
        holder.msg.setText(bean.memo);
        // DateFormat.format accepts a Date or a Number here, so crtTime must be one of those.
        holder.time.setText(timeFormat.format(bean.crtTime));
        // alternate row background colors
        String color = "#FFFAFAFA";
        // Even positions get the lighter shade and odd ones the darker, e.g. the second child, at
        // position 1, gets F2F2F2.
        if (childPosition % 2 != 0) {
            color = "#FFF2F2F2";
        }
        holder.layout.setBackgroundColor(Color.parseColor(color));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows never take selection or clicks through the list.
        return false;
    }

    /**
     * Cached views of a group row, stored in the row's tag.
     */
    class GroupHolder {
        public TextView tv;
        public ToggleButton icon;
    }

    class ChildHolder {
        public ImageView icon;

        public TextView msg;

        public TextView time;

        public RelativeLayout layout;
    }
}
