/*
 * Maps sixteen disc-player key labels to rows 1 to 16 in the order they are put, through a static
 * map and counter shared by every instance. After the static block, count holds 17, the next
 * unused row.
 */
package com.renmeria.smartassistant.outsideremotelib.newremotecodeconfig;

import java.util.HashMap;
import java.util.Map;

public class DVDSequence implements GetSequence {
    public static Map<String, Integer> map = new HashMap<String, Integer>();
    public static int count = 1;
    static {
        map.put("电源", count++);
        map.put("进出仓", count++);
        map.put("菜单", count++);
        map.put("静音", count++);
        map.put("上", count++);
        map.put("下", count++);
        map.put("左", count++);
        map.put("右", count++);
        map.put("OK", count++);
        map.put("播放", count++);
        map.put("暂停", count++);
        map.put("停止", count++);
        map.put("快退", count++);
        map.put("快进", count++);
        map.put("上一曲", count++);
        map.put("下一曲", count++);
    }


    @Override
    public int getRow(String keyName) {
        // Unknown or null labels give -1; for example "电源" gives 1 and "下一曲" gives 16.
        return map.get(keyName) == null ? -1 : map.get(keyName);
    }

    @Override
    public String getKey(String value) {
        // Rows are unique, so at most one entry matches, whatever order the HashMap iterates in;
        // no match returns "" and a null value throws.
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            if (value.equals(entry.getValue().toString())) {
                return entry.getKey() + "";
            }
        }
        return "";
    }
}
