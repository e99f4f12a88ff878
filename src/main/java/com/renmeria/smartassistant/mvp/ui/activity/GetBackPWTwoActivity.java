/*
 * Runs the second step of a password reset: it takes the phone from the "phone" intent extra, has
 * the user type a new password twice, and sends action "modifyPwd" with the phone as userName. The
 * complete button is enabled only when the password has at least six characters and the
 * confirmation is not empty; on click the two entries must also match. Each eye icon switches its
 * field between hidden and visible text. On status 1 the stored "password" entry is overwritten,
 * the keyboard is hidden and the screen closes; otherwise the server's message is shown.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.renmeria.netlib.retrofit.MyRequestBody;
import com.renmeria.netlib.retrofit.RxJavaObserver;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.di.component.DaggerGetBackPSWComponent;
import com.renmeria.smartassistant.di.module.GetBackPSWModule;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.mvp.contract.GetBackPSWContract;
import com.renmeria.smartassistant.mvp.presenter.GetBackPSWPresenter;
import com.renmeria.smartassistant.net.AWApi;
import com.renmeria.smartassistant.utils.ETSave;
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

@SuppressWarnings("ALL")
public class GetBackPWTwoActivity extends BaseActivity<GetBackPSWPresenter> implements GetBackPSWContract.View,View.OnClickListener {


    @BindView(R.id.et_gb_confirm_psw)
    public EditText confirmPsw;
    @BindView(R.id.et_gb_psw_psw)
    public EditText psw;
    @BindView(R.id.tv_complete_btn)
    public TextView complete;
    @BindView(R.id.iv_gb_psw_confirm_show_control)
    public ImageView showConfirmPsw;
    @BindView(R.id.iv_gb_psw_show_control)
    public ImageView showPsw;
    public RelativeLayout actionBar;
    @BindView(R.id.title_left_ll)
    LinearLayout titleLeftLl;
    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    /**
     * Set from the "phone" extra in initData and sent as userName; it is null if the extra was not
     * supplied.
     */
    private String mPhone;

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // psw.length() counts the characters in the field, so "abc12" (five) keeps the button
            // disabled and "abc123" enables it once the confirmation has any text. The
            // confirmation's length is not checked here; complete() compares the two entries.
            if (StringUtils.isNotEmpty(psw.getText().toString()) && psw.length() >= 6 && StringUtils.isNotEmpty(confirmPsw.getText().toString())) {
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
    };
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerGetBackPSWComponent.builder()
                .appComponent(appComponent)
                .getBackPSWModule(new GetBackPSWModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.xr_activity_get_back_psw;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPhone = getIntent().getStringExtra("phone");
        initActionBar();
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
        showPsw.setOnClickListener(this);
        showConfirmPsw.setOnClickListener(this);
        complete.setOnClickListener(this);
        titleLeftLl.setOnClickListener(this);

        psw.addTextChangedListener(textWatcher);
        confirmPsw.addTextChangedListener(textWatcher);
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
        switch (v.getId()) {
            case R.id.title_left_ll:
                UIUtils.hideKeybroad(this,psw);
                finish();
                break;
            case R.id.iv_gb_psw_show_control:
                showPsw();
                break;
            case R.id.iv_gb_psw_confirm_show_control:
                showConfirmPsw();
                break;
            case R.id.tv_complete_btn:
                complete();
                break;
        }
    }

    private void complete() {
        // Compares the raw, untrimmed texts; for example "abc123" against "abc124" shows a
        // mismatch toast and sends nothing.
        if (StringUtils.isNotEquals(psw.getText().toString(), confirmPsw.getText().toString())) {
            Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        // The password is sent exactly as typed, with no trimming.
        resetPw(psw.getText().toString());
    }

    private void showConfirmPsw() {
        showOrHidePSW(confirmPsw, showConfirmPsw);
    }

    private void showPsw() {
        showOrHidePSW(psw, showPsw);
    }

    /**
     * The psw parameter shadows the field of the same name, so the toggle acts on whichever
     * EditText is passed in. The cursor position is saved first and restored after setInputType,
     * so the cursor stays where it was.
     */
    private void showOrHidePSW(EditText psw, ImageView showPSW) {
        int pos = psw.getSelectionStart();
        // Any input type other than hidden password, including the field's starting type from the
        // layout, switches to hidden; only the hidden type switches to visible.
        if (psw.getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            showPSW.setImageResource(R.drawable.btn_login_eye2);
            //隐藏密码
            psw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            showPSW.setImageResource(R.drawable.btn_login_eye1);
            //显示密码
            psw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        psw.setSelection(pos);
    }

    /**
     * 忘记密码修改密码
     * @param pw
     */
    private void resetPw(String pw) {
        Map<String, String> data = new HashMap<>();
        data.put("userName", mPhone);
        data.put("passWord", pw);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("action", "modifyPwd");
        paramsMap.put("data", data);
        AWApi.getAPI().requestRegisterIdentityCode(MyRequestBody.create(paramsMap))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxJavaObserver<WrapperRspEntity>() {
                    @Override
                    public void onNext(WrapperRspEntity wrapperRspEntity) {
                        if (mPresenter != null) {
                            if (1 == wrapperRspEntity.getStatus()) {
                                // Overwrites the "password" entry kept by ETSave, so a previously
                                // saved password is not reused after the reset.
                                ETSave.getInstance(GetBackPWTwoActivity.this).put("password", "");
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                // Hides the keyboard only if the input method is active, using
                                // psw's window token, before the screen closes.
                                if (imm.isActive()) {
                                    imm.hideSoftInputFromWindow(psw.getWindowToken(), 0);
                                }
                                finish();
                            } else {
                                ToastUtill.showToast(GetBackPWTwoActivity.this, wrapperRspEntity.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer handles the error first, then a network-error toast is
                        // shown if the presenter is still set.
                        super.onError(e);
                        if (mPresenter != null) {
                            ToastUtill.showToast(GetBackPWTwoActivity.this, "网络异常");
                        }
                    }
                });
    }
}
