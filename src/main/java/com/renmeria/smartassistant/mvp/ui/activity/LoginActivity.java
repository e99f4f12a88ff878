/*
 * Login screen that pre-fills the last stored phone number and validates the entered credentials.
 * It passes them, together with the push registration id, to an injected presenter, whose callback
 * stores the returned user data and opens the main screen. The base activity drives the setup
 * order: setupActivityComponent injects mPresenter through Dagger, initView supplies the layout,
 * and initData then fills and wires the views. Around that, it requests storage permission on each
 * start until granted and offers a shortcut to system settings when notifications are off.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.di.component.DaggerLoginComponent;
import com.renmeria.smartassistant.di.module.LoginModule;
import com.renmeria.smartassistant.di.module.entity.UserInfoBean;
import com.renmeria.smartassistant.mvp.callbacks.LoginCallback;
import com.renmeria.smartassistant.mvp.contract.LoginContract;
import com.renmeria.smartassistant.mvp.presenter.LoginPresenter;
import com.renmeria.smartassistant.utils.ETSave;
import com.renmeria.smartassistant.utils.LimitInputTextWatcher;
import com.renmeria.smartassistant.utils.NotificationsUtils;
import com.renmeria.smartassistant.utils.SelectionUtils;
import com.renmeria.smartassistant.utils.ShowThrowable;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ActivityCollector;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * ================================================
 * Description: 登录页面
 * ================================================
 */


public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View, View.OnClickListener {
    private static final String TAG = LoginActivity.class.getSimpleName();

    @BindView(R.id.et_login_username)
    public EditText username;

    @BindView(R.id.et_login_psw)
    public EditText psw;

    @BindView(R.id.tv_login_btn)
    public TextView loginBtn;

    @BindView(R.id.tv_forget_psw)
    public TextView forgetPSW;

    @BindView(R.id.tv_login_register)
    public TextView register;

    @BindView(R.id.iv_psw_show_control)
    public ImageView showPSW;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Must run before initData, because the click handlers and login rely on mPresenter being
        // injected here.
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.xr_activity_login;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // xr_userPhone is written by the success callback in login, so after one successful login
        // the phone field starts filled. Nothing is set when the stored value is empty.
        String name = ETSave.getInstance(this).get("xr_userPhone");
        if (!TextUtils.isEmpty(name)) {
            username.setText(name);
            SelectionUtils.setSelection(username);
        }
        initViews();
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.keyboardEnable(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }


    private void initViews() {
        showPSW.setOnClickListener(this);
        forgetPSW.setOnClickListener(this);
        register.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
        // Text class plus password variation makes the field masked from the start. That is the
        // state the first click in showOrHidePSW switches away from.
        psw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        psw.addTextChangedListener(new LimitInputTextWatcher(psw));
        // 检查权限
        checkNotifyPermission();
        // Marks the user as not logged in each time this screen sets up its views.
        ETSave.getInstance(this).putBoolean("xr_isLogin", false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the request is repeated each time the screen returns until
        // storage access is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The length check covers an empty result array, which Android delivers when the request
        // is interrupted. Only the first entry is read because onStart requests a single
        // permission, and the request code is not checked.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "请允许写入sd卡权限,否则相关功能将不能使用.", Toast.LENGTH_SHORT).show();
        }
    }

    private void checkNotifyPermission() {
        // Below KitKat the notification check and its dialog are skipped entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (!NotificationsUtils.isNotificationEnabled(this)) {
                // The neutral button has no listener and only dismisses the dialog. The negative
                // button opens the general system settings screen, not a notification page for
                // this app.
                new AlertDialog.Builder(this)
                        .setTitle("温馨提示")
                        .setMessage("请前往设置页开启通知，以便为您提供更好的体验。")
                        .setNeutralButton("取消", null)
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                startActivity(intent);
                            }
                        })
                        .create()
                        .show();
            }
        }

    }


    @Override
    public void onClick(View v) {

        // One listener serves all four clickable views, so a new clickable view needs its id added
        // both here and in initViews.
        switch (v.getId()) {
            case R.id.iv_psw_show_control:
                //显示隐藏密码
                showOrHidePSW();
                break;
            case R.id.tv_forget_psw:
                //忘记密码
                handleStartActivity(GetBackPWOneActivity.class);

                break;
            case R.id.tv_login_register:
                //前往注册
                handleStartActivity(RegisterActivity.class);
                break;
            case R.id.tv_login_btn:
                //执行登录
                login();
                break;
        }

    }

    /**
     * 登录请求
     */
    private void login() {
        // Checks run in order and stop at the first failure: empty name, then empty password, then
        // a password under six characters. For example, a five-character password is rejected
        // before any request is made.
        final String un = username.getText().toString();
        final String p = psw.getText().toString();
        //判断用户名和密码
        if (TextUtils.isEmpty(un)) {
            Toast.makeText(this, "登录名不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(p)) {
            Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
        } else if (p.length() < 6) {
            ToastUtill.showToast(this, "密码不能少于6位");
        } else {
            //执行请求
            showLoading();
            // Both callbacks act only while mPresenter is non-null. Otherwise the result is
            // dropped and the loading indicator is left as it was.
            mPresenter.login(un, p, JPushInterface.getRegistrationID(this),new LoginCallback() {
                @Override
                public void onSuccess(final UserInfoBean info) {
                    if (mPresenter != null) {//判断activity是否已销毁
                        hideLoading();
                        //将用户信息以及token保存到本地
                        ETSave.getInstance(LoginActivity.this).put("token", info.getKeyCode());
                        ETSave.getInstance(LoginActivity.this).put("xr_userName", info.getNickName());
                        ETSave.getInstance(LoginActivity.this).put("password", p);
                        ETSave.getInstance(LoginActivity.this).put("xr_userAvatar", info.getImg());
                        ETSave.getInstance(LoginActivity.this).put("xr_userPhone", info.getUserName());
                         // After storing the user data, opens the main screen, then asks
                         // ActivityCollector to finish every activity it tracks.
                         handleStartActivity(MainActivity.class);
                        ActivityCollector.finishAllActivity();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (mPresenter != null) {//判断activity是否已销毁
                        hideLoading();
                        // A ShowThrowable first gets the chance to present its own message. When
                        // its show call returns false, or for any other exception type, the
                        // generic failure toast appears instead.
                        if (e instanceof ShowThrowable) {//是ShowThrowable类型异常
                            ShowThrowable err = (ShowThrowable) e;
                            if (!err.show(LoginActivity.this)) {
                                Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                        }
                        // The exception message is logged for every failure, whichever toast was
                        // shown.
                        Log.i(TAG, "登录失败：" + e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * 启动页面
     */
    private void handleStartActivity(Class<?> cls) {
        Intent i = new Intent(this, cls);
        // Every screen opened from here carries isDNSCalled set to true and goes through
        // launchActivity, which rejects a null intent.
        i.putExtra("isDNSCalled", true);
        launchActivity(i);
    }


    /**
     * 显示或隐藏密码
     */
    private void showOrHidePSW() {
        // Reference comparison works because both transformation methods are shared singletons.
        // The field is plain text only after this method has set it, so the first click unmasks
        // the text and shows the visible icon.
        if (psw.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
            psw.setTransformationMethod(PasswordTransformationMethod.getInstance());
            showPSW.setImageResource(R.drawable.icon_pwd_not_vis);
        } else {
            showPSW.setImageResource(R.drawable.icon_pwd_vis);
            psw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Puts the cursor after the last character once the display mode has changed.
        psw.setSelection(psw.getText().length());

    }


    @Override
    public void showLoading() {
        // Both loading calls delegate to the base activity's indicator, which login shows before
        // the request and the callbacks hide.
        bsShowLoading();
    }

    @Override
    public void hideLoading() {
        bsHideLoading();
    }

    @Override
    public void updataVersion() {


    }

    @Override
    public void showMessage(@NonNull String message) {
        // Fails fast on a null message, then shows it as a snackbar through ArmsUtils.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Lets the presenter close this screen through the view contract.
        finish();
    }


}
