/*
 * Downloads an app update APK in a started service, shows its progress in an ongoing notification,
 * and launches the installer. onStartCommand builds the URL and checks that FileUtil created the
 * target file. It creates the notification before starting one DownLoadThread, because the
 * download loop writes into that notification, its RemoteViews and the manager. The thread streams
 * the response to FileUtil.updateFile and rejects an archive whose package name or signatures
 * differ from the installed app. It then posts DOWN_OK or DOWN_ERROR to a main-thread handler,
 * which posts a final dismissible notification under the same ID and stops the service.
 */
package com.renmeria.smartassistant.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.RemoteViews;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.mvp.ui.activity.LoginActivity;
import com.renmeria.smartassistant.utils.FileUtil;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

import org.simple.eventbus.EventBus;

public class UpdateService extends Service {
    private static final String TAG = UpdateService.class.getSimpleName();
    public static final String Install_Apk = "Install_Apk";
    private NotificationManager notificationManager;
    private Notification notification;
    /**
     * Non-null while a download thread exists; createThread refuses to start a second one, and
     * only the error path in run clears it.
     */
    private DownLoadThread dlt;
    private Notification.Builder builder;
    /**
     * Message codes passed from the download thread to the handler.
     */
    private final static int DOWN_ERROR = 0;
    private final static int DOWN_OK = 1;
    private RemoteViews contentView;
    private static final int down_step_custom = 2;//自定义进度条更新
    /**
     * Used as both the connect and the read timeout in milliseconds, so ten seconds each.
     */
    private static final int TIMEOUT = 10 * 1000;
    private String app_name = "";
    private PendingIntent pendingIntent;


    private String download_url = ""; //下载地址
    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The inherited return value below is sticky, so a restart by the system delivers a null
        // intent with no URL; in that case the service simply stops.
        if (intent == null) {
            this.stopSelf();
            return START_NOT_STICKY;
        }
        // The intent supplies only the path. It is appended directly to a host read from a system
        // property, with a built-in fallback.
        download_url=System.getProperty("smartassistant.apphost", "http://www.apphost.example/")+intent.getStringExtra("download_url");
        app_name=getString(R.string.app_name);
        // The notification and thread are created only when FileUtil reports the target file was
        // created; otherwise the service stops without downloading.
        FileUtil.createFile( this.app_name );//创建文件
        if(FileUtil.isCreateFileSucess){
            Log.e(TAG, "创建文件成功");
            this.createNotification();//创建通知
            this.createThread();//建立线程
        }else{
            Log.e(TAG, "创建文件失败");
            this.stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Called from the download thread after the signature check. Starting an activity from a
     * service context needs FLAG_ACTIVITY_NEW_TASK.
     */
    private void installApk(){
        Intent intent = new Intent( Intent.ACTION_VIEW );
        // From API 24, passing a file URI to another app throws, so the APK is shared through the
        // FileProvider as a content URI with a read grant.
        if (Build.VERSION.SDK_INT >= 24) { //Android 7.0
            intent.setFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION );
            // 从 Service 启动 Activity 需要新任务
            intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
            Uri contentUri = FileProvider.getUriForFile(
                    UpdateService. this ,
                    "com.renmeria.smartassistant.migood.fileProvider" , //需要和 manifest 中的 authorities 保持一致
                    FileUtil. updateFile );
            intent.setDataAndType(contentUri , "application/vnd.android.package-archive" );
        } else {
            //　普通情况下
            intent.setDataAndType(Uri.fromFile(FileUtil.updateFile ), "application/vnd.android.package-archive" );
            // setFlags leaves NEW_TASK as the only flag on this path.
            intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
        }
        startActivity(intent);
    }


    /**
     * Accepts the APK only if it parses, has at least one signature and this app's package name,
     * and its signature set equals the installed app's. Comparing HashSets ignores order. Any
     * missing data, or NameNotFoundException for the installed package, yields false.
     */
    private boolean isSignedLikeThisApp(String apkPath) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            return new HashSet<>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /*
     * 启动线程
     */
    public void createThread() {
        // A second start command while the thread exists only logs, so one download runs at a
        // time.
        if (dlt == null) {
            dlt = new DownLoadThread();
            dlt.start();
        } else {
            Log.e(TAG, "服务已经再运行");
        }
    }

    /**
     * 下载线程
     */
    private class DownLoadThread extends Thread {
        /**
         * On success it sends DOWN_OK and then opens the installer directly. Any exception,
         * including a failed signature check, clears dlt so a later start can retry, sends
         * DOWN_ERROR and posts an error string to EventBus under the updata tag.
         */
        public void run() {
            Message message = new Message();
            try {
                // If zero bytes are read, the error path below runs and no install starts.
                double downFileSize = downloadUpdateFile(download_url, FileUtil.updateFile.toString()); //执行下载，并得到下载文件的大小
                if (downFileSize > 0) {
                    if (!isSignedLikeThisApp(FileUtil.updateFile.toString())) {
                        // The rejected file is deleted before failing, so it does not stay at the
                        // update path.
                        FileUtil.updateFile.delete();
                        throw new Exception("fail!");
                    }
                    message.what=DOWN_OK;
                    handler.sendMessage(message);
                    installApk();
                } else {
                    throw new Exception("fail!");
                }

            } catch (Exception e) {
                e.printStackTrace();
                dlt = null;
                message.what = DOWN_ERROR; //error
                handler.sendMessage(message);
                Log.e(TAG, "下载异常" + e.toString());
                EventBus.getDefault().post("数据异常", "updata");
            }

        }
    }

    /*
     * 创建通知栏
     */
    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    public void createNotification() {
        // Tapping the progress notification sends a broadcast of a bare ACTION_VIEW intent rather
        // than opening an activity.
        PendingIntent resultPendingIntent = null;
        Intent resultIntent = new Intent();
        resultIntent.setAction(Intent.ACTION_VIEW);

        resultPendingIntent = PendingIntent.getBroadcast(this, 0,
                resultIntent, 0);

        // The builder is kept in a field; the handler reuses it for the finished and failed
        // notifications.
        builder = new Notification.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentText(getString(R.string.update_is_downing))
                .setTicker(getString(R.string.update_is_tips))
                .setContentIntent(resultPendingIntent);

        notification = builder.build();
        //打开通知栏的，status bar
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        contentView = new RemoteViews(getPackageName(),
                R.layout.xr_notification_item);
        contentView.setTextViewText(R.id.notificationTitle, app_name + getString(R.string.update_is_downing));
        contentView.setTextViewText(R.id.notificationPercent, "0%");
        // The bar starts at 1 of a maximum of 100; the download loop raises it in steps of
        // down_step.
        contentView.setProgressBar(R.id.progressBar, 100, 1, false);
        contentView.setImageViewResource(R.id.notificationImage, R.mipmap.ic_launcher);
        notification.bigContentView = contentView;
        notificationManager = (NotificationManager) this
                .getSystemService(NOTIFICATION_SERVICE);
        // The layout resource ID doubles as the notification ID, so every later notify with it
        // replaces this notification.
        notificationManager.notify(R.layout.xr_notification_item, notification);
    }


    /**
     * 更新应用版本文件 下载进度显示
     *
     * @return 返回下载文件大小
     * @throws Exception
     */
    public double downloadUpdateFile(String down_url, String file)
            throws Exception {
        // Streams the URL into the file in 1 KB reads and returns the byte count as a double. Only
        // a 404 is rejected explicitly here; any other exception propagates to the catch in run.
        int down_step = down_step_custom;// 提示step
        int totalSize;// 文件总大小
        double downloadCount = 0;// 已经下载好的大小
        int updateCount = 0;// 已经显示的进度百分比
        InputStream inputStream = null;
        OutputStream outputStream = null;

        URL url = new URL(down_url);
        HttpURLConnection httpURLConnection = (HttpURLConnection) url
                .openConnection();
        httpURLConnection.setConnectTimeout(TIMEOUT);
        httpURLConnection.setReadTimeout(TIMEOUT);
        try {
            // 获取下载文件的size
            totalSize = httpURLConnection.getContentLength();
            // getContentLength returns -1 when the server sends no length. The percentage test
            // below is then negative, so after the first read the shown progress stays at 2%.
            if (httpURLConnection.getResponseCode() == 404) {
                throw new Exception("fail!");
            }
            inputStream = httpURLConnection.getInputStream();
            outputStream = new FileOutputStream(file, false);// 文件存在则覆盖掉

            byte buffer[] = new byte[1024];
            int readsize = 0;
            while ((readsize = inputStream.read(buffer)) != -1) {

                outputStream.write(buffer, 0, readsize);
                downloadCount += readsize;// 时时获取下载到的大小
                /**
                 * 每次增长2%
                 */
                if (updateCount == 0
                        || (downloadCount * 100 / totalSize - down_step) >= updateCount) {
                    // updateCount starts at 0, so the first read always shows 2%. After that it
                    // rises by 2 only when the real percentage is at least 2 above it. Example:
                    // with totalSize 100000, 5000 bytes read gives 5 - 2 = 3 >= 2, so 4% is shown.
                    // It takes at most one step per read, so the display can trail the real value.
                    updateCount += down_step;
                    contentView.setTextViewText(R.id.notificationPercent, updateCount + "%");
                    contentView.setProgressBar(R.id.progressBar, 100, updateCount, false);
                    // The same RemoteViews becomes both the normal and the expanded view and is
                    // re-posted under the same ID, replacing the previous progress notification.
                    notification.contentView = contentView;
                    notification.bigContentView = contentView;
                    notificationManager.notify(R.layout.xr_notification_item, notification);
                }
            }
            Log.e(TAG, "下载完毕");
        } finally {
            // Runs on success and on failure, so the connection and any opened streams are closed
            // before an exception reaches run.
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
        }


        // This is the count of bytes actually written, not the Content-Length; run treats 0 as
        // failure.
        return downloadCount;

    }

    /**
     * The handler is created while the service is constructed on the main thread, so its callback
     * runs on the main looper, where it may post notifications and stop the service.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @SuppressWarnings("deprecation")
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case DOWN_OK:
                    //下载完成，点击安装
                    Uri uri = Build.VERSION.SDK_INT >= 24
                            ? FileProvider.getUriForFile(UpdateService.this,
                                    "com.renmeria.smartassistant.migood.fileProvider", FileUtil.updateFile)
                            : Uri.fromFile(FileUtil.updateFile);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    pendingIntent = PendingIntent.getActivity(UpdateService.this, 0, intent, 0);
                    builder.setContentTitle(app_name);
                    builder.setSmallIcon(R.mipmap.ic_launcher);
                    builder.setContentText(getString(R.string.update_is_success));
                    builder.setContentIntent(pendingIntent);
                    Notification okNotification = builder.getNotification();
                    // flags is assigned, not combined, so only FLAG_AUTO_CANCEL is set. Posting
                    // under the same ID swaps the ongoing progress notification for one that can
                    // be swiped away and clears when tapped.
                    okNotification.flags = Notification.FLAG_AUTO_CANCEL;
                    notificationManager.notify(R.layout.xr_notification_item, okNotification);
                    stopSelf();//停掉服务自身
                    break;
                case DOWN_ERROR:
                    //下载失败
                    //失败时点击通知跳到App中
                    Intent failOpenIntent = new Intent(getApplicationContext(), LoginActivity.class);
                    failOpenIntent.putExtra("back","aaa");
                    // Request code 1 keeps this PendingIntent apart from the request-code-0 one
                    // built on success.
                    PendingIntent pendingIntentintent = PendingIntent.getActivity(
                            getApplicationContext(), 1, failOpenIntent, 0);
                    builder.setContentTitle(app_name);
                    builder.setContentText(getString(R.string.update_is_fail));
                    builder.setLargeIcon(BitmapFactory.decodeResource(
                            getResources(), R.mipmap.ic_launcher));
                    builder.setContentIntent(pendingIntentintent);
                    Notification failNotification = builder.getNotification();
                    failNotification.flags = Notification.FLAG_AUTO_CANCEL;
                    notificationManager.notify(R.layout.xr_notification_item, failNotification);
                    // Failure also stops the service; dlt was already cleared in run, so a new
                    // start command downloads again.
                    stopSelf();//停掉服务自身
                    break;
            }
            return true;
        }
    });

}
