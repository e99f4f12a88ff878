/*
 * Holds one pulse-format row, with a getter and setter per column and no logic of its own.
 */
package com.renmeria.smartassistant.outsideremotelib;

/**
 * 码库脉冲格式：formats 表的一行（id, device_id, fid, format_string, matchs）。
 * format_string 是该格式电源键的红外码（十六进制字节，逗号分隔，读出时已去掉逗号），用于测试发送；
 * matchs 是该格式的二进制特征串，一键匹配时与学到的码逐位比较。
 */
public class Formats {
    private int id;
    private int device_id;
    /**
     * fid is an int while Model.m_format_id is a String, so code that joins a model to its format
     * must convert one side before comparing.
     */
    private int fid;
    private String format_string;
    private String matchs;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDevice_id() {
        return device_id;
    }

    public void setDevice_id(int device_id) {
        this.device_id = device_id;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getFormat_string() {
        return format_string;
    }

    public void setFormat_string(String format_string) {
        this.format_string = format_string;
    }

    public String getMatchs() {
        return matchs;
    }

    public void setMatchs(String matchs) {
        this.matchs = matchs;
    }
}
