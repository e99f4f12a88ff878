/*
 * Relative page paths with no host or leading slash, one constant each for the feedback, help,
 * voice-list and scan pages.
 */
package com.renmeria.smartassistant.global;

public class WebViewAddress {

	public static final String ADDRESS_FEEDBACK = "resources/g1web/html/feedback.html";// 反馈
	public static final String ADDRESS_HELP = "resources/g1web/html/help.html"; // 用户帮助


    public static final String ADDRESS_VOICE = "resources/g1web/html/voice.html";   // 声控列表
    public static final String ADDRESS_SCAN = "resources/Merchant_Web/html/roomCtrl.html";  // 扫一扫接口
}
