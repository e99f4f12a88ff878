/*
 * Stand-in for iFlytek MSC's SpeechUtility, written from this app's callers (SpeechModelImpl,
 * SpeechActivity). There is no speech service behind it: createUtility only records the parameters
 * ("appid=...") of the last call and returns the utility.
 */
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility sUtility;

    private final String mParams;

    private SpeechUtility(String params) {
        mParams = params;
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        sUtility = new SpeechUtility(params);
        return sUtility;
    }
}
