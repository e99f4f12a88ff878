/*
 * Holds one model row plus two values that queries fill in afterwards, each with a getter and
 * setter. clone gives a separate copy, so a caller can set the test data or score on that copy
 * without changing the instance other code holds.
 */
package com.renmeria.smartassistant.outsideremotelib;

import java.io.Serializable;

/**
 * 码库型号：model 表的一行（id, device_id, m_code, m_label, m_search_string, m_keyfile,
 * m_key_squency, m_rank, m_format_id, m_epd）。
 * m_keyfile 是服务器上的型号编号（十进制整数的文本），m_key_squency 是按键序列长度
 * （空调为 14 / 3000 / 15000，见 AirCalculate），m_format_id 对应 formats 表的 fid。
 * m_testdata（电源测试码）和 onKeyPairScore（一键匹配得分）不在表里，由查询方填写。
 * Serializable，因为型号列表作为 Intent extra 传给 AddRemoteSelectBrandActivity。
 */
public class Model implements Serializable, Cloneable {
    /**
     * Setters store values as given, with no checks.
     */
    private int id;
    private int device_id;
    private String m_code;
    private String m_label;
    private String m_search_string;
    /**
     * Stored as text, so code that needs the number must parse it.
     */
    private String m_keyfile;
    private int m_key_squency;
    private String m_rank;
    private String m_format_id;
    private String m_epd;
    /**
     * null until a query sets it.
     */
    private String m_testdata;
    /**
     * Stays 0 until a matching pass sets it, so it cannot tell an unscored model from one that
     * scored 0.
     */
    private int onKeyPairScore;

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

    public String getM_code() {
        return m_code;
    }

    public void setM_code(String m_code) {
        this.m_code = m_code;
    }

    public String getM_label() {
        return m_label;
    }

    public void setM_label(String m_label) {
        this.m_label = m_label;
    }

    public String getM_search_string() {
        return m_search_string;
    }

    public void setM_search_string(String m_search_string) {
        this.m_search_string = m_search_string;
    }

    public String getM_keyfile() {
        return m_keyfile;
    }

    public void setM_keyfile(String m_keyfile) {
        this.m_keyfile = m_keyfile;
    }

    public int getM_key_squency() {
        return m_key_squency;
    }

    public void setM_key_squency(int m_key_squency) {
        this.m_key_squency = m_key_squency;
    }

    public String getM_rank() {
        return m_rank;
    }

    public void setM_rank(String m_rank) {
        this.m_rank = m_rank;
    }

    public String getM_format_id() {
        return m_format_id;
    }

    public void setM_format_id(String m_format_id) {
        this.m_format_id = m_format_id;
    }

    public String getM_epd() {
        return m_epd;
    }

    public void setM_epd(String m_epd) {
        this.m_epd = m_epd;
    }

    public String getM_testdata() {
        return m_testdata;
    }

    public void setM_testdata(String m_testdata) {
        this.m_testdata = m_testdata;
    }

    public int getOnKeyPairScore() {
        return onKeyPairScore;
    }

    public void setOnKeyPairScore(int onKeyPairScore) {
        this.onKeyPairScore = onKeyPairScore;
    }

    /**
     * 所有字段都是基本类型或不可变的 String，浅拷贝即是完整的副本。
     */
    @Override
    public Model clone() {
        // Returning Model rather than Object spares callers a cast.
        try {
            return (Model) super.clone();
        } catch (CloneNotSupportedException e) {
            // Unreachable because the class implements Cloneable. The AssertionError marks that,
            // and callers need not handle a checked exception.
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        // m_search_string, m_epd and m_testdata are left out of this text.
        return "Model{" +
                "id=" + id +
                ", device_id=" + device_id +
                ", m_code='" + m_code + '\'' +
                ", m_label='" + m_label + '\'' +
                ", m_keyfile='" + m_keyfile + '\'' +
                ", m_key_squency=" + m_key_squency +
                ", m_rank='" + m_rank + '\'' +
                ", m_format_id='" + m_format_id + '\'' +
                ", onKeyPairScore=" + onKeyPairScore +
                '}';
    }
}
