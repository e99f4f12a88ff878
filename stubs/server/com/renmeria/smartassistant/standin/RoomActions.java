package com.renmeria.smartassistant.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The cloud stand-in's rooms and the hosts in them actions. Tables (the app's JSON names):
 * "rooms" {id, title, img} (the default room has id 0), "hosts" {deviceId, deviceName, pid, uid, deviceStatus,
 * status, type, version}, "subDevices" {id, title, type, flag, pid, sid, fsid, deviceId, ...},
 * "remotes" {id, title, type, model, img, deviceId, placeId, flag, ...}.
 */
public final class RoomActions {

    private RoomActions() {
    }

    static void register(CloudServer s) {
        if (s.find("rooms", "id", "0") == null) {
            s.table("rooms").add(0, CloudServer.obj("id", 0, "title", "默认房间", "img", "8"));
        }
        s.on("PlacePageV2", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject room : s.table("rooms")) {
                JsonObject r = room.deepCopy();
                r.addProperty("deviceCnt", count(s, "hosts", "pid", r.get("id").getAsString()));
                list.add(r);
            }
            return list;
        });
        s.on("AddPlaceV2", call -> {
            String title = call.str("title");
            if (title == null || title.trim().isEmpty()) {
                throw new CloudServer.Fail(-2008, "房间名称不能为空");
            }
            if (s.find("rooms", "title", title) != null) {
                throw new CloudServer.Fail(-2008, "房间名称已存在");
            }
            JsonObject room = CloudServer.obj("id", s.nextId(), "title", title, "img", call.str("img"));
            s.table("rooms").add(room);
            return room;
        });
        s.on("UpdatePlaceV2", call -> {
            JsonObject room = s.find("rooms", "id", call.str("id"));
            if (room == null || room.get("id").getAsInt() == 0) {
                throw new CloudServer.Fail(-2008, room == null ? "房间不存在" : "默认房间不可编辑");
            }
            room.addProperty("title", call.str("title"));
            room.addProperty("img", call.str("img"));
            return room;
        });
        s.on("DeletePlaceV2", call -> {
            int n = 0;
            for (String id : ids(call.str("ids"))) {
                JsonObject room = s.find("rooms", "id", id);
                if (room == null || room.get("id").getAsInt() == 0) {
                    continue;
                }
                s.table("rooms").remove(room);
                n++;
                // What was in the room goes back to the default room.
                moveToDefault(s, "hosts", "pid", id);
                moveToDefault(s, "subDevices", "pid", id);
                moveToDefault(s, "remotes", "placeId", id);
            }
            return CloudServer.obj("total", n);
        });
        s.on("FindPlaceDeviceListV2", call -> page(call, select(s, "hosts", "pid", call.str("pid"))));
        s.on("UpdateDeviceV2", call -> {
            JsonObject host = s.find("hosts", "deviceId", call.str("deviceId"));
            if (host == null) {
                throw new CloudServer.Fail(-2008, "设备不存在");
            }
            if (s.find("rooms", "id", call.str("pid")) == null) {
                throw new CloudServer.Fail(-2008, "房间不存在");
            }
            host.addProperty("deviceName", call.str("title"));
            host.addProperty("pid", call.num("pid", 0));
            host.add("uid", call.user.get("id"));
            return host;
        });
        s.on("DeleteDevicesV2", call -> {
            int n = 0;
            JsonElement e = call.data.get("deviceIds");
            List<String> ids = new ArrayList<>();
            if (e != null && e.isJsonArray()) {
                for (JsonElement id : e.getAsJsonArray()) {
                    ids.add(id.getAsString());
                }
            } else {
                ids = ids(call.str("deviceIds"));
            }
            for (String id : ids) {
                JsonObject host = s.find("hosts", "deviceId", id);
                if (host != null) {
                    s.table("hosts").remove(host);
                    n++;
                }
                // A host goes with the sub-devices bound to it and the remotes that send through it.
                s.table("subDevices").removeAll(select(s, "subDevices", "deviceId", id));
                s.table("remotes").removeAll(select(s, "remotes", "deviceId", id));
            }
            return CloudServer.obj("total", n);
        });
        s.on("FindDeviceInfoV2", call -> {
            String id = call.str("deviceId");
            JsonObject host = s.find("hosts", "deviceId", id);
            if (host == null) {
                throw new CloudServer.Fail(-2008, "设备不存在");
            }
            return CloudServer.obj("version", host.has("version") ? host.get("version").getAsString() : "",
                    "subDeviceTotal", count(s, "subDevices", "deviceId", id),
                    "remoteNum", count(s, "remotes", "deviceId", id));
        });
        // Grouped by room: {type, placeName, placeId, subList}. -1 (or an empty deviceId) means "any".
        s.on("SubDevicePageV2", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject d : s.table("subDevices")) {
                if (matches(d, "type", call.str("type")) && matches(d, "pid", call.str("pid"))
                        && matches(d, "deviceId", call.str("deviceId"))) {
                    found.add(d);
                }
            }
            return page(call, byRoom(s, found, "pid", call.num("type", -1)));
        });
        s.on("RemotesPageV2", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject r : s.table("remotes")) {
                if (matches(r, "placeId", call.str("placeId")) && matches(r, "deviceId", call.str("deviceId"))) {
                    found.add(r);
                }
            }
            return page(call, byRoom(s, found, "placeId", -1));
        });
        // By "fsids" (BandDeviceActivity: every channel of one physical device) or "sids" (single channels).
        s.on("DeleteRemoteControlV2", call -> {
            List<String> ids = ids(call.str("ids"));
            List<JsonObject> gone = new ArrayList<>();
            for (JsonObject r : s.table("remotes")) {
                if (ids.contains(str(r, "id"))) {
                    gone.add(r);
                }
            }
            s.table("remotes").removeAll(gone);
            return CloudServer.obj("total", gone.size());
        });
    }

    /** Adds a room; returns its record. */
    public static JsonObject seedRoom(CloudServer s, String title, String img) {
        JsonObject room = CloudServer.obj("id", s.nextId(), "title", title, "img", img);
        s.table("rooms").add(room);
        return room;
    }

    /** Adds a host (type 3 = G1, 5 = socket, else A1) in a room; returns its record. */
    public static JsonObject seedHost(CloudServer s, String deviceId, String name, int type, int pid, String version) {
        JsonObject host = CloudServer.obj("deviceId", deviceId, "deviceName", name, "pid", pid, "uid", 0,
                "deviceStatus", "ONLINE", "status", 1, "type", type, "version", version);
        s.table("hosts").add(host);
        return host;
    }

    /** Adds a sub-device bound to a host; channels of one physical device share its fsid. */
    public static JsonObject seedSubDevice(CloudServer s, String deviceId, String title, int type, String fsid, int pid) {
        int id = s.nextId();
        JsonObject d = CloudServer.obj("id", id, "title", title, "uid", 0, "type", type, "flag", 1, "pid", pid,
                "sid", "s" + id, "deviceId", deviceId, "indexNo", 0, "keyCnt", 1, "fsid", fsid, "custom", "", "lastTime", HomeActions.now());
        s.table("subDevices").add(d);
        return d;
    }

    /** Adds a remote that sends through a host. */
    public static JsonObject seedRemote(CloudServer s, String deviceId, String title, int type, int placeId) {
        JsonObject r = CloudServer.obj("id", s.nextId(), "title", title, "type", type, "model", 0, "img", "",
                "deviceId", deviceId, "placeId", placeId, "key_list", "", "uid", 0, "flag", 1);
        s.table("remotes").add(r);
        return r;
    }

    private static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : null;
    }

    /** A filter value of null, "" or -1 matches everything. */
    private static boolean matches(JsonObject o, String field, String value) {
        return value == null || value.isEmpty() || "-1".equals(value) || value.equals(str(o, field));
    }

    private static List<String> ids(String joined) {
        List<String> ids = new ArrayList<>();
        if (joined != null) {
            for (String id : Arrays.asList(joined.split(","))) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
        }
        return ids;
    }

    private static List<JsonObject> select(CloudServer s, String table, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : s.table(table)) {
            if (value != null && value.equals(str(o, field))) {
                found.add(o);
            }
        }
        return found;
    }

    private static int count(CloudServer s, String table, String field, String value) {
        return select(s, table, field, value).size();
    }

    private static void moveToDefault(CloudServer s, String table, String field, String roomId) {
        for (JsonObject o : select(s, table, field, roomId)) {
            o.addProperty(field, 0);
        }
    }

    private static List<JsonObject> byRoom(CloudServer s, List<JsonObject> items, String roomField, int type) {
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject room : s.table("rooms")) {
            groups.put(room.get("id").getAsString(), new ArrayList<>());
        }
        for (JsonObject o : items) {
            groups.computeIfAbsent(str(o, roomField), k -> new ArrayList<>()).add(o);
        }
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> g : groups.entrySet()) {
            if (g.getValue().isEmpty()) {
                continue;
            }
            JsonObject room = s.find("rooms", "id", g.getKey());
            list.add(CloudServer.obj("type", type, "placeName", room == null ? "" : room.get("title").getAsString(),
                    "placeId", Integer.parseInt(g.getKey()), "subList", CloudServer.array(g.getValue())));
        }
        return list;
    }

    /** One page of items as the app's AWPageWapper reads it: {page{max, page_no, total, page_total}, list}. */
    private static JsonObject page(CloudServer.Call call, List<JsonObject> items) {
        JsonObject p = call.data.has("page") && call.data.get("page").isJsonObject()
                ? call.data.getAsJsonObject("page") : new JsonObject();
        int max = p.has("max") && p.get("max").getAsInt() > 0 ? p.get("max").getAsInt() : 200;
        int no = p.has("page_no") && p.get("page_no").getAsInt() > 0 ? p.get("page_no").getAsInt() : 1;
        int from = Math.min(items.size(), (no - 1) * max);
        List<JsonObject> slice = items.subList(from, Math.min(items.size(), from + max));
        return CloudServer.obj("page", CloudServer.obj("max", max, "page_no", no, "total", items.size(),
                "page_total", (items.size() + max - 1) / max), "list", CloudServer.array(slice));
    }
}
