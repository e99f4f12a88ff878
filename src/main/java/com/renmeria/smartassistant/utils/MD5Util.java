/*
 * Computes MD5 digests as hex strings, either of a string's UTF-8 bytes or of a file's contents
 * read in 8 KB chunks. The two paths format differently: the string version yields upper-case hex
 * through toHexString, while the file version builds lower-case hex inline. Both give 32
 * characters and return an empty string for empty or missing input.
 */
package com.renmeria.smartassistant.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    public static String md5(String inStr) {
        if (TextUtils.isEmpty(inStr)){
            return "";
        }
        byte[] out = null;
        try {
            // Create MD5 Hash
            byte[] btInput = inStr.getBytes("utf-8");
            // 获得MD5摘要算法的MessageDigest
            MessageDigest md = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            md.update(btInput);
            // 获得密文
            out = md.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return toHexString(out);
    }

    private static String toHexString(byte[] out) {
        StringBuilder buf = new StringBuilder();
        for (byte b : out) {
            // %02X formats a negative byte as unsigned, so byte -1 becomes "FF" and 10 becomes
            // "0A".
            buf.append(String.format("%02X", b));
        }
        return buf.toString();
    }

    public static String md5(File file) {
        // A null, a directory or a missing path all return "" without reading.
        if (file == null || !file.isFile() || !file.exists()) {
            return "";
        }

        FileInputStream in = null;
        String resultStr = "";

        byte[] buffer = new byte[8192];
        int len;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            byte[] bytes = digest.digest();
            for (byte b : bytes) {
                // 与运算
                int temp = b & 0xff;
                // 按照16进制将其变成字符串
                String tempStr = Integer.toHexString(temp);
                // 如果字符串的长度是1就补0是为了严格验证
                if (tempStr.length() == 1) {
                    tempStr = "0" + tempStr;
                }
                resultStr += tempStr;
            }
            return resultStr;
        } catch (Exception e) {
            e.printStackTrace();
            return resultStr;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
