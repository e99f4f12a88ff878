/*
 * Runs the voice remote screen, where a press goes either back to the caller or to the device. It
 * reads whether it was opened to pick a key for a scene. In scene mode sendOrder returns the key's
 * name and tag as a result and closes. Otherwise the press is pushed to throttleFirstSubject, and
 * sendCommandThrottle sends the tag for the device.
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
import com.renmeria.smartassistant.outsideremotelib.newremotecodeconfig.VoiceSequence;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.jess.arms.di.component.AppComponent;

public class VoiceActivity extends RemoteBaseActivity {

    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    /**
     * Assigned only in getRemoteIdFromIntent, yet read by sendCommandThrottle and sayGetOffMe, so
     * that method must run before either.
     */
    private RemoteControl device;


    //判断是场景下执行控制点击事件还是设备监测点击事件
    private boolean isAddScene;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.xr_fragment_voice_with_title;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleMiddleTv.setText(R.string.remote_voice_title);
        // Defaults to false, so a launch without this extra controls the device directly.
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

            VoiceSequence tv = new VoiceSequence();
            Intent intent = new Intent();
            // String concatenation turns a missing tag into the text "null" instead of throwing,
            // and that text is what gets looked up and returned.
            intent.putExtra("keyName", tv.getKey(view.getTag() + ""));
            intent.putExtra("command", view.getTag() + "");
            setResult(74565, intent);


            finish();
        } else {
            throttleFirstSubject.onNext(view);
        }

    }

    @Override
    protected void sendCommandThrottle(View view) {
        RemoteControlBiz.sendOrder(this, String.valueOf(device.getId()), view.getTag() + "", this);
    }


    @Override
    protected int getRemoteIdFromIntent() {
        // If the extra is missing, device becomes null and the getId call throws a
        // NullPointerException.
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
                // The title is bound for clicks, but tapping it has no effect.
                break;
            default:
                break;
        }
    }


    /**
     * Always returns true, so Android treats every long press as consumed; in scene mode nothing
     * else happens. The String cast throws if a tag holds another type.
     */
    @OnLongClick({R.id.yk_voice_10, R.id.yk_voice_9, R.id.yk_voice_8, R.id.yk_voice_5, R.id.yk_voice_4, R.id.yk_voice_3, R.id.yk_voice_2, R.id.yk_voice_1, R.id.yk_voice_6, R.id.yk_voice_7})
        //设置红外学习
    boolean sayGetOffMe(View view) {
        if (!isAddScene) {
            device.setCurrentlearnKey((String) view.getTag());
            showTipDialog(device);
            Log.e(TAG, "长按事件被触发" + view.getTag());
        }
        return true;
    }
}
