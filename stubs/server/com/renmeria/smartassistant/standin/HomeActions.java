package com.renmeria.smartassistant.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The cloud stand-in's home (rooms, hosts, sub-devices, remotes, home data, weather, messages) actions.
 * Tables, with the app's own JSON field names:
 * rooms {id, title, img, deviceCnt}; hosts {id, pid, deviceName, deviceId, uid, deviceStatus, status, type};
 * subDevices {id, title, uid, type, flag, pid, sid, deviceId, indexNo, keyCnt, fsid, custom, crtTime, lastTime};
 * remotes {id, model, type, title, img, deviceId, placeId, placeName, key_list, uid, flag (its host online)};
 * messages {id, title, img, memo, uid, crtTime, date, read}. AppHomeData's securityStatus is the security actions'
 * arming mode (table "security", field securityType). The room list, the paged sub-device and remote lists and their
 * deletion are served by RoomActions over the same tables.
 */
public final class HomeActions {

    private HomeActions() {
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    static void register(CloudServer s) {
        s.on("AppHomeData", call -> homeData(s, call.num("pid", -1)));
        s.on("weather", call -> CloudServer.obj("city", "深圳", "weather", "晴", "temperature", "26",
                "humidity", "60", "img", ""));
        s.on("UnreadRecordV2", call -> {
            int count = 0;
            for (JsonObject m : s.table("messages")) {
                if (!m.has("read") || !m.get("read").getAsBoolean()) {
                    count++;
                }
            }
            return CloudServer.obj("count", count, "recordType", 0);
        });
        s.on("RecordPageV2", call -> {
            // 按日期分组；看过即算已读
            JsonArray records = new JsonArray();
            for (JsonObject m : s.table("messages")) {
                m.addProperty("read", true);
                String date = m.get("date").getAsString();
                JsonObject group = null;
                for (int i = 0; i < records.size(); i++) {
                    if (records.get(i).getAsJsonObject().get("date").getAsString().equals(date)) {
                        group = records.get(i).getAsJsonObject();
                    }
                }
                if (group == null) {
                    group = CloudServer.obj("date", date, "content", new JsonArray());
                    records.add(group);
                }
                group.getAsJsonArray("content").add(m);
            }
            return CloudServer.obj("page", page(call, s.table("messages").size()), "records", records);
        });
        s.on("DeleteRecordV2", call -> {
            s.table("messages").clear();
            return null;
        });
        s.on("SubDeviceSendCmdV2", call -> {
            JsonObject dev = null;
            for (JsonObject o : s.table("subDevices")) {
                if (o.get("deviceId").getAsString().equals(call.str("deviceId")) && o.get("sid").getAsString().equals(call.str("sid"))) {
                    dev = o;
                }
            }
            if (dev == null) {
                throw new CloudServer.Fail(-2008, "设备不存在");
            }
            if (!hostOnline(s, call.str("deviceId"))) {
                throw new CloudServer.Fail(-2008, "设备不在线");
            }
            dev.addProperty("flag", Integer.parseInt(call.str("cmd")));
            dev.addProperty("lastTime", now());
            return null;
        });
        s.on("GetSubDeviceByFsidV2", call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : s.table("subDevices")) {
                if (o.get("fsid").getAsString().equals(call.str("fsid"))) {
                    list.add(o);
                }
            }
            return CloudServer.array(list);
        });
        s.on("UpdateRemoteControlV2", call -> {
            JsonObject remote = s.find("remotes", "id", call.str("id"));
            if (remote == null) {
                throw new CloudServer.Fail(-2008, "遥控不存在");
            }
            remote.addProperty("title", call.str("title"));
            if (call.str("device_id") != null) {
                remote.addProperty("deviceId", call.str("device_id"));
            }
            return null;
        });
    }

    /** AWArea of one room: its hosts (and its sub-devices' hosts), remotes, sub-devices (a group per type), security status. */
    private static JsonObject homeData(CloudServer s, int pid) {
        JsonObject room = s.find("rooms", "id", String.valueOf(pid));
        if (room == null) {
            throw new CloudServer.Fail(-2008, "房间不存在");
        }
        List<JsonObject> hosts = new ArrayList<>();
        for (JsonObject o : s.table("hosts")) {
            if (o.get("pid").getAsInt() == pid) {
                hosts.add(o);
            }
        }
        List<JsonObject> rems = new ArrayList<>();
        for (JsonObject o : remotes(s)) {
            if (o.get("placeId").getAsInt() == pid) {
                rems.add(o);
            }
        }
        List<JsonObject> subs = new ArrayList<>();
        for (JsonObject o : s.table("subDevices")) {
            if (o.get("pid").getAsInt() == pid) {
                subs.add(o);
            }
        }
        JsonObject area = CloudServer.obj("id", pid, "title", room.get("title").getAsString(),
                "img", room.get("img").getAsString(), "deviceCnt", hosts.size() + subs.size(),
                "securityStatus", securityType(s));
        // with the hosts of its sub-devices that stand in other rooms
        for (JsonObject sub : subs) {
            JsonObject host = s.find("hosts", "deviceId", sub.get("deviceId").getAsString());
            if (host != null && !hosts.contains(host)) {
                hosts.add(host);
            }
        }
        area.add("devices", CloudServer.array(hosts));
        area.add("remotes", CloudServer.array(rems));
        // one group per sub-device type, as the scene action picker looks them up
        JsonArray subResult = new JsonArray();
        for (JsonObject sub : subs) {
            JsonObject group = null;
            for (int i = 0; i < subResult.size(); i++) {
                if (subResult.get(i).getAsJsonObject().get("type").getAsInt() == sub.get("type").getAsInt()) {
                    group = subResult.get(i).getAsJsonObject();
                }
            }
            if (group == null) {
                group = CloudServer.obj("type", sub.get("type").getAsInt(), "placeName", room.get("title").getAsString(),
                        "placeId", pid, "subList", new JsonArray());
                subResult.add(group);
            }
            group.getAsJsonArray("subList").add(sub);
        }
        area.add("subResult", subResult);
        return area;
    }

    /** The remotes, each with its room's name and its host's online state as "flag". */
    private static List<JsonObject> remotes(CloudServer s) {
        for (JsonObject o : s.table("remotes")) {
            JsonObject room = s.find("rooms", "id", o.get("placeId").getAsString());
            o.addProperty("placeName", room == null ? "" : room.get("title").getAsString());
            o.addProperty("flag", hostOnline(s, o.get("deviceId").getAsString()) ? 1 : 0);
        }
        return s.table("remotes");
    }

    /** The arming mode kept by the security actions (table "security", field securityType); disarmed (2) if none. */
    private static int securityType(CloudServer s) {
        List<JsonObject> security = s.table("security");
        return security.isEmpty() || !security.get(0).has("securityType") ? 2 : security.get(0).get("securityType").getAsInt();
    }

    static boolean hostOnline(CloudServer s, String deviceId) {
        JsonObject host = s.find("hosts", "deviceId", deviceId);
        return host != null && host.get("status").getAsInt() == 1;
    }

    private static JsonObject page(CloudServer.Call call, int total) {
        JsonObject asked = call.data.has("page") && call.data.get("page").isJsonObject()
                ? call.data.getAsJsonObject("page") : CloudServer.obj("max", 200, "page_no", 1);
        JsonObject page = asked.deepCopy();
        page.addProperty("total", total);
        page.addProperty("page_total", 1);
        return page;
    }


    /**
     * A home: rooms 客厅 and 卧室, a G1 host (online) and an A1 host (offline) in 客厅, a switch (two gangs sharing one
     * fsid), a socket and a curtain on the G1, an AC and a TV remote on the G1, one scene shown on home (scenes as
     * SceneActions keeps them), two system messages.
     */
    public static void seed(CloudServer s) {
        String time = now();
        // the devices' states last changed an hour ago
        String changed = time(System.currentTimeMillis() - 3600000L);
        int uid = s.users.isEmpty() ? 0 : s.users.values().iterator().next().get("id").getAsInt();
        // listed before any room that is already there, so that the home screen opens on 客厅
        s.table("rooms").add(0, CloudServer.obj("id", 1, "title", "客厅", "img", "kt", "deviceCnt", 0));
        s.table("rooms").add(1, CloudServer.obj("id", 2, "title", "卧室", "img", "ws", "deviceCnt", 0));
        s.table("hosts").add(CloudServer.obj("id", 11, "pid", 1, "deviceName", "网关G1", "deviceId", "20000001",
                "uid", uid, "deviceStatus", "ONLINE", "status", 1, "type", 3));
        s.table("hosts").add(CloudServer.obj("id", 12, "pid", 1, "deviceName", "情景控A1", "deviceId", "20000002",
                "uid", uid, "deviceStatus", "OFFLINE", "status", 0, "type", 2));
        s.table("subDevices").add(subDevice(21, "客厅主灯", uid, 0, 1, 1, "0", "f1", changed));
        s.table("subDevices").add(subDevice(22, "客厅筒灯", uid, 0, 0, 1, "1", "f1", changed));
        s.table("subDevices").add(subDevice(23, "电视插座", uid, 2, 0, 1, "2", "f2", changed));
        s.table("subDevices").add(subDevice(24, "客厅窗帘", uid, 4, 0, 1, "3", "f3", changed));
        s.table("subDevices").add(subDevice(25, "卧室灯", uid, 0, 0, 2, "4", "f4", changed));
        s.table("remotes").add(CloudServer.obj("id", 31, "model", 1001, "type", 1, "title", "客厅空调", "img", "",
                "deviceId", "20000001", "placeId", 1, "key_list", "", "uid", uid, "flag", 1));
        s.table("remotes").add(CloudServer.obj("id", 32, "model", 2001, "type", 2, "title", "客厅电视", "img", "",
                "deviceId", "20000001", "placeId", 1, "key_list", "", "uid", uid, "flag", 1));
        // in the scene actions' record shape
        s.table("scenes").add(scene(41, "回家", 1));
        s.table("scenes").add(scene(42, "睡眠", 0));
        String date = time.substring(0, 10);
        s.table("messages").add(CloudServer.obj("id", 51, "title", "系统消息", "img", "1", "memo", "欢迎使用智能助手",
                "uid", uid, "crtTime", time, "date", date, "read", false));
        s.table("messages").add(CloudServer.obj("id", 52, "title", "系统消息", "img", "2", "memo", "定时场景“回家”已执行",
                "uid", uid, "crtTime", time, "date", date, "read", false));
    }

    private static JsonObject scene(int sid, String name, int homeView) {
        JsonObject scene = CloudServer.obj("sid", sid, "scene_name", name, "flag", 1, "img", "", "home_view", homeView,
                "scheduledTask", new JsonObject());
        scene.add("items", new JsonArray());
        return scene;
    }

    private static JsonObject subDevice(int id, String title, int uid, int type, int flag, int pid, String sid,
                                        String fsid, String time) {
        return CloudServer.obj("id", id, "title", title, "uid", uid, "type", type, "flag", flag, "pid", pid,
                "sid", sid, "deviceId", "20000001", "indexNo", 0, "keyCnt", 1, "fsid", fsid,
                "custom", "", "crtTime", time, "lastTime", time);
    }
}
