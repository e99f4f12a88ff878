/*
 * A serializable record of one decoded device frame as filled by DataAnalysisImpl.analysisToBean:
 * the command, then id, type, version and user count in frame order. addType, path and port are
 * set only for type 2 with version above 1018; otherwise they stay 0 or null.
 */
package com.renmeria.smartassistant.apmatchnet.bean;

import java.io.Serializable;

/**
 * id + 设备类型 + 当前版本号 + 用户数量
 * 如果设备类型是0x02,且当前版本大于1018版本,则需要再解析后面的内容
 * 连接类型 + path + port
 */
public class DeviceMatchBean implements Serializable {
    public short cmd;
    public String id;
    public byte type;
    public short version;
    public byte user;
    public byte addType;
    public String path;
    public short port;

    @Override
    public String toString() {
        return "DeviceMatchBean{" +
                "cmd=" + cmd +
                ", id='" + id + '\'' +
                ", type=" + type +
                ", version=" + version +
                ", user=" + user +
                ", addType=" + addType +
                ", path='" + path + '\'' +
                ", port=" + port +
                '}';
    }
}
