/*
 * Numbers a projector remote's keys in declaration order and looks them up both ways, by key name
 * to row and by row text back to key name.
 */
package com.renmeria.smartassistant.outsideremotelib;

import com.renmeria.smartassistant.outsideremotelib.newremotecodeconfig.GetSequence;

import java.util.HashMap;
import java.util.Map;

public class ProjectorSequence implements GetSequence {
    
    public static Map<String, Integer> map = new HashMap<String, Integer>();
    
    /**
     * Next number to assign; the static block numbers power as 1 through -/-- as 24.
     */
    public static int count = 1;
    static{
        map.put("电源", count ++);
        map.put("菜单", count ++);
        map.put("返回", count ++);
        map.put("上", count ++);
        map.put("下", count ++);
        map.put("左", count ++);
        map.put("右", count ++);
        map.put("OK", count ++);
        map.put("音量+", count ++);
        map.put("音量-", count ++);
        map.put("放大", count ++);
        map.put("缩小", count ++);
        map.put("1", count ++);
        map.put("2", count ++);
        map.put("3", count ++);
        map.put("4", count ++);
        map.put("5", count ++);
        map.put("6", count ++);
        map.put("7", count ++);
        map.put("8", count ++);
        map.put("9", count ++);
        map.put("0", count ++);
        map.put("#", count ++);
        map.put("-/--", count ++);
    }
    
    @Override
    public int getRow(String key) {
        // Unlisted keys, and a null key, give -1.
        return map.get(key) == null ? -1 : map.get(key);
    }
    
    @Override
    public String getKey(String value) {
        for(Map.Entry<String, Integer> entry : map.entrySet()){
            // Compares the text of each number, so "8" finds "OK"; value must not be null, and no
            // match returns an empty string.
            if(value.equals(entry.getValue().toString())){
                return entry.getKey()+"";
            }
        }
        return "";
    }
    
}
