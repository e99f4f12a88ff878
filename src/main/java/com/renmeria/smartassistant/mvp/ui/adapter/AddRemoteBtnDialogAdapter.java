/*
 * Shows an array of drawable ids as icon rows. A row layout is inflated only when no view is
 * offered for reuse, and each bind sets the image for the row's position.
 */
package com.renmeria.smartassistant.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.renmeria.smartassistant.R;

/**
 * 添加自定义按键对话框里的图标下拉列表，位置即图标在数组中的下标。
 */
public class AddRemoteBtnDialogAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Drawable resource ids. getItem returns the id at a position, so a chosen position maps
     * straight back into this array.
     */
    private int[] images;

    public AddRemoteBtnDialogAdapter(Context context, int[] images) {
        inflater = LayoutInflater.from(context);
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Integer getItem(int position) {
        return images[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with attachToRoot false because the adapter view adds the row to the parent
            // itself.
            convertView = inflater.inflate(R.layout.item_add_remote_btn_dialog, parent, false);
        }
        ImageView icon = convertView.findViewById(R.id.iv_icon);
        icon.setImageResource(images[position]);
        return convertView;
    }
}
