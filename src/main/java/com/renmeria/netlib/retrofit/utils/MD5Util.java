package com.renmeria.netlib.retrofit.utils;

/**
 * 请求签名用的 MD5，与 app 的 utils.MD5Util 相同（32 位大写十六进制，空串得 ""）。
 */
public class MD5Util {

    public static String md5(String inStr) {
        return com.renmeria.smartassistant.utils.MD5Util.md5(inStr);
    }
}
