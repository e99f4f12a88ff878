/*
 * Shows the projector remote. Key taps either send the tagged command to the device or, when
 * opened to add a scene, return the key to the caller, and long presses in normal mode record the
 * key with setCurrentlearnKey and show the tip dialog. A number panel held in numberRoot is shown
 * by tv_123 and hidden by iv_main. device is assigned only in getRemoteIdFromIntent, which
 * sendCommandThrottle and sayGetOffMe rely on.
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
import com.renmeria.smartassistant.outsideremotelib.newremotecodeconfig.ProjectorSequence;
import com.renmeria.smartassistant.utils.AnimatorUtil;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.jess.arms.di.component.AppComponent;

public class ProjectorActivity extends RemoteBaseActivity {


    /**
     * Panel that onViewClicked switches between VISIBLE with slideUp and GONE with slideDown.
     */
    @BindView(R.id.xr_fragment_pjt_number)
    View numberRoot;
    private boolean isAddScene;
    private RemoteControl device;

    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.xr_fragment_projector_with_title;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleMiddleTv.setText(R.string.remote_projector_title);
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
            ProjectorSequence projectorSequence = new ProjectorSequence();
            Intent intent = new Intent();
            // A view without a tag turns into the string "null" here, since the tag is
            // concatenated rather than cast; keyName is whatever ProjectorSequence.getKey gives
            // for that string.
            intent.putExtra("keyName", projectorSequence.getKey("" + view.getTag()));
            intent.putExtra("command", "" + view.getTag());
            setResult(74565, intent);
            finish();
        } else {
            throttleFirstSubject.onNext(view);

        }
    }

    @Override
    protected void sendCommandThrottle(View view) {
        // Sends the same concatenated tag as the scene path, so the command stored for a key and
        // the command sent for it are identical strings.
        RemoteControlBiz.sendOrder(this, String.valueOf(device.getId()), "" + view.getTag(), this);
    }

    @Override
    protected int getRemoteIdFromIntent() {
        device = (RemoteControl) getIntent().getSerializableExtra("remoteControlId");
        return device.getId();
    }

    @OnClick({R.id.title_left_ll, R.id.title_middle_tv, R.id.tv_123, R.id.iv_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
            case R.id.title_middle_tv:
                break;
            case R.id.tv_123:
                // Made visible before the slide so the animation has a shown view to move.
                numberRoot.setVisibility(View.VISIBLE);
                AnimatorUtil.slideUp(numberRoot);

                break;
            case R.id.iv_main:
                numberRoot.setVisibility(View.GONE);
                AnimatorUtil.slideDown(numberRoot);
                break;
        }
    }

    @OnLongClick({2131755854, 2131755857, 2131755858, 2131755860, 2131755861, 2131755862, 2131755863, 2131755864,
            2131755865, 2131755866, 2131755976, 2131755977, 2131755867, 2131755868, 2131755869, 2131755870, 2131755871,
            2131755872, 2131755873, 2131755874, 2131755875, 2131755877, 2131755878, 2131755876, 2131755856})
    boolean sayGetOffMe(View v) {
        if (!isAddScene) {
            // The tag is cast here, so it must be a String or null, unlike the concatenation in
            // sendOrder.
            device.setCurrentlearnKey((String) v.getTag());
            showTipDialog(device);
            Log.e(TAG, "长按事件被触发" + v.getTag());
        }

        // Always true, so the long press is consumed in scene mode too, where nothing else
        // happens.
        return true;
    }

}
