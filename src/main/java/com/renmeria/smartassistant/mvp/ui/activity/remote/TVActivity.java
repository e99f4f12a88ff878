/*
 * Drives a TV remote screen where each key view carries its command in its tag. A tap either
 * returns the key name and command to the caller, when the screen was opened to add a scene, or
 * passes the view to the base class's throttle subject, and the send itself is made in
 * sendCommandThrottle with the device id. Switch buttons slide a menu panel and a number panel
 * over the normal layout. A long press outside add-scene mode starts learning that key for the
 * device.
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
import com.renmeria.smartassistant.outsideremotelib.newremotecodeconfig.TvSequence;
import com.renmeria.smartassistant.utils.AnimatorUtil;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.jess.arms.di.component.AppComponent;

public class TVActivity extends RemoteBaseActivity {

    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @BindView(R.id.tv_normal_ll)
    ConstraintLayout tvNormalLl;
    @BindView(R.id.tv_menu_ll)
    ConstraintLayout tvMenuLl;
    @BindView(R.id.tv_num_ll)
    ConstraintLayout tvNumLl;
    /**
     * Set only by getRemoteIdFromIntent; sendCommandThrottle and sayGetOffMe dereference it, so
     * that method must have run first.
     */
    private RemoteControl device;
    private boolean isAddScene;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.xr_fragment_tv;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleMiddleTv.setText("电视");
        // Defaults to false when the extra is absent, so plain launches send commands instead of
        // returning them.
        isAddScene=getIntent().getBooleanExtra("isAddScene",false);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(com.renmeria.smartassistant.R.id.toolbar)
                .init();
    }

    /**
     * view.getTag()+"" turns a null tag into the text "null", which is then used as both the key
     * lookup and the command.
     */
    public void sendOrder(View view){
        ToastUtill.shake(getApplicationContext());
        if (isAddScene)
        {
            TvSequence tv = new TvSequence();
            Intent intent = new Intent();
            // 把返回数据存入Intent
            intent.putExtra("keyName", tv.getKey(view.getTag()+""));
            intent.putExtra("command", view.getTag()+"");
// 设置返回数据
            setResult(74565, intent);
            finish();
        }
        else {
            // Taps are not sent here directly, so repeated taps go through the base class's
            // throttling.
            throttleFirstSubject.onNext(view);
        }
    }

    @Override
    protected void sendCommandThrottle(View view) {
        RemoteControlBiz.sendOrder(this, String.valueOf(device.getId()), view.getTag()+"",this);
    }

    @Override
    protected int getRemoteIdFromIntent() {
        // If the extra is missing, device is null and getId throws.
        device=(RemoteControl)getIntent().getSerializableExtra("remoteControlId");
        return device.getId();
    }


    @OnClick({R.id.title_left_ll,R.id.tv_normal_left_switch,R.id.tv_normal_right_switch,
            R.id.tv_menu_left_switch,R.id.tv_menu_right_switch,R.id.tv_num_left_switch, R.id.tv_num_right_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
            case R.id.tv_normal_left_switch:
                tvMenuLl.setVisibility(View.VISIBLE);
                AnimatorUtil.slideUp(tvMenuLl);
                break;
            case R.id.tv_normal_right_switch:
                tvNumLl.setVisibility(View.VISIBLE);
                // The menu panel is shown under the number panel so that the number panel's left
                // switch, which closes only the number panel, lands on the menu.
                tvMenuLl.setVisibility(View.VISIBLE);
                AnimatorUtil.slideUp(tvNumLl);
                AnimatorUtil.slideUp(tvMenuLl);
                break;
            case R.id.tv_menu_left_switch:
                AnimatorUtil.slideDown(tvMenuLl);
                break;
            case R.id.tv_menu_right_switch:
                tvNumLl.setVisibility(View.VISIBLE);
                AnimatorUtil.slideUp(tvNumLl);
                break;
            case R.id.tv_num_left_switch:
                AnimatorUtil.slideDown(tvNumLl);
                break;
            case R.id.tv_num_right_switch:
                // Closing both panels returns straight to the normal layout.
                AnimatorUtil.slideDown(tvNumLl);
                AnimatorUtil.slideDown(tvMenuLl);
                break;

        }
    }

    @OnLongClick({2131755894, 2131755895, 2131755897, 2131755899, 2131755896, 2131755898, 2131755905, 2131755906,
            2131755907, 2131755908, 2131755900, 2131755904, 2131755901, 2131755903, 2131755902, 2131755923, 2131755924,
            2131755925, 2131755926, 2131755927, 2131755928, 2131755929, 2131755930, 2131755931, 2131755933, 2131755932,
            2131755934, 2131755909, 2131755913, 2131755910, 2131755911, 2131755914, 2131755912, 2131755915, 2131755916,
            2131755917, 2131755918, 2131755919, 2131755920, 2131755921, 2131755922})
    boolean sayGetOffMe(View view) {
        if (!isAddScene) {
            // The tag is cast to String, so every listed view must carry a String tag or the cast
            // throws.
            device.setCurrentlearnKey((String) view.getTag());
            showTipDialog(device);
            Log.e(TAG, "长按事件被触发"+view.getTag());
        }
        // Returning true consumes the long press so no click follows, even in add-scene mode where
        // nothing else happens.
        return true;
    }



}
