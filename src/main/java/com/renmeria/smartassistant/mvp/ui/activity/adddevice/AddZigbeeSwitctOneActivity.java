/*
 * Shows how to put one kind of device into pairing mode before the search step. initData reads the
 * AWDevice and the 433 flag from the intent. It then picks a title, picture and instruction text
 * by the device's type, and the 433 flag only changes the switch case. Pressing the start button
 * passes both values on unchanged to AddZigbeeSwitchTwoActivity, which searches for the device.
 */
package com.renmeria.smartassistant.mvp.ui.activity.adddevice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.awbean.AWDevice;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * 功能：提供设备进入组网状态的操作提示
 * 逻辑：1.解析各个设备状态下进入组网状态的操作
 * 2.跳转下一个界面
 */
public class AddZigbeeSwitctOneActivity extends BaseActivity {

    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @BindView(R.id.iv_add_switch_icon)
    ImageView ivAddSwitchIcon;
    @BindView(R.id.tv_add_switch_tips)
    TextView tvAddSwitchTips;

    /**
     * Comes from the "is433Device" extra and is false when absent. It chooses between the Zigbee
     * and 433 switch instructions and is forwarded to the search step.
     */
    private boolean is433Device;
    private AWDevice deviceInfo;
    private int type;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_add_zigbee_switch_one;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The intent must carry an AWDevice under "AWDevice", because its type is read straight
        // away.
        deviceInfo = (AWDevice) getIntent().getSerializableExtra("AWDevice");
        is433Device = getIntent().getBooleanExtra("is433Device", false);
        type = deviceInfo.type;

        // Covers types 0, 2, 3, 4 and 5. Any other type, 1 included, leaves the title, picture and
        // text as the layout sets them.
        switch (type) {
            case 0:
                titleMiddleTv.setText("智能开关");
                // Only the switch case looks at the 433 flag. Zigbee switches use the settings key
                // held 5 s, while 433 switches use any button held 3 s or more.
                if (!is433Device) {//zigbee
                    ivAddSwitchIcon.setImageResource(R.drawable.img_add_zigbee_switch);
                    tvAddSwitchTips.setText("点击“开始组网”进入组网页面，然后在智能开关通电的情况下，揭开开关面板，" +
                            "长按开关的设置键5秒，直到开关的组网指示灯白灯持续亮起，表示智能开关进入组网状态。");
                } else {
                    ivAddSwitchIcon.setImageResource(R.drawable.img_add_433switch);
                    tvAddSwitchTips.setText("点击“开始组网”进入组网页面，然后在智能开关通电的状态下，点击任一按键，按键指示灯亮后长按该按键3秒以上，" +
                            "直到开关的组网指示灯红灯持续闪烁，表示智能开关进入组网状态。");
                }
                break;
            case 2://智能插座
                titleMiddleTv.setText("智能插座");
                ivAddSwitchIcon.setImageResource(R.drawable.img_add_zigbee_socket);
                tvAddSwitchTips.setText("点击“开始组网”进入组网页面，然后在智能插座通电的情况下，长插住电源开关5秒，组网指示灯闪烁，" +
                        "立即松手，表示智能插座进入组网状态。");
                break;
            case 3://门窗传感器
                titleMiddleTv.setText("门窗传感器");
                ivAddSwitchIcon.setImageResource(R.drawable.img_add_zigbee_door_windows_sensor);
                tvAddSwitchTips.setText("点击“开始组网”进入组网页面，然后在门窗传感器通电的情况下，用复位针短按门窗传感器的组网键一下，组网指示灯绿灯快闪，" +
                        "表示门窗传感器进入组网状态。");
                break;
            case 4://窗帘开关
                titleMiddleTv.setText("窗帘开关");
                ivAddSwitchIcon.setImageResource(R.drawable.img_add_zigbee_curtain_switch);
                tvAddSwitchTips.setText("点击“开始组网”进入组网页面，然后在窗帘开关通电的情况下，揭开窗帘开关面板，" +
                        "长按窗帘开关的设置键5秒，直到窗帘开关的组网指示灯白灯持续闪烁，表示窗帘开关进入组网状态。");
                break;
            case 5://红外传感器
                titleMiddleTv.setText("人体红外传感器");
                ivAddSwitchIcon.setImageResource(R.drawable.img_add_zigbee_infrared_sensor);
                tvAddSwitchTips.setText("点击“开始组网”进入组网页面，然后在人体红外传感器通电的情况下，用复位针短按人体红外传感器的组网键一下，组网指示灯绿灯快闪，" +
                        "表示人体红外传感器进入组网状态。");
                break;
        }

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.include).init();
    }

    /**
     * Forwards both extras under the same keys AddZigbeeSwitchTwoActivity reads. This screen is
     * not finished here, so it stays in the back stack.
     */
    public void startAddSubdevice() {
        startActivity(new Intent(this, AddZigbeeSwitchTwoActivity.class)
                .putExtra("is433Device", is433Device)
                .putExtra("AWDevice", deviceInfo));
    }

    /**
     * The start button opens the search screen, and the back area just closes this one.
     */
    @OnClick({R.id.btn_add_switch, R.id.title_left_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_switch:
                startAddSubdevice();
                break;
            case R.id.title_left_ll:
                finish();
                break;
        }
    }
}
