/*
 * Maps five fan key labels to rows 1 to 5 in the order they are put, through a static map and
 * counter shared by every instance.
 */
package com.renmeria.smartassistant.outsideremotelib.newremotecodeconfig;

import java.util.HashMap;
import java.util.Map;

public class FansSequence implements GetSequence {
    public static Map<String, Integer> map = new HashMap<String, Integer>();
    public static int count = 1;
    static {
        map.put("电源", count++);
        map.put("定时", count++);
        map.put("摆风", count++);
        map.put("风速", count++);
        map.put("风类", count++);
    }


    @Override
    public int getRow(String keyName) {
        // Gives -1 for any label not put above, e.g. "风速" gives 4.
        return map.get(keyName) == null ? -1 : map.get(keyName);
    }

    @Override
    public String getKey(String value) {
        // Compares the value with each row's text, so "2" returns "定时"; no match gives "".
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            if (value.equals(entry.getValue().toString())) {
                return entry.getKey() + "";
            }
        }
        return "";
    }
}
