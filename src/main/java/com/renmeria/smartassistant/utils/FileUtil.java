/*
 * Prepares the file on external storage that an update package is downloaded into, and deletes
 * files or directory trees. createFile sets the shared static fields updateDir, updateFile and
 * isCreateFileSucess, so it must run before callers read any of them.
 */
package com.renmeria.smartassistant.utils;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class FileUtil {

    /** 升级包目录 /sdcard/aiyun/download/ */
    public static File updateDir;
    /** 升级包文件 app_name.apk */
    public static File updateFile;
    public static boolean isCreateFileSucess;

    /**
     * 创建升级包文件，结果放在 isCreateFileSucess
     */
    public static void createFile(String app_name) {
        // Reset first, so an early return for a directory that cannot be made reports failure
        // rather than a previous result.
        isCreateFileSucess = false;
        updateDir = new File(Environment.getExternalStorageDirectory(), "aiyun/download/");
        updateFile = new File(updateDir, app_name + ".apk");
        if (!updateDir.exists() && !updateDir.mkdirs()) {
            return;
        }
        try {
            if (!updateFile.exists()) {
                updateFile.createNewFile();
            }
            // Also true when the file already existed; an existing file is kept, not emptied.
            isCreateFileSucess = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除文件或整个目录
     */
    public static void delFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // listFiles is null for a plain file, so only directories recurse; children are deleted
        // first because a non-empty directory cannot be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delFile(child);
            }
        }
        file.delete();
    }
}
