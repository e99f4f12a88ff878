/*
 * Turns a comma-separated list of English weekday names into a short Chinese label. singleWord
 * maps each name to an index from Sunday 0 to Saturday 6 and counts workdays and weekend days. It
 * then returns "every day", "workdays", "weekend" or a sorted list of one-character day names.
 * isEmptyDay only reports whether the input is empty.
 */
package com.renmeria.smartassistant.utils.serverdataconvert;

import com.renmeria.smartassistant.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WeekenToShow {
    public static String singleWord(String weeken) {

        if (StringUtils.isEmpty(weeken)) {
            return "--";
        }
        String[] daysStrs = new String[]{"日", "一", "二", "三", "四", "五", "六"};

        try {
            if (weeken.endsWith(",")) {
                weeken = weeken.substring(0, weeken.length() - 1);
            }
            String[] days = weeken.split(",");
            // Seven entries return "每天" (every day) before any name is checked.
            if (days.length == 7) {
                return "每天";
            }
            StringBuilder sb = new StringBuilder();
            int workDayCount = 0;
            int weekendDayCount = 0;

            List<Integer> sortDays = new ArrayList<>();
            for (int i = 0; i < days.length; i++) {
                int currentIndex = 0;
                // A name that matches no case adds no index and changes neither count.
                switch (days[i]) {
                    case "Sunday":
                        currentIndex = 0;
                        sortDays.add(currentIndex);
                        weekendDayCount++;
                        break;
                    case "Monday":
                        currentIndex = 1;
                        sortDays.add(currentIndex);
                        workDayCount++;
                        break;
                    case "Tuesday":
                        currentIndex = 2;
                        sortDays.add(currentIndex);
                        workDayCount++;
                        break;
                    case "Wednesday":
                        currentIndex = 3;
                        sortDays.add(currentIndex);
                        workDayCount++;
                        break;
                    case "Thursday":
                        currentIndex = 4;
                        sortDays.add(currentIndex);
                        workDayCount++;
                        break;
                    case "Friday":
                        currentIndex = 5;
                        sortDays.add(currentIndex);
                        workDayCount++;
                        break;
                    case "Saturday":
                        currentIndex = 6;
                        sortDays.add(currentIndex);
                        weekendDayCount++;
                        break;
                }


            }
            String weekenResult = "";
            // Exactly the five weekdays give "工作日" (workdays), and exactly Saturday plus Sunday
            // give "周末" (weekend). "Monday,Wednesday" counts 2 and 0, so it falls through to the
            // list.
            if (workDayCount == 5 && weekendDayCount == 0) {
                weekenResult = "工作日";
            } else if (weekendDayCount == 2 && workDayCount == 0) {
                weekenResult = "周末";
            } else {
                // Sorting puts Sunday first, so "Saturday,Sunday,Monday" becomes indices 0, 1, 6
                // and shows "日、一、六" once the trailing separator is trimmed. If no name matched,
                // the result is an empty string.
                Collections.sort(sortDays);
                for (Integer sortDay: sortDays) {
                    sb.append(daysStrs[sortDay] + "、");
                }
                weekenResult = sb.toString();
                if (weekenResult.endsWith("、")) {
                    weekenResult = weekenResult.substring(0, weekenResult.length() - 1);
                }
            }

            return weekenResult;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "--";
    }

    public static boolean isEmptyDay(String weeken) {
        return  (StringUtils.isEmpty(weeken));
    }
}
