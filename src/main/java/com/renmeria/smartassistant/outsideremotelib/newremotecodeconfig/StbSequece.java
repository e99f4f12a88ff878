/*
 * Maps twenty-six set-top box key labels to rows 1 to 26 in the order they are put, through a
 * static map and counter shared by every instance.
 */
package com.renmeria.smartassistant.outsideremotelib.newremotecodeconfig;

import java.util.HashMap;
import java.util.Map;

public class StbSequece implements GetSequence {
    public static Map<String, Integer> map = new HashMap<String, Integer>();
    public static int count = 1;
    static {
        map.put("电源", count++);
        map.put("音量+", count++);
        map.put("音量-", count++);
        map.put("频道+", count++);
        map.put("频道-", count++);
        map.put("菜单", count++);
        map.put("上", count++);
        map.put("下", count++);
        map.put("左", count++);
        map.put("右", count++);
        map.put("确认", count++);
        map.put("返回", count++);
        map.put("静音", count++);
        map.put("回看", count++);
        // Digit labels follow the fourteen function keys, so "1" is row 15, "9" row 23 and "0" row
        // 24.
        map.put("1", count++);
        map.put("2", count++);
        map.put("3", count++);
        map.put("4", count++);
        map.put("5", count++);
        map.put("6", count++);
        map.put("7", count++);
        map.put("8", count++);
        map.put("9", count++);
        map.put("0", count++);
        map.put("#", count++);
        map.put("-/--", count++);
    }


    @Override
    public int getRow(String keyName) {
        // "回看" gives 14, and a label not put above gives -1.
        return map.get(keyName) == null ? -1 : map.get(keyName);
    }

    @Override
    public String getKey(String value) {
        // Reads the value as a row, so "1" returns "电源" and "26" returns "-/--"; no match gives
        // "".
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            if (value.equals(entry.getValue().toString())) {
                return entry.getKey() + "";
            }
        }
        return "";
    }
}
