/*
 * Holds one brand row, with a getter and setter per column and a toString that prints all four
 * values for logging.
 */
package com.renmeria.smartassistant.outsideremotelib;

import java.io.Serializable;

/**
 * 码库品牌：brands 表的一行（id, device_id, brandname, model_list）。
 * model_list 是该品牌所有型号的 m_code，以逗号分隔，例如 "K001,K002"。
 * Serializable，因为它随 AdapterPYinItem 放在 AddRemoteByBrandBean 里作为 Intent extra 传递。
 */
public class Brands implements Serializable {
    /**
     * Setters store values as given; nothing here checks them against the table.
     */
    private int id;
    private int device_id;
    private String brandname;
    /**
     * Kept as the raw joined text and never split here; a caller splitting "K001,K002" on commas
     * gets the two codes K001 and K002.
     */
    private String model_list;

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

    public String getBrandname() {
        return brandname;
    }

    public void setBrandname(String brandname) {
        this.brandname = brandname;
    }

    public String getModel_list() {
        return model_list;
    }

    public void setModel_list(String model_list) {
        this.model_list = model_list;
    }

    @Override
    public String toString() {
        return "Brands{" +
                "id=" + id +
                ", device_id=" + device_id +
                ", brandname='" + brandname + '\'' +
                ", model_list='" + model_list + '\'' +
                '}';
    }
}
