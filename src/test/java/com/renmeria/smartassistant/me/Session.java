package com.renmeria.smartassistant.me;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renmeria.smartassistant.Hosts;
import com.renmeria.smartassistant.standin.CloudServer;
import com.renmeria.smartassistant.utils.ETSave;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Logs the stand-in's account in and saves what LoginActivity saves after a Login. */
public final class Session {

    private Session() {
    }

    public static void login(CloudServer server, Context ctx) throws Exception {
        String body = CloudServer.obj("action", "Login", "data",
                CloudServer.obj("userName", Hosts.PHONE, "passWord", Hosts.PASSWORD)).toString();
        Request request = new Request.Builder().url(server.url() + "api/app/userlogin/index.action")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        String reply = new OkHttpClient().newCall(request).execute().body().string();
        JsonObject info = new JsonParser().parse(reply).getAsJsonObject().getAsJsonObject("data");
        ETSave.getInstance(ctx).put("token", info.get("keyCode").getAsString());
        ETSave.getInstance(ctx).put("xr_userName", info.get("nickName").getAsString());
        ETSave.getInstance(ctx).put("password", Hosts.PASSWORD);
        ETSave.getInstance(ctx).put("xr_userAvatar", info.get("img").getAsString());
        ETSave.getInstance(ctx).put("xr_userPhone", info.get("userName").getAsString());
    }
}
