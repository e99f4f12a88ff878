/*
 * Shows a grid of remote types, each cell bound to an AddRemoteBean's image resource and type
 * name. The list is supplied once through the constructor and passed to the parent adapter.
 */
package com.renmeria.smartassistant.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.bean.AddRemoteBean;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class SelectTypeAdapter extends DefaultAdapter<AddRemoteBean> {
    public SelectTypeAdapter(List<AddRemoteBean> datas) {
        super(datas);
    }

    @Override
    public BaseHolder<AddRemoteBean> getHolder(View v, int viewType) {
        return new BaseHolder<AddRemoteBean>(v) {
            @Override
            public void setData(AddRemoteBean data, int position) {
                TextView name = (TextView) itemView.findViewById(R.id.text_grid_item_name);
                ImageView image = (ImageView) itemView.findViewById(R.id.image_grid_item_res);
                // The bean's image value is used directly as a drawable resource id.
                image.setImageResource(data.getImgRes());
                name.setText(data.getTypeName());
            }
        };
    }


    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_select_type;
    }
}
