package com.renmeria.smartassistant.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The cloud stand-in's voice control actions: voiceControl runs what the user said (a scene, or a command for a
 * remote found by name or appliance type, optionally in a room); when the device is in several rooms it asks back
 * (3001, room names in name_list) and the answer comes as VoiceSession. Refusals carry the app's voice codes (ErrorCode:
 * -3003 device offline, -3004 no such command, -3006 no remote found, -3007 the question expired). Also the home data (rooms with their
 * remotes) and the scene page that the voice screen loads for the speech service.
 */
public final class VoiceActions {

    /** Appliance type of each word the voice service gives for a device (as the app maps them). */
    private static final String[] DEVICE_TYPES = {"", "空调", "电视", "电视机顶盒", "DVD", "风扇", "空气净化器", "电视盒子", "投影仪", "音箱", "热水器"};

    private VoiceActions() {
    }

    static void register(CloudServer s) {
        s.on("LoadHomeData", call -> {
            JsonArray areas = new JsonArray();
            for (JsonObject room : s.table("rooms")) {
                JsonArray remotes = new JsonArray();
                for (JsonObject r : s.table("remotes")) {
                    if (text(r, "placeId").equals(text(room, "id"))) {
                        remotes.add(r);
                    }
                }
                JsonObject area = CloudServer.obj("id", room.get("id"), "Title", roomName(room), "img", text(room, "img"),
                        "DeviceCnt", remotes.size(), "Device", new JsonArray());
                area.add("RemoteControl", remotes);
                areas.add(area);
            }
            return areas;
        });
        // Serves both the scene list's shape (page, scenes) and the voice screen's (list of SceneName).
        s.on("ScenePage", call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject scene : s.table("scenes")) {
                list.add(CloudServer.obj("id", scene.get("sid"), "SceneName", sceneName(scene), "img", text(scene, "img"),
                        "flag", scene.get("flag"), "homeView", scene.get("home_view")));
            }
            JsonObject page = CloudServer.obj("max", 200, "page_no", 1, "total", list.size());
            JsonObject data = CloudServer.obj("list", list, "scenes", s.table("scenes"));
            data.add("page", page);
            return data;
        });
        s.on("voiceControl", call -> {
            if ("-1".equals(call.str("type"))) {
                return scene(s, call.str("value"));
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject r : s.table("remotes")) {
                if (matches(r, call.str("title"), call.str("type")) && inRoom(s, r, call.str("place"))) {
                    found.add(r);
                }
            }
            return run(s, call, found);
        });
        // The user's answer to a 3001/3002 question: value is the room (3001) or the remote (3002).
        s.on("VoiceSession", call -> {
            JsonObject asked = s.find("voiceSessions", "uid", text(call.user, "id"));
            if (asked == null) {
                throw new CloudServer.Fail(-3007, "会话已结束，请重新说出指令");
            }
            s.table("voiceSessions").remove(asked);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject r : s.table("remotes")) {
                if (asked.getAsJsonArray("ids").contains(new JsonPrimitive(text(r, "id")))
                        && ("place".equals(call.str("type")) ? inRoom(s, r, call.str("value")) : text(r, "title").equals(call.str("value")))) {
                    found.add(r);
                }
            }
            return run(s, asked.getAsJsonObject("call"), call.user, found);
        });
    }

    /** Adds the rooms 客厅 and 卧室, an air conditioner in each (sent through a G1 there), and the scene 回家模式. */
    public static void seed(CloudServer s) {
        int living = room(s, "客厅");
        int bed = room(s, "卧室");
        for (int place : new int[]{living, bed}) {
            RoomActions.seedHost(s, "G1" + place, "网关", G1Device.TYPE, place, "");
            s.table("remotes").add(CloudServer.obj("id", s.nextId(), "type", 1, "model", 0, "title", "空调", "img", "",
                    "deviceId", "G1" + place, "placeId", place, "uid", 0, "flag", 1, "key_list", "[]"));
        }
        // in the scene actions' record shape
        s.table("scenes").add(CloudServer.obj("sid", s.nextId(), "scene_name", "回家模式", "img", "", "flag", 1,
                "home_view", 1, "scheduledTask", new JsonObject(), "items", new JsonArray()));
    }

    private static int room(CloudServer s, String name) {
        for (JsonObject r : s.table("rooms")) {
            if (name.equals(roomName(r))) {
                return r.get("id").getAsInt();
            }
        }
        int id = s.nextId();
        s.table("rooms").add(CloudServer.obj("id", id, "title", name, "img", ""));
        return id;
    }

    private static Object scene(CloudServer s, String name) {
        for (JsonObject scene : s.table("scenes")) {
            String n = sceneName(scene);
            if (n.equals(name) || n.equals(name + "模式")) {
                s.table("voiceRuns").add(CloudServer.obj("scene", n));
                throw new Ok("好的，已为您执行" + n);
            }
        }
        throw new CloudServer.Fail(-3004, "没有找到" + name);
    }

    private static Object run(CloudServer s, CloudServer.Call call, List<JsonObject> found) {
        return run(s, call.data, call.user, found);
    }

    private static Object run(CloudServer s, JsonObject command, JsonObject user, List<JsonObject> found) {
        if (found.isEmpty()) {
            throw new CloudServer.Fail(-3006, "没有找到您说的设备");
        }
        Set<String> rooms = new LinkedHashSet<>();
        Set<String> titles = new LinkedHashSet<>();
        JsonArray ids = new JsonArray();
        for (JsonObject r : found) {
            JsonObject room = s.find("rooms", "id", text(r, "placeId"));
            rooms.add(room == null ? "" : roomName(room));
            titles.add(text(r, "title"));
            ids.add(text(r, "id"));
        }
        if (rooms.size() > 1 || found.size() > 1) {
            String type = rooms.size() > 1 ? "place" : "remote";
            s.table("voiceSessions").add(CloudServer.obj("uid", text(user, "id"), "ids", ids, "call", command));
            JsonObject data = CloudServer.obj("type", type, "name_list", rooms.size() > 1 ? rooms : titles);
            throw new CloudServer.Fail(rooms.size() > 1 ? 3001 : 3002, rooms.size() > 1 ? "发现多个房间 请选择" : "发现多个遥控器 请选择", data);
        }
        JsonObject remote = found.get(0);
        if (!HomeActions.hostOnline(s, text(remote, "deviceId"))) {
            throw new CloudServer.Fail(-3003, "设备不在线");
        }
        s.table("voiceRuns").add(CloudServer.obj("remote", text(remote, "id"), "order", text(command, "order"),
                "value", text(command, "value")));
        throw new Ok("好的，已为您" + text(command, "text") + "（" + rooms.iterator().next() + text(remote, "title") + "）");
    }

    /** A success whose msg is what the app shows the user: status 1 with this message (CloudServer's own is "成功"). */
    static class Ok extends CloudServer.Fail {
        Ok(String msg) {
            super(1, msg);
        }
    }

    private static boolean matches(JsonObject remote, String title, String type) {
        if (title != null && !title.isEmpty()) {
            return text(remote, "title").contains(title);
        }
        int t = type == null || type.isEmpty() ? 0 : Integer.parseInt(type);
        return t > 0 && (text(remote, "type").equals(String.valueOf(t)) || text(remote, "title").contains(DEVICE_TYPES[t]));
    }

    private static boolean inRoom(CloudServer s, JsonObject remote, String place) {
        if (place == null || place.isEmpty()) {
            return true;
        }
        JsonObject room = s.find("rooms", "id", text(remote, "placeId"));
        return room != null && roomName(room).equals(place);
    }

    private static String roomName(JsonObject room) {
        return room.has("title") ? text(room, "title") : text(room, "Title");
    }

    private static String sceneName(JsonObject scene) {
        return scene.has("scene_name") ? text(scene, "scene_name") : text(scene, "SceneName");
    }

    private static String text(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }
}
