package com.renmeria.smartassistant.roomdb.entitys;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

/**
 * 自编遥控上的一个按键（DiyActivity 容器里的一个按钮）。
 * Table and columns must match AppDatabase_Impl: diy_key(id INTEGER NOT NULL PRIMARY KEY,
 * timestamp INTEGER NOT NULL, code TEXT, left_coordinate, right_coordinate, view_type,
 * view_type_text, view_type_resid_index all INTEGER NOT NULL). The id is not generated, so
 * inserting an entity with an id already stored replaces that row.
 */
@Entity(tableName = "diy_key")
public class DiyEntity {

    @PrimaryKey
    private long id;

    private long timestamp;                 // 创建时间

    private String code;                    // 学习到的码值，未学习时为 null

    @ColumnInfo(name = "left_coordinate")
    private int leftCoordinate;             // 按钮左边位置

    @ColumnInfo(name = "right_coordinate")
    private int rightCoordinate;            // 按钮右边位置

    @ColumnInfo(name = "view_type")
    private int viewType;                   // 按钮类型（文字 / 图片）

    @ColumnInfo(name = "view_type_text")
    private int viewTypeText;               // 文字按钮的文字

    @ColumnInfo(name = "view_type_resid_index")
    private int viewTypeResidIndex;         // 图片按钮的图片序号

    public DiyEntity() {
    }

    /**
     * A new key created at the given time, which also serves as its id.
     */
    @Ignore
    public DiyEntity(long timestamp) {
        this.id = timestamp;
        this.timestamp = timestamp;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getLeftCoordinate() {
        return leftCoordinate;
    }

    public void setLeftCoordinate(int leftCoordinate) {
        this.leftCoordinate = leftCoordinate;
    }

    public int getRightCoordinate() {
        return rightCoordinate;
    }

    public void setRightCoordinate(int rightCoordinate) {
        this.rightCoordinate = rightCoordinate;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getViewTypeText() {
        return viewTypeText;
    }

    public void setViewTypeText(int viewTypeText) {
        this.viewTypeText = viewTypeText;
    }

    public int getViewTypeResidIndex() {
        return viewTypeResidIndex;
    }

    public void setViewTypeResidIndex(int viewTypeResidIndex) {
        this.viewTypeResidIndex = viewTypeResidIndex;
    }
}
