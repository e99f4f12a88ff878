/*
 * Sets up dependency injection for DiyCtrlActivity and nothing more: setupActivityComponent builds
 * a Dagger component from the app-wide AppComponent and a module wrapping this view, then injects
 * the presenter into the activity. initView returns 0 and initData is empty, so this class sets no
 * layout and loads no data.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.renmeria.smartassistant.di.component.DaggerDiyCtrlComponent;
import com.renmeria.smartassistant.di.module.DiyCtrlModule;
import com.renmeria.smartassistant.mvp.contract.DiyCtrlContract;
import com.renmeria.smartassistant.mvp.presenter.DiyCtrlPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * 自定义遥控控制页面
 */
public class DiyCtrlActivity extends BaseActivity<DiyCtrlPresenter> implements DiyCtrlContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerDiyCtrlComponent
                .builder()
                .appComponent(appComponent)
                .diyCtrlModule(new DiyCtrlModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    /**
     * Empty, so nothing is read from savedInstanceState or loaded when the page opens.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
}
