/*
 * Splash screen that writes fixed default settings and then routes the user. With a stored phone
 * and password, it shows a loading GIF and logs in automatically through the injected
 * LoginPresenter. On success it saves the token, nickname and avatar and opens MainActivity; on
 * failure it opens LoginActivity. Without stored credentials it opens GuideActivity or
 * LoginActivity depending on the xr_isLogin flag. Every route goes through delay, which finishes
 * this activity after starting the next one.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.app.AppContext;
import com.renmeria.smartassistant.di.component.DaggerLoginComponent;
import com.renmeria.smartassistant.di.module.LoginModule;
import com.renmeria.smartassistant.di.module.entity.UserInfoBean;
import com.renmeria.smartassistant.mvp.callbacks.LoginCallback;
import com.renmeria.smartassistant.mvp.contract.LoginContract;
import com.renmeria.smartassistant.mvp.presenter.LoginPresenter;
import com.renmeria.smartassistant.utils.ETSave;
import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

public class StartActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.iv_loading_start)
    ImageView ivLoadingStart;

    /**
     * Minimum time in milliseconds the splash stays up before navigating.
     */
    private static final long DELAY_TIME = 100;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {


        // Builds the Dagger login component from the app component and a LoginModule holding this
        // view, then injects mPresenter.
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);


    }

    @Override
    public int initView(Bundle savedInstanceState) {

        return R.layout.xr_activity_start;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // These values are overwritten on every launch, so earlier settings under these keys do
        // not survive a restart.
        ETSave.getInstance(this).put("comType", "wifi2285");
        ETSave.getInstance(this).put("wifilan_ip", "wifi2285");
        ETSave.getInstance(this).put("wifilan_port", "8080");
        ETSave.getInstance(this).put("cookies","");
        ETSave.getInstance(this).put("230", "1");
        ETSave.getInstance(this).putBoolean("sceneLearnModelClickBtnEvent",false);
        //全局Context
        AppContext.setContext(this.getApplicationContext());
        final long startSecond = System.currentTimeMillis();
        String name = ETSave.getInstance(this).get("xr_userPhone");
        String pw = ETSave.getInstance(this).get("password");
        // Automatic login runs only when both the stored phone and the stored password are
        // non-empty; otherwise no login call is made.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(pw)) {
            //自动登录
            Glide.with(StartActivity.this)
                    .load(Uri.parse("file:///android_asset/loading.gif"))
                    .into(ivLoadingStart);
            ivLoadingStart.setVisibility(View.VISIBLE);

            //自动登录
            mPresenter.login(name, pw, JPushInterface.getRegistrationID(StartActivity.this), new LoginCallback() {
                @Override
                public void onSuccess(UserInfoBean userInfoBean) {
                    // The callback does nothing when mPresenter is null, so no navigation happens
                    // in that case.
                    if (mPresenter != null) {

                        ivLoadingStart.setVisibility(View.GONE);
                        Log.e(TAG, "自动登陆成功:   ");

                        //保存token,用户名,头像
                        ETSave.getInstance(StartActivity.this).put("token", userInfoBean.getKeyCode());
                        ETSave.getInstance(StartActivity.this).put("xr_userName", userInfoBean.getNickName());
                        ETSave.getInstance(StartActivity.this).put("xr_userAvatar", userInfoBean.getImg());

                        final long endSecond = System.currentTimeMillis();
                        // Subtracts the elapsed login time from DELAY_TIME. A login taking 30 ms
                        // gives 100 - 30 = 70 ms; one taking 250 ms gives -150, which delay clamps
                        // to 0.
                        final long timeDifference = DELAY_TIME - endSecond + startSecond;
                        delay(timeDifference, MainActivity.class);

                    }


                }

                @Override
                public void onError(Throwable e) {
                    if (mPresenter != null) {
                        ivLoadingStart.setVisibility(View.GONE);
                        Log.e(TAG, "自动登陆失败:   "+e.getMessage() );
                        final long endSecond = System.currentTimeMillis();
                        final long timeDifference = DELAY_TIME - endSecond + startSecond;
                        delay(timeDifference, LoginActivity.class);
                    }
                }
            });

        } else {
            // Defaults to true when the flag was never stored, so a first launch without
            // credentials goes to GuideActivity.
            Boolean isLogin = ETSave.getInstance(this).getBoolean("xr_isLogin", true);
            if (isLogin) {
                delay(DELAY_TIME, GuideActivity.class);
            } else {
                // 跳转登录注册
                delay(DELAY_TIME, LoginActivity.class);
            }

        }

    }

    @Override
    public void updataVersion() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }


    /**
     * Posts navigation on a Handler bound to the calling thread's looper. Calling finish after
     * startActivity keeps the splash off the back stack.
     */
    private void delay(long delayTime, final Class<?> c) {
        //延迟加载
        delayTime = delayTime >= 0 ? delayTime : 0;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(StartActivity.this, c);
                startActivity(intent);
                finish();
            }
        }, delayTime);
    }
}
