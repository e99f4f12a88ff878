package com.renmeria.smartassistant.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 定时任务：{"time":"08:30:00","day":["Monday","Friday"]}
 * Days are English day names. hour, minute and second are only the time picker's working values;
 * they are transient, so Gson writes just time and day, and a new bean goes out as {}.
 * Serializable because SceneTimerDialog receives it through its arguments Bundle.
 */
public class ScheduledTaskBean implements Serializable {

    /**
     * Day names by picker position: weekend_0 is Sunday, weekend_6 is Saturday, the same order
     * SceneListViewAdapter numbers days in.
     */
    public static final List<String> daySpar = Arrays.asList(
            "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday");

    @SerializedName("time")
    private String time;        // 执行时间 HH:mm:ss

    @SerializedName("day")
    private List<String> day;   // 重复的星期

    private transient int hour;
    private transient int minute;
    private transient int second;

    public ScheduledTaskBean() {
    }

    public ScheduledTaskBean(String time, List<String> day) {
        this.time = time;
        this.day = day;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Never null: a missing list is replaced by an empty one the first time it is read, so the
     * picker can add days to it in place.
     */
    public List<String> getDay() {
        if (day == null) {
            day = new ArrayList<>();
        }
        return day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    /**
     * Nothing sets it, so the picker's time always ends in ":00".
     */
    public int getSecond() {
        return second;
    }
}
