/*
 * Row for a grouped security record list: parent rows carry a date, and child rows point back to
 * their parent through parentIndex. Equality and hashing use only isParent and time, so two rows
 * of the same kind and date count as equal whatever their device or text.
 */
package com.renmeria.smartassistant.di.module.pojo;

public class SecurityRecordPojo implements Cloneable{

    public int type;
    public boolean isParent;    // 是否为父项
    public String stateText;    // 状态字符串
    public String hourTime;     // 拼合指定格式的时间
    public String time;         // 日期
    public String device;
    public String placeName;
    /**
     * Stays -1 when the no-argument constructor is used; both other constructors set it.
     */
    public int parentIndex = -1;    // 记录父类项实际Index

    public boolean expand = true;

    public SecurityRecordPojo() {
    }

    public SecurityRecordPojo(boolean isParent, int parentIndex, String time, int type, String device, String placeName, String hourTime, String stateText) {
        this.isParent = isParent;
        this.parentIndex = parentIndex;
        this.time = time;
        this.type = type;
        this.device = device;
        this.placeName = placeName;
        this.hourTime = hourTime;
        this.stateText = stateText;
    }

    public SecurityRecordPojo(boolean isParent, String time, String device, String placeName, int parentIndex) {
        this.isParent = isParent;   // 父项 / 子项
        this.time = time;           // 日期
        this.device = device;       // 设备名
        this.placeName = placeName; // 位置

        this.parentIndex = parentIndex;             // 父项
    }

    /**
     * Shallow copy through Object.clone; if cloning fails, it prints the stack trace and returns
     * null.
     */
    @Override
    public SecurityRecordPojo clone() {
        SecurityRecordPojo e = null;
        try {
            e = (SecurityRecordPojo) super.clone();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return e;
    }

    // 根据父项区分
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        SecurityRecordPojo record = (SecurityRecordPojo) o;

        if (isParent != record.isParent) return false;

        return time != null ? time.equals(record.time) : record.time == null;
    }

    @Override
    public int hashCode() {
        return hash(isParent, time);
    }

    /**
     * Same result as java.util.Arrays.hashCode: start at 1, then fold each value as 31 * result +
     * its hash, with null counting as 0. For example, (true, null) gives 31 * (31 + 1231) + 0 =
     * 39122.
     */
    int hash(Object... values) {
        int result = 0;
        if (values != null) {
            result = 1;
            for (Object element : values) {
                result = 31 * result + (element == null ? 0 : element.hashCode());
            }
        }
        return result;
    }
}
