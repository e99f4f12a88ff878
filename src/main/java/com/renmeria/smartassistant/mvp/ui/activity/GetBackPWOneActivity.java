/*
 * Runs the first step of a password reset: the user enters a phone number, requests a verification
 * code, then submits that code. A status of 1 from the server opens GetBackPWTwoActivity with the
 * phone and closes this screen. One TextWatcher on both fields enables the next button only while
 * both hold text. After a code is sent, mHandler drives a 60-second countdown on the code button
 * through maxTime, re-posting one tick per second until it reaches zero, and onDestroy drops any
 * pending tick. Both requests go through AWApi on the io scheduler, deliver results on the main
 * thread, and are acted on only while mPresenter is non-null.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renmeria.netlib.retrofit.MyRequestBody;
import com.renmeria.netlib.retrofit.RxJavaObserver;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.di.component.DaggerGetBackPWComponent;
import com.renmeria.smartassistant.di.module.GetBackPWModule;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.mvp.contract.GetBackPWContract;
import com.renmeria.smartassistant.mvp.presenter.GetBackPWPresenter;
import com.renmeria.smartassistant.net.AWApi;
import com.renmeria.smartassistant.net.RequestBuilder;
import com.renmeria.smartassistant.utils.StringUtils;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.renmeria.smartassistant.utils.UIUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Implements the contract's View callbacks for the injected presenter, and handles clicks for the
 * code button, the next button and the back area of the title bar.
 */
public class GetBackPWOneActivity extends BaseActivity<GetBackPWPresenter> implements GetBackPWContract.View,View.OnClickListener {

    @BindView(R.id.tv_identity_code_btn)
    public TextView identityCodeBtn;
    @BindView(R.id.tv_next_btn)
    public TextView next;
    @BindView(R.id.et_gb_psw_phone_number)
    public EditText phoneNum;
    @BindView(R.id.et_gb_identity_code)
    public EditText identityCode;
    @BindView(R.id.title_left_ll)
    LinearLayout titleLeftLl;
    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;

    /**
     * Created lazily by aquireIdentityCode, so it stays null until the first successful code
     * request; onDestroy sets it back to null.
     */
    private Handler mHandler;

    /**
     * Shared by phoneNum and identityCode; onTextChanged reads both fields directly instead of
     * using s, so an edit in either one re-checks the pair.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Example: a phone number with an empty code field gives a gray, disabled next button;
            // typing one code digit turns it on, and clearing either field turns it off again.
            if (StringUtils.isNotEmpty(phoneNum.getText().toString()) && StringUtils.isNotEmpty(identityCode.getText().toString())) {
                next.setBackgroundResource(R.drawable.login_click_effect);
                next.setEnabled(true);
            } else {
                next.setBackgroundResource(R.drawable.shape_solid_gray_r10);
                next.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Must complete before mPresenter is read; the module receives this activity as the
        // contract view.
        DaggerGetBackPWComponent.builder()
                .appComponent(appComponent)
                .getBackPWModule(new GetBackPWModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The returned id names the layout whose views the @BindView fields refer to.
        return R.layout.xr_activity_get_back_pw;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar icons, layout adjustment for the soft keyboard, and top padding for the
        // R.id.toolbar view so it clears the status bar.
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.keyboardEnable(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initActionBar();
        initViews();
    }

    private void initViews() {
        identityCodeBtn.setOnClickListener(this);
        next.setOnClickListener(this);
        titleLeftLl.setOnClickListener(this);

        // The same watcher instance is attached to both fields, so the next button follows the
        // state of both.
        phoneNum.addTextChangedListener(textWatcher);
        identityCode.addTextChangedListener(textWatcher);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mHandler is null if no code was ever sent; otherwise removing its callbacks stops the
        // countdown runnable from updating the button after the activity is gone.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    private void initActionBar() {
        titleMiddleTv.setText("忘记密码");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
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
        finish();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; clicks from any other view fall through without action.
        switch (v.getId()) {
            case R.id.title_left_ll:
                // Hides the keyboard, using phoneNum's window, before closing the screen.
                UIUtils.hideKeybroad(this,phoneNum);
                finish();
                break;
            case R.id.tv_identity_code_btn:
                getcode();
                break;
            case R.id.tv_next_btn:
                check();
                break;
        }
    }

    /**
     * 修改密码第二步
     * @param phone
     */
    private void next(String phone) {
        // The phone goes under the "phone" extra, which GetBackPWTwoActivity.initData reads back;
        // finish() takes this step off the back stack.
        Intent i = new Intent(GetBackPWOneActivity.this, GetBackPWTwoActivity.class);
        i.putExtra("phone", phone);
        launchActivity(i);
        finish();
    }

    //开始60秒倒计时，期间按钮不可点击
    private void aquireIdentityCode() {
        // Reuses one Handler across repeated requests.
        if (mHandler == null) {
            mHandler = new Handler();
        }
        // Cancels any countdown already running, so two tick chains never decrement maxTime twice
        // per second.
        mHandler.removeCallbacksAndMessages(null);
        // Restarting at 60 means the first tick, 1000 ms later, shows 59.
        maxTime = 60;
        identityCodeBtn.setText(maxTime + "s后重新获取");
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                changeTextOnIdentityCodeBtn();
            }
        }, 1000);
        // Blocks new code requests until changeTextOnIdentityCodeBtn reaches zero and makes the
        // button clickable again.
        identityCodeBtn.setClickable(false);
        identityCodeBtn.setBackgroundResource(R.drawable.shape_solid_gray_r5);
    }

    /**
     * Seconds left on the countdown: aquireIdentityCode sets it to 60 and each tick lowers it by
     * one.
     */
    int maxTime = 60;
    /**
     * One tick per second: 60 becomes 59 and schedules the next tick. When 1 becomes 0, the button
     * is restored and nothing more is posted, so the chain ends after 60 ticks.
     */
    private void changeTextOnIdentityCodeBtn() {
        maxTime--;
        if (maxTime == 0) {
            identityCodeBtn.setText("获取验证码");
            identityCodeBtn.setBackgroundResource(R.drawable.btn_identifying_code);
            identityCodeBtn.setClickable(true);
        } else {
            identityCodeBtn.setText(maxTime + "s后重新获取");
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    changeTextOnIdentityCodeBtn();
                }
            }, 1000);
        }
    }

    /**
     * 去获取验证码
     */
    private void getcode() {
        // The trimmed number must pass UIUtils.isMobile; otherwise a toast is shown and no request
        // is made.
        final String phone = phoneNum.getText().toString().trim();
        if (!UIUtils.isMobile(phone)) {
            ToastUtill.showToast(this, "请输入正确的手机号");
            return;
        }
        // Request body for action "rePswCode", with the flavor field added and the number under
        // "tel".
        RequestBody body = new RequestBuilder("rePswCode")
                .putFlavor()
                .putData("tel", phone)
                .build();
        AWApi.getAPI().requestRegisterIdentityCode(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxJavaObserver<WrapperRspEntity>() {
                    @Override
                    public void onNext(WrapperRspEntity wrapperRspEntity) {
                        if (mPresenter != null) {
                            // Only status 1 starts the countdown, so after a failed send the
                            // button stays clickable and the server's message is shown.
                            if (1 == wrapperRspEntity.getStatus()) {
                                ToastUtill.showToast(GetBackPWOneActivity.this, "验证码已发送");
                                aquireIdentityCode();
                            }else {
                                ToastUtill.showToast(GetBackPWOneActivity.this,wrapperRspEntity.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs first, then a send-failure toast
                        // is shown.
                        super.onError(e);
                        if (mPresenter != null) {
                            ToastUtill.showToast(GetBackPWOneActivity.this, "验证码发送失败");
                        }
                    }
                });
    }

    /**
     * 判断验证码正确性
     */
    private void check() {
        // Both values are trimmed before checking, so a code made only of spaces counts as empty.
        final String code = identityCode.getText().toString().trim();
        final String phone = phoneNum.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtill.showToast(this, "请输入验证码");
            return;
        }
        // Codes shorter than six characters are rejected without a request; for example "12345"
        // gets an error toast, while "123456" is sent.
        if (code.length()<6) {
            ToastUtill.showToast(this, "验证码错误");
            return;
        }
        // Built as a plain map under action "checkRePswCode" through MyRequestBody rather than
        // RequestBuilder; the data map holds just the code.
        Map<String, String> data = new HashMap<>();
        data.put("code", code);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("action", "checkRePswCode");
        paramsMap.put("data", data);
        AWApi.getAPI().requestRegisterIdentityCode(MyRequestBody.create(paramsMap))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxJavaObserver<WrapperRspEntity>() {
                    @Override
                    public void onNext(WrapperRspEntity wrapperRspEntity) {
                        if (mPresenter != null) {
                            // On success the phone captured before the request is handed to next,
                            // so later edits to the field don't change what is passed on.
                            if (1 == wrapperRspEntity.getStatus()) {
                                next(phone);
                            }else {
                                ToastUtill.showToast(GetBackPWOneActivity.this,wrapperRspEntity.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mPresenter != null) {
                            ToastUtill.showToast(GetBackPWOneActivity.this, "验证码错误");
                        }
                    }
                });
    }
}
