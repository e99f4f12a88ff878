/*
 * Shows the user's nickname, masked phone number and avatar from ETSave storage, and saves edits
 * to the server. Picking an avatar first asks for camera and storage permissions, then takes a
 * camera thumbnail or an album image, compresses it and keeps it as base64 in avatarBase64. Saving
 * with a new avatar chains two requests, UploadFile and then modifyUser with the returned path;
 * without one it goes straight to modifyUser. The loading indicator stays up across both requests
 * and each ending path hides it, and each request is registered with RxBus under this activity so
 * onDestroy can cancel it.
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
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renmeria.netlib.retrofit.MyRequestBody;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.di.component.DaggerGetBackPSWComponent;
import com.renmeria.smartassistant.di.module.GetBackPSWModule;
import com.renmeria.smartassistant.global.NetGlobal;
import com.renmeria.smartassistant.mvp.contract.GetBackPSWContract;
import com.renmeria.smartassistant.mvp.presenter.GetBackPSWPresenter;
import com.renmeria.smartassistant.net.AWApi;
import com.renmeria.smartassistant.net.RequestBuilder;
import com.renmeria.smartassistant.rx.RxBus;
import com.renmeria.smartassistant.utils.BimpUtil;
import com.renmeria.smartassistant.utils.ETSave;
import com.renmeria.smartassistant.utils.PermissionUtils;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.renmeria.smartassistant.utils.UIUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lordario.SLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 个人信息：显示头像、昵称、手机号；可修改昵称和头像。
 * 头像先用 UploadFile 上传得到地址，再和昵称一起用 modifyUser 保存，成功后更新本地 xr_userName / xr_userAvatar。
 */
public class EditUserActivity extends BaseActivity<GetBackPSWPresenter> implements GetBackPSWContract.View, View.OnClickListener {

    /**
     * Request codes that onActivityResult uses to tell an album result from a camera result;
     * results for any other code are ignored there.
     */
    private static final int REQUEST_ALBUM = 0x21;
    private static final int REQUEST_CAMERA = 0x22;

    /**
     * Assigned with findViewById in initData, so they are null until that runs.
     */
    TextView titleMiddleTv;
    ImageView avatarIv;
    EditText nameEt;
    TextView phoneTv;
    /**
     * 新选的头像（压缩后的 JPEG，base64）。为空表示头像不改。
     */
    private String avatarBase64;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerGetBackPSWComponent
                .builder()
                .appComponent(appComponent)
                .getBackPSWModule(new GetBackPSWModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // A nonzero layout id lets BaseActivity set the content view itself, which the
        // findViewById calls in initData rely on.
        return R.layout.xr_activity_edit_user;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar icons over a light title bar; keyboardEnable lets the layout adjust when
        // the soft keyboard opens, and titleBar keeps the toolbar clear of the status bar.
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.keyboardEnable(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleMiddleTv = findViewById(R.id.title_middle_tv);
        avatarIv = findViewById(R.id.iv_edit_user_avatar);
        nameEt = findViewById(R.id.et_edit_user_name);
        phoneTv = findViewById(R.id.tv_edit_user_phone);
        findViewById(R.id.title_left_ll).setOnClickListener(this);
        findViewById(R.id.ll_edit_user_avatar).setOnClickListener(this);
        findViewById(R.id.tv_edit_user_save).setOnClickListener(this);

        titleMiddleTv.setText("个人信息");
        // Any of these keys may be missing; each value is checked with TextUtils.isEmpty before
        // use, so a missing one leaves that view as the layout defines it.
        String username = ETSave.getInstance(this).get("xr_userName");
        String avatar = ETSave.getInstance(this).get("xr_userAvatar");
        String phone = ETSave.getInstance(this).get("xr_userPhone");
        if (!TextUtils.isEmpty(username)) {
            nameEt.setText(username);
            // Places the cursor after the last character of the loaded name.
            nameEt.setSelection(username.length());
        }
        if (!TextUtils.isEmpty(phone)) {
            // 同“我的”页面：138****5678
            phoneTv.setText(phone.length() >= 7 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
        }
        if (!TextUtils.isEmpty(avatar)) {
            Glide.with(this).load(avatar).into(avatarIv);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_ll:
                // Closes the keyboard before finishing so it does not stay open over the previous
                // screen.
                UIUtils.hideKeybroad(this, nameEt);
                finish();
                break;
            case R.id.ll_edit_user_avatar:
                selectAvatar();
                break;
            case R.id.tv_edit_user_save:
                save();
                break;
        }
    }

    private void selectAvatar() {
        // The chooser dialog is built only in the success callback, so without all three
        // permissions no camera or album screen is opened.
        PermissionUtils.requestPermission(new PermissionUtils.PermissionCallback() {
            @Override
            public void onRequestPermissionSuccess() {
                new AlertDialog.Builder(EditUserActivity.this)
                        .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Item 0 opens the camera; item 1 opens any app that returns an
                                // image through GET_CONTENT.
                                if (which == 0) {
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
        }, new PermissionUtils.Permission(this), mPresenter.mErrorHandler, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture arrives as a non-OK result and leaves the shown avatar and
        // avatarBase64 unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        Bitmap bitmap = null;
        if (requestCode == REQUEST_CAMERA) {
            // 未指定输出文件时，相机只在 "data" 中返回缩略图
            Bundle extras = data.getExtras();
            // The instanceof test also rejects a missing extra, since null is never an instance of
            // Bitmap.
            if (extras != null && extras.get("data") instanceof Bitmap) {
                bitmap = (Bitmap) extras.get("data");
            }
        } else if (requestCode == REQUEST_ALBUM && data.getData() != null) {
            Uri uri = data.getData();
            // try-with-resources closes the stream even when decoding fails; an IOException, or
            // decodeStream returning null for undecodable data, leaves bitmap null and ends at the
            // toast below.
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // Unknown request codes, or an album result without a Uri, return here without the
            // failure toast.
            return;
        }
        if (bitmap == null) {
            ToastUtill.showToast(this, "图片读取失败");
            return;
        }
        // The compressed bitmap is both what is shown and what is encoded, so the preview matches
        // what will be uploaded.
        Bitmap small = BimpUtil.compressImage(bitmap);
        avatarIv.setImageBitmap(small);
        avatarBase64 = BimpUtil.bitmapToBase64NONseal(small);
    }

    /**
     * 保存：有新头像先上传，再提交昵称和头像地址
     */
    private void save() {
        // Trimmed so a name of only spaces counts as empty and is rejected before any request
        // starts or the loading indicator shows.
        final String nickName = nameEt.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            ToastUtill.showToast(this, "昵称不能为空");
            return;
        }
        UIUtils.hideKeybroad(this, nameEt);
        bsShowLoading();
        // No new avatar: skip the upload and send only the nickname.
        if (TextUtils.isEmpty(avatarBase64)) {
            modifyUser(nickName, null);
            return;
        }
        final Map<String, String> data = new HashMap<>();
        data.put("file", avatarBase64);
        data.put("type", "jpeg");
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("action", "UploadFile");
        paramsMap.put("data", data);
        // The upload request nests the base64 file and its type under data, with the operation
        // named by action.
        RxBus.get().addSubscription(this, AWApi.getAPI().UploadFile(MyRequestBody.create(paramsMap))
                .compose(RxBus.subOnMain())
                .subscribe(rsp -> {
                    // The second request starts only when the reply is OK and carries a non-empty
                    // filePath; the loading indicator stays up until modifyUser hides it.
                    if (rsp.isOk() && rsp.getData() != null && !TextUtils.isEmpty(rsp.getData().getFilePath())) {
                        modifyUser(nickName, rsp.getData().getFilePath());
                    } else {
                        bsHideLoading();
                        // Shows the server's message, or a fixed text when it is empty;
                        // avatarBase64 is kept, so pressing save again repeats the upload.
                        ToastUtill.showToast(TextUtils.isEmpty(rsp.getMsg()) ? "头像上传失败" : rsp.getMsg());
                    }
                }, throwable -> {
                    bsHideLoading();
                    ToastUtill.showToast("头像上传失败");
                    SLog.e(throwable.getMessage());
                }));
    }

    /**
     * @param img 上传后得到的头像地址；null 表示头像不改
     */
    private void modifyUser(final String nickName, final String img) {
        // The nickname is always sent; img is added only for a new avatar, so otherwise the
        // request carries no avatar field.
        RequestBuilder builder = new RequestBuilder("modifyUser").putData("nickName", nickName);
        if (img != null) {
            builder.putData("img", img);
        }
        RxBus.get().addSubscription(this, AWApi.getAPI().modifyUser(builder.build())
                .compose(RxBus.subOnMain())
                .subscribe(rsp -> {
                    bsHideLoading();
                    if (rsp.isOk()) {
                        // Local copies are written only after the server accepts the change, so a
                        // failed save leaves the stored name and avatar as they were.
                        ETSave.getInstance(EditUserActivity.this).put("xr_userName", nickName);
                        if (img != null) {
                            // 服务器返回的是相对地址时补上接口地址，供“我的”页面直接加载
                            ETSave.getInstance(EditUserActivity.this).put("xr_userAvatar",
                                    img.startsWith("http") ? img : NetGlobal.RX_BASE_URL + img);
                        }
                        ToastUtill.showToast("修改成功");
                        // The page closes only on success; after a failure it stays open with the
                        // edits so the user can try again.
                        finish();
                    } else {
                        ToastUtill.showToast(TextUtils.isEmpty(rsp.getMsg()) ? "修改失败" : rsp.getMsg());
                    }
                }, throwable -> {
                    bsHideLoading();
                    ToastUtill.showToast("修改失败");
                    SLog.e(throwable.getMessage());
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 页面关闭时取消未完成的请求
        RxBus.get().unSubscribe(this);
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
        // Throws NullPointerException for a null message before any snackbar is shown.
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
}
