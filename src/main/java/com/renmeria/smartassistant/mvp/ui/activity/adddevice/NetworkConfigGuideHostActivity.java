/*
 * Lets the user choose how a G1 host joins the network. The wired and Wi-Fi images each open
 * ConnectTipsActivity with the matching add_device_type code, "2" for network cable and "1" for
 * Wi-Fi, and the back area closes the screen.
 */
package com.renmeria.smartassistant.mvp.ui.activity.adddevice;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmeria.smartassistant.R;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

public class NetworkConfigGuideHostActivity extends BaseActivity {


    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;




    /**
     * Empty, so nothing is injected; nothing in this screen uses mPresenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_network_config_guide_host; 
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleMiddleTv.setText("网络配置");
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.
                statusBarDarkFont(true).
                titleBar(R.id.include).
                init();
    }


    @OnClick({R.id.title_left_ll, R.id.iv_line_connect,R.id.iv_wifi_connect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
            case R.id.iv_line_connect: //通过网线连接
                // This activity stays on the back stack; ScanG1DeviceActivity finishes it through
                // ActivityCollector after a wired G1 is found.
                startActivity(new Intent(NetworkConfigGuideHostActivity.this, ConnectTipsActivity.class).putExtra("add_device_type", "2"));
                break;
            case R.id.iv_wifi_connect: //通过wifi连接
                startActivity(new Intent(NetworkConfigGuideHostActivity.this, ConnectTipsActivity.class).putExtra("add_device_type", "1"));
                break;
        }

    }
}
