package com.renmeria.smartassistant.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The cloud stand-in's security actions: the arming mode (0 away, 1 at home, 2 disarmed) and which sensors each mode
 * watches, the sensors themselves (the records of table "subDevices" whose type is 3 door sensor or 5 infrared;
 * UpdateSubDeviceV2 and DeleteSubDeviceV2 serve every sub-device), the security settings and the event records.
 * Tables: "security" (one record: securityType and the settings), "securityTasks" ({type, sid, status}),
 * "securityRecords" ({sid, type, title, placeName, time "yyyy-MM-dd HH:mm:ss", text}).
 */
public final class SecurityActions {

    private static final List<Integer> SENSOR_TYPES = Arrays.asList(3, 5);
    private static final String[] SET_SWITCHES = {"infoHint", "voiceHint", "shakeHint"};
    private static final String[][] DEFENDS = {{"outDefend", "outTime"}, {"homeDefend", "homeTime"}, {"cancelDefend", "cancelTime"}};

    private SecurityActions() {
    }

    static void register(CloudServer s) {
        s.on("FindSecurityDeviceListV2", call -> {
            JsonObject state = state(s);
            int type = call.num("type", -1);
            if (type >= 0 && type <= 2) {
                state.addProperty("securityType", type);
            }
            int mode = state.get("securityType").getAsInt();
            JsonObject page = call.data.has("page") ? call.data.getAsJsonObject("page") : new JsonObject();
            int max = page.has("max") ? page.get("max").getAsInt() : 100;
            int pageNo = page.has("page_no") ? Math.max(1, page.get("page_no").getAsInt()) : 1;
            List<JsonObject> sensors = sensors(s);
            JsonArray list = new JsonArray();
            for (int i = (pageNo - 1) * max; i < Math.min(sensors.size(), pageNo * max); i++) {
                list.add(row(s, sensors.get(i), mode));
            }
            // total is the page count, as the app reads it
            int total = Math.max(1, (sensors.size() + max - 1) / max);
            return CloudServer.obj("securityType", mode, "page", CloudServer.obj("max", max, "page_no", pageNo, "total", total),
                    "list", list);
        });
        s.on("UpdateSecurityTaskV2", call -> {
            int type = call.num("type", -1);
            int status = call.num("status", -1);
            if (type < 0 || type > 2 || (status != 0 && status != 1)) {
                throw new CloudServer.Fail(-2008, "参数错误");
            }
            JsonObject sensor = s.find("subDevices", "sid", String.valueOf(call.str("sid")));
            if (sensor == null || !SENSOR_TYPES.contains(sensor.get("type").getAsInt())) {
                throw new CloudServer.Fail(-2008, "传感器不存在");
            }
            JsonObject task = task(s, type, sensor.get("sid").getAsString());
            if (task == null) {
                task = CloudServer.obj("type", type, "sid", sensor.get("sid").getAsString());
                s.table("securityTasks").add(task);
            }
            task.addProperty("status", status);
            return null;
        });
        s.on("UpdateSubDeviceV2", call -> {
            JsonObject dev = null;
            for (JsonObject o : s.table("subDevices")) {
                if (o.has("id") && o.get("id").getAsInt() == call.num("id", Integer.MIN_VALUE)) {
                    dev = o;
                }
            }
            if (dev == null) {
                throw new CloudServer.Fail(-2008, "设备不存在");
            }
            String name = call.str("deviceName");
            if (name == null || name.trim().isEmpty()) {
                throw new CloudServer.Fail(-2008, "设备名称不能为空");
            }
            int pid = call.num("pid", -1);
            if (pid >= 0) {
                if (pid > 0 && s.find("rooms", "id", String.valueOf(pid)) == null) {
                    throw new CloudServer.Fail(-2008, "区域不存在");
                }
                dev.addProperty("pid", pid);
            }
            dev.addProperty("title", name);
            return null;
        });
        s.on("DeleteSubDeviceV2", call -> {
            List<String> sids = split(call.str("sids"));
            List<String> fsids = split(call.str("fsids"));
            if (sids.isEmpty() && fsids.isEmpty()) {
                throw new CloudServer.Fail(-2008, "参数错误");
            }
            for (JsonObject o : s.table("subDevices")) {
                if (sids.contains(text(o, "sid")) || fsids.contains(text(o, "fsid"))) {
                    s.table("subDevices").remove(o);
                    for (JsonObject t : s.table("securityTasks")) {
                        if (t.get("sid").getAsString().equals(text(o, "sid"))) {
                            s.table("securityTasks").remove(t);
                        }
                    }
                }
            }
            return null;
        });
        s.on("FindSecuritySetV2", call -> CloudServer.obj("data", settings(state(s))));
        s.on("UpdateSecuritySetV2", call -> {
            JsonObject state = state(s);
            for (String key : SET_SWITCHES) {
                if (call.str(key) != null) {
                    state.addProperty(key, call.num(key, 0) == 1 ? 1 : 0);
                }
            }
            for (String[] defend : DEFENDS) {
                if (call.str(defend[0]) == null) {
                    continue;
                }
                if (call.num(defend[0], 0) == 1) {
                    if (call.str("taskTime") == null) {
                        throw new CloudServer.Fail(-2008, "请选择时间");
                    }
                    state.addProperty(defend[0], 1);
                    state.add(defend[1], CloudServer.obj("taskDay", call.str("taskDay"), "taskTime", call.str("taskTime")));
                } else {
                    state.addProperty(defend[0], 0);
                    state.remove(defend[1]);
                }
            }
            return null;
        });
        s.on("FindSecurityRecordListV2", call -> {
            JsonObject page = call.data.has("page") ? call.data.getAsJsonObject("page") : new JsonObject();
            int max = page.has("max") ? page.get("max").getAsInt() : 10;
            int pageNo = page.has("page_no") ? Math.max(1, page.get("page_no").getAsInt()) : 1;
            List<JsonObject> records = new ArrayList<>(s.table("securityRecords"));
            records.sort((a, b) -> text(b, "time").compareTo(text(a, "time")));
            JsonArray days = new JsonArray();
            JsonObject day = null;
            for (int i = (pageNo - 1) * max; i < Math.min(records.size(), pageNo * max); i++) {
                JsonObject r = records.get(i);
                String date = text(r, "time").substring(0, 10);
                if (day == null || !date.equals(day.get("dayDate").getAsString())) {
                    day = CloudServer.obj("dayDate", date, "list", new JsonArray());
                    days.add(day);
                }
                day.getAsJsonArray("list").add(CloudServer.obj("type", r.get("type").getAsInt(), "title", text(r, "title"),
                        "placeName", text(r, "placeName"), "crtTime", text(r, "time").substring(11, 16), "text", text(r, "text")));
            }
            return CloudServer.obj("list", days);
        });
    }

    /** Adds a sensor (a sub-device of type 3 door sensor or 5 infrared) in a room; returns its record. */
    public static JsonObject seedSensor(CloudServer s, String title, int type, int roomId) {
        int id = s.nextId();
        JsonObject o = CloudServer.obj("id", id, "title", title, "type", type, "flag", 0, "pid", roomId,
                "sid", "S" + id, "fsid", "F" + id, "deviceId", "G1" + id, "lastTime", HomeActions.now());
        s.table("subDevices").add(o);
        return o;
    }

    /** Adds an event record of a sensor at a time "yyyy-MM-dd HH:mm:ss", as the sensor's host would report it. */
    public static JsonObject seedRecord(CloudServer s, JsonObject sensor, String time, String text) {
        JsonObject room = s.find("rooms", "id", text(sensor, "pid"));
        JsonObject o = CloudServer.obj("sid", text(sensor, "sid"), "type", sensor.get("type").getAsInt(), "title", text(sensor, "title"),
                "placeName", room == null ? "" : text(room, "title"), "time", time, "text", text);
        s.table("securityRecords").add(o);
        return o;
    }

    /** The security state: securityType (the arming mode, disarmed at first) and the settings. */
    public static JsonObject state(CloudServer s) {
        synchronized (s.table("security")) {
            if (s.table("security").isEmpty()) {
                s.table("security").add(CloudServer.obj("securityType", 2, "outDefend", 0, "homeDefend", 0, "cancelDefend", 0,
                        "infoHint", 1, "voiceHint", 1, "shakeHint", 1));
            }
            return s.table("security").get(0);
        }
    }

    private static JsonObject settings(JsonObject state) {
        JsonObject set = state.deepCopy();
        set.remove("securityType");
        return set;
    }

    private static List<JsonObject> sensors(CloudServer s) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : s.table("subDevices")) {
            if (o.has("type") && SENSOR_TYPES.contains(o.get("type").getAsInt())) {
                list.add(o);
            }
        }
        return list;
    }

    private static JsonObject task(CloudServer s, int type, String sid) {
        for (JsonObject t : s.table("securityTasks")) {
            if (t.get("type").getAsInt() == type && t.get("sid").getAsString().equals(sid)) {
                return t;
            }
        }
        return null;
    }

    /** A sensor as the security list shows it; a sensor is watched in a mode until switched off there. */
    private static JsonObject row(CloudServer s, JsonObject dev, int mode) {
        String sid = text(dev, "sid");
        JsonObject task = task(s, mode, sid);
        JsonObject room = s.find("rooms", "id", text(dev, "pid"));
        JsonObject last = null;
        for (JsonObject r : s.table("securityRecords")) {
            if (sid.equals(text(r, "sid")) && (last == null || text(r, "time").compareTo(text(last, "time")) > 0)) {
                last = r;
            }
        }
        return CloudServer.obj("id", dev.get("id").getAsInt(), "sid", sid, "type", dev.get("type").getAsInt(),
                "deviceName", text(dev, "title"), "placeId", dev.has("pid") ? dev.get("pid").getAsInt() : 0,
                "placeName", room == null ? "" : text(room, "title"), "flag", dev.has("flag") ? dev.get("flag").getAsInt() : 0,
                "status", task == null ? 1 : task.get("status").getAsInt(),
                "crtTime", last == null ? null : text(last, "time"), "text", last == null ? null : text(last, "text"));
    }

    private static List<String> split(String list) {
        List<String> items = new ArrayList<>();
        if (list != null) {
            for (String item : list.split(",")) {
                if (!item.trim().isEmpty()) {
                    items.add(item.trim());
                }
            }
        }
        return items;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
