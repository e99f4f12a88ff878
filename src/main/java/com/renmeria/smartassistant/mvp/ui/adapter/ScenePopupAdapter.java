/*
 * Backs a two-entry popup menu whose rows each show an icon and a text label. The constructor
 * fills a fixed list of maps with "icon" and "text" keys, and getView reads those two keys back
 * for each row. Row views are reused through a holder stored in the view's tag.
 */
package com.renmeria.smartassistant.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.mvp.ui.holder.ScenePopupHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ScenePopupAdapter extends BaseAdapter {
    /**
     * Each entry is a map whose "icon" key holds a drawable resource id and whose "text" key holds
     * the label; getView casts them back to Integer and String.
     */
    private ArrayList<Map<String,Object>> mData;
    private LayoutInflater inflater;
    private int myType;
    private Context myContext;

    /**
     * Builds the entries in display order: add scene first, then delete scene. Position 0 and
     * position 1 therefore identify these actions for click handlers.
     */
    public ScenePopupAdapter(Context context) {
        myContext=context;
        inflater = LayoutInflater.from(myContext);
        mData = new ArrayList<>();

        Map map=new HashMap<String,Object>();
        map.put("icon", R.drawable.btn_add_scene);
        map.put("text", "添加场景");
        mData.add(map);

        map=new HashMap<String,Object>();
        map.put("icon", R.drawable.btn_del_scene_mode);
        map.put("text", "删除场景");
        mData.add(map);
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
        // The row position doubles as the id because the list is fixed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ScenePopupHolder holder = null;
        // A new row is inflated only when there is no view to reuse. Its image and text views are
        // cached in a holder on the tag, so recycled rows skip the lookups.
        if (convertView == null) {
            holder = new ScenePopupHolder();
            convertView = inflater.inflate(R.layout.xr_scene_popup_item, null);
            holder.setIv((ImageView) convertView.findViewById(R.id.iv_scene_popup_item));
            holder.setTv((TextView) convertView.findViewById(R.id.tv_scene_popup_item));
            convertView.setTag(holder);
        } else {
            holder = (ScenePopupHolder) convertView.getTag();
        }
        holder.getIv().setImageResource((Integer) mData.get(position).get("icon"));
        holder.getTv().setText((String) mData.get(position).get("text"));

        return convertView;
    }
}
