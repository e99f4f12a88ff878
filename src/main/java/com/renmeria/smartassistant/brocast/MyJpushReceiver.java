/*
 * Receives JPush broadcasts and logs every intent's action and extras; custom messages and
 * notifications then get the same handling, which reads the title, text and extras JSON from the
 * bundle. The extras' type field decides the outcome: "0" marks the security record as unread in
 * ETSave and posts the text under the security EventBus tag, "1" posts it under the general tag,
 * and any other value does nothing. The receiver keeps the latest context and a cached
 * NotificationManager in fields that handExtras and notifySecurity read.
 */
package com.renmeria.smartassistant.brocast;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.bean.JpushMessageBean;
import com.renmeria.smartassistant.utils.ETSave;
import com.renmeria.smartassistant.utils.StringUtils;
import com.lordario.SLog;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 推送消息接受类 用于自定义消息
 */
public class MyJpushReceiver extends BroadcastReceiver {
    private static final String TAG = "MyJpushReceiver";
    Context context;
    private NotificationManager nm;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        // Fetched only on the first broadcast this receiver instance handles and reused on later
        // ones.
        if (nm == null) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        SLog.d("onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            // 极光用户注册
            SLog.d("JPush用户注册成功");

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            // 接受到极光推送的自定义消息
            SLog.d("接受到推送下来的自定义消息");
            // Custom messages and notifications share one handler; only the log line tells them
            // apart.
            receivingNotification(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            // 接受到极光推送的通知
            SLog.d("接受到推送下来的通知");
            receivingNotification(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            // 用户点击打开了通知
            SLog.d("用户点击打开了通知");
        } else {
            SLog.d("Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * 接受通知的处理
     * @param context
     * @param bundle
     */
    private void receivingNotification(Context context, Bundle bundle){
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        SLog.d( " title : " + title);

        // Notifications carry their text under the ALERT key; when that key is absent the
        // custom-message key is tried instead, so message ends up null only when both keys are
        // missing.
        String message = bundle.getString("cn.jpush.android.ALERT");
        if (null == message) {
            message = bundle.getString("cn.jpush.android.MESSAGE");
        }
        SLog.d("message : " + message);

        String extras = bundle.getString("cn.jpush.android.EXTRA");
        SLog.d( "extras : " + extras);

        // The title is only logged; handExtras receives just the message text and the raw extras
        // string.
        handExtras(message, extras);
    }

    //打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Each key gets its own line, so a single extra a=1 prints as "\nkey:a, value:1".
        for (String key : bundle.keySet()) {
            sb.append("\nkey:" + key + ", value:" + bundle.get(key));
        }
        return sb.toString();
    }

    /**
     * 解析数据
     * @param extras
     */
    private void handExtras(String message, String extras){
     // Extras that StringUtils.isEmpty rejects skip parsing entirely, so no event is posted.
     if(!StringUtils.isEmpty(extras)){
         try {
             JSONObject json = new JSONObject(extras);
             // org.json's getString throws when the key is missing, and the catch below then ends
             // the method without posting anything.
             String type = json.getString("type");
             if(type.equals("0")){
                 // 安防推送的消息
                 JpushMessageBean jpushMessageBean = new JpushMessageBean(message,Integer.valueOf("0"));
                 // 保存状态
                 ETSave.getInstance(context).putBoolean("jpush_security_record_un_read", true);
                 // The unread flag is written before the event is posted, so it is already stored
                 // when subscribers run.
                 EventBus.getDefault().post(jpushMessageBean,"jpush_msg_security_record");
             }else if(type.equals("1")){
                 // 预定推送的消息
                 JpushMessageBean jpushMessageBean = new JpushMessageBean(message,Integer.valueOf("1"));
                 EventBus.getDefault().post(jpushMessageBean,"jpush_msg");
             }
         } catch (Exception e) {
             // Any parse failure is only printed, and the broadcast completes without an event.
             e.printStackTrace();
         }
     }
    }

    /**
     * 通知安防情况
     */
    private void notifySecurity(String msg){
        // Relies on the context saved by onReceive and the cached manager, so it needs a broadcast
        // to have arrived first; notification ID 0 means each call replaces the previous
        // notification.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "aw")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(msg);//文字内容
        nm.notify(0,mBuilder.build());
    }

}
