/*
 * Handles a TV-box remote screen. initData sets the title and reads isAddScene from the intent,
 * and that flag decides what a key press does. In scene mode, sendOrder returns the key's tag and
 * its looked-up key name through setResult and closes the screen. Otherwise sendOrder pushes the
 * view into throttleFirstSubject, while sendCommandThrottle sends the device id and tag through
 * RemoteControlBiz.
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
import com.renmeria.smartassistant.outsideremotelib.newremotecodeconfig.TvBoxSequence;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.jess.arms.di.component.AppComponent;

public class TvBoxActivity extends RemoteBaseActivity {


    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;

    private RemoteControl device;

    /**
     * Reads the RemoteControl stored under the remoteControlId extra and caches it in device,
     * which sendCommandThrottle and sayGetOffMe both use. The extra must be present, because getId
     * is called on the cast result.
     */
    protected int getRemoteIdFromIntent() {
        device = (RemoteControl) getIntent().getSerializableExtra("remoteControlId");
        return device.getId();
    }


    @OnClick({R.id.title_left_ll, R.id.title_right_next_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
        }
    }

    private boolean isAddScene;

    public void setupActivityComponent(AppComponent appComponent) {

    }

    public int initView(Bundle savedInstanceState) {
        return R.layout.xr_fragment_tv_box;
    }

    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }


    public void initData(Bundle savedInstanceState) {
        titleMiddleTv.setText(R.string.iptv_title);
        isAddScene=getIntent().getBooleanExtra("isAddScene",false);
    }

    public void sendOrder(View view) {
        ToastUtill.shake(getApplicationContext());

        if(isAddScene)
        {

            TvBoxSequence tv = new TvBoxSequence();
            Intent intent = new Intent();
            // The tag becomes text by string concatenation, so a view without a tag gives the
            // string "null" to both the keyName lookup and the command.
            intent.putExtra("keyName", tv.getKey(view.getTag()+""));
            intent.putExtra("command", view.getTag()+"");
            setResult(74565,intent);

            finish();
        }else{
            throttleFirstSubject.onNext(view);
        }
    }
    protected void sendCommandThrottle(View v) {
        RemoteControlBiz.sendOrder(this,String.valueOf(device.getId()), v.getTag()+"",this);
    }
    /**
     * 长按
     * @param v
     */
    @OnLongClick({
            R.id.yk_tv_box_1, R.id.yk_tv_box_2, R.id.yk_tv_box_3, R.id.yk_tv_box_4, R.id.yk_tv_box_5, R.id.yk_tv_box_6,
            R.id.yk_tv_box_7, R.id.yk_tv_box_8, R.id.yk_tv_box_9, R.id.yk_tv_box_10, R.id.yk_tv_box_11
    })
    boolean sayGetOffMe(View v) {
        if(!isAddScene) {
            device.setCurrentlearnKey((String) v.getTag());
            showTipDialog(device);
            Log.e(TAG, "长按事件被触发" + v.getTag());
        }

        return true;

    }
}
