/*
 * Shows the login settings screen: it puts the "phone" intent extra in phoneTv and opens the
 * change-phone or change-password screen from its rows.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmeria.smartassistant.R;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * 用户设置
 */
public class SettingActivity extends BaseActivity {

    /**
     * Phone number read from the intent's "phone" extra in initData and only shown, never changed
     * here.
     */
    private String phone;
    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;

    @BindView(R.id.phone_tv)
    TextView phoneTv;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.xr_activity_setting;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleMiddleTv.setText("登录设置");
        // A missing extra gives null here, and setText(null) shows an empty TextView.
        phone = getIntent().getStringExtra("phone");
        phoneTv.setText(phone);
    }

    /**
     * The title's left area closes the screen, and each modify row starts its activity without
     * extras, so the number is not passed on.
     */
    @OnClick({R.id.title_left_ll, R.id.rl_modify_phone, R.id.rl_modify_pw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
            case R.id.rl_modify_phone:
                Intent mod = new Intent(this, ModifyPhoneActivity.class);
                startActivity(mod);
                break;
            case R.id.rl_modify_pw:
                Intent modifyPw = new Intent(this, ModifyPwActivity.class);
                startActivity(modifyPw);

                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

}
