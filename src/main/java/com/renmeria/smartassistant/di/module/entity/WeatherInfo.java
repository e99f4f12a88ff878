package com.renmeria.smartassistant.di.module.entity;

import com.google.gson.annotations.SerializedName;

/**
 * weather 接口返回的天气信息。All values are kept as the server's strings; the home header adds
 * the units ("℃", "%") itself.
 */
public class WeatherInfo {

    @SerializedName("city")
    private String city;            // 城市

    @SerializedName("weather")
    private String weather;         // 天气描述

    @SerializedName("temperature")
    private String temperature;     // 温度

    @SerializedName("humidity")
    private String humidity;        // 空气湿度

    @SerializedName("img")
    private String img;             // 天气图标地址

    public String getCity() {
        return city;
    }

    public String getWeather() {
        return weather;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getImg() {
        return img;
    }
}
