/*
 * Turns a resource reference into a "fo|file|offset|length" descriptor string. A plain file path
 * yields offset 0 and the file's length. An asset name or raw resource id is opened through the
 * Context to find where the entry sits inside the installed package file, and that package path
 * becomes the file field. Empty input or any failure yields null.
 */
package com.iflytek.aiui.pro;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.text.TextUtils;

import java.io.File;

public class ResourcePaths {
    /**
     * 计算资源的路径描述字符串（fo|文件路径|偏移|长度）
     * @param type assets res path
     * @param path 路径或文件名
     */
    public static String getResourcePath(Context context, ResourceType type, String path) {
        if (type == ResourceType.path)
            return getFilePath(path);
        else
            return getAssetPath(context, type, path);
    }

    // fo|filePath|offset|length
    private static String getFilePath(String filePath) {
        String path = null;
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            // A missing file or a directory leaves the result null.
            if (file.exists() && file.isFile())
                path = "fo|" + filePath + "|" + 0 + "|" + file.length();
        }
        return path;
    }

    // fo|appPath|offset|length
    private static String getAssetPath(Context context, ResourceType type, String fileName) {
        String path = null;
        if (!TextUtils.isEmpty(fileName) && null != context) {
            String appFilePath = context.getPackageResourcePath();
            AssetFileDescriptor afd = null;
            try {
                if (type == ResourceType.assets)
                    afd = context.getAssets().openFd(fileName);
                else {
                    // For res, the name must be a decimal resource id. A non-numeric string throws
                    // NumberFormatException, which is caught below and leaves the result null.
                    int resId = Integer.valueOf(fileName);
                    afd = context.getResources().openRawResourceFd(resId);
                }
                long offset = afd.getStartOffset();
                long length = afd.getLength();

                path = "fo|" + appFilePath + "|" + offset + "|" + length;

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The descriptor is closed once the offset and length are read, so only those
                // numbers are kept.
                if (null != afd) {
                    try {
                        afd.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return path;
    }

    public enum ResourceType {
        assets,  // 应用内的assets文件夹
        res, // 应用内的res/raw文件夹
        path // 指定的文件路径
    }
}
