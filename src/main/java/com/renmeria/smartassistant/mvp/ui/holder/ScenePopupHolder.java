/*
 * Caches the icon and label of one popup row so an adapter can reuse them; both stay null until
 * their setter runs.
 */
package com.renmeria.smartassistant.mvp.ui.holder;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 场景弹出菜单（xr_scene_popup_item）一行的控件缓存，存放在行 View 的 tag 里。
 */
public class ScenePopupHolder {
    private ImageView iv;
    private TextView tv;

    public ImageView getIv() {
        return iv;
    }

    public void setIv(ImageView iv) {
        this.iv = iv;
    }

    public TextView getTv() {
        return tv;
    }

    public void setTv(TextView tv) {
        this.tv = tv;
    }
}
