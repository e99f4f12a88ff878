/*
 * Binds scenes into a RecyclerView through a MultiItemTypeAdapter that has a single item delegate.
 * Each row shows the scene's name and an icon resolved from its img key.
 */
package com.renmeria.smartassistant.mvp.ui.adapter;

import android.content.Context;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.awbean.AWScenes;
import com.renmeria.smartassistant.utils.Constant.SceneIconRelate;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * description: 主页场景列表adapter
 */
public class HomePageSceneAdapter extends MultiItemTypeAdapter<AWScenes> {
    public HomePageSceneAdapter(Context context, List<AWScenes> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<AWScenes>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.homepage_scenes_item;
            }

            @Override
            public boolean isForViewType(AWScenes item, int position) {
                // Returning true for every item makes this delegate the only view type, so every
                // row uses homepage_scenes_item.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, AWScenes s, int position) {
                holder.setText(R.id.tv_scene_name, s.sceneName);
                // The stored img key is mapped to a drawable resource by SceneIconRelate rather
                // than used as a resource directly.
                holder.setImageResource(R.id.iv_scene, SceneIconRelate.getHomeSceneIcon(s.img));
            }
        });
    }
}
