/*
 * Binds one remote-control row and opens its control screen. setStyle puts the type icon and the
 * name on tv_icon and wires the close button to send a single key through
 * RemoteControlBiz.sendOrder. The more button goes to enterRemoteControl, which picks an activity
 * from the remote's type and passes the RemoteControl in the intent under remoteControlId. The row
 * is enabled only when subDevStatus equals 1.
 */
package com.renmeria.smartassistant.mvp.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.app.biz.RemoteControlBiz;
import com.renmeria.smartassistant.awbean.AWRmoteType;
import com.renmeria.smartassistant.di.module.entity.RemoteControl;
import com.renmeria.smartassistant.mvp.ui.activity.EasyDiyCtrlActivity;
import com.renmeria.smartassistant.mvp.ui.activity.remote.AirActivity;
import com.renmeria.smartassistant.mvp.ui.activity.remote.AirClearActivity;
import com.renmeria.smartassistant.mvp.ui.activity.remote.DvdActivity;
import com.renmeria.smartassistant.mvp.ui.activity.remote.FanActivity;
import com.renmeria.smartassistant.mvp.ui.activity.remote.HotWaterActivity;
import com.renmeria.smartassistant.mvp.ui.activity.remote.ProjectorActivity;
import com.renmeria.smartassistant.mvp.ui.activity.remote.StbActivity;
import com.renmeria.smartassistant.mvp.ui.activity.remote.TVActivity;
import com.renmeria.smartassistant.mvp.ui.activity.remote.TvBoxActivity;
import com.renmeria.smartassistant.mvp.ui.activity.remote.VoiceActivity;
import com.renmeria.smartassistant.outsideremotelib.datautils.LocalAirDataWrapper;
import com.renmeria.smartassistant.outsideremotelib.db.RemoteLocalDataSource;
import com.renmeria.smartassistant.utils.Constant.IconGlobal;
import com.renmeria.smartassistant.utils.RxGenericOnError;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.renmeria.smartassistant.utils.UIUtils;

/**
 * 方分遥控器
 */
public class RemoteItemStyle {

    public static void setStyle(RemoteControl dev, View view, Context context) {
        //icon
        TextView tv = view.findViewById(R.id.tv_icon);
        Drawable icon = IconGlobal.getHomepageRemoteIcon(context,dev.type);
        tv.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        //名称
        tv.setText(dev.remoteName);
        //遥控器关闭
        ImageView switcher = view.findViewById(R.id.iv_close);
        // Created once per bound row and reused by each tap, so whatever state powerChange changes
        // carries over from one tap to the next.
        final LocalAirDataWrapper localAirDataWrapper = new LocalAirDataWrapper();
        switcher.setOnClickListener(v -> {
            ToastUtill.shake(context);
            // Key index "1" is sent for every type except air conditioners.
            String index = "1";
            if (AWRmoteType.fromType(dev.type) == AWRmoteType.R_AIR_CON) {
                // 空调需按本地库的按键序号换算电源键索引
                RemoteLocalDataSource remoteLocalDataSource = new RemoteLocalDataSource();
                // For an air conditioner the index is looked up instead. The local database gives
                // a key sequence for the remote's type and model, and the wrapper turns that
                // sequence into the index to send.
                int key_sequency = remoteLocalDataSource.getDbSequenceByServerRemoteKey(dev.type, dev.model);
                localAirDataWrapper.powerChange();
                index = localAirDataWrapper.getFIndexByRemoteKeySequence(key_sequency);
            }
            RemoteControlBiz.sendOrder(dev.remoteId + "", index)
                    .subscribe(entity -> {
                        // Only a non-ok reply is reported, as a toast of its msg; errors go to
                        // RxGenericOnError.
                        if (!entity.isOk()) {
                            ToastUtill.showToast(entity.msg);
                        }
                    }, RxGenericOnError::onError);
        });
        //前往遥控器控制页面
        ImageView more = view.findViewById(R.id.iv_more);
        more.setOnClickListener(v -> enterRemoteControl(context,dev));
        UIUtils.setViewEnable(view, dev.subDevStatus == 1);
    }

    /**
     * Opens the control screen that matches the remote's type.
     *
     * @param device the remote to control
     */
    public static void enterRemoteControl(Context context, RemoteControl device) {

        // Stays null for an unknown type, and the check below then skips starting any activity.
        Class remoteClass = null;

        // Types 0 to 10 each map to one activity; any other value shows a toast and opens nothing.
        switch (device.getType()) {
            case 0:
                remoteClass = EasyDiyCtrlActivity.class;
                break;
            case 1:
                remoteClass = AirActivity.class;
                break;
            case 2:
                remoteClass = TVActivity.class;
                break;
            case 3:
                remoteClass = StbActivity.class;
                break;
            case 4:
                remoteClass = DvdActivity.class;
                break;
            case 5:
                remoteClass = FanActivity.class;
                break;
            case 6:
                remoteClass = AirClearActivity.class;
                break;
            case 7:
                remoteClass = TvBoxActivity.class;
                break;
            case 8:
                remoteClass = ProjectorActivity.class;
                break;
            case 9:
                remoteClass = VoiceActivity.class;
                break;
            case 10:
                remoteClass = HotWaterActivity.class;
                break;
            default:
                ToastUtill.showToast(context,"遥控类型异常");
                break;
        }

        if (null != remoteClass) {
            // The whole RemoteControl goes in as the extra under the key remoteControlId, so it
            // must stay Serializable or Parcelable for this putExtra overload to apply.
            context.startActivity(new Intent(context, remoteClass).putExtra("remoteControlId", device));
        }

    }
}
