/*
 * Reports whether the user allows this app's notifications, using the support library's
 * NotificationManagerCompat.
 */
package com.renmeria.smartassistant.utils;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

public class NotificationsUtils {

    /**
     * 通知权限是否开启
     */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
