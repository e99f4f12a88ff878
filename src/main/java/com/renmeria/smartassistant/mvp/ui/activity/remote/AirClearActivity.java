/*
 * Drives the air purifier remote screen. In scene mode a tapped key is returned to the caller.
 * Otherwise the tap goes into throttleFirstSubject, and sendCommandThrottle sends the key's tag as
 * a command for the device. That device is a RemoteControl read from the intent by
 * getRemoteIdFromIntent, and sends and long presses both read it. A long press on one of the nine
 * keys starts learning that key through showTipDialog instead of sending it.
 */
package com.renmeria.smartassistant.mvp.ui.activity.remote;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.renmeria.netlib.retrofit.RxJavaObserver;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.app.biz.RemoteControlBiz;
import com.renmeria.smartassistant.di.module.entity.RemoteControl;
import com.renmeria.smartassistant.di.module.entity.RemoteKeyDetailResultBean;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.outsideremotelib.newremotecodeconfig.AirCleanSequence;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.jess.arms.di.component.AppComponent;

/**
 * “空气净化器”界面所对应的 Activity 类。
 */
public class AirClearActivity extends RemoteBaseActivity {
    /**
     * Set only by getRemoteIdFromIntent; sendCommandThrottle, sayGetOffMe and getDetailMsg all
     * dereference it, so each depends on that method having run first.
     */
    private RemoteControl device;
private String currentlearnKey = "";

    //        中键标题
    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    /**
     * True when the intent carries isAddScene; it switches sendOrder to returning a key and makes
     * sayGetOffMe ignore long presses.
     */
    private boolean isAddScene;
    /**
     * Filled by getDetailMsg only when the response status is 1; a failed or errored request
     * leaves the previous value in place.
     */
    private RemoteKeyDetailResultBean remoteKeyDetailResultBean;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.xr_fragment_air_clear;

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        titleMiddleTv.setText("空气净化器");

        // A missing extra defaults to false, so the screen acts as a normal remote.
        isAddScene = getIntent().getBooleanExtra("isAddScene", false);
    }

    /**
     * Shows the loading indicator, then requests the key details of the current device by its id.
     * Both callbacks act only while mPresenter is non-null; they hide the indicator before storing
     * the data or showing a toast.
     */
    private void getDetailMsg() {
        bsShowLoading();
        getRemoteDetail(String.valueOf(device.getId()), new RxJavaObserver<WrapperRspEntity<RemoteKeyDetailResultBean>>() {
            @Override
            public void onNext(WrapperRspEntity<RemoteKeyDetailResultBean> baseJson) {
                if (mPresenter != null) {
                    bsHideLoading();
                    if (baseJson.getStatus() == 1) {

                        remoteKeyDetailResultBean = baseJson.getData();


                    } else {
                        ToastUtill.showToast(AirClearActivity.this, baseJson.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (mPresenter != null) {
                    bsHideLoading();
                    ToastUtill.showToast(AirClearActivity.this, "网络错误");

                }
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    public void sendOrder(View view) {
        ToastUtill.shake(getApplicationContext());
        // In scene mode nothing is sent: the tag string and the name AirCleanSequence gives it are
        // returned with result code 74565 and the screen closes.
        if (isAddScene) {
            // 添加场景时，把所选按键返回给调用方
            AirCleanSequence airCleanSequence = new AirCleanSequence();
            Intent intent = new Intent();
            // Appending "" turns a null tag into the string "null" rather than throwing.
            intent.putExtra("keyName", airCleanSequence.getKey(view.getTag() + ""));
            intent.putExtra("command", view.getTag() + "");
            setResult(74565, intent);
            finish();
        } else {
            // Normal mode hands the view to the base class's throttleFirstSubject instead of
            // calling RemoteControlBiz here.
            throttleFirstSubject.onNext(view);
        }
    }

    @Override
    protected void sendCommandThrottle(View view){
        // The device id is sent as decimal text, e.g. id 12 becomes "12", with the key's tag as
        // the command.
        RemoteControlBiz.sendOrder(this, String.valueOf(device.getId()), view.getTag() + "",AirClearActivity.this);
    }

    @Override
    protected int getRemoteIdFromIntent() {
        // The remoteControlId extra must hold a serialized RemoteControl; another type makes the
        // cast throw, and a missing extra makes getId throw.
        device = (RemoteControl) getIntent().getSerializableExtra("remoteControlId");
        return device.getId();
    }

    @OnClick({R.id.title_left_ll, R.id.title_middle_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
            // The title is bound for clicks but takes no action.
            case R.id.title_middle_tv:
                break;
        }
    }

    @OnLongClick({R.id.yk_air_clear_1, R.id.yk_air_clear_2, R.id.yk_air_clear_3, R.id.yk_air_clear_4, R.id.yk_air_clear_5, R.id.yk_air_clear_6, R.id.yk_air_clear_7, R.id.yk_air_clear_8, R.id.yk_air_clear_9})
    boolean sayGetOffMe(View view) {
        // Learning is offered only outside scene mode; the chosen key is stored on device before
        // the dialog receives it.
        if (!isAddScene) {
            device.setCurrentlearnKey((String) view.getTag());
            showTipDialog(device);

        }
        // Returning true consumes the long press even in scene mode, so Android does not follow it
        // with a click.
        return true;
    }
}
