/*
 * Shows a QR code for one room, passed in as the serializable "area" extra. initData reads that
 * area and a UserInfoBean stored under the key "useinfo". It builds the code with
 * QRCode.createQRCodeWithLogo, using size argument 500 and the launcher icon as the logo, and sets
 * the area name as the title. Without an area it only shows a toast and leaves the image empty.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.awbean.AWAreaForList;
import com.renmeria.smartassistant.di.module.entity.UserInfoBean;
import com.renmeria.smartassistant.mvp.ui.scan.QRCode;
import com.renmeria.smartassistant.utils.SPUtils;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * @des 二维码页面
 */
public class QRCodeActivity extends BaseActivity {

    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;

    /**
     * The room taken from the starting intent; null when the extra is missing.
     */
    private AWAreaForList area;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_qr_code;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleMiddleTv.setText("二维码");

        // The title starts as fixed text and is replaced by the area name only when an area is
        // present.
        area = (AWAreaForList) getIntent().getSerializableExtra("area");
        UserInfoBean userinfo = (UserInfoBean) SPUtils.getObj("useinfo");

        if (area != null) {
            // The encoded text is a web address that carries the user's name and the area id as
            // query parameters. userinfo is read only inside this branch.
            Bitmap bitmap = QRCode.createQRCodeWithLogo("http://www.vendor.example/resources/Merchant_Web/html/roomCtrl.html?username=" + userinfo.getUserName() + "&pid=" + area.id, 500, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
            ivQrCode.setImageBitmap(bitmap);
            titleMiddleTv.setText(area.areaName);
        } else {
            ToastUtill.showToast("无房间数据");
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    /**
     * The back area closes the screen.
     */
    @OnClick(R.id.title_left_ll)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
        }
    }


}
