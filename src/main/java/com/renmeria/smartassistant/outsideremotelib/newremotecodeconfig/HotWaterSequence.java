/*
 * Maps eight water-heater key labels to rows 1 to 8 in the order they are put, through a static
 * map and counter shared by every instance.
 */
package com.renmeria.smartassistant.outsideremotelib.newremotecodeconfig;

import java.util.HashMap;
import java.util.Map;

public class HotWaterSequence implements GetSequence {
    public static Map<String, Integer> map = new HashMap<String, Integer>();
    public static int count = 1;
    static {
        map.put("电源", count++);
        map.put("模式", count++);
        map.put("预约", count++);
        map.put("中温/保温", count++);
        map.put("+", count++);
        map.put("温度-", count++);
        map.put("设置", count++);
        map.put("确认", count++);
    }


    @Override
    public int getRow(String keyName) {
        // Matches labels exactly, so "+" gives 5 and "温度-" gives 6, while "温度+" gives -1.
        return map.get(keyName) == null ? -1 : map.get(keyName);
    }

    @Override
    public String getKey(String value) {
        // Scans every entry; "8" returns "确认", and no match gives "".
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            if (value.equals(entry.getValue().toString())) {
                return entry.getKey() + "";
            }
        }
        return "";
    }
}
