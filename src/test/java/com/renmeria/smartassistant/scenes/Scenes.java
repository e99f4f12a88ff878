package com.renmeria.smartassistant.scenes;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renmeria.smartassistant.Hosts;
import com.renmeria.smartassistant.standin.CloudServer;
import com.renmeria.smartassistant.standin.SceneActions;


/** The scene tests' start: the stand-in with one room of devices, and the user logged in as LoginActivity leaves it. */
final class Scenes {

    private Scenes() {
    }

    static CloudServer start() throws Exception {
        CloudServer server = Hosts.start();
        SceneActions.seed(server);
        Hosts.logIn();
        return server;
    }

    /** Taps a view and lets the click's follow-up run (ButterKnife takes one tap per looper turn). */
    static void tap(View view) throws InterruptedException {
        view.performClick();
        Hosts.settle(100);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** A stored scene "name" that switches the switch (id 11) on, timer on at 07:30 on Mondays and Fridays. */
    static JsonObject addScene(CloudServer server, String name) {
        JsonArray items = new JsonArray();
        items.add(CloudServer.obj("id", server.nextId(), "rc_id", 11, "place_id", 1, "place_name", "客厅",
                "type", 1000, "title", "打开", "cmd_code", "1", "delay", 0));
        JsonObject scene = CloudServer.obj("sid", server.nextId(), "scene_name", name, "flag", 2, "img", "1", "home_view", 0,
                "scheduledTask", CloudServer.obj("time", "07:30:00", "day", new String[]{"Monday", "Friday"}));
        scene.add("items", items);
        server.table("scenes").add(scene);
        return scene;
    }
}
