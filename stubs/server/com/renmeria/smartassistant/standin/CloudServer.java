package com.renmeria.smartassistant.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the app's cloud server, which can't be had here: its JSON API (every call is a POST whose body's
 * "action" picks the operation; the reply is {"status","msg","data"}, status 1 meaning success) and its device
 * WebSocket, both served by okhttp's MockWebServer on 127.0.0.1; GET requests get the pages and pictures under the
 * REST base ({@link WebPages#get}). It keeps in-memory state, so that what one action
 * stores the next one reads. Each area of the app registers its actions with {@link #on}; the actions live in the
 * *Actions classes beside this one.
 */
public class CloudServer {

    /** One server operation: returns the reply's data, or throws {@link Fail}. */
    public interface Handler {
        Object handle(Call call);
    }

    /** One WebSocket message from the app: {"action":..,"data":..}. */
    public interface SocketHandler {
        void handle(WebSocket socket, JsonObject message);
    }

    /** A refused operation: its status and message go back to the app. */
    public static class Fail extends RuntimeException {
        public final int status;
        public final Object data;

        public Fail(int status, String msg) {
            this(status, msg, null);
        }

        public Fail(int status, String msg, Object data) {
            super(msg);
            this.status = status;
            this.data = data;
        }
    }

    /** One request as the handlers see it. */
    public static class Call {
        public final String path;
        public final String action;
        public final JsonObject body;
        public final JsonObject data;
        public final JsonObject user;

        Call(String path, String action, JsonObject body, JsonObject user) {
            this.path = path;
            this.action = action;
            this.body = body;
            this.data = body.has("data") && body.get("data").isJsonObject() ? body.getAsJsonObject("data") : new JsonObject();
            this.user = user;
        }

        public String str(String key) {
            JsonElement e = data.get(key);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public int num(String key, int def) {
            String s = str(key);
            try {
                return s == null || s.isEmpty() ? def : (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    public static final Gson GSON = new Gson();

    /** Actions that need no login token. */
    private final List<String> open = new ArrayList<>();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, SocketHandler> socketHandlers = new HashMap<>();
    private final MockWebServer server = new MockWebServer();
    /** The device WebSocket, on its own port (the app reads it from a setting). */
    private final MockWebServer socketServer = new MockWebServer();
    private final AtomicInteger ids = new AtomicInteger(100);

    /** Accounts by phone: userName, passWord, nickName, img, keyCode (token). */
    public final Map<String, JsonObject> users = new HashMap<>();
    /** Every request seen: {"path","action","body","token"}. */
    public final List<JsonObject> requests = new CopyOnWriteArrayList<>();
    /** Open device WebSockets. */
    public final List<WebSocket> sockets = new CopyOnWriteArrayList<>();
    /** Shared home data, by kind (rooms, hosts, subDevices, remotes, scenes, ...): each a list of records. */
    public final Map<String, List<JsonObject>> tables = new HashMap<>();
    /** Tokens that a later login of the same account replaced: calls with them answer tokenFail 0 (logged in elsewhere). */
    final Set<String> replacedTokens = ConcurrentHashMap.newKeySet();

    public CloudServer() {
        AccountActions.register(this);
        HomeActions.register(this);
        DeviceActions.register(this);
        RoomActions.register(this);
        RemoteActions.register(this);
        SceneActions.register(this);
        SecurityActions.register(this);
        VoiceActions.register(this);
        UserActions.register(this);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        socketServer.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().withWebSocketUpgrade(new SocketListener());
            }
        });
    }

    public CloudServer start() throws IOException {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        socketServer.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        return this;
    }

    public void shutdown() throws IOException {
        for (WebSocket socket : sockets) {
            socket.close(1001, null);
        }
        server.shutdown();
        socketServer.shutdown();
    }

    /** The REST base URL, ending with "/". */
    public String url() {
        return server.url("/").toString();
    }

    /** The WebSocket host as the app's GlobalAddress gives it (ws://host; the port separately). */
    public String wsHost() {
        return "ws://127.0.0.1";
    }

    public int wsPort() {
        return socketServer.getPort();
    }

    /** Adds an account that can log in. */
    public JsonObject addUser(String phone, String password, String nickName) {
        return AccountActions.addUser(this, phone, password, nickName);
    }

    public CloudServer on(String action, Handler handler) {
        handlers.put(action, handler);
        return this;
    }

    /** Registers an action that needs no login token. */
    public CloudServer onOpen(String action, Handler handler) {
        open.add(action);
        return on(action, handler);
    }

    public CloudServer onSocket(String action, SocketHandler handler) {
        socketHandlers.put(action, handler);
        return this;
    }

    public int nextId() {
        return ids.incrementAndGet();
    }

    public List<JsonObject> table(String name) {
        synchronized (tables) {
            return tables.computeIfAbsent(name, k -> new CopyOnWriteArrayList<>());
        }
    }

    /** The records of a table whose field equals the value. */
    public JsonObject find(String table, String field, String value) {
        for (JsonObject o : table(table)) {
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** The last request with this action, or null. */
    public JsonObject last(String action) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (action.equals(requests.get(i).get("action").getAsString())) {
                return requests.get(i);
            }
        }
        return null;
    }

    /** Sends a message to every open device WebSocket. */
    public void push(JsonObject message) {
        for (WebSocket socket : sockets) {
            socket.send(message.toString());
        }
    }

    public static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            o.add((String) keyValues[i], GSON.toJsonTree(keyValues[i + 1]));
        }
        return o;
    }

    public static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) {
            a.add(o);
        }
        return a;
    }

    private MockResponse answer(RecordedRequest request) {
        if ("GET".equals(request.getMethod())) {
            return WebPages.get(request.getPath(), this);
        }
        String text = request.getBody().readUtf8();
        JsonObject body;
        try {
            body = new JsonParser().parse(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return reply(-1, "请求格式错误", null);
        }
        String action = body.has("action") ? body.get("action").getAsString() : "";
        String token = request.getHeader("token");
        requests.add(obj("path", request.getPath(), "action", action, "body", body, "token", token));
        JsonObject user = null;
        if (!open.contains(action)) {
            user = userByToken(token);
            if (user == null) {
                return reply(-2003, "登录失效", obj("tokenFail", replacedTokens.contains(String.valueOf(token)) ? 0 : 2));
            }
        }
        Handler handler = handlers.get(action);
        if (handler == null) {
            return reply(-1, "unknown action " + action, null);
        }
        try {
            return reply(1, "成功", handler.handle(new Call(request.getPath(), action, body, user)));
        } catch (Fail f) {
            return reply(f.status, f.getMessage(), f.data);
        }
    }

    public JsonObject userByToken(String token) {
        for (JsonObject u : users.values()) {
            if (token != null && u.has("keyCode") && token.equals(u.get("keyCode").getAsString())) {
                return u;
            }
        }
        return null;
    }

    private static MockResponse reply(int status, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.add("data", data == null ? null : GSON.toJsonTree(data));
        return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8").setBody(o.toString());
    }

    private class SocketListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            sockets.add(webSocket);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            JsonObject message = new JsonParser().parse(text).getAsJsonObject();
            SocketHandler handler = socketHandlers.get(message.get("action").getAsString());
            if (handler != null) {
                handler.handle(webSocket, message);
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            sockets.remove(webSocket);
            webSocket.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            sockets.remove(webSocket);
        }
    }
}
