/*
 * Opens one OkHttp WebSocket per instance and turns its listener callbacks into RxBus events. All
 * instances share one OkHttpClient. The closed flag lets only the first of onClosed or onFailure
 * report the disconnect.
 */
package com.renmeria.smartassistant.net;

import com.renmeria.smartassistant.awbean.AWEvent;
import com.renmeria.smartassistant.rx.RxBus;
import com.lordario.SLog;

import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * OkHttp 的 WebSocket 客户端。创建时就开始连接；连接建立前 send 的消息由 OkHttp 排队，连上后依次发出。
 * 收到的文本通过 RxBus 发 {@link AWEvent.WebSocketMsg}；连接状态发 {@link AWEvent.WebSocketStatus}：
 * 1 已连接，0 已断开（正常关闭或连接失败，每个客户端只发一次，之后这个客户端不再可用）。
 */
public class WebSocketClient {
    public static final int STATUS_CLOSED = 0;
    public static final int STATUS_OPEN = 1;

    /**
     * Because the client is static, every connection shares OkHttp's connection pool and
     * dispatcher threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final WebSocket webSocket;
    private final AtomicBoolean closed = new AtomicBoolean(false);

    /**
     * @param url ws:// 或 wss:// 地址（含端口）
     */
    public WebSocketClient(String url) {
        Request request = new Request.Builder().url(url).build();
        webSocket = CLIENT.newWebSocket(request, new Listener());
    }

    /**
     * 发送文本；连接已关闭时返回 false
     */
    public boolean send(String text) {
        return webSocket.send(text);
    }

    /**
     * 正常关闭连接，关闭完成后发状态 0
     */
    public void close() {
        // 1000 is the WebSocket normal-closure code.
        webSocket.close(1000, "close");
    }

    private void onDisconnected(String why) {
        // compareAndSet lets the first of onClosed and onFailure win, so a failure that arrives
        // after a close, or the reverse, posts no second status 0.
        if (closed.compareAndSet(false, true)) {
            SLog.i("websocket closed: " + why);
            RxBus.get().send(new AWEvent.WebSocketStatus(STATUS_CLOSED));
        }
    }

    private class Listener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            SLog.i("websocket open");
            RxBus.get().send(new AWEvent.WebSocketStatus(STATUS_OPEN));
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            // Listener callbacks run on OkHttp's thread, not the main thread, so subscribers that
            // touch views must observe on the main thread, for example through RxBus.subOnMain.
            RxBus.get().send(new AWEvent.WebSocketMsg(text));
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            // 服务器要求关闭时回应关闭帧
            webSocket.close(code, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            onDisconnected(code + " " + reason);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            onDisconnected(String.valueOf(t));
        }
    }
}
