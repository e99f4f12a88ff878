/*
 * Encodes text into a zxing BitMatrix and paints each module as a black or white pixel of an ARGB
 * bitmap. When a logo is given, it draws the logo over the centre. Returns null if encoding fails.
 */
package com.renmeria.smartassistant.mvp.ui.scan;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * 生成二维码图片（zxing QRCodeWriter）。
 */
public class QRCode {

    /**
     * 生成 size x size 的黑白二维码，logo 不为空时缩放到边长的 1/5 画在正中。
     * 使用最高纠错等级 H，中间被 logo 遮住后仍可识别。
     *
     * @return 生成失败时为 null
     */
    public static Bitmap createQRCodeWithLogo(String text, int size, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // A margin of 1 keeps a one-module quiet zone, narrower than the default border.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            // Empty text or a negative size makes encode throw IllegalArgumentException, which is
            // caught and returned as null, like a WriterException.
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
        // The matrix can be larger than the requested size when the code needs more modules than
        // fit, so the width and height are read back from it.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        if (logo != null && logo.getWidth() > 0 && logo.getHeight() > 0) {
            // For a 500-pixel code the logo becomes a 100x100 square at (200,200), stretched into
            // that square whatever its aspect ratio.
            int logoSize = Math.min(width, height) / 5;
            int left = (width - logoSize) / 2;
            int top = (height - logoSize) / 2;
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(logo, null, new Rect(left, top, left + logoSize, top + logoSize), null);
        }
        return bitmap;
    }
}
