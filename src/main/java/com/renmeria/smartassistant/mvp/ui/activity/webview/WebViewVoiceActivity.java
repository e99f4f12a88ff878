/*
 * Reuses the help screen's WebView setup and back-key handling, but ignores any intent extra and
 * loads the voice page with a fixed title.
 */
package com.renmeria.smartassistant.mvp.ui.activity.webview;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.renmeria.smartassistant.global.NetGlobal;
import com.renmeria.smartassistant.global.WebViewAddress;

/**
 * 音箱接入：WebView 打开声控说明页面（WebViewAddress.ADDRESS_VOICE），界面与帮助页相同。
 */
public class WebViewVoiceActivity extends ProblemWebViewActivity {

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadPage("音箱接入", NetGlobal.RX_BASE_URL + WebViewAddress.ADDRESS_VOICE);
    }
}
