package com.renmeria.smartassistant.outsideremotelib.hiflying.smartlink;

/**
 * SmartLink 配网成功的模块信息，由 {@link OnSmartLinkListener#onLinked} 回调。
 */
public class SmartLinkedModule {
}
