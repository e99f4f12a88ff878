/*
 * Runs the DVD remote screen with the same send flow as the air purifier screen. Scene mode
 * returns the tapped key to the caller; otherwise taps go through throttleFirstSubject, and
 * sendCommandThrottle sends the tag for the RemoteControl read from the intent. It adds three
 * stacked key panels, normal, menu and number, which onViewClicked raises and lowers with slide
 * animations. Long presses on the listed key views start learning that key.
 */
package com.renmeria.smartassistant.mvp.ui.activity.remote;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.app.biz.RemoteControlBiz;
import com.renmeria.smartassistant.di.module.entity.RemoteControl;
import com.renmeria.smartassistant.outsideremotelib.newremotecodeconfig.DVDSequence;
import com.renmeria.smartassistant.utils.AnimatorUtil;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.jess.arms.di.component.AppComponent;

public class DvdActivity extends RemoteBaseActivity {
    /**
     * Set only in getRemoteIdFromIntent and read by sendCommandThrottle and sayGetOffMe, so that
     * method must run before either.
     */
    private RemoteControl device;
     //        中键标题
    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @BindView(R.id.tv_normal_ll)
    ConstraintLayout tvNormalLl;
    /**
     * The menu and number panels are set visible in onViewClicked before each slide up.
     */
    @BindView(R.id.tv_menu_ll)
    ConstraintLayout tvMenuLl;
    @BindView(R.id.tv_num_ll)
    ConstraintLayout tvNumLl;
    private boolean isAddScene;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.xr_fragment_dvd;

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        titleMiddleTv.setText("影碟机");

        // Defaults to false when the extra is missing.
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
        // Scene mode returns the keyName from DVDSequence and the raw tag as command under result
        // code 74565, then closes without sending anything.
        if (isAddScene) {
            // 添加场景时，把所选按键返回给调用方
            DVDSequence dvdSequence = new DVDSequence();
            Intent intent = new Intent();
            intent.putExtra("keyName", dvdSequence.getKey(view.getTag() + ""));
            intent.putExtra("command", view.getTag() + "");
            setResult(74565, intent);
            finish();
        }
        else {
            // Normal mode defers the actual send to sendCommandThrottle through the base class's
            // throttleFirstSubject.
            throttleFirstSubject.onNext(view);
        }
    }

    @Override
    protected void sendCommandThrottle(View view){
        RemoteControlBiz.sendOrder(this, String.valueOf(device.getId()), view.getTag() + "",DvdActivity.this);
    }

    @Override
    protected int getRemoteIdFromIntent() {
        // The extra must hold a RemoteControl; a missing extra makes getId throw.
        device = (RemoteControl) getIntent().getSerializableExtra("remoteControlId");
        return device.getId();
    }



    @OnClick({R.id.title_left_ll, R.id.tv_normal_left_switch, R.id.tv_normal_right_switch,
            R.id.tv_menu_left_switch, R.id.tv_menu_right_switch,
            R.id.tv_num_left_switch, R.id.tv_num_right_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
            // Normal panel, left switch: brings the menu panel up over it.
            case R.id.tv_normal_left_switch:
                tvMenuLl.setVisibility(View.VISIBLE);
                AnimatorUtil.slideUp(tvMenuLl);
                break;
            // Normal panel, right switch: goes straight to the number panel and raises the menu
            // panel too, so number-left later lands on the menu.
            case R.id.tv_normal_right_switch:
                tvNumLl.setVisibility(View.VISIBLE);
                tvMenuLl.setVisibility(View.VISIBLE);
                AnimatorUtil.slideUp(tvNumLl);
                AnimatorUtil.slideUp(tvMenuLl);
                break;
            // Menu left returns to the normal panel by sliding the menu panel down.
            case R.id.tv_menu_left_switch:
                AnimatorUtil.slideDown(tvMenuLl);
                break;
            // Menu right raises the number panel above the menu panel.
            case R.id.tv_menu_right_switch:
                tvNumLl.setVisibility(View.VISIBLE);
                AnimatorUtil.slideUp(tvNumLl);
                break;
            // Number left slides down only the number panel, which leaves the menu panel showing.
            case R.id.tv_num_left_switch:
                AnimatorUtil.slideDown(tvNumLl);
                break;
            // Number right slides both panels down, back to the normal panel.
            case R.id.tv_num_right_switch:
                AnimatorUtil.slideDown(tvNumLl);
                AnimatorUtil.slideDown(tvMenuLl);
                break;
            default:
                break;
        }
    }





    /**
     * The annotation lists 39 view ids as literal numbers, each bound to sayGetOffMe.
     */
    @OnLongClick({2131755723, 2131755725, 2131755727, 2131755724, 2131755730, 2131755734, 2131755731, 2131755733,
            2131755732, 2131755738, 2131755735, 2131755736, 2131755737, 2131755739, 2131755740, 2131755741, 2131755747,
            2131755742, 2131755743, 2131755748, 2131755744, 2131755749, 2131755750, 2131755751, 2131755752, 2131755753,
            2131755754, 2131755755, 2131755756, 2131755757, 2131755758, 2131755759, 2131755760, 2131755761, 2131755762,
            2131755763, 2131755764, 2131755765, 2131755766})
    boolean sayGetOffMe(View view) {
        // Only outside scene mode: the key's tag is stored on device as the key to learn and
        // passed on through showTipDialog, and the log records which tag was pressed.
        if (!isAddScene) {
            device.setCurrentlearnKey((String) view.getTag());

            showTipDialog(device);
            Log.e(TAG, "长按事件被触发" + view.getTag());
        }
        // Consumes the press in both modes, so a long press never also fires sendOrder.
        return true;
    }
}
