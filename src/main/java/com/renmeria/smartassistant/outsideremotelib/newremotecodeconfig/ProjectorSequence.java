/*
 * Maps twenty-four projector key labels to rows 1 to 24 in the order they are put, through a
 * static map and counter shared by every instance. The same label can have another row in other
 * device classes; "菜单" is 2 here but 3 in DVDSequence.
 */
package com.renmeria.smartassistant.outsideremotelib.newremotecodeconfig;

import java.util.HashMap;
import java.util.Map;

public class ProjectorSequence implements GetSequence {
    public static Map<String, Integer> map = new HashMap<String, Integer>();
    public static int count = 1;
    static {
        map.put("电源", count++);
        map.put("菜单", count++);
        map.put("返回", count++);
        map.put("上", count++);
        map.put("下", count++);
        map.put("左", count++);
        map.put("右", count++);
        map.put("OK", count++);
        map.put("音量+", count++);
        map.put("音量-", count++);
        map.put("放大", count++);
        map.put("缩小", count++);
        // Digit labels are keys, not rows: "1" is row 13 and "0" is row 22.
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
        // getRow("1") gives 13, and a label not put above gives -1.
        return map.get(keyName) == null ? -1 : map.get(keyName);
    }

    @Override
    public String getKey(String value) {
        // The value is a row as text, so getKey("1") returns "电源", not "1"; no match gives "".
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            if (value.equals(entry.getValue().toString())) {
                return entry.getKey() + "";
            }
        }
        return "";
    }
}
