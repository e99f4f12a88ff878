/*
 * Holds a response type and an array of names. toString prints the array through Arrays.toString,
 * so a null array shows as null and {"a","b"} shows as [a, b].
 */
package com.renmeria.smartassistant.bean;

import java.util.Arrays;

public class VoiceCtrlRsp {

    public String type;
    public String[] name_list;

    @Override
    public String toString() {
        return "VoiceCtrlRsp{" +
                " type='" + type + '\'' +
                ", name_list=" + Arrays.toString(name_list) +
                '}';
    }
}
