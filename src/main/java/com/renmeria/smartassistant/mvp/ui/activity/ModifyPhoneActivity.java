/*
 * Runs the form for changing the account phone number, with fields for the current number, the new
 * number and an SMS code. The get-code button checks the new number, asks the server to send a
 * code, and on success remembers that number and starts a 60-second countdown driven by a Handler.
 * Three text watchers share one bitmask so the complete button is enabled only while all three
 * fields are non-empty. Completing compares the current number with the stored "xr_userPhone",
 * checks the code, and submits a "modifyTel" request. On success it stores the new number and
 * restarts at the login screen with the task cleared.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmeria.netlib.retrofit.MyRequestBody;
import com.renmeria.netlib.retrofit.RxJavaObserver;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.net.AWApi;
import com.renmeria.smartassistant.net.RequestBuilder;
import com.renmeria.smartassistant.utils.ETSave;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.renmeria.smartassistant.utils.UIUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class ModifyPhoneActivity extends BaseActivity {


    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @BindView(R.id.et_old_phone)
    EditText oldPhoneNumber;
    @BindView(R.id.et_new_phone)
    EditText etPhoneNumber;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_complete_btn)
    TextView complete;
    @BindView(R.id.tv_get_identity_code)
    TextView tvGetIdentityCode;

    /**
     * Despite its name this is a bitmask, not a count: 0x01 means the current number is filled,
     * 0x02 the new number and 0x04 the code; 0x07 means all three are filled.
     */
    private int NOT_NULL_EDIT_COUNT = 0;    //全部编辑框不为空的计数器

    /**
     * Created lazily by downTime, so it stays null until a code has been sent successfully.
     */
    private Handler mHandler;
    /**
     * Seconds left in the countdown; downTime resets it to 60 and each tick decrements it by one.
     */
    private int maxTime = 60;
    // The number that the last successfully sent code belongs to.
    private String mCodePhone;
    /**
     * First tick of the countdown; later ticks are posted as fresh runnables from
     * changeTextOnIdentityCodeBtn.
     */
    private Runnable run = new Runnable() {
        @Override
        public void run() {
            changeTextOnIdentityCodeBtn();
        }
    };

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.xr_activity_modify_phone;
    }

    /**
     * Uses dark status bar text and pads the toolbar below the status bar.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleMiddleTv.setText("修改手机号");
        initViews();
    }

    /**
     * 绑定监听器
     */
    private void initViews() {
        // Each watcher is given its field's view id so it knows which bit of the bitmask to
        // update.
        oldPhoneNumber.addTextChangedListener(new MyTextWatcher(R.id.et_old_phone));
        etPhoneNumber.addTextChangedListener(new MyTextWatcher(R.id.et_new_phone));
        etCode.addTextChangedListener(new MyTextWatcher(R.id.et_code));
    }

    /**
     * Dropping all pending callbacks stops countdown ticks from touching views after the screen is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler.removeCallbacks(run);
        }
    }

    /**
     * Checks the new number field, not the current one, because the code is sent to the number
     * being bound.
     */
    private void aquireIdentityCode(){
        //获取验证码
        final String phone = etPhoneNumber.getText().toString().trim();

        // An empty number and one rejected by UIUtils.isMobile each show a toast and send nothing.
        if (TextUtils.isEmpty(phone)) {
            ToastUtill.showToast(ModifyPhoneActivity.this, "手机号不能为空");
            return;
        } else if (!UIUtils.isMobile(phone)) {
            ToastUtill.showToast(ModifyPhoneActivity.this, "请输入正确的手机号");
            return;
        }
        getCode(phone);
    }

    /**
     * 验证码按钮倒计时
     */
    private void changeTextOnIdentityCodeBtn() {
        Log.e(":", "获取验证码");
        // Each tick decrements first, so the first tick after downTime shows "59s"; on the 60th
        // tick maxTime hits 0 and the button becomes usable again.
        maxTime--;
        if (maxTime == 0) {
            tvGetIdentityCode.setText("获取验证码");
            tvGetIdentityCode.setBackgroundResource(R.drawable.shape_solid_gray_r5);
            tvGetIdentityCode.setClickable(true);
        } else {
            tvGetIdentityCode.setText(maxTime + "s" + "后重新获取");
            // Schedules the next tick one second later; the chain ends only when maxTime reaches 0
            // or callbacks are removed.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    changeTextOnIdentityCodeBtn();
                }
            }, 1000L);
        }
    }


    /**
     * 获取验证码
     */
    private void getCode(final String phone) {
        // The request carries the action name "sendUpdatePswCode" and the number as "tel", plus
        // whatever putFlavor adds.
        RequestBody body = new RequestBuilder("sendUpdatePswCode")
                .putFlavor()
                .putData("tel", phone)
                .build();
        // The network call runs on the io scheduler, results come back on the main thread for view
        // updates, and the subscription is tied to this activity's lifecycle.
        AWApi.getAPI().sendUpdatePswCode(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new RxJavaObserver<WrapperRspEntity>() {
                    @Override
                    public void onNext(WrapperRspEntity wrapperRspEntity) {
                        bsHideLoading();
                        // Status 1 means the code was sent; -2008 shows the server's message,
                        // while any other status is only logged.
                        if (1 == wrapperRspEntity.getStatus()) {

                            ToastUtill.showToast(ModifyPhoneActivity.this, "验证码已发送");
                            // Saved so a later success stores the number that actually received
                            // the code, even if the field was edited afterwards.
                            mCodePhone = phone;
                            downTime();

                        } else {
                            if (-2008 == wrapperRspEntity.getStatus()) {
                                ToastUtill.showToast(ModifyPhoneActivity.this, wrapperRspEntity.getMsg());
                            }
                            Log.i(TAG, "获取验证码失败：" + wrapperRspEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        bsHideLoading();
                        ToastUtill.showToast(ModifyPhoneActivity.this, "验证码发送失败");
                    }
                });
    }

    /**
     * Starts or restarts the 60-second countdown on the get-code button.
     */
    private void downTime(){
        if (mHandler == null) {
            mHandler = new Handler();
        }
        // Cancels any countdown already running so two tick chains never decrement maxTime in the
        // same second.
        mHandler.removeCallbacksAndMessages(null);
        maxTime = 60;
        tvGetIdentityCode.setText("60s后重新获取");

        mHandler.postDelayed(run, 1000L);
        // The button stays unclickable until the countdown reaches 0, which blocks repeat code
        // requests.
        tvGetIdentityCode.setClickable(false);
        tvGetIdentityCode.setBackgroundResource(R.drawable.btn_ic_visited);

    }

    /**
     * 提交手机号
     */
    private void modifyPhone(String code, final String phone){
        // The request body carries only the code under "data", with "modifyTel" as the action; the
        // phone argument is used only for local storage below.
        Map<String, String> data = new HashMap<>();
        data.put("code", code);

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("action", "modifyTel");
        paramsMap.put("data", data);

        AWApi.getAPI().sendUpdatePswCode(MyRequestBody.create(paramsMap))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new RxJavaObserver<WrapperRspEntity>() {
                    @Override
                    public void onNext(WrapperRspEntity wrapperRspEntity) {

                        // Status 1 means the change was accepted; -2008 shows the server's message
                        // and other statuses are only logged.
                        if (1 == wrapperRspEntity.getStatus()) {

                            ToastUtill.showToast(ModifyPhoneActivity.this, "手机号修改成功");
                            // Prefers mCodePhone over the field text so the stored number matches
                            // the one verified by the code.
                            ETSave.getInstance(ModifyPhoneActivity.this).put("xr_userPhone", mCodePhone != null ? mCodePhone : phone);

                            Intent intent = new Intent(ModifyPhoneActivity.this, LoginActivity.class);
                            // CLEAR_TASK with NEW_TASK removes every existing screen, so the user
                            // must log in again after the change.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            if (wrapperRspEntity.getStatus() == -2008) {
                                ToastUtill.showToast(ModifyPhoneActivity.this, wrapperRspEntity.getMsg());
                            }
                            Log.i(TAG, "修改手机号失败：" + wrapperRspEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtill.showToast(ModifyPhoneActivity.this, "手机号修改失败");
                    }
                });
    }

    @OnClick({R.id.title_left_ll, R.id.tv_complete_btn, R.id.tv_get_identity_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                UIUtils.hideKeybroad(this, etPhoneNumber);
                finish();
                break;
            case R.id.tv_complete_btn:
                // Checks run in order and stop at the first failure: current number present, equal
                // to the stored "xr_userPhone", new number present, code present, code at least
                // six characters.
                String oldNumber = oldPhoneNumber.getText().toString().trim();
                if (TextUtils.isEmpty(oldNumber)){
                    ToastUtill.showToast(this, "请输入当前手机号");
                    return;
                }
                if (!oldNumber.equals(ETSave.getInstance(this).get("xr_userPhone"))) {
                    ToastUtill.showToast(this, "当前手机号输入有误");
                    return;
                }
                String phone = etPhoneNumber.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtill.showToast(this, "请输入需要绑定的新手机号");
                    return;
                }
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtill.showToast(this, "请输入验证码");
                    return;
                }

                // Shorter codes are rejected locally without a request; for example "12345" has 5
                // characters and is refused.
                if (code.length() < 6) {
                    ToastUtill.showToast(this, "验证码错误");
                    return;
                }
                modifyPhone(code, phone);
                break;
            case R.id.tv_get_identity_code:
                aquireIdentityCode();
                break;
        }

    }

    /**
     * Watches one field and updates the shared bitmask, then enables or disables the complete
     * button from it.
     */
    class MyTextWatcher implements android.text.TextWatcher {

        /**
         * Holds the view id of the watched field; -1 until the constructor sets it.
         */
        int mRes = -1;

        public MyTextWatcher(int res) {
            mRes = res;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Non-empty text sets this field's bit with OR; empty text clears it with an AND mask
            // that keeps the other two bits.
            if (!TextUtils.isEmpty(s.toString())) {
                switch (mRes) {
                    case R.id.et_old_phone:
                        NOT_NULL_EDIT_COUNT = NOT_NULL_EDIT_COUNT | 0x01;
                        break;
                    case R.id.et_new_phone:
                        NOT_NULL_EDIT_COUNT = NOT_NULL_EDIT_COUNT | 0x02;
                        break;
                    case R.id.et_code:
                        NOT_NULL_EDIT_COUNT = NOT_NULL_EDIT_COUNT | 0x04;
                        break;
                }
            } else {
                switch (mRes) {
                    case R.id.et_old_phone:
                        // For example, with all fields filled (0x07), clearing the current number
                        // gives 0x07 & 0x06 = 0x06, so the button is disabled.
                        NOT_NULL_EDIT_COUNT = NOT_NULL_EDIT_COUNT & 0x06;
                        break;
                    case R.id.et_new_phone:
                        NOT_NULL_EDIT_COUNT = NOT_NULL_EDIT_COUNT & 0x05;
                        break;
                    case R.id.et_code:
                        NOT_NULL_EDIT_COUNT = NOT_NULL_EDIT_COUNT & 0x03;
                        break;
                }
            }
            // The button is usable only when all three bits are set; otherwise it is grayed out
            // and disabled.
            if (NOT_NULL_EDIT_COUNT == 0x07) {
                complete.setBackgroundResource(R.drawable.login_click_effect);
                complete.setEnabled(true);
            } else {
                complete.setBackgroundResource(R.drawable.shape_solid_gray_r10);
                complete.setEnabled(false);

            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
