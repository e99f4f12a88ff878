package com.renmeria.smartassistant.outsideremotelib.hiflying.smartlink;

/**
 * Call back listener for smartLink process callback
 */
public interface OnSmartLinkListener {
    /**
     * 回调函数，在SmartLink 执行超时时调用
     */
    void onTimeOut();

    /**
     * 回调函数，在SmartLink 过程中，成功连接模块时调用
     */
    void onLinked(SmartLinkedModule module);

    /**
     * 回调函数，在SmartLink 执行结束时调用
     */
    void onCompleted();
}
