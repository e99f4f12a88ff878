package com.renmeria.smartassistant.standin;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

/**
 * The cloud stand-in's account actions (api/app/userlogin, /api/app/userinfo and UploadFile on /api/app/index).
 * SMS codes: one 6-digit code per phone in table "codes" {tel, code, type (reg / rePsw / modifyTel), checked, userId};
 * a new request for a phone replaces its old code, so s.find("codes", "tel", phone) gives the code last sent.
 */
final class AccountActions {

    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountActions() {
    }

    static void register(CloudServer s) {
        s.onOpen("Login", call -> {
            JsonObject u = s.users.get(call.str("userName"));
            if (u == null || !u.get("passWord").getAsString().equals(call.str("passWord"))) {
                throw new CloudServer.Fail(-2008, "用户名或密码错误");
            }
            if (u.has("keyCode")) {
                s.replacedTokens.add(u.get("keyCode").getAsString());
            }
            u.addProperty("keyCode", UUID.randomUUID().toString().replace("-", ""));
            u.addProperty("jgid", call.str("jgid"));
            return profile(s, u);
        });
        // 注册：验证码 → 注册
        s.onOpen("regCode", call -> {
            String tel = phone(call.str("tel"));
            if (s.users.containsKey(tel)) {
                throw new CloudServer.Fail(-2008, "该手机号已注册");
            }
            sendCode(s, tel, "reg", null);
            return null;
        });
        s.onOpen("reg", call -> {
            String tel = phone(call.str("userName"));
            if (s.users.containsKey(tel)) {
                throw new CloudServer.Fail(-2008, "该手机号已注册");
            }
            JsonObject code = s.find("codes", "tel", tel);
            if (code == null || !"reg".equals(code.get("type").getAsString())
                    || !code.get("code").getAsString().equals(call.str("code"))) {
                throw new CloudServer.Fail(-2008, "验证码错误");
            }
            password(call.str("passWord"));
            s.table("codes").remove(code);
            JsonObject u = addUser(s, tel, call.str("passWord"), tel);
            u.addProperty("img", call.str("img") == null ? "" : call.str("img"));
            return null;
        });
        // 头像上传（注册时还没有登录）：返回文件地址
        s.onOpen("UploadFile", call -> {
            if (call.str("file") == null || call.str("file").isEmpty()) {
                throw new CloudServer.Fail(-2008, "文件不能为空");
            }
            String path = "resources/upload/" + s.nextId() + "." + (call.str("type") == null ? "jpeg" : call.str("type"));
            s.table("files").add(CloudServer.obj("filePath", path, "file", call.str("file")));
            return CloudServer.obj("filePath", path);
        });
        // 忘记密码：验证码 → 校验验证码 → 设置新密码
        s.onOpen("rePswCode", call -> {
            String tel = phone(call.str("tel"));
            if (!s.users.containsKey(tel)) {
                throw new CloudServer.Fail(-2008, "该手机号未注册");
            }
            sendCode(s, tel, "rePsw", null);
            return null;
        });
        s.onOpen("checkRePswCode", call -> {
            for (JsonObject c : s.table("codes")) {
                if ("rePsw".equals(c.get("type").getAsString()) && c.get("code").getAsString().equals(call.str("code"))) {
                    c.addProperty("checked", true);
                    return null;
                }
            }
            throw new CloudServer.Fail(-2008, "验证码错误");
        });
        s.onOpen("modifyPwd", call -> {
            JsonObject u = s.users.get(call.str("userName"));
            JsonObject code = s.find("codes", "tel", call.str("userName"));
            if (u == null || code == null || !"rePsw".equals(code.get("type").getAsString())
                    || !code.get("checked").getAsBoolean()) {
                throw new CloudServer.Fail(-2008, "请先验证手机号");
            }
            u.addProperty("passWord", password(call.str("passWord")));
            s.table("codes").remove(code);
            return null;
        });
        // 登录后：修改密码、修改手机号、个人信息
        s.on("updatePsw", call -> {
            if (!call.user.get("passWord").getAsString().equals(call.str("oldPsw"))) {
                throw new CloudServer.Fail(-2008, "原密码错误");
            }
            call.user.addProperty("passWord", password(call.str("newPsw")));
            return null;
        });
        s.on("sendUpdatePswCode", call -> {
            String tel = phone(call.str("tel"));
            if (s.users.containsKey(tel)) {
                throw new CloudServer.Fail(-2008, "该手机号已被绑定");
            }
            sendCode(s, tel, "modifyTel", call.user.get("id").getAsString());
            return null;
        });
        s.on("modifyTel", call -> {
            String id = call.user.get("id").getAsString();
            for (JsonObject c : s.table("codes")) {
                if ("modifyTel".equals(c.get("type").getAsString()) && id.equals(c.get("userId").getAsString())
                        && c.get("code").getAsString().equals(call.str("code"))) {
                    String tel = c.get("tel").getAsString();
                    if (s.users.containsKey(tel)) {
                        throw new CloudServer.Fail(-2008, "该手机号已被绑定");
                    }
                    s.users.remove(call.user.get("userName").getAsString());
                    call.user.addProperty("userName", tel);
                    call.user.addProperty("tel", tel);
                    s.users.put(tel, call.user);
                    s.table("codes").remove(c);
                    return null;
                }
            }
            throw new CloudServer.Fail(-2008, "验证码错误");
        });
        s.on("modifyUser", call -> {
            if (call.str("nickName") != null) {
                call.user.addProperty("nickName", call.str("nickName"));
            }
            if (call.str("img") != null) {
                call.user.addProperty("img", call.str("img"));
            }
            return profile(s, call.user);
        });
        s.on("getUser", call -> profile(s, call.user));
    }

    /** What the server tells the app about an account (no password; the avatar as a full address). */
    static JsonObject profile(CloudServer s, JsonObject u) {
        JsonObject p = u.deepCopy();
        p.remove("passWord");
        String img = p.has("img") ? p.get("img").getAsString() : "";
        if (!img.isEmpty() && !img.startsWith("http")) {
            p.addProperty("img", s.url() + img);
        }
        return p;
    }

    /** Adds an account that can log in. */
    static JsonObject addUser(CloudServer s, String phone, String password, String nickName) {
        JsonObject u = CloudServer.obj("userName", phone, "passWord", password, "nickName", nickName,
                "tel", phone, "img", "", "id", s.nextId());
        s.users.put(phone, u);
        return u;
    }

    /** Makes and keeps a new 6-digit code for the phone (the SMS the user would receive). */
    private static void sendCode(CloudServer s, String tel, String type, String userId) {
        JsonObject old;
        while ((old = s.find("codes", "tel", tel)) != null) {
            s.table("codes").remove(old);
        }
        s.table("codes").add(CloudServer.obj("tel", tel, "code", String.format("%06d", RANDOM.nextInt(1000000)),
                "type", type, "checked", false, "userId", userId == null ? "" : userId));
    }

    private static String phone(String tel) {
        if (tel == null || !tel.matches("1\\d{10}")) {
            throw new CloudServer.Fail(-2008, "请输入正确的手机号");
        }
        return tel;
    }

    private static String password(String psw) {
        if (psw == null || psw.length() < 6) {
            throw new CloudServer.Fail(-2008, "密码不能少于6位");
        }
        return psw;
    }
}
