package com.renmeria.smartassistant.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The cloud stand-in's IR remote actions: sending codes and keys through an A1 host (table "hosts"), one-key
 * matching, learning, and the remotes themselves (table "remotes", with the names of the app's RemoteControl:
 * id, type, model, title, img, deviceId, placeId, key_list (a JSON text), uid, flag). What reached a host is kept in
 * table "irSent" ({deviceId, action, key/code, ...}).
 */
public final class RemoteActions {

    /** The code that the A1 receives when the user points an AC remote at it (格力1's format, model 1001). */
    public static String pairCode = "C2,3D,43,BC,D1,2E,BD,42";

    private RemoteActions() {
    }

    static void register(CloudServer s) {
        s.on("checkIrCode", call -> sent(s, call, host(s, call.str("deviceId"))));
        s.on("sendIrCode", call -> sent(s, call, host(s, call.str("deviceId"))));
        s.on("oneMatch", call -> {
            sent(s, call, host(s, call.str("deviceId")));
            return CloudServer.obj("code", pairCode);
        });
        s.on("sendDivLearn", call -> {
            JsonObject host = host(s, call.str("deviceId"));
            String code = String.format("%08X", (call.str("deviceId") + s.nextId()).hashCode());
            s.table("learned").add(CloudServer.obj("deviceId", host.get("deviceId").getAsString(), "code", code));
            return CloudServer.obj("code", code);
        });
        s.on("AddRemoteControl", call -> {
            JsonObject item = call.data.getAsJsonObject("Item");
            String title = item.has("title") ? item.get("title").getAsString().trim() : "";
            if (title.isEmpty()) {
                throw new CloudServer.Fail(-2008, "遥控器名称不能为空");
            }
            JsonObject host = host(s, str(item, "device_id"));
            int id = s.nextId();
            JsonObject remote = CloudServer.obj("id", id, "type", item.get("type").getAsInt(), "model", item.get("model").getAsInt(),
                    "title", title, "img", str(item, "img"), "deviceId", host.get("deviceId").getAsString(),
                    "placeId", item.has("place_id") ? item.get("place_id").getAsInt() : 0, "uid", call.user.get("id").getAsInt(),
                    "flag", 1, "key_list", (item.has("key_list") ? item.get("key_list") : new JsonArray()).toString());
            s.table("remotes").add(remote);
            return CloudServer.obj("id", id);
        });
        s.on("GetRemoteControl", call -> {
            JsonObject detail = remote(s, call.str("id")).deepCopy();
            detail.add("key_list", keys(detail));
            return detail;
        });
        s.on("EditRemoteControl", call -> {
            JsonObject remote = remote(s, call.str("id"));
            JsonObject item = call.data.getAsJsonObject("Item");
            for (String[] f : new String[][]{{"type", "type"}, {"model", "model"}, {"title", "title"}, {"place_id", "placeId"}, {"device_id", "deviceId"}}) {
                if (item.has(f[0])) {
                    remote.add(f[1], item.get(f[0]));
                }
            }
            if (item.has("key_list")) {
                JsonArray keys = keys(remote);
                for (JsonElement k : item.getAsJsonArray("key_list")) {
                    String name = str(k.getAsJsonObject(), "key");
                    for (int i = keys.size() - 1; i >= 0; i--) {
                        if (name.equals(str(keys.get(i).getAsJsonObject(), "key"))) {
                            keys.remove(i);
                        }
                    }
                    keys.add(k);
                }
                remote.addProperty("key_list", keys.toString());
            }
            return null;
        });
        s.on("DelRemoteControl", call -> {
            for (String id : call.str("Ids").split(",")) {
                s.table("remotes").remove(remote(s, id.trim()));
            }
            return null;
        });
        s.on("sendOrder", call -> {
            JsonObject remote = remote(s, call.str("cid"));
            return sent(s, call, host(s, remote.get("deviceId").getAsString()));
        });
    }

    /** Adds an A1 scene controller (IR host) to table "hosts"; names as the app's AWDevice. */
    public static JsonObject seedHost(CloudServer s, String deviceId, String name, int placeId, boolean online) {
        JsonObject host = CloudServer.obj("deviceId", deviceId, "deviceName", name, "pid", placeId, "type", 1,
                "status", online ? 1 : 0, "deviceStatus", online ? "ONLINE" : "OFFLINE", "uid", 0);
        s.table("hosts").add(host);
        // What BandRoomActivity's next screen asks about a host.
        s.on("GetDeviceStatus", call -> {
            JsonObject h = host(s, call.str("DeviceID"), false);
            return CloudServer.obj("deviceStatus", online(h) ? "ONLINE" : "OFFLINE", "pid", str(h, "pid"));
        });
        return host;
    }

    /** Adds a remote (as AddRemoteControl stores it) to table "remotes". */
    public static JsonObject seedRemote(CloudServer s, int type, int model, String title, String deviceId, int placeId) {
        JsonObject remote = CloudServer.obj("id", s.nextId(), "type", type, "model", model, "title", title, "img", "",
                "deviceId", deviceId, "placeId", placeId, "uid", 0, "flag", 1, "key_list", "[]");
        s.table("remotes").add(remote);
        return remote;
    }

    private static JsonObject host(CloudServer s, String deviceId) {
        return host(s, deviceId, true);
    }

    private static JsonObject host(CloudServer s, String deviceId, boolean mustBeOnline) {
        JsonObject host = deviceId == null ? null : s.find("hosts", "deviceId", deviceId);
        if (host == null) {
            throw new CloudServer.Fail(-2008, "设备不存在");
        }
        if (mustBeOnline && !online(host)) {
            throw new CloudServer.Fail(-2008, "场景控不在线");
        }
        return host;
    }

    /** A host record says so by "deviceStatus" ("ONLINE"/"OFFLINE") or else by "status" (1 online). */
    private static boolean online(JsonObject host) {
        return host.has("deviceStatus") ? "ONLINE".equals(host.get("deviceStatus").getAsString())
                : host.has("status") && host.get("status").getAsInt() == 1;
    }

    private static JsonObject remote(CloudServer s, String id) {
        JsonObject remote = id == null ? null : s.find("remotes", "id", id);
        if (remote == null) {
            throw new CloudServer.Fail(-2008, "遥控器不存在");
        }
        return remote;
    }

    private static Object sent(CloudServer s, CloudServer.Call call, JsonObject host) {
        JsonObject record = call.data.deepCopy();
        record.addProperty("deviceId", host.get("deviceId").getAsString());
        record.addProperty("action", call.action);
        s.table("irSent").add(record);
        return null;
    }

    /** A remote's keys, kept as JSON text in "key_list" (RemoteControl reads it as a string). */
    private static JsonArray keys(JsonObject remote) {
        String text = str(remote, "key_list");
        return text.isEmpty() ? new JsonArray() : new JsonParser().parse(text).getAsJsonArray();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
