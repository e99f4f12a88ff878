/*
 * Shows a list of scene icons where one bean at a time is marked selected. click clears the flag
 * on every bean, sets it on the tapped one and refreshes. Each bind resolves the icon from the
 * bean's key and picks a background that reflects the selection.
 */
package com.renmeria.smartassistant.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.bean.SceneIconBean;
import com.renmeria.smartassistant.utils.Constant.SceneIconRelate;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;


public class SceneIconAdapter extends DefaultAdapter<SceneIconBean> {

    public SceneIconAdapter(List<SceneIconBean> list) {
        super(list);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.xr_item_scene_icon_list;
    }

    /**
     * After this call only mInfos.get(pos) is selected. An out-of-range pos throws after all flags
     * have already been cleared.
     */
    public void click(int pos) {
        for (SceneIconBean bean : mInfos) {
            bean.setSelected(false);
        }
        mInfos.get(pos).setSelected(true);
        notifyDataSetChanged();
    }

    @Override
    public BaseHolder<SceneIconBean> getHolder(View v, int viewType) {
        return new BaseHolder<SceneIconBean>(v) {
            @Override
            public void setData(SceneIconBean data, int position) {
                ImageView iv = (ImageView) itemView.findViewById(R.id.iv_item_icon);
                View rootView = itemView.findViewById(R.id.item_root_view);

                int res = SceneIconRelate.getEditSceneIcon(data.getIconKey());
                // A result of -1 skips the row entirely, so its view keeps whatever image and
                // background it last had.
                if (res != -1) {
                    // Both branches set the same icon. Only the background differs:
                    // img_add_scene_icon for the selected bean and a stroked shape otherwise.
                    if (data.isSelected()) {
                        iv.setImageResource(SceneIconRelate.getEditSceneIcon(data.getIconKey()));
                        rootView.setBackgroundResource(R.drawable.img_add_scene_icon);
                    } else {
                        iv.setImageResource(res);
                        rootView.setBackgroundResource(R.drawable.shape_stroke_ccc_r1);
                    }
                }
            }
        };
    }

}
