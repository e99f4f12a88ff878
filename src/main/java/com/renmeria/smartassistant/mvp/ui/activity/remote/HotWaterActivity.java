/*
 * Shows the hot-water remote and either sends the tapped key to the device or, when opened to add
 * a scene, returns that key to the caller. In normal mode sendOrder feeds throttleFirstSubject,
 * and sendCommandThrottle, an override of the base class, does the actual send. Long presses go to
 * sayGetOffMe, which records the key with setCurrentlearnKey and shows the tip dialog. device is
 * assigned only in getRemoteIdFromIntent, so both paths depend on that having run.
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
import com.renmeria.smartassistant.outsideremotelib.newremotecodeconfig.HotWaterSequence;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.jess.arms.di.component.AppComponent;

public class HotWaterActivity extends RemoteBaseActivity {

    private boolean isAddScene;
    private RemoteControl device;
    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.xr_fragment_hot_water_with_title;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleMiddleTv.setText(R.string.remote_hot_water_title);
        // Defaults to false, so an intent without the extra opens the remote in sending mode.
        isAddScene = getIntent().getBooleanExtra("isAddScene", false);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }


    public void sendOrder(View view) {
        ToastUtill.shake(getApplicationContext());
        if (isAddScene) {
            HotWaterSequence hotWaterSequence = new HotWaterSequence();
            Intent intent = new Intent();
            // The tag is turned into text by string concatenation, so a view without a tag yields
            // the string "null" for both extras; keyName is whatever HotWaterSequence.getKey
            // returns for that string.
            intent.putExtra("keyName", hotWaterSequence.getKey("" + view.getTag()));
            intent.putExtra("command", "" + view.getTag());
            setResult(74565, intent);
            finish();
        } else {
            throttleFirstSubject.onNext(view);
        }

    }

    @Override
    protected void sendCommandThrottle(View view) {
        RemoteControlBiz.sendOrder(this, String.valueOf(device.getId()), "" + view.getTag(), this);
    }

    @Override
    protected int getRemoteIdFromIntent() {
        // The only place device is assigned; the extra must hold a RemoteControl or the cast
        // throws, and a missing extra makes getId throw NullPointerException.
        device = (RemoteControl) getIntent().getSerializableExtra("remoteControlId");
        return device.getId();
    }


    @OnClick({R.id.title_left_ll, R.id.title_middle_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
            case R.id.title_middle_tv:
                break;
        }
    }

    @OnLongClick({R.id.yk_hot_water_1, R.id.yk_hot_water_2, R.id.yk_hot_water_3, R.id.yk_hot_water_4,
            R.id.yk_hot_water_5, R.id.yk_hot_water_6, R.id.yk_hot_water_7, R.id.yk_hot_water_8, R.id.yk_hot_water_9})
    boolean sayGetOffMe(View v) {
        if (!isAddScene) {
            // Unlike sendOrder, the tag is cast rather than concatenated, so it must be a String
            // or null.
            device.setCurrentlearnKey((String) v.getTag());
            showTipDialog(device);
            Log.e(TAG, "长按事件被触发" + v.getTag());
        }
        // true is returned in both modes, so a long press is always consumed and never also
        // triggers a click.
        return true;
    }

}
