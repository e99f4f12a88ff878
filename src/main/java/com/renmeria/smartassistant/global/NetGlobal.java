/*
 * Static network settings, plus a process-wide Context that stays null until setApplicationContext
 * is called.
 */
package com.renmeria.smartassistant.global;

import android.content.Context;

public class NetGlobal {

	// 是否调试模式
	public static boolean DEBUG = false;

	public static final boolean IS_TEST_SERVER = false;
	/**
	 * Copied from Config.ADDRESS when the class loads; reassigning it later does not change
	 * Config.
	 */
	public static String RX_BASE_URL = Config.ADDRESS;

	// 下载地址
	public static String DOWN_URL = "http://www.service-host.example/resources/down/app/app-release.apk";

	private static Context applicationContext;

	public static Context getApplicationContext() {
		return applicationContext;
	}

	public static void setApplicationContext(Context applicationContex) {
		NetGlobal.applicationContext = applicationContex;

	}
}
