/*
 * Screen for a fan remote. A tap either sends the key's tag as a command, or, when the screen was
 * opened to build a scene, returns the tag and its key name to the caller and closes. A long press
 * outside scene mode starts learning that key. device is set only in getRemoteIdFromIntent, and
 * both sendCommandThrottle and sayGetOffMe read it.
 */
package com.renmeria.smartassistant.mvp.ui.activity.remote;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.app.biz.RemoteControlBiz;
import com.renmeria.smartassistant.di.module.entity.RemoteControl;
import com.renmeria.smartassistant.outsideremotelib.newremotecodeconfig.FansSequence;
import com.renmeria.smartassistant.utils.AnimatorUtil;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.jess.arms.di.component.AppComponent;

/**
 * 风扇
 * <p>
 * Activity继承RemoteBaseActivity
 */

public class FanActivity extends RemoteBaseActivity {

    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    private RemoteControl device;
    //==========业务所需字段=================
    private boolean isAddScene;
    @BindView(R.id.fans_number_root)
    View fansNumberRoot;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.xr_fragment_fans_with_title;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleMiddleTv.setText(R.string.remote_fans_title);
        // If the extra is missing, the flag defaults to false, which selects normal remote mode.
        isAddScene = getIntent().getBooleanExtra("isAddScene", false);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    protected void sendCommandThrottle(View view) {
        // Concatenating with an empty string turns a null tag into the text "null" instead of
        // throwing.
        RemoteControlBiz.sendOrder(this, String.valueOf(device.getId()), view.getTag() + "", this);
    }

    /**
     * Vibrates first, then takes one of two paths: in scene mode it returns the result and
     * finishes; otherwise it pushes the view into throttleFirstSubject rather than sending the
     * command directly.
     */
    public void sendOrder(View view) {
        ToastUtill.shake(getApplicationContext());
        if (isAddScene) {
            FansSequence fansSequence = new FansSequence();
            Intent intent = new Intent();
            intent.putExtra("keyName", fansSequence.getKey(view.getTag() + ""));
            intent.putExtra("command", view.getTag() + "");
            // The caller has to match this exact result code to read keyName and command.
            setResult(74565, intent);
            finish();
        } else {
            throttleFirstSubject.onNext(view);
        }
    }

    @Override

    protected int getRemoteIdFromIntent() {
        device = (RemoteControl) getIntent().getSerializableExtra("remoteControlId");
        return device.getId();
    }

    @OnClick({R.id.title_left_ll, 2131755581, 2131755772, 2131755785})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
            case R.id.tv_123://点击数字键盘按钮
                // The panel is made visible before the slide-up starts, so the animation can be
                // seen.
                fansNumberRoot.setVisibility(View.VISIBLE);
                AnimatorUtil.slideUp(fansNumberRoot);
                break;
            case R.id.fans_number_show_main://数字按钮主区域。即除去奇怪位置。
                AnimatorUtil.slideDown(fansNumberRoot);
                break;
            default:
                break;
        }
    }


    //==================全局处理遥控长按学习指令=========

    @OnLongClick({2131755961, 2131755959, 2131755960, 2131755957, 2131755958, 2131755769, 2131755770, 2131755771,
            2131755773, 2131755774, 2131755775, 2131755776, 2131755777, 2131755778, 2131755779, 2131755780, 2131755781,
            2131755782, 2131755783, 2131755784})

    boolean sayGetOffMe(View view) {
        // In scene mode learning is skipped, but the method still returns true, so the long press
        // is consumed either way.
        if (!isAddScene) {
            device.setCurrentlearnKey((String) view.getTag());
            showTipDialog(device);
            Log.e(TAG, "长按事件被触发" + view.getTag() + "");
        }
        return true;
    }
}
