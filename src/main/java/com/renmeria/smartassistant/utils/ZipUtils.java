/*
 * Packs a file or directory tree into one zip archive, and reads a file into a Base64 string. zip
 * first gathers all regular files through collect. It then writes each file as an entry named by
 * its path relative to the source directory, or to the parent of a single source file, streaming
 * the content through an 8 KB buffer.
 */
package com.renmeria.smartassistant.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    /**
     * 把 srcPath 目录（含子目录）下的文件压缩成 destDir/zipName。
     * 目录不存在或没有文件时不生成压缩包。
     */
    public static void zip(String srcPath, String destDir, String zipName) throws IOException {
        File src = new File(srcPath);
        List<File> files = new ArrayList<>();
        collect(src, files);
        // With nothing to pack, neither the archive nor the destination directory is created.
        if (files.isEmpty()) {
            return;
        }
        File dir = new File(destDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Example: srcPath /a/logs holding /a/logs/x/y.txt gives base /a/logs and entry x/y.txt;
        // srcPath /a/logs/y.txt gives base /a/logs and entry y.txt.
        String base = src.isDirectory() ? src.getAbsolutePath() : src.getParentFile().getAbsolutePath();
        byte[] buf = new byte[8192];
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(new File(dir, zipName)))) {
            for (File f : files) {
                // The +1 drops the separator after base; empty directories get no entry because
                // only files are collected.
                zos.putNextEntry(new ZipEntry(f.getAbsolutePath().substring(base.length() + 1)));
                try (InputStream in = new FileInputStream(f)) {
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        zos.write(buf, 0, len);
                    }
                }
                zos.closeEntry();
            }
        }
    }

    private static void collect(File file, List<File> out) {
        if (file.isFile()) {
            out.add(file);
        } else {
            // listFiles is null for a missing path or an unreadable directory, which then adds
            // nothing.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    collect(child, out);
                }
            }
        }
    }

    /**
     * 文件内容转 Base64（不换行）
     */
    public static String encodeBase64File(String path) throws IOException {
        // The whole file is read into memory before encoding, so memory use grows with file size.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        try (InputStream in = new FileInputStream(path)) {
            int len;
            while ((len = in.read(buf)) != -1) {
                bos.write(buf, 0, len);
            }
        }
        // NO_WRAP leaves out line breaks, so the result is one unbroken line.
        return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
    }
}
