package com.renmeria.smartassistant.outsideremotelib.hiflying.smartlink;

import android.content.Context;

/**
 * 客户端接口
 */
public interface ISmartLinker {
    /**
     * 3 version of hfsmartlink
     */
    int V3 = 3;
    /**
     * 7 version of hfsmartlink
     */
    int V7 = 7;
    /**
     * 默认执行超时时间
     */
    int DEFAULT_TIMEOUT_PERIOD = 60000;

    /**
     * 设置超时退出时间
     *
     * @param timeout SmartLink操作执行超时
     */
    void setTimeoutPeriod(int timeout);

    /**
     * 设置SmartLink过程的事件监听接口
     *
     * @param listener SmartLink 事件接口
     */
    void setOnSmartLinkListener(OnSmartLinkListener listener);

    /**
     * 启动SmartLink 过程
     *
     * @param ssid     需要Link的路由ssid
     * @param password 需要Link路由的密码
     * @throws Exception 启动出错
     */
    void start(Context context, String ssid, String... password)
            throws Exception;

    /**
     * 停止SmartLink，释放所有资源
     */
    void stop();

    /**
     * SmartLink 状态
     *
     * @return 正在执行(true)，否则(false)
     */
    boolean isSmartLinking();
}
