/*
 * Binds key-detail entries into item_easy_diy cells through DefaultAdapter, which takes the layout
 * from getLayoutId and the holder from getHolder. Each cell shows either the key's title text or,
 * when the title is empty, an image from ETGlobal.mAddButtonImages picked by the numeric index
 * stored in img.
 */
package com.renmeria.smartassistant.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.di.module.entity.RemoteKeyDetailResultBean;
import com.renmeria.smartassistant.outsideremotelib.newremotecodeconfig.ETGlobal;
import com.renmeria.smartassistant.utils.StringUtils;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class EasyDiyAdapter extends DefaultAdapter<RemoteKeyDetailResultBean.KeyListBean> {

    public EasyDiyAdapter(List<RemoteKeyDetailResultBean.KeyListBean> infos) {
        super(infos);
    }

    public void setInfos(List<RemoteKeyDetailResultBean.KeyListBean> infos) {
        // Swaps the reference instead of copying, so the adapter shows the caller's list and any
        // later edits to it after the next notify.
        this.mInfos = infos;
        notifyDataSetChanged();
    }

    @Override
    public BaseHolder<RemoteKeyDetailResultBean.KeyListBean> getHolder(View v, int viewType) {
        return new BaseHolder<RemoteKeyDetailResultBean.KeyListBean>(v) {
            @Override
            public void setData(RemoteKeyDetailResultBean.KeyListBean data, int position) {

                TextView tv_key = itemView.findViewById(R.id.tv_key);
                ImageView iv_key = itemView.findViewById(R.id.iv_key);
                // A title always takes priority over an image. Both views are set on every bind so
                // a recycled holder does not keep another cell's visibility.
                if (!StringUtils.isEmpty(data.getTitle())) {
                    tv_key.setText(data.getTitle());
                    tv_key.setVisibility(View.VISIBLE);
                    iv_key.setVisibility(View.GONE);
                } else {
                    // Without a title the key shows the image whose index is stored in img
                    try {
                        // If img is not a number, or the index falls outside mAddButtonImages, the
                        // exception is caught and both views are hidden.
                        int index = Integer.parseInt(data.getImg());
                        // Example: img "3" shows mAddButtonImages[3]; a null img makes parseInt
                        // throw and falls through to the catch.
                        iv_key.setImageResource(ETGlobal.mAddButtonImages[index]);
                        tv_key.setVisibility(View.GONE);
                        iv_key.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        tv_key.setVisibility(View.GONE);
                        iv_key.setVisibility(View.GONE);
                    }
                }
            }
        };
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_easy_diy;
    }
}
