package com.renmeria.smartassistant.standin;

import com.google.gson.JsonObject;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stand-in for the web host of the feedback page (resources/g1web/html/feedback.html) and of the update file
 * (resources/down/app/app-release.apk): GET requests, served by a MockWebServer on 127.0.0.1.
 * {@link #start()} points the app's settings smartassistant.portal (FeedBackActivity's page host) and
 * smartassistant.apphost (UpdateService's download host) at it. The pages under the REST base URL (help, speaker)
 * and user pictures (uploaded with UploadFile) come from {@link #get}, which the cloud stand-in serves too.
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
        if (path.equals("/" + UserActions.DOWN)) {
            byte[] file = apk;
            return file == null ? new MockResponse().setResponseCode(404)
                    : new MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive")
                    .setBody(new Buffer().write(file));
        }
        return get(path, null);
    }

    /** A page or picture by its path; the cloud's pictures uploaded with UploadFile when cloud is not null. */
    static MockResponse get(String path, CloudServer cloud) {
        String p = path.contains("?") ? path.substring(0, path.indexOf('?')) : path;
        String query = path.contains("?") ? path.substring(path.indexOf('?') + 1) : "";
        JsonObject file = cloud == null ? null : cloud.find("files", "filePath", p.substring(1));
        if (file != null) {
            return new MockResponse().setHeader("Content-Type", "image/" + p.substring(p.lastIndexOf('.') + 1))
                    .setBody(new Buffer().write(Base64.getDecoder().decode(file.get("file").getAsString())));
        }
        switch (p) {
            case "/" + AVATAR:
                return new MockResponse().setHeader("Content-Type", "image/png")
                        .setBody(new Buffer().write(Base64.getDecoder().decode(PNG)));
            case "/resources/g1web/html/help.html":
                return page("帮助", help(query.startsWith("problem_item=") ? query.substring(13) : ""));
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

    /** The app's questions (its problem_head) with their answers (problem_content); only the asked one if given. */
    private static String help(String item) {
        NodeList arrays;
        try {
            arrays = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new File("src/main/res/values/arrays.xml")).getElementsByTagName("string-array");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        List<String> heads = new ArrayList<>(), answers = new ArrayList<>();
        for (int i = 0; i < arrays.getLength(); i++) {
            Element array = (Element) arrays.item(i);
            List<String> to = "problem_head".equals(array.getAttribute("name")) ? heads
                    : "problem_content".equals(array.getAttribute("name")) ? answers : null;
            NodeList items = array.getElementsByTagName("item");
            for (int j = 0; to != null && j < items.getLength(); j++) {
                to.add(items.item(j).getTextContent());
            }
        }
        StringBuilder body = new StringBuilder("<ol>");
        for (int i = 0; i < heads.size(); i++) {
            if (item.isEmpty() || item.equals(String.valueOf(i + 1))) {
                body.append("<li id=\"").append(i + 1).append("\"><h3>").append(heads.get(i)).append("</h3><p>")
                        .append(answers.get(i)).append("</p></li>");
            }
        }
        return body.append("</ol>").toString();
    }

    private static MockResponse page(String title, String body) {
        return new MockResponse().setHeader("Content-Type", "text/html;charset=UTF-8")
                .setBody("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                        + body + "</body></html>");
    }
}
