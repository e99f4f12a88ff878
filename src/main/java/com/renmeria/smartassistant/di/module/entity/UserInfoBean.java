/*
 * Gson fills the four login fields from keys of the same names. Because the class is Serializable,
 * the whole object can be stored and read back as a single value.
 */
package com.renmeria.smartassistant.di.module.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 登录返回的用户信息。Serializable because LoginModel caches it with SPUtils.putObj("useinfo").
 */
public class UserInfoBean implements Serializable {

    /**
     * Each of the four fields stays null when its key is missing from the login reply, so callers
     * must check before using the token or names.
     */
    @SerializedName("keyCode")
    private String keyCode;     // 登录令牌 token

    @SerializedName("userName")
    private String userName;    // 登录名（手机号）

    @SerializedName("nickName")
    private String nickName;    // 昵称

    @SerializedName("img")
    private String img;         // 头像地址

    public String getKeyCode() {
        return keyCode;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getImg() {
        return img;
    }

}
