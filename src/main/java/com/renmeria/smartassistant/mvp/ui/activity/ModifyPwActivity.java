/*
 * Screen for changing the account password. All three password fields share one TextWatcher, which
 * enables the confirm button only while every field is filled and the new password has at least
 * six characters. On click, the trimmed values are checked again, and if they pass, modifyPw posts
 * them as an "updatePsw" action. The response arrives on the main thread. Status 1 calls
 * ActivityCollector.appExit() and starts LoginActivity in a cleared new task, so the user has to
 * sign in again. Each eye icon toggles only its own field between masked and plain text.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmeria.netlib.retrofit.MyRequestBody;
import com.renmeria.netlib.retrofit.RxJavaObserver;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.net.AWApi;
import com.renmeria.smartassistant.utils.StringUtils;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.renmeria.smartassistant.utils.UIUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ActivityCollector;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ModifyPwActivity extends BaseActivity{
    @BindView(R.id.old_pw)
    EditText oldPw;
    @BindView(R.id.iv_psw_show)
    ImageView ivPswShow;
    @BindView(R.id.new_pw)
    EditText newPw;
    @BindView(R.id.iv_new_psw_show)
    ImageView ivNewPswShow;
    @BindView(R.id.new_pw_again)
    EditText newPwAgain;
    @BindView(R.id.iv_new_psw_again_show)
    ImageView ivNewPswAgainShow;
    @BindView(R.id.button_ok)
    TextView buttonOk;
    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;

    /**
     * 注入依赖
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    /**
     * 返回布局
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.xr_activity_modity_info;
    }

    /**
     * Asks for dark status-bar text and registers the toolbar view as the title bar; init()
     * applies both settings.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    /**
     * 初始化界面
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        init();
    }

    /**
     * The same watcher is attached to all three fields, so an edit in any one of them re-evaluates
     * the button state from all three.
     */
    private void init() {
        titleMiddleTv.setText("修改密码");
        oldPw.addTextChangedListener(textWatcher);
        newPw.addTextChangedListener(textWatcher);
        newPwAgain.addTextChangedListener(textWatcher);
    }

    /**
     * Only onTextChanged does any work. It reads the three EditTexts directly and ignores the
     * changed sequence s, so the result never depends on which field fired.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Example: old "a", new "12345", again "x" keeps the button grey and disabled. Typing
            // a sixth character into the new field enables it. The two new entries are not
            // compared here; a mismatch is only caught on click. newPw.length() counts untrimmed
            // characters.
            if (StringUtils.isNotEmpty(oldPw.getText().toString())
                    && StringUtils.isNotEmpty(newPw.getText().toString()) && newPw.length() >= 6
                    && StringUtils.isNotEmpty(newPwAgain.getText().toString())) {
                buttonOk.setBackgroundResource(R.drawable.login_click_effect);
                buttonOk.setEnabled(true);
            } else {
                buttonOk.setBackgroundResource(R.drawable.shape_solid_gray_r10);
                buttonOk.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * 修改密码
     */
    private void modifyPw(String oldPsw, String newPsw) {

        // The request body nests the two passwords under "data" next to the "action" key, and
        // MyRequestBody.create builds the body from that map.
        Map<String, String> data = new HashMap<>();
        data.put("oldPsw", oldPsw);
        data.put("newPsw", newPsw);

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("action", "updatePsw");
        paramsMap.put("data", data);

        //修改密码请求
        bsShowLoading();
        // The call runs on the io scheduler, and results are delivered on the main thread because
        // the observer shows toasts, hides the loader and starts an activity. bindToLifecycle ties
        // the subscription to this activity's lifecycle.
        AWApi.getAPI()
                .updatePsw(MyRequestBody.create(paramsMap))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new RxJavaObserver<WrapperRspEntity>() {
                    @Override
                    public void onNext(final WrapperRspEntity wrapperRspEntity) {
                        // Loading is hidden before branching, so it is dismissed whatever the
                        // status.
                        bsHideLoading();
                        // Status 1 means success. Status -2008 shows the server's own message
                        // text. Any other status shows a generic failure toast and leaves the user
                        // on this screen.
                        if (1 == wrapperRspEntity.getStatus()) {
                            ToastUtill.showToast(ModifyPwActivity.this, "密码修改成功，请重新登录");
                            ActivityCollector.appExit();
                            Intent intent = new Intent(ModifyPwActivity.this, LoginActivity.class);
                            // NEW_TASK together with CLEAR_TASK starts the login screen as the
                            // root of a new task, so back cannot return to screens from before the
                            // change.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else if (wrapperRspEntity.getStatus() == -2008) {
                            ToastUtill.showToast(ModifyPwActivity.this, wrapperRspEntity.getMsg());
                        } else {
                            ToastUtill.showToast(ModifyPwActivity.this, "密码修改失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's onError runs first. The loader is then hidden and
                        // the error is only logged; String.valueOf turns a null message into the
                        // text "null".
                        super.onError(e);
                        bsHideLoading();
                        Log.i(TAG, String.valueOf(e.getMessage()));
                        Log.i(TAG, "修改密码失败");

                    }

                });

    }

    /**
     * One handler serves the back area, the three eye icons and the confirm button, dispatched by
     * view id.
     */
    @OnClick({R.id.title_left_ll, R.id.iv_psw_show, R.id.iv_new_psw_show, R.id.iv_new_psw_again_show, R.id.button_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                // The keyboard is hidden, using newPw as the reference view, before the screen
                // closes.
                UIUtils.hideKeybroad(this, newPw);
                finish();
                break;
            case R.id.button_ok:
                // Values are trimmed, so leading and trailing spaces neither count toward the
                // six-character minimum nor get sent.
                String oldPassword = oldPw.getText().toString().trim();
                String newPassword = newPw.getText().toString().trim();
                String newPasswordAgain = newPwAgain.getText().toString().trim();

                // Checks run in order and only the first failure shows its toast; modifyPw is
                // called only when all of them pass. Example: new "abc123" and again "abc124" pass
                // the length check and stop at the mismatch.
                if (TextUtils.isEmpty(oldPassword)) {
                    ToastUtill.showToast(this, "原密码不能为空");
                } else if (TextUtils.isEmpty(newPassword)) {
                    ToastUtill.showToast(this, "新密码不能为空");
                } else if (newPassword.length() < 6) {
                    ToastUtill.showToast(this, "新密码不能少于6位");
                } else if (TextUtils.isEmpty(newPasswordAgain)) {
                    ToastUtill.showToast(this, "请再次输入新密码");
                } else if (!newPassword.equals(newPasswordAgain)) {
                    ToastUtill.showToast(this, "两次输入的密码不一致");
                } else {
                    modifyPw(oldPassword, newPassword);
                }
                break;
            case R.id.iv_psw_show:
                showOrHidePSW(oldPw, ivPswShow);
                break;
            case R.id.iv_new_psw_show:
                showOrHidePSW(newPw, ivNewPswShow);
                break;
            case R.id.iv_new_psw_again_show:
                showOrHidePSW(newPwAgain, ivNewPswAgainShow);
                break;
            default:
                break;
        }
    }

    /**
     * 显示与隐藏密码
     */
    private void showOrHidePSW(EditText psw, ImageView showPSW) {
        // Identity check against the HideReturns singleton. A field currently in plain text is
        // masked again; any other state, including the layout's initial one, switches to plain
        // text. The icon is updated to match the new state.
        if (psw.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
            psw.setTransformationMethod(PasswordTransformationMethod.getInstance());
            showPSW.setImageResource(R.drawable.icon_pwd_not_vis);
        } else {
            showPSW.setImageResource(R.drawable.icon_pwd_vis);
            psw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }

        // Uses the current text length, so an empty field puts the cursor at 0.
        psw.setSelection(psw.getText().length()); //将光标移至文字末尾
    }
}
