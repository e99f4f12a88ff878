/*
 * Shows a help page from the server in a WebView and titles the screen after the chosen question.
 * initData turns the item number into a heading from the problem_head array and builds the page
 * URL. It then hands both to loadPage, which sets up the WebView and loads the page; subclasses
 * call loadPage with their own title and address. The back key walks the WebView's history before
 * leaving the screen, and onDestroy stops and destroys the WebView.
 */
package com.renmeria.smartassistant.mvp.ui.activity.webview;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.global.NetGlobal;
import com.renmeria.smartassistant.global.WebViewAddress;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DeviceUtils;

/**
 * 常见问题详情：WebView 打开帮助页面。
 * ProblemActivity 传入 "problem_item"（从 1 开始的序号字符串），作为 problem_item 参数交给页面定位到该问题，
 * 标题用对应的 problem_head 文字。
 */
public class ProblemWebViewActivity extends BaseActivity {

    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @BindView(R.id.wv_problem)
    WebView mWebView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_problem_web_view;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // statusBarDarkFont draws the status bar icons dark, and titleBar(R.id.toolbar) offsets
        // the toolbar for the status bar.
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String item = getIntent().getStringExtra("problem_item");
        // Kept when the extra is missing, is not a number, or is out of range for the heading
        // array.
        String title = "帮助";
        String[] heads = getResources().getStringArray(R.array.problem_head);
        if (!TextUtils.isEmpty(item)) {
            try {
                // The extra is 1-based: "3" gives index 2, the third heading, while "0" gives -1
                // and keeps the default title.
                int index = Integer.parseInt(item.trim()) - 1;
                if (index >= 0 && index < heads.length) {
                    title = heads[index];
                }
            } catch (NumberFormatException e) {
                // A non-numeric item only costs the heading; the page is still requested below
                // with the trimmed raw value.
                e.printStackTrace();
            }
        }

        String url = NetGlobal.RX_BASE_URL + WebViewAddress.ADDRESS_HELP;
        if (!TextUtils.isEmpty(item)) {
            // The value is trimmed, so " 3" becomes problem_item=3, and it is appended without URL
            // encoding.
            url = url + "?problem_item=" + item.trim();
        }
        loadPage(title, url);
    }

    /** Shows the title and opens the page; links open in this WebView. */
    protected void loadPage(String title, String url) {
        titleMiddleTv.setText(title);
        WebSettings settings = mWebView.getSettings();
        // JavaScript and DOM storage are enabled before loadUrl, so the first load already runs
        // with them.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // 无网络时只用缓存，之前打开过的页面仍可显示
        settings.setCacheMode(DeviceUtils.netIsConnected(this) ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_CACHE_ONLY);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 页面内有历史时返回键先回到上一页
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // stopLoading halts any load still in progress before the WebView is destroyed.
            mWebView.stopLoading();
            mWebView.destroy();
        }
        super.onDestroy();
    }

    @OnClick(R.id.title_left_ll)
    public void onViewClicked(View view) {
        // Only the title's back area is wired to this method, so the switch has a single case.
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
        }
    }
}
