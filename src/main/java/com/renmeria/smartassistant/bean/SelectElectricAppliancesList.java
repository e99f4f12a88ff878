/*
 * Wraps the JSON "list" array of appliance counts; the field stays null when that key is absent.
 */
package com.renmeria.smartassistant.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SelectElectricAppliancesList {
    @SerializedName("list")
    public List<SelectElectricAppliances> list;
}
