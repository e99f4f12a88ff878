/*
 * Maps eleven TV box key labels to rows 1 to 11 in the order they are put, through a static map
 * and counter shared by every instance.
 */
package com.renmeria.smartassistant.outsideremotelib.newremotecodeconfig;

import java.util.HashMap;
import java.util.Map;

public class TvBoxSequence implements GetSequence {
    public static Map<String, Integer> map = new HashMap<String, Integer>();
    public static int count = 1;
    static {
        map.put("电源", count++);
        map.put("音量+", count++);
        map.put("音量-", count++);
        map.put("菜单", count++);
        map.put("上", count++);
        map.put("下", count++);
        map.put("左", count++);
        map.put("右", count++);
        map.put("OK", count++);
        map.put("返回", count++);
        map.put("首页", count++);
    }


    @Override
    public int getRow(String keyName) {
        // Gives -1 for a label not put above; for example "OK" gives 9 and "首页" gives 11.
        return map.get(keyName) == null ? -1 : map.get(keyName);
    }

    @Override
    public String getKey(String value) {
        // Rows are unique, so the first match is the only one; no match gives "" and a null value
        // throws.
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            if (value.equals(entry.getValue().toString())) {
                return entry.getKey() + "";
            }
        }
        return "";
    }
}
