/*
 * Hosts a feedback web page in a JavaScript-bridge WebView and does the native work that page asks
 * for. The page calls "functionOpen" to pick an image or take a photo. onActivityResult compresses
 * the chosen or captured image to Base64 and passes it back through the page's "cameraResult"
 * handler. The page calls "submitFromWeb" with its form JSON, and commit zips the camera and log
 * folders, Base64-encodes the archives and posts them with the form fields. tempFile links these
 * paths: only a camera capture sets it, and it decides whether the photo archive is sent.
 */
package com.renmeria.smartassistant.mvp.ui.activity.webview;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.di.component.DaggerGetBackPSWComponent;
import com.renmeria.smartassistant.di.module.GetBackPSWModule;
import com.renmeria.smartassistant.mvp.contract.GetBackPSWContract;
import com.renmeria.smartassistant.mvp.presenter.GetBackPSWPresenter;
import com.renmeria.smartassistant.net.AWApi;
import com.renmeria.smartassistant.net.RequestBuilder;
import com.renmeria.smartassistant.rx.RxBus;
import com.renmeria.smartassistant.utils.BimpUtil;
import com.renmeria.smartassistant.utils.PermissionUtils;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.renmeria.smartassistant.utils.ZipUtils;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DeviceUtils;
import com.lordario.SLog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import wendu.webviewjavascriptbridge.WVJBWebView;

public class FeedBackActivity extends BaseActivity<GetBackPSWPresenter> implements GetBackPSWContract.View {

    @BindView(R.id.webView)
    WVJBWebView mWebView;
    public static String TAG = "FeedBackActivity";
    /**
     * Request codes for startActivityForResult; onActivityResult tells a gallery pick (0) from a
     * camera capture (1) by comparing against them.
     */
    int RESULT_CODE = 0,RESULT_CODE_CAMERA=1;
    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    private boolean loadError=false;
    /**
     * Photo saved from the latest camera capture; it stays null until a capture is saved, and it
     * is deleted after a successful upload or in onDestroy.
     */
    private File tempFile;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initWebView();
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    /**
     * Sets up the clients and cache mode, starts loading the page, then registers the two handlers
     * the page calls.
     */
    private void initWebView() {

        mWebView.setWebViewClient(new MyWebViewClient(){

        });
        mWebView.setWebChromeClient(new CustomWebChromeClient(){});

        // With no network, LOAD_CACHE_ONLY lets a previously cached copy of the page open; when
        // online, normal cache rules apply.
        if (DeviceUtils.netIsConnected(this)) {
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ONLY);
        }
        // Only CustomWebChromeClient.onProgressChanged hides this indicator, when progress reaches
        // 100.
        bsShowLoading();


        // The base address comes from the "smartassistant.portal" system property, falling back to
        // the default. The relative path is appended directly, so a configured base must end with
        // a slash.
        mWebView.loadUrl(System.getProperty("smartassistant.portal", "https://www.portal.example/") + "resources/g1web/html/feedback.html");

        mWebView.registerHandler("functionOpen", new WVJBWebView.WVJBHandler() {


            @Override
            public void handler(Object o, WVJBWebView.WVJBResponseCallback wvjbResponseCallback) {
                Log.e("", "toString()= " + o.toString());
                // Matching uses contains on the payload's text, and "openFile" is checked first. A
                // payload mentioning neither word does nothing, and the callback is never
                // answered.
                if(o.toString().contains("openFile")){
                    pickFile();
                }else if(o.toString().contains("openCamera")){
                    openCamera();
                }
            }
        });

        mWebView.registerHandler("submitFromWeb", new WVJBWebView.WVJBHandler() {


            @Override
            public void handler(Object o, WVJBWebView.WVJBResponseCallback wvjbResponseCallback) {
                // The raw payload is parsed as UpDataCamera JSON inside commit.
                commit(o.toString());
            }
        });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and a module holding this view, then injects
        // mPresenter, whose error handler openCamera passes on.
        DaggerGetBackPSWComponent
                .builder()
                .appComponent(appComponent)
                .getBackPSWModule(new GetBackPSWModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }




    /**
     * Gson target for the page's submit JSON. commit reads only type, text and tel; the uploaded
     * archives are built natively.
     */
    public class UpDataCamera{
        public String type;
        public String text;
        public String tel;
        public String img;
        public String file;
    }

    // Zips the captured photos and the logs, then uploads them together with the form data from the page
    private void commit(String str) {
        String img = "";
        String file = "";
        // All three folders are under external storage. Both archives are written into aiyun/zip
        // and read back from hard-coded paths below, so those paths must match photoZipName and
        // logZipName.
        String zipPathDirec = Environment.getExternalStorageDirectory() + "/aiyun/zip/";
        String zipPathDirecCamera = Environment.getExternalStorageDirectory() + "/aiyun/camera/";
        String zipPathDirecLog = Environment.getExternalStorageDirectory() + "/aiyun/log/";
        String photoZipName = "test.zip";
        String logZipName = "log.zip";

        // An exception while zipping or encoding is printed and swallowed. The upload still goes
        // ahead, and any archive that was not encoded is sent as an empty string.
        try {
            ZipUtils.zip(zipPathDirecCamera, zipPathDirec, photoZipName);
            ZipUtils.zip(zipPathDirecLog, zipPathDirec, logZipName);

            // The photo archive is encoded only when a camera capture left tempFile on disk. A
            // gallery pick never sets tempFile, so img stays empty.
            if(tempFile!=null && tempFile.exists()){

                img = ZipUtils.encodeBase64File(Environment.getExternalStorageDirectory() + "/aiyun/zip/test.zip");
            }
            file = ZipUtils.encodeBase64File(Environment.getExternalStorageDirectory() + "/aiyun/zip/log.zip");

        } catch (Exception e) {
            e.printStackTrace();
        }


        Gson gson = new Gson();

        // The page's JSON keys must match UpDataCamera's field names. Note that tel is sent as
        // "contact".
        UpDataCamera pic = gson.fromJson(str, UpDataCamera.class);

        // Sends an "OpinionV2" request and delivers the response on the main thread. The
        // subscription is registered under this activity so that onPause can release it.
        RxBus.get().addSubscription(this, AWApi.getAPI().modifyUser(new RequestBuilder("OpinionV2")
                        .putData("type", pic.type)
                        .putData("img", img)
                        .putData("file", file)
                        .putData("contact", pic.tel)
                        .putData("text", pic.text)
                        .build())
                        .compose(RxBus.subOnMain())
                        .subscribe(rsp -> {
                            if (rsp.isOk()) {
                                ToastUtill.showToast("上传成功");
                                // Removing the photo means the next commit skips the photo archive
                                // unless a new capture is made.
                                if(tempFile!=null && tempFile.exists()){
                                    tempFile.delete();
                                }
                            } else {
                                ToastUtill.showToast("上传失败");
                                SLog.e(rsp.getMsg());

                            }
                }, throwable -> {
                            ToastUtill.showToast("上传异常");
                            SLog.e(throwable.getMessage());

                        }
                )
        );
    }

    public void pickFile() {
        Intent chooseFile;
        chooseFile = new Intent(Intent.ACTION_GET_CONTENT);
        chooseFile.setType("image/*");

        // Request code 0 routes the result to the gallery branch of onActivityResult.
        startActivityForResult(chooseFile, RESULT_CODE);
    }

    private void openCamera(){
        // The camera starts only after the storage and camera permissions are granted. The
        // presenter's error handler goes to the permission helper.
        PermissionUtils.requestPermission(new PermissionUtils.PermissionCallback() {
            @Override
            public void onRequestPermissionSuccess() {
                Intent intent = new Intent();
                intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                // No output URI is given, so the camera returns only a small bitmap in the "data"
                // extra, which the camera branch reads.
                startActivityForResult(intent, RESULT_CODE_CAMERA);
            }
        }, new PermissionUtils.Permission(this), mPresenter.mErrorHandler,Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {

        // A cancelled picker or camera that returns no intent stops here. resultCode itself is
        // never checked.
        if(intent==null){
            return;
        }

        if (requestCode == RESULT_CODE) {

            String cameraData;
            Bitmap bitmap;
            Uri uri = intent.getData();
            // try-with-resources closes the stream. The decoded bitmap is compressed,
            // Base64-encoded and sent to the page, and the page's reply is only logged.
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
                cameraData = BimpUtil.bitmapToBase64NONseal(BimpUtil.compressImage(bitmap));

                mWebView.callHandler("cameraResult",
                        cameraData,
                        new WVJBWebView.WVJBResponseCallback() {

                            @Override
                            public void onResult(Object data) {
                                Log.d("wvjsblog", "Java received response: " + data.toString());
                            }
                        });

            } catch (IOException e) {
                // On a read failure, the user sees a toast, the error is logged, and nothing is
                // sent to the page.
                ToastUtill.showToast("图片读取失败");
                SLog.e(e.getMessage());
            }


        }else if(requestCode == RESULT_CODE_CAMERA){
            String cameraData;
            Bundle myExtras=null;
            myExtras = intent.getExtras();
            if (myExtras != null){

                Bitmap bm = (Bitmap) myExtras.get("data");
                cameraData = BimpUtil.bitmapToBase64NONseal(BimpUtil.compressImage(bm));

                try {
                    // Saving the photo sets tempFile, which commit relies on. An IOException here
                    // leaves tempFile unchanged, but the image is still sent to the page.
                    tempFile = BimpUtil.saveToSDCard(bm,"1");
                } catch (IOException e) {
                }

                mWebView.callHandler("cameraResult",
                        cameraData,
                        new WVJBWebView.WVJBResponseCallback() {

                            @Override
                            public void onResult(Object data) {
                                Log.d("wvjsblog", "Java received response: " + data.toString());
                            }
                        });


            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Releases the upload subscriptions added in commit each time the activity pauses.
        RxBus.get().unSubscribe(this);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed and its reference cleared before super.onDestroy; the saved
        // photo is removed afterwards.
        if (mWebView != null) {
            mWebView.destroy();
        }
        mWebView = null;
        super.onDestroy();

        if(tempFile!=null && tempFile.exists()){
            tempFile.delete();
        }


    }

    public class CustomWebChromeClient extends WebChromeClient {

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            super.onConsoleMessage(consoleMessage);

            String msg = consoleMessage.message();

            Log.e("fromjs", msg);
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            if (newProgress == 100) {
                bsHideLoading();
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // The page title replaces the title bar text. An empty title leaves the current text
            // in place; onPageFinished applies the same rule.
            if (!TextUtils.isEmpty(title)){
                titleMiddleTv.setText(title);
            }

        }
    }

    class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            String title = view.getTitle();
            if (!TextUtils.isEmpty(title)) {
                titleMiddleTv.setText(title);
            }



        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            // From API 23 on, the newer overload below takes over, so there hiding is limited to
            // main-frame failures.
            if (Build.VERSION.SDK_INT < 23) {
                mWebView.setVisibility(View.GONE);
            }
        }


        @Override
        @TargetApi(Build.VERSION_CODES.M)
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Failures of subresources such as images or scripts leave the page visible.
            if (request.isForMainFrame()) {
                FeedBackActivity.this.mWebView.setVisibility(View.GONE);
            }
        }





    }

    /**
     * Tapping the back area in the title bar closes the activity.
     */
    @OnClick(R.id.title_left_ll)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
               finish();
                break;
            default:
                break;
        }
    }

}
