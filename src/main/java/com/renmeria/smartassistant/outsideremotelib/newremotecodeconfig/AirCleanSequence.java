/*
 * Maps seven key labels to rows 1 to 7 in the order they are put, through a static map and counter
 * shared by every instance. getRow gives the row, or -1 for an unknown label.
 */
package com.renmeria.smartassistant.outsideremotelib.newremotecodeconfig;

import java.util.HashMap;
import java.util.Map;

public class AirCleanSequence implements GetSequence {
    public static Map<String, Integer> map = new HashMap<String, Integer>();
    public static int count = 1;
    static {
        map.put("电源", count++);
        map.put("定时", count++);
        map.put("风速", count++);
        map.put("AUTO", count++);
        map.put("睡眠", count++);
        map.put("负离子", count++);
        map.put("童锁", count++);
    }


    @Override
    public int getRow(String keyName) {
        return map.get(keyName) == null ? -1 : map.get(keyName);
    }

    @Override
    public String getKey(String value) {
        // Matches the row's decimal text, so "3" returns the label put third; a null value throws.
        for (Map.Entry<String, Integer>entry : map.entrySet()) {
            if (value.equals(entry.getValue().toString())) {
                return entry.getKey() + "";
            }
        }
        return "";
    }
}
