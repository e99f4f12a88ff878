/*
 * Registers a new account from a phone number, an SMS code, a password typed twice and an
 * agreement checkbox, with an optional avatar taken from the camera or the gallery. Clicks go
 * through onClick to getcode() or register(). register() validates the input and then chains the
 * network calls through the presenter, and each callback starts the next step only when the
 * response status is 1. headPicBase64 is the state shared between the picture flow (selectHeadPic,
 * onActivityResult, setHeadPic) and register(). mHandler drives the once-a-second countdown on the
 * code button and is cleared in onDestroy.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.renmeria.netlib.retrofit.RxJavaObserver;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.awbean.AWAction;
import com.renmeria.smartassistant.di.component.DaggerRegisterComponent;
import com.renmeria.smartassistant.di.module.RegisterModule;
import com.renmeria.smartassistant.di.module.entity.UserInfoBean;
import com.renmeria.smartassistant.di.module.entity.VersionInfo;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.mvp.callbacks.LoginCallback;
import com.renmeria.smartassistant.mvp.contract.RegisterContract;
import com.renmeria.smartassistant.mvp.presenter.RegisterPresenter;
import com.renmeria.smartassistant.net.RequestBuilder;
import com.renmeria.smartassistant.utils.BimpUtil;
import com.renmeria.smartassistant.utils.ETSave;
import com.renmeria.smartassistant.utils.PermissionUtils;
import com.renmeria.smartassistant.utils.SPUtils;
import com.renmeria.smartassistant.utils.ShowThrowable;
import com.renmeria.smartassistant.utils.StringUtils;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.renmeria.smartassistant.utils.UIUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ActivityCollector;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.RequestBody;

/**
 * ================================================
 * Description: 注册页面
 * 手机号 + 验证码 + 密码（两次）+ 同意服务条款，可选头像。
 * 注册顺序：上传头像（如有，得到头像地址）→ 注册 → 用同一账号登录 → 保存登录信息 → 首页。
 * ================================================
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View, View.OnClickListener {
    /**
     * Used only as the log tag when the automatic login after registration fails.
     */
    private static final String TAG = RegisterActivity.class.getSimpleName();

    /**
     * onActivityResult 按这几个请求码区分服务条款、相册和拍照的返回
     */
    private static final int REQUEST_SERVICE_RULES = 0x11;
    private static final int REQUEST_ALBUM = 0x12;
    private static final int REQUEST_CAMERA = 0x13;

    @BindView(R.id.cb_rules_agree)
    CheckBox checkBox;
    @BindView(R.id.tv_service_rules)
    TextView rules;
    @BindView(R.id.tv_identity_code_btn)
    TextView identityCodeBtn;
    @BindView(R.id.et_register_phone_number)
    EditText phoneNum;
    @BindView(R.id.et_register_code)
    EditText identityCode;
    @BindView(R.id.et_register_psw)
    EditText psw;
    @BindView(R.id.et_register_confirm_psw)
    EditText confirmPsw;
    @BindView(R.id.tv_register_btn)
    TextView register;
    @BindView(R.id.iv_user_head_pic_change)
    ImageView changeHeadPic;
    @BindView(R.id.iv_user_head_pic)
    ImageView headPic;
    @BindView(R.id.fl_user_head_pic_bg)
    FrameLayout headArea;
    @BindView(R.id.tv_rules_agree)
    TextView tvRulesAgree;
    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @BindView(R.id.title_left_ll)
    LinearLayout titleLeftLl;
    @BindView(R.id.iv_show_pwd)
    ImageView showPwd;
    @BindView(R.id.iv_show_pwd_1)
    ImageView showPwd1;

    /**
     * Created lazily by aquireIdentityCode(). It is null before the first successful code request
     * and again after onDestroy().
     */
    private Handler mHandler;
    /**
     * Seconds left on the code-button countdown. It is reset to 60 on each successful code request
     * and drops by one on each tick.
     */
    private int maxTime = 60;
    /**
     * Built in initData and exposed through getPermissions() for the View contract.
     */
    private PermissionUtils.Permission mPermissions;
    /**
     * 选择的头像（压缩后的 JPEG，base64）。为空表示没有选头像，注册时不上传。
     */
    private String headPicBase64;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the module's view and injects the
        // presenter field used by every network step below.
        DaggerRegisterComponent
                .builder()
                .appComponent(appComponent)
                .registerModule(new RegisterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The @BindView fields are read in initData, so they must already be bound from this
        // layout by then.
        return R.layout.xr_activity_register;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        // keyboardEnable(true) keeps the input fields reachable when the soft keyboard opens.
        mImmersionBar.keyboardEnable(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must exist before any avatar click, because selectHeadPic goes through the presenter's
        // permission request.
        mPermissions = new PermissionUtils.Permission(this);
        titleMiddleTv.setText("注册");
        initViews();
    }

    private void initViews() {
        titleLeftLl.setOnClickListener(this);
        identityCodeBtn.setOnClickListener(this);
        register.setOnClickListener(this);
        showPwd.setOnClickListener(this);
        showPwd1.setOnClickListener(this);
        rules.setOnClickListener(this);
        tvRulesAgree.setOnClickListener(this);
        headArea.setOnClickListener(this);
        changeHeadPic.setOnClickListener(this);
        // Both password fields start hidden. showOrHidePSW compares against this exact input-type
        // value, so the two must stay identical.
        psw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        confirmPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_ll:
                // Hides the keyboard before finishing so it does not stay up over the previous
                // screen.
                UIUtils.hideKeybroad(this, phoneNum);
                finish();
                break;
            case R.id.tv_identity_code_btn:
                getcode();
                break;
            case R.id.tv_register_btn:
                register();
                break;
            case R.id.iv_show_pwd:
                showOrHidePSW(psw, showPwd);
                break;
            case R.id.iv_show_pwd_1:
                showOrHidePSW(confirmPsw, showPwd1);
                break;
            case R.id.tv_service_rules:
                //查看服务条款，同意后返回勾选
                startActivityForResult(new Intent(this, ServiceRuleActivity.class), REQUEST_SERVICE_RULES);
                break;
            case R.id.tv_rules_agree:
                // Tapping the agreement text toggles the box, so the label acts as part of the
                // checkbox.
                checkBox.setChecked(!checkBox.isChecked());
                break;
            case R.id.fl_user_head_pic_bg:
            case R.id.iv_user_head_pic_change:
                // Both the picture area and the change icon open the same picker.
                selectHeadPic();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Removes pending countdown ticks; otherwise a queued Runnable would keep updating
            // identityCodeBtn after the activity is gone.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * Any input type other than the hidden-password combination counts as visible, so the field
     * goes back to hidden on the next tap. The cursor position is saved first and restored
     * afterwards, so changing the input type does not move the cursor.
     */
    private void showOrHidePSW(EditText psw, ImageView showPSW) {
        int pos = psw.getSelectionStart();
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

    //开始60秒倒计时，期间按钮不可点击
    private void aquireIdentityCode() {
        if (mHandler == null) {
            mHandler = new Handler();
        }
        // Clearing first ensures that only one tick chain runs, even if this is called while an
        // earlier one is still pending.
        mHandler.removeCallbacksAndMessages(null);
        maxTime = 60;
        identityCodeBtn.setText(maxTime + "s后重新获取");
        // Each tick posts the next one from changeTextOnIdentityCodeBtn. The text reads 60s, 59s
        // and so on down to 1s, and the button unlocks 60 seconds after the request.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                changeTextOnIdentityCodeBtn();
            }
        }, 1000);
        // Runs only after a status-1 reply, so a refused or failed request never locks the button.
        identityCodeBtn.setClickable(false);
        identityCodeBtn.setBackgroundResource(R.drawable.shape_solid_gray_r5);
    }

    /**
     * Runs on the main thread through mHandler. When maxTime reaches 0 it restores the button and
     * posts nothing more, so the chain ends by itself.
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
     * 获取注册验证码
     */
    private void getcode() {
        final String phone = phoneNum.getText().toString().trim();
        // The number is checked locally, and an invalid one sends no request.
        if (!UIUtils.isMobile(phone)) {
            ToastUtill.showToast(this, "请输入正确的手机号");
            return;
        }
        mPresenter.requestRegisterIdentityCode(phone, new RxJavaObserver<WrapperRspEntity<Object>>() {
            @Override
            public void onNext(WrapperRspEntity<Object> wrapperRspEntity) {
                // Every callback in this class checks mPresenter before touching any views, the
                // same test that login() uses.
                if (mPresenter != null) {
                    // Status 1 means success in every response handled here; any other status
                    // shows the server's message.
                    if (1 == wrapperRspEntity.getStatus()) {
                        ToastUtill.showToast(RegisterActivity.this, "验证码已发送");
                        aquireIdentityCode();
                    } else {
                        ToastUtill.showToast(RegisterActivity.this, wrapperRspEntity.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's onError runs first, and the toast is added after it.
                super.onError(e);
                if (mPresenter != null) {
                    ToastUtill.showToast(RegisterActivity.this, "验证码发送失败");
                }
            }
        });
    }

    /**
     * 检查输入后注册：有头像先上传头像
     */
    private void register() {
        final String phone = phoneNum.getText().toString().trim();
        final String code = identityCode.getText().toString().trim();
        // Passwords are not trimmed, so leading or trailing spaces count toward the 6-character
        // minimum and must match in both fields. The phone number and the code are trimmed.
        final String p = psw.getText().toString();
        final String cp = confirmPsw.getText().toString();
        // Checks run in a fixed order and only the first failure is shown. For example, a valid
        // phone with a 4-digit code gets the code-error toast and never reaches the password
        // checks. Codes longer than 6 characters pass.
        if (!UIUtils.isMobile(phone)) {
            ToastUtill.showToast(this, "请输入正确的手机号");
        } else if (TextUtils.isEmpty(code)) {
            ToastUtill.showToast(this, "请输入验证码");
        } else if (code.length() < 6) {
            ToastUtill.showToast(this, "验证码错误");
        } else if (TextUtils.isEmpty(p)) {
            ToastUtill.showToast(this, "密码不能为空");
        } else if (p.length() < 6) {
            ToastUtill.showToast(this, "密码不能少于6位");
        } else if (StringUtils.isNotEquals(p, cp)) {
            ToastUtill.showToast(this, "两次输入的密码不一致");
        } else if (!checkBox.isChecked()) {
            ToastUtill.showToast(this, "请先同意服务条款");
        } else {
            UIUtils.hideKeybroad(this, psw);
            // This loading indicator is hidden by whichever later callback ends the chain: a
            // failure in any step, login success or login error.
            showLoading();
            // An empty headPicBase64 means no avatar was chosen, so the upload is skipped and
            // registration is sent with an empty img.
            if (TextUtils.isEmpty(headPicBase64)) {
                registerUser(phone, code, p, "");
            } else {
                uploadHeadPic(phone, code, p);
            }
        }
    }

    /**
     * 上传头像，返回的 filePath 作为注册的头像地址
     */
    private void uploadHeadPic(final String phone, final String code, final String p) {
        // The upload reply is read as VersionInfo, and only its filePath is used. Status 1 with
        // null data counts as a failure.
        mPresenter.uploadHeadPic(headPicBase64, new RxJavaObserver<WrapperRspEntity<VersionInfo>>() {
            @Override
            public void onNext(WrapperRspEntity<VersionInfo> rsp) {
                if (mPresenter != null) {
                    if (1 == rsp.getStatus() && rsp.getData() != null) {
                        // Loading stays visible here because the chain continues into
                        // registerUser.
                        registerUser(phone, code, p, rsp.getData().getFilePath());
                    } else {
                        hideLoading();
                        ToastUtill.showToast(RegisterActivity.this, TextUtils.isEmpty(rsp.getMsg()) ? "头像上传失败" : rsp.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mPresenter != null) {
                    hideLoading();
                    ToastUtill.showToast(RegisterActivity.this, "头像上传失败");
                }
            }
        });
    }

    private void registerUser(final String phone, String code, final String p, String img) {
        // Sends userName, passWord, code and img under the REGISTER action. img is the uploaded
        // file path, or empty when there is no avatar.
        RequestBody body = new RequestBuilder(AWAction.REGISTER)
                .putFlavor()
                .putData("userName", phone)
                .putData("passWord", p)
                .putData("code", code)
                .putData("img", img)
                .build();
        mPresenter.registerUser(body, new RxJavaObserver<WrapperRspEntity<Object>>() {
            @Override
            public void onNext(WrapperRspEntity<Object> rsp) {
                if (mPresenter != null) {
                    if (1 == rsp.getStatus()) {
                        // On success the same phone and password are used to log in, so the user
                        // does not type them again.
                        login(phone, p);
                    } else {
                        hideLoading();
                        ToastUtill.showToast(RegisterActivity.this, TextUtils.isEmpty(rsp.getMsg()) ? "注册失败" : rsp.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mPresenter != null) {
                    hideLoading();
                    ToastUtill.showToast(RegisterActivity.this, "注册失败");
                }
            }
        });
    }

    /**
     * 注册成功后直接登录；登录失败则回到登录页面
     */
    private void login(final String phone, final String p) {
        // Sends this device's JPush registration id along with the credentials.
        mPresenter.login(phone, p, JPushInterface.getRegistrationID(this), new LoginCallback() {
            @Override
            public void onSuccess(UserInfoBean info) {
                if (mPresenter != null) {//判断activity是否已销毁
                    hideLoading();
                    //将用户信息以及token保存到本地
                    ETSave.getInstance(RegisterActivity.this).put("token", info.getKeyCode());
                    ETSave.getInstance(RegisterActivity.this).put("xr_userName", info.getNickName());
                    ETSave.getInstance(RegisterActivity.this).put("password", p);
                    ETSave.getInstance(RegisterActivity.this).put("xr_userAvatar", info.getImg());
                    ETSave.getInstance(RegisterActivity.this).put("xr_userPhone", info.getUserName());
                    // The whole UserInfoBean is also stored under useinfo, apart from the ETSave
                    // entries above.
                    SPUtils.putObj("useinfo", info);
                    ToastUtill.showToast(RegisterActivity.this, "注册成功");
                    Intent i = new Intent(RegisterActivity.this, MainActivity.class);
                    i.putExtra("isDNSCalled", true);
                    // MainActivity is started before finishAllActivity(), so the new screen is
                    // already launching when the tracked activities, this one included, are
                    // finished.
                    launchActivity(i);
                    ActivityCollector.finishAllActivity();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mPresenter != null) {
                    hideLoading();
                    Log.i(TAG, "注册后登录失败：" + e.getMessage());
                    // Registration already succeeded and only the automatic login failed. The
                    // phone is stored, but no token is saved on this path.
                    ETSave.getInstance(RegisterActivity.this).put("xr_userPhone", phone);
                    // A ShowThrowable whose show() returns true displays its own message and
                    // suppresses the toast. Any other error, or one that shows nothing, falls back
                    // to the register-success toast.
                    if (!(e instanceof ShowThrowable) || !((ShowThrowable) e).show(RegisterActivity.this)) {
                        ToastUtill.showToast(RegisterActivity.this, "注册成功，请登录");
                    }
                    // Finishes back to the previous screen instead of opening MainActivity, since
                    // no token was stored.
                    finish();
                }
            }
        });
    }

    /**
     * 选择头像：先取相机和存储权限，再选拍照或相册
     */
    private void selectHeadPic() {
        // The chooser dialog opens only from onRequestPermissionSuccess, after all three
        // permissions are granted.
        mPresenter.getPermission(new PermissionUtils.PermissionCallback() {
            @Override
            public void onRequestPermissionSuccess() {
                new AlertDialog.Builder(RegisterActivity.this)
                        .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Item 0 is the camera; any other index opens a content picker
                                // limited to images.
                                if (which == 0) {
                                    // No EXTRA_OUTPUT is set on this intent.
                                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                                } else {
                                    Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                                    pick.setType("image/*");
                                    startActivityForResult(pick, REQUEST_ALBUM);
                                }
                            }
                        })
                        .create()
                        .show();
            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without an Intent are ignored, so an avatar chosen earlier
        // stays in place.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_SERVICE_RULES:
                // Only an agree extra of true checks the box; a result without it leaves the box
                // unchanged and never unchecks it.
                if (data.getBooleanExtra("agree", false)) {
                    checkBox.setChecked(true);
                }
                break;
            case REQUEST_CAMERA:
                // 未指定输出文件时，相机只在 "data" 中返回缩略图
                Bundle extras = data.getExtras();
                // The instanceof test also covers a missing data key, which yields null.
                if (extras != null && extras.get("data") instanceof Bitmap) {
                    setHeadPic((Bitmap) extras.get("data"));
                }
                break;
            case REQUEST_ALBUM:
                Uri uri = data.getData();
                if (uri != null) {
                    // try-with-resources closes the stream even if decoding fails. A URI that
                    // cannot be opened lands in the catch, and undecodable content makes
                    // decodeStream return null, which setHeadPic reports.
                    try (InputStream in = getContentResolver().openInputStream(uri)) {
                        setHeadPic(BitmapFactory.decodeStream(in));
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtill.showToast(this, "图片读取失败");
                    }
                }
                break;
        }
    }

    /**
     * A null bitmap leaves headPicBase64 unchanged. Otherwise the bitmap is compressed once, and
     * that same bitmap is shown and encoded, so the preview matches what gets uploaded.
     */
    private void setHeadPic(Bitmap bitmap) {
        if (bitmap == null) {
            ToastUtill.showToast(this, "图片读取失败");
            return;
        }
        Bitmap small = BimpUtil.compressImage(bitmap);
        headPic.setImageBitmap(small);
        headPicBase64 = BimpUtil.bitmapToBase64NONseal(small);
    }

    @Override
    public PermissionUtils.Permission getPermissions() {
        // Returns the instance built in initData, or null before initData runs.
        return mPermissions;
    }

    @Override
    public void showLoading() {
        bsShowLoading();
    }

    @Override
    public void hideLoading() {
        bsHideLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message instead of showing an empty snackbar.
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
        // Part of the View contract, so the screen can be closed from outside the activity.
        finish();
    }
}
