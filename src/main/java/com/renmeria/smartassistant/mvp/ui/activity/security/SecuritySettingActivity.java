/*
 * Edits the security settings of the account: the notification switch, the sound and vibration
 * switches under it, and three arming modes (out, home and cancel), each of which has a day and
 * time schedule. initImmersionBar fetches the settings with FindSecuritySetV2 into data, and
 * showUiByServer draws every switch and schedule text from that object. A tap changes data in
 * place, redraws, and sends UpdateSecuritySetV2 with only the changed keys. Turning a mode on
 * first opens a SceneTimerDialog, and setTimerData sends the flag with its schedule.
 * currentTimeFlag carries the chosen mode from showTimerSelect to setTimerData, and a failed
 * update reloads the settings from the server.
 */
package com.renmeria.smartassistant.mvp.ui.activity.security;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.renmeria.netlib.retrofit.MyRequestBody;
import com.renmeria.netlib.retrofit.utils.RxGenericHelper;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.bean.ScheduledTaskBean;
import com.renmeria.smartassistant.bean.SecuritySetBean;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.mvp.ui.widget.SceneTimerDialog;
import com.renmeria.smartassistant.net.AWApi;
import com.renmeria.smartassistant.utils.ETSave;
import com.renmeria.smartassistant.utils.RxGenericOnError;
import com.renmeria.smartassistant.utils.StringUtils;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SecuritySettingActivity extends BaseActivity implements SceneTimerDialog.OnTimerDialogListener {
    /**
     * These three values tell setTimerData which mode a dialog result belongs to.
     */
    private final static int OUT_SAFE_TIME_FALG = 0;
    private final static int HOME_SAFE_TIME_FALG = 1;
    private final static int NO_SAFE_TIME_FALG = 2;

    @BindView(R.id.title_left_ll)
    public View barLeft;
    @BindView(R.id.title_middle_tv)
    public TextView barText;
    @BindView(R.id.sound_iv)
    ImageView soundIv;
    @BindView(R.id.shake_iv)
    ImageView shakeIv;
    @BindView(R.id.not_safe_iv)
    ImageView notSafeIv;
    @BindView(R.id.notify_detail)
    View notifyDetailView;

    @BindView(R.id.home_safe_iv)
    ImageView homeSafeIv;
    @BindView(R.id.home_safe_time)
    TextView homeSafeTimeTv;

    @BindView(R.id.out_safe_iv)
    ImageView outSafeIv;
    @BindView(R.id.out_safe_time)
    TextView outSafeTimeTv;
    @BindView(R.id.fake_security_notify_iv)
    ImageView fakeSecurityNotifyIv;
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    @BindView(R.id.no_safe_time)
    TextView noSafeTimeTv;

    /**
     * Local copy of the server settings; it stays null until the first successful load, and until
     * then every tap except back is ignored.
     */
    private SecuritySetBean.DataBeanX.DataBean data;
    /**
     * Set by showTimerSelect before the dialog opens and read when setTimerData receives the
     * chosen schedule.
     */
    private int currentTimeFlag = OUT_SAFE_TIME_FALG;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_security_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar)
                .init();

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("action", "FindSecuritySetV2");
        paramsMap.put("data", null);
        Disposable subscribe = AWApi.getAPI().getSecuritySetting(MyRequestBody.create(paramsMap))
                .compose(RxGenericHelper.subIoObMain())
                .subscribe(this::getRes, RxGenericOnError::onError);
        compositeDisposable.add(subscribe);
        System.out.println("=====:" + JPushInterface.getRegistrationID(this));
    }

    private void initBar() {
        barLeft.setVisibility(View.VISIBLE);
        barLeft.setBackgroundResource(R.drawable.btn_return);
        barText.setText(R.string.security_setting_title);
    }

    private void getRes(SecuritySetBean bean) {
        if (bean.getStatus() == 1) {
            // A successful load replaces the local copy completely, so edits that did not reach
            // the server are dropped.
            data = bean.getData().getData();
            showUiByServer();
        } else {
            ToastUtill.showToast(bean.getMsg());
        }
    }

    @OnClick({R.id.title_left_ll,
            R.id.sound_iv,
            R.id.shake_iv,
            R.id.out_safe_iv,
            R.id.not_safe_iv,
            R.id.home_safe_iv,
            R.id.fake_security_notify_iv})
    public void onViewClicked(View view) {
        // The back button has to keep working even if loading failed and data is still null.
        if (data == null && view.getId() != R.id.title_left_ll) {
            return;
        }
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("action", "UpdateSecuritySetV2");
        Map<String, Object> dataMap = new HashMap<>();
        boolean isNeedRequest = false;
        switch (view.getId()) {
            default:
                break;
            case R.id.title_left_ll:
                finish();
                break;
            case R.id.out_safe_iv:
                // Turning a mode off is sent at once with "0" and clears its local schedule;
                // turning it on sends nothing here, because setTimerData sends the request after a
                // time is picked.
                if (data.getOutDefend() == 1) {
                    isNeedRequest = true;
                    dataMap.put("outDefend", "0");
                    data.setOutDefend(0);
                    data.setOutTime(null);
                } else {
                    showTimerSelect(OUT_SAFE_TIME_FALG);
                }
                break;
            case R.id.not_safe_iv:
                if (data.getCancelDefend() == 1) {
                    isNeedRequest = true;
                    dataMap.put("cancelDefend", "0");
                    data.setCancelDefend(0);
                    data.setCancelTime(null);
                } else {
                    showTimerSelect(NO_SAFE_TIME_FALG);
                }
                break;
            case R.id.home_safe_iv:
                if (data.getHomeDefend() == 1) {
                    isNeedRequest = true;
                    dataMap.put("homeDefend", "0");
                    data.setHomeDefend(0);
                    data.setHomeTime(null);
                } else {
                    showTimerSelect(HOME_SAFE_TIME_FALG);
                }
                break;
            case R.id.fake_security_notify_iv:
                isNeedRequest = true;
                if (data.getInfoHint() == 1) {
                    data.setInfoHint(0);
                    dataMap.put("infoHint", "0");
                } else {
                    data.setInfoHint(1);
                    dataMap.put("infoHint", "1");
                }
                break;
            case R.id.sound_iv:
                // Sound and vibration can only change while notifications are on (infoHint 1);
                // otherwise a toast is shown and no request is sent.
                if (data.getInfoHint() != 1) {
                    ToastUtill.showToast(R.string.please_open_notify_first);
                } else {
                    isNeedRequest = true;
                    if (data.getVoiceHint() == 1) {
                        data.setVoiceHint(0);
                        dataMap.put("voiceHint", "0");
                    } else {
                        data.setVoiceHint(1);
                        dataMap.put("voiceHint", "1");
                    }
                }
                break;
            case R.id.shake_iv:
                if (data.getInfoHint() != 1) {
                    ToastUtill.showToast(R.string.please_open_notify_first);
                } else {
                    isNeedRequest = true;
                    if (data.getShakeHint() == 1) {
                        data.setShakeHint(0);
                        dataMap.put("shakeHint", "0");
                    } else {
                        data.setShakeHint(1);
                        dataMap.put("shakeHint", "1");
                    }
                }
                break;
        }

        if (isNeedRequest) {
            // The UI is redrawn from the edited local data before the server replies. updateError
            // reloads the values from the server.
            bsShowLoading();
            showUiByServer();
            // dataMap holds only the one key this tap changed, for example {"voiceHint": "1"}.
            paramsMap.put("data", dataMap);
            Disposable subscribe = AWApi.getAPI().updateSecuritySetting(MyRequestBody.create(paramsMap))
                    .compose(RxGenericHelper.subIoObMain())
                    .subscribe(this::updateRsp, this::updateError);
            compositeDisposable.add(subscribe);
        }
    }

    /**
     * Each switch shows btn_on when its field is 1 and btn_off for any other value. A null data is
     * replaced by an empty bean so that drawing can go ahead; an empty bean is drawn with whatever
     * its getters return.
     */
    private void showUiByServer() {
        if (data == null) {
            data = new SecuritySetBean.DataBeanX.DataBean();
        }
        if (data.getInfoHint() == 1) {
            fakeSecurityNotifyIv.setImageResource(R.drawable.btn_on);
            notifyDetailView.setAlpha(1);
        } else {
            fakeSecurityNotifyIv.setImageResource(R.drawable.btn_off);
            // With notifications off, the sound and vibration area is drawn at 30 percent opacity.
            notifyDetailView.setAlpha(0.3f);
        }

        if (data.getShakeHint() == 1) {
            shakeIv.setImageResource(R.drawable.btn_on);
            // The vibration and ring settings are also written to ETSave on every redraw, as the
            // security_vibrate and security_ring booleans, so they always follow the last drawn
            // state.
            ETSave.getInstance(SecuritySettingActivity.this)
                    .putBoolean("security_vibrate", true);
        } else {
            shakeIv.setImageResource(R.drawable.btn_off);
            ETSave.getInstance(SecuritySettingActivity.this)
                    .putBoolean("security_vibrate", false);
        }

        if (data.getVoiceHint() == 1) {
            soundIv.setImageResource(R.drawable.btn_on);
            ETSave.getInstance(SecuritySettingActivity.this)
                    .putBoolean("security_ring", true);
        } else {
            soundIv.setImageResource(R.drawable.btn_off);
            ETSave.getInstance(SecuritySettingActivity.this)
                    .putBoolean("security_ring", false);
        }

        if (data.getCancelDefend() == 1) {
            notSafeIv.setImageResource(R.drawable.btn_on);
        } else {
            notSafeIv.setImageResource(R.drawable.btn_off);
        }

        if (data.getHomeDefend() == 1) {
            homeSafeIv.setImageResource(R.drawable.btn_on);
        } else {
            homeSafeIv.setImageResource(R.drawable.btn_off);
        }

        if (data.getOutDefend() == 1) {
            outSafeIv.setImageResource(R.drawable.btn_on);
        } else {
            outSafeIv.setImageResource(R.drawable.btn_off);
        }

        SecuritySetBean.DataBeanX.DataBean.OutTimeBean outTime = data.getOutTime();
        // A missing schedule clears the text. Otherwise days and time are shown together, for
        // example taskDay "Monday,Friday" with taskTime "08:30:00" gives "一、五 08:30".
        outSafeTimeTv.setText(outTime == null ? null : convertServerDayShow(outTime.getTaskDay()) + " " + convertTimeShow(outTime.getTaskTime()));
        SecuritySetBean.DataBeanX.DataBean.OutTimeBean noTime = data.getCancelTime();
        noSafeTimeTv.setText(noTime == null ? null : convertServerDayShow(noTime.getTaskDay()) + " " + convertTimeShow(noTime.getTaskTime()));
        SecuritySetBean.DataBeanX.DataBean.OutTimeBean homeTime = data.getHomeTime();
        homeSafeTimeTv.setText(homeTime == null ? null : convertServerDayShow(homeTime.getTaskDay()) + " " + convertTimeShow(homeTime.getTaskTime()));
    }

    private void showTimerSelect(int timeFlag) {
        this.currentTimeFlag = timeFlag;
        // The dialog starts from an empty ScheduledTaskBean; this activity implements the dialog's
        // listener interface, and setTimerData receives the choice.
        SceneTimerDialog sceneTimerDialog = SceneTimerDialog.newInstance(new ScheduledTaskBean(), false);
        sceneTimerDialog.show(getSupportFragmentManager(), "security_set");
    }

    @Override
    public void setTimerData(ScheduledTaskBean scheduledTask) {
        bsShowLoading();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("action", "UpdateSecuritySetV2");
        Map<String, Object> dataMap = new HashMap<>();
        StringBuffer requestSb = new StringBuffer();
        List<String> requestDays = scheduledTask.getDay();
        // The chosen day names are joined with commas and the trailing comma is removed, so
        // ["Monday","Friday"] becomes "Monday,Friday" and an empty list becomes "".
        for (String requestDay : requestDays) {
            requestSb.append(requestDay + ",");
        }
        String dayResult = requestSb.toString();
        if (dayResult.endsWith(",")) {
            dayResult = dayResult.substring(0, dayResult.length() - 1);
        }
        // The local schedule gets the same comma-joined days and the chosen time, so the redraw
        // below shows it before the server replies.
        SecuritySetBean.DataBeanX.DataBean.OutTimeBean outTimeBean = new SecuritySetBean.DataBeanX.DataBean.OutTimeBean(convertUiData2ServerData(scheduledTask.getDay()), scheduledTask.getTime());

        // Only the mode saved in currentTimeFlag is turned on, together with its schedule; a value
        // outside the three constants changes no mode.
        switch (currentTimeFlag) {
            default:
                break;
            case OUT_SAFE_TIME_FALG:
                data.setOutDefend(1);
                dataMap.put("outDefend", "1");
                data.setOutTime(outTimeBean);
                break;
            case HOME_SAFE_TIME_FALG:
                data.setHomeDefend(1);
                dataMap.put("homeDefend", "1");
                data.setHomeTime(outTimeBean);
                break;
            case NO_SAFE_TIME_FALG:
                data.setCancelDefend(1);
                data.setCancelTime(outTimeBean);
                dataMap.put("cancelDefend", "1");
                break;
        }
        showUiByServer();
        // An empty day list is sent as "None", while the local copy keeps "", so the redraw shows
        // only the time.
        if (StringUtils.isEmpty(dayResult)) {
            dayResult = "None";
        }
        dataMap.put("taskDay", dayResult);
        dataMap.put("taskTime", scheduledTask.getTime());
        paramsMap.put("data", dataMap);
        Disposable subscribe = AWApi.getAPI().updateSecuritySetting(MyRequestBody.create(paramsMap))
                .compose(RxGenericHelper.subIoObMain())
                .subscribe(this::updateRsp, this::updateError);
        compositeDisposable.add(subscribe);
    }

    /**
     * The server message is shown for any reply status, and the local data keeps the edit.
     */
    private void updateRsp(WrapperRspEntity rspEntity) {
        bsHideLoading();
        ToastUtill.showToast(rspEntity.getMsg());
    }

    /**
     * After a network failure, the settings are fetched again and getRes overwrites the optimistic
     * local edits, so the switches match the server.
     */
    private void updateError(Throwable throwable) {
        bsHideLoading();
        ToastUtill.showToast(R.string.net_error);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("action", "FindSecuritySetV2");
        paramsMap.put("data", null);
        compositeDisposable.add(AWApi.getAPI().getSecuritySetting(MyRequestBody.create(paramsMap))
                .compose(RxGenericHelper.subIoObMain())
                .subscribe(this::getRes, RxGenericOnError::onError));
    }

    /**
     * A three-part time is cut to hours and minutes, for example "08:30:00" becomes "08:30"; any
     * other shape, and null, are returned unchanged.
     */
    private String convertTimeShow(String srcTime) {
        if (srcTime != null) {
            String[] split = srcTime.split(":");
            if (split.length == 3) {
                srcTime = split[0] + ":" + split[1];
            }
        }
        return srcTime;
    }

    private String convertServerDayShow(String serverStr) {
        // A null or empty day string becomes "", and otherwise the comma-separated names are
        // passed on for display.
        return !StringUtils.isEmpty(serverStr) ? convertDayShow(Arrays.asList(serverStr.split(","))) : "";
    }

    /**
     * Day names are turned into labels in the order they arrive, names not in the switch are
     * skipped, and the final separator is removed.
     */
    private String convertDayShow(List<String> serverStr) {
        StringBuffer uiSb = new StringBuffer();
        for (String requestDay : serverStr) {
            switch (requestDay) {
                case "Saturday":
                    uiSb.append("六、");
                    break;
                case "Sunday":
                    uiSb.append("日、");
                    break;
                case "Friday":
                    uiSb.append("五、");
                    break;
                case "Thursday":
                    uiSb.append("四、");
                    break;
                case "Wednesday":
                    uiSb.append("三、");
                    break;
                case "Tuesday":
                    uiSb.append("二、");
                    break;
                case "Monday":
                    uiSb.append("一、");
                    break;
            }
        }
        String uiDayResult = uiSb.toString();
        if (uiDayResult.endsWith("、")) {
            uiDayResult = uiDayResult.substring(0, uiDayResult.length() - 1);
        }
        return uiDayResult;
    }

    /**
     * Joins the days with commas the same way setTimerData builds the string it sends, so the
     * local schedule and the request carry the same days.
     */
    private String convertUiData2ServerData(List<String> serverStr) {
        StringBuffer uiSb = new StringBuffer();
        for (String requestDay : serverStr) {
            uiSb.append(requestDay + ",");
        }
        String uiDayResult = uiSb.toString();
        if (uiDayResult.endsWith(",")) {
            uiDayResult = uiDayResult.substring(0, uiDayResult.length() - 1);
        }
        return uiDayResult;
    }
}
