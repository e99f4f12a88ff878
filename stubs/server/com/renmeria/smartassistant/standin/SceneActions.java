package com.renmeria.smartassistant.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The cloud stand-in's scene actions, and the room data that a scene action picks its devices from.
 * A scene record ("scenes") is kept in the detail shape the app reads (sid, scene_name, flag, img, home_view,
 * scheduledTask {time, day}, items [{id, rc_id, place_id, place_name, type, title, cmd_code, delay}]); the list
 * shape (task_time, task_day, cmd_count, online_cmdCount) is made from it. An item of type 1000+ names a
 * sub-device ("subDevices", by id), any other type a remote ("remotes", by id); a device whose flag is 255 is
 * offline.
 */
public final class SceneActions {

    private SceneActions() {
    }

    static void register(CloudServer s) {
        s.on("ScenesListV2", call -> {
            int homeView = call.num("home_view", -1);
            List<JsonObject> scenes = new ArrayList<>();
            for (JsonObject scene : s.table("scenes")) {
                if (homeView == -1 || scene.get("home_view").getAsInt() == homeView) {
                    scenes.add(listItem(s, scene));
                }
            }
            return CloudServer.obj("page", CloudServer.obj("total", scenes.size(), "start", 0, "perPage", 200),
                    "scenes", CloudServer.array(scenes));
        });
        s.on("CallSceneCmdV2", call -> {
            JsonObject scene = scene(s, call.str("sid"));
            // 子设备的开关动作改变它的状态；遥控按键由主机发出，这里不留痕迹
            for (JsonElement e : scene.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject sub = item.get("type").getAsInt() >= 1000 ? s.find("subDevices", "id", item.get("rc_id").getAsString()) : null;
                if (sub != null && !offline(sub)) {
                    sub.addProperty("flag", Integer.parseInt(item.get("cmd_code").getAsString()));
                }
            }
            return null;
        });
        s.on("ScenesHomeViewV2", call -> {
            scene(s, call.str("sid")).addProperty("home_view", call.num("home_view", 0));
            return null;
        });
        s.on("UpdateSceneTaskStatus", call -> {
            scene(s, call.str("id")).addProperty("flag", call.num("status", 0));
            return null;
        });
        s.on("DeleteSceneV2", call -> {
            for (String sid : call.str("sids").split(",")) {
                s.table("scenes").remove(scene(s, sid.trim()));
            }
            return null;
        });
        s.on("GetSceneDetailV2", call -> {
            JsonObject detail = scene(s, call.str("sid")).deepCopy();
            for (JsonElement e : detail.getAsJsonArray("items")) {
                e.getAsJsonObject().addProperty("status_sub", online(s, e.getAsJsonObject()) ? 1 : 255);
            }
            return detail;
        });
        s.on("AddSceneV2", call -> {
            JsonObject scene = CloudServer.obj("sid", s.nextId(), "home_view", 0);
            save(s, scene, call.data);
            s.table("scenes").add(scene);
            return CloudServer.obj("sid", scene.get("sid").getAsInt());
        });
        s.on("UpdateSceneV2", call -> {
            save(s, scene(s, call.str("sid")), call.data);
            return null;
        });
        s.on("SelectSubDeviceV2", call -> {
            // 可做场景动作的类别：开关 0、插座 2、窗帘 4，以及遥控器 -1
            Map<Integer, int[]> counts = new LinkedHashMap<>();
            for (int type : new int[]{0, 2, 4, -1}) {
                counts.put(type, new int[2]);
            }
            for (JsonObject sub : s.table("subDevices")) {
                count(counts.get(sub.get("type").getAsInt()), sub);
            }
            for (JsonObject remote : s.table("remotes")) {
                count(counts.get(-1), remote);
            }
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<Integer, int[]> c : counts.entrySet()) {
                list.add(CloudServer.obj("type", c.getKey(), "onlineNum", c.getValue()[0], "total", c.getValue()[1]));
            }
            return CloudServer.obj("list", CloudServer.array(list));
        });
        // One room's home data (AppHomeData), which the scene action picker also reads, is served by HomeActions.
    }

    /**
     * Seeds one room "客厅" with a G1 host, a switch (id 11), a socket (id 12, offline) and a TV remote (id 21).
     */
    public static void seed(CloudServer s) {
        s.table("rooms").add(CloudServer.obj("id", 1, "title", "客厅", "img", "0"));
        s.table("hosts").add(CloudServer.obj("pid", 1, "deviceName", "G1网关", "deviceId", "G1-0001", "uid", 1,
                "deviceStatus", "ONLINE", "status", 1, "type", 10));
        s.table("subDevices").add(CloudServer.obj("id", 11, "title", "吊灯", "type", 0, "flag", 0, "pid", 1,
                "sid", "1", "deviceId", "G1-0001", "indexNo", 1, "lastTime", HomeActions.now()));
        s.table("subDevices").add(CloudServer.obj("id", 12, "title", "插座", "type", 2, "flag", 255, "pid", 1,
                "sid", "2", "deviceId", "G1-0001", "indexNo", 1, "lastTime", HomeActions.now()));
        s.table("remotes").add(CloudServer.obj("id", 21, "title", "电视", "type", 2, "model", 1, "img", "",
                "deviceId", "G1-0001", "placeId", 1, "placeName", "客厅", "flag", 1));
    }

    private static JsonObject scene(CloudServer s, String sid) {
        JsonObject scene = s.find("scenes", "sid", sid);
        if (scene == null) {
            throw new CloudServer.Fail(-2008, "场景不存在");
        }
        return scene;
    }

    /** Writes a saved scene's fields; items with a negative id are the removed ones, new ones get an id. */
    private static void save(CloudServer s, JsonObject scene, JsonObject data) {
        JsonArray items = new JsonArray();
        for (JsonElement e : data.has("items") ? data.getAsJsonArray("items") : new JsonArray()) {
            JsonObject item = e.getAsJsonObject();
            if (!item.has("id") || item.get("id").getAsInt() == 0) {
                item.addProperty("id", s.nextId());
            }
            if (item.get("id").getAsInt() > 0) {
                items.add(item);
            }
        }
        scene.add("scene_name", data.get("scene_name"));
        scene.addProperty("img", data.has("img") ? data.get("img").getAsString() : "0");
        scene.addProperty("flag", data.has("flag") ? data.get("flag").getAsInt() : 2);
        scene.add("scheduledTask", data.has("scheduledTask") ? data.get("scheduledTask") : new JsonObject());
        scene.add("items", items);
    }

    private static JsonObject listItem(CloudServer s, JsonObject scene) {
        JsonObject task = scene.getAsJsonObject("scheduledTask");
        List<String> days = new ArrayList<>();
        if (task.has("day")) {
            for (JsonElement d : task.getAsJsonArray("day")) {
                days.add(d.getAsString());
            }
        }
        int online = 0;
        JsonArray items = scene.getAsJsonArray("items");
        for (JsonElement e : items) {
            online += online(s, e.getAsJsonObject()) ? 1 : 0;
        }
        return CloudServer.obj("sid", scene.get("sid"), "flag", scene.get("flag"), "scene_name", scene.get("scene_name"),
                "task_day", String.join(",", days),
                "task_time", task.has("time") && !task.get("time").isJsonNull() ? task.get("time").getAsString() : "",
                "home_view", scene.get("home_view"), "img", scene.get("img"),
                "cmd_count", items.size(), "online_cmdCount", online);
    }

    private static boolean online(CloudServer s, JsonObject item) {
        JsonObject device = s.find(item.get("type").getAsInt() >= 1000 ? "subDevices" : "remotes", "id", item.get("rc_id").getAsString());
        return device != null && !offline(device);
    }

    private static boolean offline(JsonObject device) {
        return device.has("flag") && device.get("flag").getAsInt() == 255;
    }

    private static void count(int[] counts, JsonObject device) {
        if (counts != null) {
            counts[0] += offline(device) ? 0 : 1;
            counts[1]++;
        }
    }
}
