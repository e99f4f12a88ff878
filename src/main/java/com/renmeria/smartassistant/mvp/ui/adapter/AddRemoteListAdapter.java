/*
 * Lists RemoteControl entries with their title and an icon chosen by getRemoteTypeImageRes from
 * the remote's type. AddRemoteAdapter uses it as the nested list in each section and supplies both
 * the data and the click listener.
 */
package com.renmeria.smartassistant.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.di.module.entity.RemoteControl;
import com.renmeria.smartassistant.utils.Constant.IconGlobal;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddRemoteListAdapter extends DefaultAdapter<RemoteControl> {
    public AddRemoteListAdapter() {
        super(new ArrayList<>());
    }

    /**
     * Stores the list by reference and redraws it, so the caller's list stays the one being shown.
     */
    public void setDatas(List<RemoteControl> datas){
        this.mInfos = datas;
        notifyDataSetChanged();
    }

    @Override
    public BaseHolder<RemoteControl> getHolder(View v, int viewType) {
        return new BaseHolder<RemoteControl>(v) {
            @Override
            public void setData(RemoteControl data, int position) {
                String areaName = data.getTitle();
                ImageView iv = (ImageView) itemView.findViewById(R.id.item_add_remote_list_iv);
                TextView name = (TextView) itemView.findViewById(R.id.item_add_remote_list_tv);
                name.setText(areaName);
                // The icon depends on the type alone, the same mapping AddG1Adapter uses for its
                // remote rows.
                iv.setImageResource(IconGlobal.getRemoteTypeImageRes(data.getType()));
            }
        };
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.xr_item_add_remote_list_2;
    }
}
