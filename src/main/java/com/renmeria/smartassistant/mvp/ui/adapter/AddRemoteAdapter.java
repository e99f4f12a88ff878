/*
 * Shows one section per AreaBean, with the area name over a nested single-column grid of that
 * area's RemoteControl items drawn by AddRemoteListAdapter. Taps in the nested list are reported
 * through SelectRemoteCallback as the pair (area position, remote index), so the caller can find
 * the remote within its own list of areas.
 */
package com.renmeria.smartassistant.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.di.module.entity.AreaBean;
import com.renmeria.smartassistant.di.module.entity.RemoteControl;
import com.renmeria.smartassistant.mvp.callbacks.SelectRemoteCallback;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.ArrayList;

public class AddRemoteAdapter extends DefaultAdapter<AreaBean> {
    private Context context;
    private SelectRemoteCallback callback;

    public void setCallback(SelectRemoteCallback callback) {
        this.callback = callback;
    }

    public AddRemoteAdapter(Context context) {
        super(new ArrayList<>());
        this.context = context;
    }

    /**
     * Stores the list by reference and redraws all sections.
     */
    public void setDatas(ArrayList<AreaBean> datas) {
        this.mInfos = datas;
        notifyDataSetChanged();
    }

    @Override
    public BaseHolder<AreaBean> getHolder(View v, int viewType) {
        return new BaseHolder<AreaBean>(v) {
            @Override
            public void setData(AreaBean data, int position) {
                String areaName = data.getAreaName();

                TextView area = (TextView) itemView.findViewById(R.id.tv_area_show);
                RecyclerView list = (RecyclerView) itemView.findViewById(R.id.add_remote_list_list);
                area.setText(areaName);

                // A new layout manager and child adapter are built on every bind, so a recycled
                // section never keeps the previous area's remotes.
                GridLayoutManager llm_3 = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL,false);
                list.setLayoutManager(llm_3);
                AddRemoteListAdapter adapter = new AddRemoteListAdapter();
                list.setAdapter(adapter);
                adapter.setDatas(data.getRemoteControl());
                adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener<RemoteControl>() {
                    @Override
                    public void onItemClick(View view, int viewType, RemoteControl data, int item) {
                        // Example: tapping the third remote in the second area calls
                        // onClickItem(1, 2). setCallback has to be called before any row is
                        // tapped.
                        callback.onClickItem(position,item);
                    }
                });
            }
        };
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.xr_item_add_remote_list;
    }
}
