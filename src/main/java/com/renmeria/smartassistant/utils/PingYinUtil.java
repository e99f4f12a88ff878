/*
 * Converts text to pinyin with ETPyin using argument 2 and falls back to ETPyinEx only when that
 * call throws UnsupportedEncodingException.
 */
package com.renmeria.smartassistant.utils;

import et.song.jni.ETPyin;
import et.song.jni.ETPyinEx;

import java.io.UnsupportedEncodingException;

public class PingYinUtil {
    public static String getPingYin(String str) {
        String pingYin;
        try {
            pingYin = ETPyin.Pyin(str, 2);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            pingYin = ETPyinEx.Pyin(str);
        }
        return pingYin;
    }
}
