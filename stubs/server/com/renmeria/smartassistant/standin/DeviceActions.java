package com.renmeria.smartassistant.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.WebSocket;

/**
 * The cloud stand-in's add-device (devices, their status, provisioning, sub-device networking) and the device
 * WebSocket actions.
 * Tables: "devices" — every device that came online (deviceId, type, deviceStatus, pairing, nearby: sub-devices
 * waiting to be paired), written by the device stand-ins (G1Device, A1Device); "hosts" — devices bound to a user,
 * by AWDevice's names (id, pid = room id, deviceName, deviceId, uid, deviceStatus, status 1 online, type: 3 G1,
 * 1 A1); "subDevices" — by AWSubDevices' names (id, title, uid, type, flag, pid = room id, sid, deviceId = gateway,
 * indexNo, keyCnt, fsid, custom, crtTime, lastTime: when its state last changed); "sessions" — device WebSocket logins (uid, DeviceID bound, pings).
 */
final class DeviceActions {

    /** The session of each open device WebSocket. */
    private static final Map<WebSocket, JsonObject> SESSIONS = Collections.synchronizedMap(new WeakHashMap<>());

    private DeviceActions() {
    }

    static void register(CloudServer s) {
        s.on("DevicePageV2", call -> {
            int pid = call.num("pid", -1);
            int type = call.num("type", -1);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject h : hostsOf(s, call.user)) {
                if ((pid == -1 || h.get("pid").getAsInt() == pid) && (type == -1 || h.get("type").getAsInt() == type)) {
                    list.add(h);
                }
            }
            return page(call, list);
        });
        s.on("GetDeviceStatus", call -> {
            JsonObject device = s.find("devices", "deviceId", call.str("DeviceID"));
            JsonObject host = s.find("hosts", "deviceId", call.str("DeviceID"));
            return CloudServer.obj("pid", host == null ? "" : host.get("uid").getAsString(),
                    "deviceStatus", (device != null ? device : host != null ? host : CloudServer.obj("deviceStatus", "OFFLINE"))
                            .get("deviceStatus").getAsString());
        });
        s.on("AddDeviceV2", call -> {
            String deviceId = call.str("deviceId");
            if (s.find("hosts", "deviceId", deviceId) != null) {
                throw new CloudServer.Fail(-1, "设备已绑定");
            }
            JsonObject device = s.find("devices", "deviceId", deviceId);
            if (device == null) {
                throw new CloudServer.Fail(-1, "设备不存在");
            }
            JsonObject host = CloudServer.obj("id", s.nextId(), "deviceId", deviceId, "type", device.get("type").getAsInt(),
                    "deviceStatus", device.get("deviceStatus").getAsString(),
                    "status", "ONLINE".equals(device.get("deviceStatus").getAsString()) ? 1 : 0);
            bind(host, call);
            s.table("hosts").add(host);
            return null;
        });
        s.on("GoNetworkModeV2", call -> networkMode(s, call, true));
        s.on("QuitNetworkModeV2", call -> networkMode(s, call, false));
        s.on("AddSubDeviceV2", call -> {
            JsonElement subs = call.data.get("subDevices");
            if (subs == null || !subs.isJsonArray() || subs.getAsJsonArray().size() == 0) {
                throw new CloudServer.Fail(-1, "没有子设备");
            }
            for (JsonElement e : subs.getAsJsonArray()) {
                JsonObject sub = e.getAsJsonObject();
                JsonObject host = ownHost(s, call.user, sub.get("deviceId").getAsString());
                JsonObject device = s.find("devices", "deviceId", host.get("deviceId").getAsString());
                JsonObject found = null;
                for (JsonElement n : device.getAsJsonArray("nearby")) {
                    if (n.getAsJsonObject().get("sid").equals(sub.get("sid"))) {
                        found = n.getAsJsonObject();
                    }
                }
                if (found == null) {
                    throw new CloudServer.Fail(-1, "子设备未入网");
                }
                device.getAsJsonArray("nearby").remove(found);
                JsonObject record = found.deepCopy();
                record.addProperty("id", s.nextId());
                record.add("uid", call.user.get("id"));
                // the app names it and puts it in the room shown on its home screen (else the gateway's room)
                if (sub.has("title")) {
                    record.add("title", sub.get("title"));
                }
                record.add("pid", sub.has("pid") && sub.get("pid").getAsInt() > 0 ? sub.get("pid") : host.get("pid"));
                record.addProperty("fsid", "");
                record.addProperty("custom", "");
                record.addProperty("crtTime", String.valueOf(System.currentTimeMillis()));
                record.addProperty("lastTime", HomeActions.now());
                s.table("subDevices").add(record);
            }
            return null;
        });

        s.onSocket("Login", (socket, m) -> {
            String uid = m.getAsJsonObject("data").get("uid").getAsString();
            boolean known = s.users.containsKey(uid);
            if (known) {
                JsonObject session = CloudServer.obj("uid", uid, "DeviceID", "", "pings", 0);
                SESSIONS.put(socket, session);
                s.table("sessions").add(session);
            }
            socket.send(CloudServer.obj("action", "Login", "status", known ? 1 : -1, "msg", known ? "成功" : "用户不存在").toString());
        });
        s.onSocket("Ping", (socket, m) -> {
            JsonObject session = SESSIONS.get(socket);
            if (session != null) {
                session.addProperty("pings", session.get("pings").getAsInt() + 1);
            }
            socket.send(CloudServer.obj("action", "Ping", "status", session == null ? -1 : 1).toString());
        });
        s.onSocket("BindingDevice", (socket, m) -> {
            JsonObject session = SESSIONS.get(socket);
            if (session != null) {
                session.addProperty("DeviceID", m.getAsJsonObject("data").get("DeviceID").getAsString());
            }
            socket.send(CloudServer.obj("action", "BindingDevice", "status", session == null ? -1 : 1).toString());
        });
        s.onSocket("Networking", (socket, m) -> socket.send(networking(s, m.getAsJsonObject("data").get("DeviceID").getAsString())));
    }

    /** A device stand-in came online (after provisioning or power-on). */
    static void online(CloudServer s, String deviceId, int type) {
        JsonObject device = s.find("devices", "deviceId", deviceId);
        if (device == null) {
            device = CloudServer.obj("deviceId", deviceId, "type", type, "pairing", false);
            device.add("nearby", new JsonArray());
            s.table("devices").add(device);
        }
        device.addProperty("deviceStatus", "ONLINE");
        JsonObject host = s.find("hosts", "deviceId", deviceId);
        if (host != null) {
            host.addProperty("deviceStatus", "ONLINE");
            host.addProperty("status", 1);
        }
    }

    /** The gateway's answer to Networking: the sub-devices found while it is in network mode. */
    private static String networking(CloudServer s, String deviceId) {
        JsonObject device = s.find("devices", "deviceId", deviceId);
        boolean pairing = device != null && device.get("pairing").getAsBoolean();
        JsonObject reply = CloudServer.obj("action", "Networking", "status", 1, "code", pairing ? "Success" : "Fail");
        reply.add("data", pairing ? device.getAsJsonArray("nearby").deepCopy() : new JsonArray());
        return reply.toString();
    }

    /** A sub-device joined a gateway in network mode: the sessions bound to the gateway hear of it at once. */
    static void joined(CloudServer s, String deviceId) {
        if (s.find("devices", "deviceId", deviceId).get("pairing").getAsBoolean()) {
            send(deviceId, networking(s, deviceId));
        }
    }

    private static void send(String deviceId, String message) {
        synchronized (SESSIONS) {
            for (Map.Entry<WebSocket, JsonObject> e : SESSIONS.entrySet()) {
                if (Arrays.asList(e.getValue().get("DeviceID").getAsString().split(",")).contains(deviceId)) {
                    e.getKey().send(message);
                }
            }
        }
    }

    /** A gateway reports a sub-device's new state: stored, and pushed to the sessions bound to the gateway. */
    static void pushStatus(CloudServer s, String deviceId, String sid, int flag) {
        for (JsonObject sub : s.table("subDevices")) {
            if (deviceId.equals(sub.get("deviceId").getAsString()) && sid.equals(sub.get("sid").getAsString())) {
                sub.addProperty("flag", flag);
                sub.addProperty("lastTime", HomeActions.now());
            }
        }
        JsonObject data = CloudServer.obj("DeviceID", deviceId);
        JsonArray child = new JsonArray();
        child.add(CloudServer.obj("sid", sid, "flag", flag));
        data.add("Child", child);
        send(deviceId, CloudServer.obj("action", "Status", "status", 1, "msg", "成功", "time", System.currentTimeMillis(), "data", data).toString());
    }

    private static Object networkMode(CloudServer s, CloudServer.Call call, boolean on) {
        JsonObject host = ownHost(s, call.user, call.str("deviceId"));
        if (host.get("status").getAsInt() != 1) {
            throw new CloudServer.Fail(-2008, "超级主机不在线");
        }
        s.find("devices", "deviceId", call.str("deviceId")).addProperty("pairing", on);
        return null;
    }

    private static void bind(JsonObject host, CloudServer.Call call) {
        host.addProperty("deviceName", call.str("title"));
        host.addProperty("pid", call.num("pid", 0));
        host.add("uid", call.user.get("id"));
    }

    private static List<JsonObject> hostsOf(CloudServer s, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject h : s.table("hosts")) {
            if (h.get("uid").equals(user.get("id"))) {
                list.add(h);
            }
        }
        return list;
    }

    private static JsonObject ownHost(CloudServer s, JsonObject user, String deviceId) {
        for (JsonObject h : hostsOf(s, user)) {
            if (h.get("deviceId").getAsString().equals(deviceId)) {
                return h;
            }
        }
        throw new CloudServer.Fail(-2008, "设备不存在");
    }

    /** One page of a list as AWPageWapper: {page:{max,page_no,total,page_total}, list}. */
    private static JsonObject page(CloudServer.Call call, List<JsonObject> all) {
        JsonObject p = call.data.has("page") && call.data.get("page").isJsonObject() ? call.data.getAsJsonObject("page") : new JsonObject();
        int max = p.has("max") ? Math.max(1, p.get("max").getAsInt()) : 200;
        int no = p.has("page_no") ? Math.max(1, p.get("page_no").getAsInt()) : 1;
        List<JsonObject> list = all.subList(Math.min(all.size(), (no - 1) * max), Math.min(all.size(), no * max));
        JsonObject page = CloudServer.obj("max", max, "page_no", no, "total", all.size(), "page_total", (all.size() + max - 1) / max);
        JsonObject o = new JsonObject();
        o.add("page", page);
        o.add("list", CloudServer.array(list));
        return o;
    }
}
