/*
 * Stores Serializable values as files using Java serialization, with one directory per cache name
 * under the app's cache directory. get creates or reuses that directory and returns null if it
 * cannot be made. put writes a key's file and getAsObject reads it back; both print the stack
 * trace on failure and carry on.
 */
package com.renmeria.smartassistant.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 简单的文件缓存：每个缓存名是 app 缓存目录下的一个文件夹，每个 key 存成其中一个序列化文件。
 */
public class ACache {

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    /**
     * 取得名为 cacheName 的缓存，目录建不成时返回 null
     */
    public static ACache get(Context context, String cacheName) {
        File dir = new File(context.getCacheDir(), cacheName);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return new ACache(dir);
    }

    private File fileOf(String key) {
        // The file name is the decimal hashCode of the key, so two keys with equal hash codes
        // share one file and the later put overwrites the earlier one; a null key throws
        // NullPointerException.
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public void put(String key, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(fileOf(key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 没有缓存或读取失败时返回 null
     */
    public Object getAsObject(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // The caller must cast the result to the written type; if deserialization fails, for
            // example after the stored class changed, null is returned.
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
