/*
 * Passes a SceneCtrlBean list to DefaultAdapter but supplies no holder, returning null from
 * getHolder and 0 as the layout id.
 */
package com.renmeria.smartassistant.mvp.ui.adapter;

import android.view.View;

import com.renmeria.smartassistant.bean.SceneCtrlBean;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class TestDefaultAdapterHolder extends DefaultAdapter<SceneCtrlBean> {


    public TestDefaultAdapterHolder(List<SceneCtrlBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<SceneCtrlBean> getHolder(View v, int viewType) {
        return null;
    }

    @Override
    public int getLayoutId(int viewType) {
        return 0;
    }
}
