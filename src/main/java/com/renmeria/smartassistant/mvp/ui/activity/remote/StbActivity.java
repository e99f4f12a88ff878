/*
 * Set-top box remote screen where each button's view tag holds the command key. In scene-adding
 * mode a tap returns that key to the caller and closes the screen. Otherwise the tap goes to
 * throttleFirstSubject, and the sendCommandThrottle override sends it to the device through
 * RemoteControlBiz. A long press marks the key for learning instead. The more-keys and number
 * panels slide over the main pad. The device is assigned only in getRemoteIdFromIntent, so sending
 * and long presses depend on that having run first.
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
import com.renmeria.smartassistant.outsideremotelib.newremotecodeconfig.StbSequece;
import com.renmeria.smartassistant.utils.AnimatorUtil;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.jess.arms.di.component.AppComponent;

/**
 * 机顶盒
 */
public class StbActivity extends RemoteBaseActivity implements View.OnLongClickListener {

    /**
     * Stays null until getRemoteIdFromIntent reads the "remoteControlId" extra; both the send path
     * and the long-press path dereference it.
     */
    private RemoteControl device;
    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @BindView(R.id.iptv_main_root)
    View iptvMainRoot;
    @BindView(R.id.iptv_number_root)
    View iptvNumberRoot;
    @BindView(R.id.iptv_more_root)
    View iptvMoreRoot;
    /**
     * Chooses between handing a key back to the caller and controlling the device; it is false
     * when the extra is absent.
     */
    private boolean isAddScene;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.xr_fragment_iptv_with_title;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleMiddleTv.setText("机顶盒");
        isAddScene = getIntent().getBooleanExtra("isAddScene", false);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    /**
     * Concatenating with "" turns a view with no tag into the command string "null".
     */
    public void sendOrder(View view) {
        ToastUtill.shake(getApplicationContext());
        if (isAddScene) {
            StbSequece tv = new StbSequece();
            Intent intent = new Intent();
            // The caller receives both the readable key name that StbSequece maps from the tag and
            // the raw tag as the command.
            intent.putExtra("keyName", tv.getKey("" + view.getTag()));
            intent.putExtra("command", "" + view.getTag());
            // Result code 74565 carries the chosen key, and finish() returns control to the
            // calling screen.
            setResult(74565, intent);
            finish();
        } else {
            // The tap is not sent here; it is pushed into throttleFirstSubject.
            throttleFirstSubject.onNext(view);
        }
    }

    @Override
    protected void sendCommandThrottle(View view) {
        //控制设备
        RemoteControlBiz.sendOrder(this, String.valueOf(device.getId()), "" + view.getTag(), this);
    }

    @Override
    protected int getRemoteIdFromIntent() {
        // The caller must pass a RemoteControl under this key; if it is missing, device is null
        // and getId() throws.
        device = (RemoteControl) getIntent().getSerializableExtra("remoteControlId");
        return device.getId();
    }

    @OnClick({2131755580, 2131755581, 2131755815, 2131755816, 2131755825, 2131755826, 2131755849, 2131755850})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
            case R.id.iv_iptv_more:
                iptvMoreRoot.setVisibility(View.VISIBLE);
                AnimatorUtil.slideUp(iptvMoreRoot);
                break;
            case R.id.iv_123:
                iptvNumberRoot.setVisibility(View.VISIBLE);
                AnimatorUtil.slideUp(iptvNumberRoot);
                break;
            // The number panel is hidden at once so that sliding the more panel down reveals the
            // main pad rather than the numbers.
            case R.id.iptv_more_show_main:
                if (iptvNumberRoot.getVisibility() == View.VISIBLE) {
                    iptvNumberRoot.setVisibility(View.GONE);
                }
                AnimatorUtil.slideDown(iptvMoreRoot);
                break;
            case R.id.iptv_more_show_123:
                iptvNumberRoot.setVisibility(View.VISIBLE);
                AnimatorUtil.slideUp(iptvNumberRoot);
                break;
            // Making the more panel visible before sliding the number panel away leaves the more
            // panel showing underneath.
            case R.id.iptv_123_show_more:
                iptvMoreRoot.setVisibility(View.VISIBLE);
                AnimatorUtil.slideDown(iptvNumberRoot);
                break;
            case R.id.iptv_123_show_main:
                if(iptvMoreRoot.getVisibility()==View.VISIBLE){
                    iptvMoreRoot.setVisibility(View.GONE);
                }
                AnimatorUtil.slideDown(iptvNumberRoot);
                break;
        }
    }

    @OnLongClick({2131755809, 2131755817, 2131755818, 2131755819, 2131755820, 2131755812, 2131755804, 2131755805,
            2131755806, 2131755807, 2131755808, 2131755814, 2131755813, 2131755832, 2131755837, 2131755838, 2131755839,
            2131755840, 2131755841, 2131755842, 2131755843, 2131755844, 2131755845, 2131755847, 2131755846, 2131755848,
            2131755821, 2131755827, 2131755822, 2131755823, 2131755828, 2131755824, 2131755829, 2131755830, 2131755831,
            2131755833, 2131755834, 2131755835, 2131755836, 2131755810, 2131755811})
    boolean sayGetOffMe(View view) {
        // Long presses only teach keys in control mode, recording the tag as the key to learn
        // before showing the tip dialog.
        if (!isAddScene) {
            // The tag must be a String here, or the cast throws.
            device.setCurrentlearnKey((String) view.getTag());
            showTipDialog(device);
            Log.e(TAG, "长按事件被触发" + view.getTag());
        }
        // Returning true consumes the long press, so no click follows it, even in scene mode.
        return true;
    }

    /**
     * Consumes any long press routed to this listener without acting on it.
     */
    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
