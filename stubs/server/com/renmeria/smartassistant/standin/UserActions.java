package com.renmeria.smartassistant.standin;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * The cloud stand-in's "Me" tab (version, feedback) actions. The web pages and the update file are served by
 * {@link WebPages}.
 */
public final class UserActions {

    /** The version the stand-in starts with: the app's own versionCode, so there is no newer version. */
    static final double APP_VERSION = 20180712;
    /** Where the update file is, relative to the update host (UpdateService puts its host before it). */
    public static final String DOWN = "resources/down/app/app-release.apk";

    private UserActions() {
    }

    static void register(CloudServer s) {
        s.onOpen("GetVersion", call -> version(s));
        // 意见反馈: type, img (base64 zip of photos), file (base64 zip of logs), contact, text
        s.on("OpinionV2", call -> {
            JsonObject opinion = call.data.deepCopy();
            opinion.addProperty("uid", call.user.get("id").getAsInt());
            s.table("opinions").add(opinion);
            return null;
        });
    }

    /** Publishes a version: GetVersion answers it from now on. */
    public static void release(CloudServer s, double version) {
        JsonObject v = version(s);
        v.addProperty("version", version);
    }

    private static JsonObject version(CloudServer s) {
        List<JsonObject> versions = s.table("version");
        if (versions.isEmpty()) {
            versions.add(CloudServer.obj("version", APP_VERSION, "down", DOWN, "filePath", DOWN));
        }
        return versions.get(0);
    }
}
