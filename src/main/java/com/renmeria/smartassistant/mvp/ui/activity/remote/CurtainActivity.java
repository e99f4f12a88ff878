/*
 * Runs the curtain remote screen. It reads a numeric remote id from the intent, keeps it as a
 * string and sends each tapped key's tag straight through RemoteControlBiz, with no throttling.
 * Unlike the other remote screens here, it reads remoteControlId as an int extra rather than a
 * serialized RemoteControl.
 */
package com.renmeria.smartassistant.mvp.ui.activity.remote;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.app.biz.RemoteControlBiz;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * “窗帘”界面所对应的 Activity 类。
 */
public class CurtainActivity extends BaseActivity{
    /**
     * Decimal text of the intent's int id, built once in initData and reused for every send.
     */
    private String remoteControlId;
    //        中键标题
    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    private boolean isAddScene;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.xr_fragment_curtain;

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        titleMiddleTv.setText("窗帘");

        isAddScene = getIntent().getBooleanExtra("isAddScene",false);


        int id = getIntent().getIntExtra("remoteControlId",-1);
        // Concatenation turns id 7 into "7"; a missing extra gives the default -1, so "-1" is
        // sent.
        remoteControlId = ""+id;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    public void sendOrder(View view) {
        ToastUtill.shake(getApplicationContext());
        // Keys without a tag show the no-key tip instead, so a null tag is never sent as the
        // command "null".
        if (view.getTag() == null) {
            ToastUtill.showToast(this, getString(R.string.no_key_tips));
        } else {
            RemoteControlBiz.sendOrder(this, remoteControlId, view.getTag() + "",CurtainActivity.this);
        }
    }

    @OnClick({R.id.title_left_ll, R.id.title_middle_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
            case R.id.title_middle_tv:
                break;
        }
    }
}
