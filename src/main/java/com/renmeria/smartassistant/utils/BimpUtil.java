/*
 * Converts bitmaps between in-memory JPEG bytes, Base64 text and a JPEG file on external storage.
 * compressImage re-encodes at falling JPEG quality until the bytes fit about 100 KB and then
 * decodes them back. string2Bitmap and bitmapToBase64NONseal are inverse Base64 conversions that
 * strip text with the same regex. saveToSDCard writes a low-quality JPEG and returns the file, and
 * no method keeps state between calls.
 */
package com.renmeria.smartassistant.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BimpUtil {

    // 压缩图片到小于100k
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 这是第一次压缩，将图片保存在baos中，这个时候质量不发生变化，bitmap原形为100%
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 90;
        // Integer division makes the real limit 101 KB: the loop stops once length is below 103424
        // bytes, so 103000 bytes (100 after division) already passes. Quality goes 90, 80, ... 10,
        // then 9, 8, ... 0; options then becomes -1 and the loop ends even if the image is still
        // larger.
        while (baos.toByteArray().length / 1024 > 100 && options >= 0) {
            // 第一次循环baos的值其实是bitmap原形，从第二次循环开始压缩为90%
            baos.reset();// 重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里开始，每次压缩率减少10%，直到压缩后的图片大小小于100K
            if (options > 10) {
                options -= 10;
            } else {
                options--;
            }
        }
        // The returned bitmap is newly decoded from the last JPEG bytes, so it carries the
        // compression loss while the input bitmap is left as it was.
        ByteArrayInputStream inputStream = new ByteArrayInputStream(baos.toByteArray());
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, null);
        return bitmap;
    }

    // 将字符串转换成Bitmap类型
    public static Bitmap string2Bitmap(String string) {
        Bitmap bitmap = null;
        try {
            // The character class removes whitespace and asterisks. A null string, bad Base64 or
            // bytes that do not decode to an image all end with a null return.
            String replaceAll = string.replaceAll("[\\s*\t\n\r]", "");//去空格，换行
            byte[] bitmapArray = Base64.decode(replaceAll, Base64.NO_WRAP);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    // 将Bitmap转换成字符串,不change line
    public static String bitmapToBase64NONseal(Bitmap bitmap) {
        String string = null;
        ByteArrayOutputStream bStream = null;
        try {
            // A null bitmap skips encoding and the method returns null.
            if (bitmap != null) {
                bStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bStream);
                bStream.flush();
                bStream.close();
                string = Base64.encodeToString(bStream.toByteArray(), Base64.NO_WRAP);
                string = string.replaceAll("[\\s*\t\n\r]", "");//去空格换行
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bStream != null) {
                try {
                    bStream.flush();
                    bStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return string;
    }

    /**
     * 把bitmap保存在SD卡上
     */
    public static File saveToSDCard(Bitmap bitmap, String index) throws IOException {

        // The name depends only on index, so a second call with the same index overwrites the
        // earlier file in the aiyun/camera folder.
        String mFileName = index + "temp.jpg";////文件名称
        File fileFolder = new File(Environment.getExternalStorageDirectory() + "/aiyun/camera/");//存放生成图片的文件夹
        if (!fileFolder.exists()) {
            fileFolder.mkdirs();
        }
        File jpgFile = new File(fileFolder, mFileName);
        FileOutputStream outputStream = null;

        try {
            outputStream = new FileOutputStream(jpgFile);
            // Quality 20 trades detail for size. Write errors are thrown as IOException.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 20, outputStream)) {
                throw new IOException("Failed to write " + jpgFile);
            }
            outputStream.flush();
            outputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw e;
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }

        return jpgFile;
    }
}
