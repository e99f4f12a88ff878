package com.renmeria.smartassistant.standin;

import java.io.IOException;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stand-in for the web host of the app's pages (resources/g1web/html/help.html, voice.html, feedback.html), of
 * the update file (resources/down/app/app-release.apk) and of user pictures: GET requests, served by a MockWebServer on 127.0.0.1.
 * {@link #start()} points the app's settings smartassistant.portal (FeedBackActivity's page host) and
 * smartassistant.apphost (UpdateService's download host) at it. The app's other pages load from the REST base URL.
 */
public class WebPages {

    /** A user picture (a 1x1 PNG), for accounts whose img points here. */
    public static final String AVATAR = "resources/img/avatar.png";
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    private final MockWebServer server = new MockWebServer();
    /** The update file's bytes; null answers 404. */
    public volatile byte[] apk;

    public WebPages() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request.getPath());
            }
        });
    }

    public WebPages start() throws IOException {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("smartassistant.portal", url());
        System.setProperty("smartassistant.apphost", url());
        return this;
    }

    public void shutdown() throws IOException {
        System.clearProperty("smartassistant.portal");
        System.clearProperty("smartassistant.apphost");
        server.shutdown();
    }

    /** The host's URL, ending with "/". */
    public String url() {
        return server.url("/").toString();
    }

    /** Number of requests served so far. */
    public int requestCount() {
        return server.getRequestCount();
    }

    private MockResponse answer(String path) {
        String p = path.contains("?") ? path.substring(0, path.indexOf('?')) : path;
        switch (p) {
            case "/" + UserActions.DOWN:
                byte[] file = apk;
                return file == null ? new MockResponse().setResponseCode(404)
                        : new MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive")
                        .setBody(new Buffer().write(file));
            case "/" + AVATAR:
                return new MockResponse().setHeader("Content-Type", "image/png")
                        .setBody(new Buffer().write(java.util.Base64.getDecoder().decode(PNG)));
            case "/resources/g1web/html/help.html":
                return page("帮助", "<ol><li id=\"1\">设备如何联网？</li><li id=\"2\">如何添加遥控器？</li></ol>");
            case "/resources/g1web/html/voice.html":
                return page("音箱接入", "<p>在音箱的应用中搜索本应用的技能，登录账号后即可用语音控制家中设备。</p>");
            case "/resources/g1web/html/feedback.html":
                return page("意见反馈", "<textarea id=\"text\"></textarea><input id=\"tel\">"
                        + "<button onclick=\"WebViewJavascriptBridge.callHandler('submitFromWeb',"
                        + "{type:'1',text:document.getElementById('text').value,tel:document.getElementById('tel').value})\">提交</button>");
            default:
                return new MockResponse().setResponseCode(404);
        }
    }

    private static MockResponse page(String title, String body) {
        return new MockResponse().setHeader("Content-Type", "text/html;charset=UTF-8")
                .setBody("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                        + body + "</body></html>");
    }
}
