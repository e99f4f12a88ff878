/*
 * Formats a time string for display. An 8-character value such as "07:30:00" is cut to "07:30",
 * other lengths pass through unchanged, and a value StringUtils.isEmpty rejects becomes "--:--".
 */
package com.renmeria.smartassistant.utils.serverdataconvert;

import com.renmeria.smartassistant.utils.StringUtils;

public class HourMinute {
    public static String convert(String hourMinute) {

        if (hourMinute != null && hourMinute.length() == 8) {
            hourMinute = hourMinute.substring(0, 5);
        }
        if (StringUtils.isEmpty(hourMinute)) {
            hourMinute = "--:--";
        }
        return hourMinute;
    }

    public static boolean isEmptyHourMinute(String hourMinute) {
        return  (StringUtils.isEmpty(hourMinute));
    }
}
