/*
 * Runs a camera preview and pulls one preview frame at a time through a one-shot callback. Each
 * frame goes to a background HandlerThread, where zxing decodes it, and the outcome is posted back
 * to the main thread. On the main thread a result finishes the activity and a failure requests the
 * next frame. An album image takes the same decode path through decodeImage. The camera opens once
 * the activity has resumed and the surface exists, whichever comes last, and it closes in onPause.
 * The volatile finished flag, read on all three threads, stops further frames and lets
 * returnResult act only once.
 */
package com.renmeria.smartassistant.mvp.ui.scan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.jess.arms.utils.ActivityCollector;

import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * 扫一扫：相机预览帧交给 zxing 的 MultiFormatReader 解码，识别到后把文字放在 "result" 里以 RESULT_OK 返回。
 * 也可以从相册选一张图片解码；图片里没有可识别的码时返回固定文字 {@link #DECODE_FAILED}，调用方据此提示。
 * 相机权限由调用方在打开本页面前申请。
 */
public class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final String TAG = CaptureActivity.class.getSimpleName();
    public static final String RESULT = "result";
    public static final String DECODE_FAILED = "二维码解析失败";
    /**
     * Request code that onActivityResult checks to tell the album pick apart from other results.
     */
    private static final int REQUEST_ALBUM = 0x31;
    /**
     * 相册图片解码前缩小到的最大边长
     */
    private static final int MAX_IMAGE_SIDE = 1024;

    private SurfaceView surfaceView;
    private Camera camera;
    /**
     * True between surfaceCreated and surfaceDestroyed; onResume reads it to choose between
     * opening the camera now and waiting for the callback.
     */
    private boolean hasSurface;
    /**
     * 已得到结果，不再解码后续的帧
     */
    private volatile boolean finished;

    /**
     * Only tasks on decodeHandler call decode, so one reader serves both preview frames and album
     * images without overlapping; its hints are set once in onCreate.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * A single looper, so decode tasks run one after another in the order they were posted.
     */
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    /**
     * Carries decode outcomes back to the UI thread; onDestroy drops its pending tasks so none of
     * them runs returnResult after the activity is gone.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xr_activity_capture);
        ActivityCollector.pushActivity(this);

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        // TRY_HARDER spends more time per image for better recognition, which is affordable
        // because decoding runs off the main thread.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);

        // Created here and quit only in onDestroy, so the thread lives through pause and resume
        // cycles.
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());

        surfaceView = findViewById(R.id.sv_capture_preview);
        findViewById(R.id.title_left_ll).setOnClickListener(v -> finish());
        findViewById(R.id.tv_capture_album).setOnClickListener(this::pickImage);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceHolder holder = surfaceView.getHolder();
        // The surface can still exist after a pause, and then nothing would call surfaceCreated,
        // so the camera opens directly.
        if (hasSurface) {
            openCamera(holder);
        } else {
            holder.addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        // Releasing the camera while paused lets other apps use it; onResume opens it again.
        closeCamera();
        if (!hasSurface) {
            surfaceView.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mainHandler.removeCallbacksAndMessages(null);
        // quit() stops the looper and discards decode tasks that have not started yet.
        decodeThread.quit();
        ActivityCollector.popActivity(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard keeps a repeated surfaceCreated from opening the camera a second time.
        if (!hasSurface) {
            hasSurface = true;
            openCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the flag is reset here; onPause closes the camera.
        hasSurface = false;
    }

    private void openCamera(SurfaceHolder holder) {
        // onResume and surfaceCreated can both reach this, so an open camera is kept, and after a
        // result nothing reopens.
        if (camera != null || finished) {
            return;
        }
        try {
            camera = Camera.open();
            // Camera.open() with no argument returns null when the device has no back-facing
            // camera.
            if (camera == null) {
                ToastUtill.showToast(this, "没有找到可用的相机");
                return;
            }
            Camera.Parameters parameters = camera.getParameters();
            // Continuous-picture focus is used only when the camera lists it; otherwise its
            // default focus mode stays.
            if (parameters.getSupportedFocusModes() != null
                    && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            // 竖屏显示；解码用的是未旋转的原始帧，二维码与方向无关
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            // The first frame is requested only after startPreview, because the one-shot callback
            // fires on the next preview frame.
            requestFrame();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "openCamera: " + e);
            closeCamera();
            ToastUtill.showToast(this, "无法打开相机，请检查相机权限");
        }
    }

    private void closeCamera() {
        if (camera != null) {
            // Clearing the callback before release keeps a frame that is still pending from being
            // delivered for a released camera.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * 取下一帧预览
     */
    private void requestFrame() {
        if (camera != null && !finished) {
            // A one-shot callback delivers a single frame and then unregisters. The next request
            // comes only after that frame failed to decode, so frames do not pile up on the decode
            // thread.
            camera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera cam) {
        // After closeCamera sets camera to null, a late frame is ignored and not re-requested; the
        // next openCamera requests a fresh one.
        if (data == null || camera == null || finished) {
            return;
        }
        // The preview size is read here, before posting, because the decode task receives only the
        // raw bytes.
        Camera.Size size = cam.getParameters().getPreviewSize();
        final int width = size.width;
        final int height = size.height;
        decodeHandler.post(() -> {
            String text = null;
            // A shorter buffer would be read past its end by the luminance source, so such a frame
            // counts as not decoded; a 1280x720 preview needs at least 921600 bytes.
            if (data.length >= width * height) {
                // NV21 的前 width*height 字节是亮度，zxing 只需要这部分
                text = decode(new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false));
            }
            final String result = text;
            // Both outcomes return to the main thread: a text finishes the activity, and null asks
            // for another frame.
            mainHandler.post(() -> {
                if (result != null) {
                    returnResult(result);
                } else {
                    requestFrame();
                }
            });
        });
    }

    /**
     * 解码一幅亮度图，先用 HybridBinarizer，不行再用 GlobalHistogramBinarizer；识别不到返回 null
     */
    private String decode(LuminanceSource source) {
        try {
            // decodeWithState uses the hints already set on the reader instead of passing new
            // ones.
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException e) {
            // 换一种二值化再试
        } finally {
            // reset runs in finally, so the reader state is cleared after success and after
            // failure, before the second attempt and before the next call.
            reader.reset();
        }
        try {
            // GlobalHistogramBinarizer applies one threshold to the whole image, which can succeed
            // where the local thresholds of HybridBinarizer failed.
            Result result = reader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
            return result.getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    private void returnResult(String text) {
        // A frame result and an album result can both be posted before finish() takes effect; only
        // the first one is returned.
        if (finished) {
            return;
        }
        // Set before closing the camera so that a racing frame callback or requestFrame stops at
        // its finished check.
        finished = true;
        closeCamera();
        Intent data = new Intent();
        data.putExtra(RESULT, text);
        setResult(RESULT_OK, data);
        finish();
    }

    private void pickImage(View view) {
        // Any installed picker can answer with a content Uri, which arrives in onActivityResult.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        startActivityForResult(pick, REQUEST_ALBUM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a different request or an Intent without data leaves the live scan
        // running.
        if (requestCode != REQUEST_ALBUM || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        final Uri uri = data.getData();
        // Reading and decoding the image is queued on the decode thread behind any frame decode,
        // so the reader is never used from two threads at once.
        decodeHandler.post(() -> {
            String text = decodeImage(uri);
            // An image with no readable code still finishes the activity, with DECODE_FAILED
            // returned as an ordinary RESULT_OK text.
            mainHandler.post(() -> returnResult(text != null ? text : DECODE_FAILED));
        });
    }

    /**
     * 解码相册图片；读不到图片或没有可识别的码时返回 null
     */
    private String decodeImage(Uri uri) {
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass reads only the image bounds and allocates no pixels.
            options.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            // The sample doubles until the longer side fits. For 4000x3000: 4000/1 = 4000, 4000/2
            // = 2000, 4000/4 = 1000, so sample is 4 and the bitmap is about 1000x750.
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_IMAGE_SIDE) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            // The stream is opened again because the bounds pass consumed the first one.
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "decodeImage: " + e);
        }
        // bitmap stays null when the Uri cannot be opened or its data is not a decodable image.
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // getPixels fills packed ARGB ints row by row, and RGBLuminanceSource turns them into
        // luminance.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return decode(new RGBLuminanceSource(width, height, pixels));
    }
}
