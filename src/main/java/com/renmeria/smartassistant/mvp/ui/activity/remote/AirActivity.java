/*
 * Acts as an air-conditioner remote. Each button changes the state held in localAirDataWrapper,
 * turns that state into a code string with getFIndexByRemoteKeySequence and the key sequence
 * looked up at start, then redraws through showCurrentStatus. In normal use the code goes into
 * debounceSubject, which sends only the newest code once presses pause for 500 ms. In scene mode
 * nothing is sent. Instead, the save button returns the current code and a readable label to the
 * caller and closes.
 */
package com.renmeria.smartassistant.mvp.ui.activity.remote;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.app.biz.RemoteControlBiz;
import com.renmeria.smartassistant.di.module.entity.RemoteControl;
import com.renmeria.smartassistant.outsideremotelib.datautils.LocalAirDataWrapper;
import com.renmeria.smartassistant.outsideremotelib.db.RemoteLocalDataSource;
import com.renmeria.smartassistant.outsideremotelib.newremotecodeconfig.AirCalculate;
import com.renmeria.smartassistant.utils.Constant.IconGlobal;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

public class AirActivity extends BaseActivity{
    @BindView(R.id.text_air)
    TextView textAir;
    @BindView(R.id.title_right_tv)
    TextView rightTv;
    @BindView(R.id.text_air_temp)
    TextView textAirTemp;
    @BindView(R.id.icon_top)
    TextView iconTop;
    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @BindView(R.id.icon_wind_updown)
    ImageView iconWindUpdown;
    @BindView(R.id.icon_gale)
    ImageView iconGale;
    @BindView(R.id.icon_wind_down)
    ImageView iconWindDown;
    @BindView(R.id.icon_nigt)
    ImageView iconNigt;
    @BindView(R.id.icon_mute)
    ImageView iconMute;

    /**
     * Key sequence for the device's type and model, read from the local database. A value of -1
     * turns off sending.
     */
    int  m_key_squency;
    /**
     * Carries code strings from button clicks to sendCommandDebounce; subscribed in
     * initData(Bundle).
     */
    PublishSubject<String> debounceSubject = PublishSubject.create();
    /**
     * True when the screen is opened to record a scene step instead of driving the device.
     */
    private boolean isAddScene;
    RemoteControl device;

    /**
     * Holds the whole air-conditioner state (power, mode, temperature, wind). Buttons change it
     * and both the display and the scene label read it.
     */
    LocalAirDataWrapper localAirDataWrapper =new LocalAirDataWrapper();
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.xr_fragment_air;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleMiddleTv.setText("空调");
        // Reads the intent and looks up m_key_squency before any click can compute a code from it.
        initData();
        showCurrentStatus();
        // Debounce emits a code only after 500 ms with no newer one. For example, three taps 200
        // ms apart send just the third code, 500 ms after the last tap. The subscription follows
        // the activity lifecycle, and errors are only printed.
        debounceSubject.debounce(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(this::sendCommandDebounce, ThrowableExtension::printStackTrace);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }


    private void initData() {
        // Only scene mode shows the right title button, which acts as save.
        isAddScene = getIntent().getBooleanExtra("isAddScene", false);
        if (isAddScene) {
            rightTv.setText(R.string.save);
            rightTv.setVisibility(View.VISIBLE);
        }

        // The intent must carry a RemoteControl under "remoteControlId". Its type and model pick
        // the key sequence, and its id is used when sending.
        device = (RemoteControl) getIntent().getSerializableExtra("remoteControlId");
        m_key_squency = new RemoteLocalDataSource().getDbSequenceByServerRemoteKey(device.getType(), device.getModel());
    }

    @OnClick({R.id.title_left_ll,
            R.id.title_right_tv,
            R.id.air_power,
            R.id.air_ch_add,
            R.id.air_ch_down,
            R.id.air_mode,
            R.id.up_down_wind,
            R.id.left_right_wind,
            R.id.down_mode_wind_speed,
            R.id.down_mode_wind_direction,
            R.id.down_mode_nigt,
            R.id.down_mode_mute,
    })
    public void onViewClicked(View view) {
        // Only buttons that change the state set this, so back, save, night and mute never reach
        // the send path.
        boolean isRemoteClick = false;
        String fIndexByRemoteKeySequence = "";
        ToastUtill.shake(getApplicationContext());
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                // Returns early so the shared send-and-refresh code below is skipped.
                return;
            case R.id.title_right_tv:
                // Save captures the code for the current state without changing that state.
                fIndexByRemoteKeySequence = localAirDataWrapper.getFIndexByRemoteKeySequence(m_key_squency);
                addScene(fIndexByRemoteKeySequence);
                return;

                case R.id.air_power:
                localAirDataWrapper.powerChange();
                isRemoteClick = true;
                fIndexByRemoteKeySequence = localAirDataWrapper.getFIndexByRemoteKeySequence(m_key_squency);
                break;
            case R.id.air_ch_add:
                localAirDataWrapper.temperatureAdd();
                isRemoteClick = true;
                fIndexByRemoteKeySequence = localAirDataWrapper.getFIndexByRemoteKeySequence(m_key_squency);
                break;
            case R.id.air_ch_down:
                localAirDataWrapper.temperatureReduce();
                isRemoteClick = true;
                fIndexByRemoteKeySequence = localAirDataWrapper.getFIndexByRemoteKeySequence(m_key_squency);
                break;
            case R.id.air_mode:
                localAirDataWrapper.modeChange();
                isRemoteClick = true;
                fIndexByRemoteKeySequence = localAirDataWrapper.getFIndexByRemoteKeySequence(m_key_squency);
                break;
            case R.id.up_down_wind:
                localAirDataWrapper.upDownWind();
                isRemoteClick = true;
                fIndexByRemoteKeySequence = localAirDataWrapper.getFIndexByRemoteKeySequence(m_key_squency);
                break;
            case R.id.left_right_wind:
                localAirDataWrapper.leftRightWind();
                isRemoteClick = true;
                fIndexByRemoteKeySequence = localAirDataWrapper.getFIndexByRemoteKeySequence(m_key_squency);
                break;
            case R.id.down_mode_wind_speed:
                isRemoteClick = true;
                localAirDataWrapper.windSpeedChange();
                fIndexByRemoteKeySequence = localAirDataWrapper.getFIndexByRemoteKeySequence(m_key_squency);
                break;
            case R.id.down_mode_wind_direction:
                localAirDataWrapper.windDirectorChange();
                isRemoteClick = true;
                fIndexByRemoteKeySequence = localAirDataWrapper.getFIndexByRemoteKeySequence(m_key_squency);
                break;
            case R.id.down_mode_nigt:
                // Night and mute have no code here. They show a notice and return without
                // refreshing the display.
                ToastUtill.showToast(this, "暂无键值");
                return;
            case R.id.down_mode_mute:
                ToastUtill.showToast(this, "暂无键值");
                return;
        }
        // Sending needs normal mode and a known key sequence. The display is refreshed either way.
        if (!isAddScene&& m_key_squency!=-1){
            if(isRemoteClick){
                debounceSubject.onNext(fIndexByRemoteKeySequence);
            }
        }
        showCurrentStatus();

    }
    private void sendCommandDebounce(String fIndexByRemoteKeySequence){
        // Sends the device id as a string together with the code. It runs on the debounced output,
        // so only the last of a burst of presses is sent.
        RemoteControlBiz.sendOrder(this,""+device.getId(),fIndexByRemoteKeySequence,this);
    }

    /**
     * Acts only in scene mode. A null code shows the no-key notice instead of returning a result.
     */
    private void addScene(Object message) {
        if (isAddScene) {
            if (message == null) {
                ToastUtill.showToast(this, getString(R.string.no_key_tips));
            } else {
                backAddSceneKey(message);
            }
        }
    }

    /**
     * Redraws the screen from localAirDataWrapper alone, so it can run after any state change.
     */
    public void showCurrentStatus() {
        textAirTemp.setText(""+ localAirDataWrapper.getTemperature());
        // The current mode indexes both icon tables, so the image and the label always come from
        // the same mode value.
        Drawable iconDrawable = ContextCompat.getDrawable(this,IconGlobal.airModeImageResId.get(localAirDataWrapper.getMode()));
        // setCompoundDrawables uses the bounds as given, so they are set to the intrinsic size
        // first; otherwise the icon would draw with no size.
        iconDrawable.setBounds(0, 0, iconDrawable.getIntrinsicWidth(),iconDrawable.getIntrinsicHeight());
        iconTop.setCompoundDrawables(iconDrawable,null,null,null);
        iconTop.setText(IconGlobal.airModeStringResId.get(localAirDataWrapper.getMode()));
        // Key values 1, 3 and 4 highlight one wind icon and gray the rest. Value 2, or any other
        // value, leaves the icons as they were.
        switch (localAirDataWrapper.getCurrentKeyPress()){
            case 1:
                iconWindUpdown.setImageResource(R.drawable.remote_icon_wind_updown);
                iconGale.setImageResource(R.drawable.remote_icon_gale_gray);
                iconWindDown.setImageResource(R.drawable.remote_icon_wind_down_gray);
                iconNigt.setImageResource(R.drawable.remote_icon_nigt_mode_gray);
                iconMute.setImageResource(R.drawable.remote_icon_mute_mode_gray);
                break;
            case 2:
                break;
            case 3:
                iconWindUpdown.setImageResource(R.drawable.remote_icon_wind_updown_gray);
                iconGale.setImageResource(R.drawable.remote_icon_gale);
                iconWindDown.setImageResource(R.drawable.remote_icon_wind_down_gray);
                iconNigt.setImageResource(R.drawable.remote_icon_nigt_mode_gray);
                iconMute.setImageResource(R.drawable.remote_icon_mute_mode_gray);
                break;
            case 4:
                iconWindUpdown.setImageResource(R.drawable.remote_icon_wind_updown_gray);
                iconGale.setImageResource(R.drawable.remote_icon_gale_gray);
                iconWindDown.setImageResource(R.drawable.remote_icon_wind_down);
                iconNigt.setImageResource(R.drawable.remote_icon_nigt_mode_gray);
                iconMute.setImageResource(R.drawable.remote_icon_mute_mode_gray);
                break;
        }

        // Power value 0 shows temperature, mode and label. Any other value hides them with
        // INVISIBLE, which keeps their space in the layout.
        if(localAirDataWrapper.getPower()==0){
            textAirTemp.setVisibility(View.VISIBLE);
            iconTop.setVisibility(View.VISIBLE);
            textAir.setVisibility(View.VISIBLE);
        }else {
            textAirTemp.setVisibility(View.INVISIBLE);
            iconTop.setVisibility(View.INVISIBLE);
            textAir.setVisibility(View.INVISIBLE);
        }

    }
    /**
     * Builds a readable scene label from the computed state and returns it with the code as the
     * activity result.
     */
    private void backAddSceneKey(Object command) {
        String keyName = "";
        AirCalculate airCalculate = localAirDataWrapper.getAirCalculate();
        // Without a computed state the label becomes a failure message, but the code is still
        // returned.
        if(airCalculate==null){
            keyName = "获取空调状态失败";
        }else {
            // c_onoff equal to 1 gives only the off label. Otherwise the label lists mode,
            // temperature, wind speed and direction in that order.
            if(airCalculate.getC_onoff()==1){
                keyName="关";
            }else{
                keyName ="开 ";
                switch (airCalculate.getC_mode()){
                    case 0:
                        keyName += "自动";
                        break;
                    case 1:
                        keyName += "制冷";
                        break;
                    case 2:
                        keyName += "除湿";
                        break;
                    case 3:
                        keyName += "送风";
                        break;
                    case 4:
                        keyName += "制热";
                        break;
                }
                // Temperature is stored as an offset from 16, so c_temp 10 gives 26℃. For example,
                // mode 1, c_temp 10, wind 2 and direction 0 build "开 制冷 26℃ 风速:风速2 风向：自动". A value
                // that no case matches adds nothing to the label.
                keyName += " "+(airCalculate.getC_temp()+16)+"℃"+" 风速:";
                switch (airCalculate.getC_wind()){
                    case 0:
                        keyName += "自动";
                        break;
                    case 1:
                        keyName += "风速1";
                        break;
                    case 2:
                        keyName += "风速2";
                        break;
                    case 3:
                        keyName += "风速3";
                        break;
                }
                keyName += " 风向：";
                switch (airCalculate.getC_winddir()){
                    case 0:
                        keyName += "自动";
                        break;
                    case 1:
                        keyName += "风向1";
                        break;
                    case 2:
                        keyName += "风向2";
                        break;
                    case 3:
                        keyName += "风向3";
                        break;
                    case 4:
                        keyName += "风向4";
                        break;
                }

            }
        }

        Intent intent = new Intent();
        intent.putExtra("command", command.toString());
        intent.putExtra("keyName", keyName);
        // The result carries the "command" and "keyName" extras under result code 74565, then the
        // screen closes.
        setResult(74565, intent);
        finish();
    }
}
