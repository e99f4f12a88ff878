package com.renmeria.smartassistant.standin;

import com.google.gson.JsonObject;

import java.util.UUID;

/** The cloud stand-in's account actions (api/app/userlogin and /api/app/userinfo). */
final class AccountActions {

    private AccountActions() {
    }

    static void register(CloudServer s) {
        s.onOpen("Login", call -> {
            JsonObject u = s.users.get(call.str("userName"));
            if (u == null || !u.get("passWord").getAsString().equals(call.str("passWord"))) {
                throw new CloudServer.Fail(-2008, "用户名或密码错误");
            }
            u.addProperty("keyCode", UUID.randomUUID().toString().replace("-", ""));
            u.addProperty("jgid", call.str("jgid"));
            s.tokenFail = null;
            return profile(u);
        });
    }

    /** What the server tells the app about an account (no password). */
    static JsonObject profile(JsonObject u) {
        JsonObject p = u.deepCopy();
        p.remove("passWord");
        return p;
    }

    /** Adds an account that can log in. */
    static JsonObject addUser(CloudServer s, String phone, String password, String nickName) {
        JsonObject u = CloudServer.obj("userName", phone, "passWord", password, "nickName", nickName,
                "tel", phone, "img", "", "id", s.nextId());
        s.users.put(phone, u);
        return u;
    }
}
