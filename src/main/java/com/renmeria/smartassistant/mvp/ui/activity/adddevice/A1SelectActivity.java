/*
 * Screen for picking which kind of device to add before moving on to the connection tips screen.
 * Each of the two generation rows opens ConnectTipsActivity with its own add_device_type value.
 * openCamera asks for camera, storage and location permissions and then starts the scanner for a
 * result. onActivityResult passes a scanned device id on to the same tips screen, or shows a toast
 * when the result equals a fixed failure text. The injected presenter is used here only to supply
 * its error handler to the permission request; the contract's view callbacks are all empty.
 */
package com.renmeria.smartassistant.mvp.ui.activity.adddevice;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.di.component.DaggerGetBackPSWComponent;
import com.renmeria.smartassistant.di.module.GetBackPSWModule;
import com.renmeria.smartassistant.mvp.contract.GetBackPSWContract;
import com.renmeria.smartassistant.mvp.presenter.GetBackPSWPresenter;
import com.renmeria.smartassistant.mvp.ui.scan.CaptureActivity;
import com.renmeria.smartassistant.utils.PermissionUtils;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

public class A1SelectActivity extends BaseActivity<GetBackPSWPresenter> implements GetBackPSWContract.View {

    /**
     * Shared by the scanner launch in openCamera and the check in onActivityResult; both must use
     * this same value.
     */
    private static final int SCANNER_REQUEST_CODE = 0x7b;

    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Must run before mPresenter is used, since openCamera reads mPresenter.mErrorHandler.
        DaggerGetBackPSWComponent
                .builder()
                .appComponent(appComponent)
                .getBackPSWModule(new GetBackPSWModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_a1_select;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleMiddleTv.setText(R.string.a1_name);
        // only the "aiwin" build shows this entry
        if (!"migood".equals("aiwin")) {
            findViewById(R.id.a1_1).setVisibility(View.GONE);
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.include).init();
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

    public void openCamera() {
        // The scanner starts only from onRequestPermissionSuccess, so the capture screen opens
        // only once the permission request reports success.
        PermissionUtils.requestPermission(new PermissionUtils.PermissionCallback() {
            @Override
            public void onRequestPermissionSuccess() {
                Intent intent = new Intent(A1SelectActivity.this, CaptureActivity.class);
                startActivityForResult(intent, SCANNER_REQUEST_CODE);
            }
        }, new PermissionUtils.Permission(this), mPresenter.mErrorHandler,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION

        );
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent is ignored before the request code is even checked.
        if (data != null) {
            if (requestCode == SCANNER_REQUEST_CODE) {
                String scanRusult = data.getStringExtra("result");
                Log.e(TAG, scanRusult);
                if (!TextUtils.isEmpty(scanRusult)) {

                    // A result equal to this literal text shows a toast instead; any other
                    // non-empty text is passed on as device_id.
                    if ("二维码解析失败".equals(scanRusult)){
                        ToastUtill.showToast(this,"没有找到设备id");
                    }else {
                        Intent intent = new Intent(this, ConnectTipsActivity.class);
                        intent.putExtra("device_id", scanRusult);
                        startActivity(intent);
                    }

                }
            }
        }

    }


    /**
     * The add_device_type extra tells ConnectTipsActivity which row was chosen: "3" for the first
     * generation and "4" for the second.
     */
    @OnClick({R.id.title_left_ll, R.id.ll_first_generation, R.id.ll_second_generation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
            case R.id.ll_first_generation:
                startActivity(new Intent(this, ConnectTipsActivity.class)
                .putExtra("add_device_type","3"));
                break;
            case R.id.ll_second_generation:
                startActivity(new Intent(this, ConnectTipsActivity.class)
                .putExtra("add_device_type","4"));
                break;
        }
    }
}
