/*
 * Null-tolerant string helpers: emptiness tests, equality where two nulls count as equal, and
 * detection of CJK ideographs.
 */
package com.renmeria.smartassistant.utils;

import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Covers U+4E00 to U+9FA5 of the CJK Unified Ideographs block; find succeeds if any one such
     * character appears anywhere in the string.
     */
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");

    /**
     * null 或 "" 为空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static boolean isEquals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isNotEquals(String a, String b) {
        return !isEquals(a, b);
    }

    /**
     * 是否含有中文
     */
    public static boolean isContainChinese(String str) {
        return str != null && CHINESE.matcher(str).find();
    }
}
