/*
 * Exercises the Me tab, About, Help and feedback screens against a CloudServer and a WebPages
 * server that also serves the update file through pages.apk. Tests log in when the screen needs a
 * user, then check views, started intents, files on external storage, notifications and server
 * tables. The update tests fake PackageManager signatures for the installed app and for the
 * downloaded archive path, then run UpdateService through Hosts.startServices. Clicks on one
 * screen are spaced with short settles so click debouncing does not swallow the next click.
 */
package com.renmeria.smartassistant.me;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.ListView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmeria.smartassistant.Hosts;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.mvp.ui.activity.AboutActivity;
import com.renmeria.smartassistant.mvp.ui.activity.EditUserActivity;
import com.renmeria.smartassistant.mvp.ui.activity.MainActivity;
import com.renmeria.smartassistant.mvp.ui.activity.ProblemActivity;
import com.renmeria.smartassistant.mvp.ui.activity.RoomActivity;
import com.renmeria.smartassistant.mvp.ui.activity.SettingActivity;
import com.google.gson.JsonObject;
import com.renmeria.smartassistant.global.NetGlobal;
import com.renmeria.smartassistant.mvp.ui.activity.webview.FeedBackActivity;
import com.renmeria.smartassistant.mvp.ui.activity.webview.WebViewVoiceActivity;
import com.renmeria.smartassistant.service.UpdateService;
import com.renmeria.smartassistant.standin.CloudServer;
import com.renmeria.smartassistant.standin.UserActions;
import com.renmeria.smartassistant.standin.WebPages;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import wendu.webviewjavascriptbridge.WVJBWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test starts both servers and shuts them down again, so server state never carries over
 * between tests.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    private CloudServer server;
    private WebPages pages;
    /**
     * The Robolectric application, used for services, the package manager, resources and started
     * intents.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = Hosts.start();
        pages = new WebPages().start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        Hosts.settle(100); // lets ButterKnife's click debouncing re-enable clicks
        server.shutdown();
        pages.shutdown();
    }

    /** The Me tab shows the profile and a newer version, and each grid entry opens its screen. */
    @Test
    public void meTabShowsProfileAndOpensEachEntry() throws Exception {
        // Giving the user WebPages' avatar makes the Me tab load an image, checked through
        // avatar_riv's drawable.
        server.users.get(Hosts.PHONE).addProperty("img", WebPages.AVATAR);
        // Publishes a release that the app treats as newer than itself, which turns on
        // new_version_iv.
        UserActions.release(server, 20180801);
        Hosts.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_user_frag).performClick();
        Hosts.settle(1500);

        assertEquals("小明", ((TextView) main.findViewById(R.id.name_tv)).getText().toString());
        // The phone number is shown masked, keeping the first three and the last four digits.
        assertEquals("138****8000", ((TextView) main.findViewById(R.id.phone_tv)).getText().toString());
        assertNotNull(((ImageView) main.findViewById(R.id.avatar_riv)).getDrawable());
        assertEquals(View.VISIBLE, main.findViewById(R.id.new_version_iv).getVisibility());

        RecyclerView grid = main.findViewById(R.id.rv_item_user);
        // Grid positions 0 to 5 must open these screens in this order.
        Class<?>[] screens = {EditUserActivity.class, RoomActivity.class, SettingActivity.class,
                WebViewVoiceActivity.class, ProblemActivity.class, AboutActivity.class};
        for (int i = 0; i < screens.length; i++) {
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            Activity screen = Hosts.launch(next);
            Hosts.settle(300);
            if (i == 2) {
                // SettingActivity receives the masked phone, not the full number.
                assertEquals("138****8000", next.getStringExtra("phone"));
            }
            if (i == 3) {
                String url = shadowOf((WebView) screen.findViewById(R.id.wv_problem)).getLastLoadedUrl();
                // The voice page is loaded from the CloudServer's resources path, and the page it
                // serves is fetched to check its content.
                assertEquals(server.url() + "resources/g1web/html/voice.html", url);
                assertTrue(new String(Hosts.get(url), "UTF-8").contains("音箱"));
            }
        }
    }

    /** About marks the newer version; the update downloads with its notification, is checked and installed. */
    @Test
    public void aboutOffersTheUpdateWhichDownloadsAndInstalls() throws Exception {
        UserActions.release(server, 20180801);
        Hosts.logIn();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        Hosts.settle(1000);
        // The version text is compared exactly, so it changes whenever the app's version name
        // does.
        assertEquals("V2.1.0.244", text(about, R.id.big_code_tv));
        assertEquals("有新版本", text(about, R.id.version_tv));

        about.findViewById(R.id.rl_software_updata).performClick();
        // The update button sits in the latest AlertDialog; tapping it starts the download,
        // announced by the toast.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_update).performClick();
        assertEquals("开始下载新版本", ShadowToast.getTextOfLatestToast());
        // The served file is this app, signed with the installed app's key (as Android's package parser would say).
        pages.apk = "apk".getBytes();
        Signature key = new Signature("app-key".getBytes());
        PackageManager pm = app.getPackageManager();
        // The installed app's own package info gets the same key that the downloaded archive
        // reports below, so the signature comparison matches.
        shadowOf(pm).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{key};
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = new Signature[]{key};
        // The archive info is registered for the exact path updateFile computes, so the service's
        // check of that file sees the matching signature.
        shadowOf(pm).setPackageArchiveInfo(updateFile().getPath(), archive);
        // Runs the UpdateService started by the tap above, which downloads pages.apk to
        // updateFile.
        Hosts.startServices();
        Hosts.settle(1500);

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent points at a FileProvider URI with the app's authority rather than at
        // a file path.
        assertEquals("com.renmeria.smartassistant.migood.fileProvider", install.getData().getAuthority());
        // The file on disk holds exactly the served bytes.
        assertEquals("apk", new String(java.nio.file.Files.readAllBytes(updateFile().toPath())));
        assertEquals("下载完成，点击安装", notificationText());
    }

    /** Rules: no newer version, score, feedback entry; a download that fails its check is deleted and the Me tab offers the retry. */
    @Test
    public void noUpdateAndFailedDownloadOffersRetry() throws Exception {
        Hosts.logIn();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        Hosts.settle(1000);
        assertEquals("已经是最新版本", text(about, R.id.version_tv));
        about.findViewById(R.id.rl_software_updata).performClick();
        assertEquals("暂无新版本", ShadowToast.getTextOfLatestToast());
        // A 50 ms settle between clicks lets debouncing re-enable clicks, otherwise the next click
        // would be ignored.
        Hosts.settle(50);
        about.findViewById(R.id.rl_software_score).performClick();
        assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());
        Hosts.settle(50);
        about.findViewById(R.id.rl_feed_back).performClick();
        assertEquals(FeedBackActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());

        // The Me tab is opened so that the retry dialog checked below appears over it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_user_frag).performClick();
        Hosts.settle(500);
        // Unlike the previous test, different bytes are served and no package info is registered
        // for the download path.
        pages.apk = "other app".getBytes();
        app.startService(new Intent(app, UpdateService.class).putExtra("download_url", NetGlobal.DOWN_URL));
        Hosts.startServices();
        Hosts.settle(1500);
        // A download that fails its check must be deleted, and its notification switches to the
        // retry text.
        assertFalse(updateFile().exists());
        assertEquals("下载失败，点击重试", notificationText());
        AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("抱歉，下载失败了", shadowOf(retry).getTitle().toString());
        // The negative button is the retry; it starts UpdateService again, seen as the next
        // started service.
        retry.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Hosts.settle(50);
        assertEquals(UpdateService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    /** Help lists the questions and opens each answer page. */
    @Test
    public void helpListsQuestionsAndOpensAnswers() throws Exception {
        ProblemActivity help = Robolectric.buildActivity(ProblemActivity.class).setup().get();
        String[] heads = app.getResources().getStringArray(R.array.problem_head);
        ListView list = help.findViewById(R.id.problem_listView);
        // One list row per entry of the problem_head array.
        assertEquals(heads.length, list.getAdapter().getCount());
        TextView row = list.getAdapter().getView(1, null, list).findViewById(R.id.tv_problem_item);
        // Rows are numbered from 1, so position 1 reads "2、" followed by heads[1].
        assertEquals("2、" + heads[1], row.getText().toString());

        list.performItemClick(row, 1, 0);
        Intent next = shadowOf(help).getNextStartedActivity();
        // The extra carries the 1-based number as a string, so position 1 gives "2".
        assertEquals("2", next.getStringExtra("problem_item"));
        Activity answer = Hosts.launch(next);
        assertEquals(heads[1], text(answer, R.id.title_middle_tv));
        String url = shadowOf((WebView) answer.findViewById(R.id.wv_problem)).getLastLoadedUrl();
        // The answer page is requested with the same 1-based number as a query parameter.
        assertEquals(server.url() + "resources/g1web/html/help.html?problem_item=2", url);
        String[] answers = app.getResources().getStringArray(R.array.problem_content);
        String page = new String(Hosts.get(url), "UTF-8");
        // The served page must contain only its own answer, the second entry of problem_content,
        // and not the first.
        assertTrue(page, page.contains(answers[1]) && !page.contains(answers[0]));
    }

    /** The feedback page's submit zips the logs and uploads them with the form as OpinionV2. */
    @Test
    public void feedbackSubmitUploadsFormAndLogs() throws Exception {
        Hosts.logIn();
        File logs = new File(Environment.getExternalStorageDirectory(), "aiyun/log");
        logs.mkdirs();
        // The log file must exist before the page submits, because the zip is built from the
        // aiyun/log directory.
        java.nio.file.Files.write(new File(logs, "test.log").toPath(), "log line".getBytes());
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        WebView page = feedback.findViewById(R.id.webView);
        // The feedback form comes from the WebPages server, not from the CloudServer.
        assertEquals(pages.url() + "resources/g1web/html/feedback.html", shadowOf(page).getLastLoadedUrl());

        WVJBWebView.JsInterface bridge = (WVJBWebView.JsInterface) shadowOf(page).getJavascriptInterface("WVJBInterface");
        // Calls the page bridge as the page's JavaScript would, invoking the submitFromWeb handler
        // with the form's type, text and phone.
        bridge.send("{\"handlerName\":\"submitFromWeb\",\"data\":{\"type\":\"1\",\"text\":\"开关没反应\",\"tel\":\"13800138000\"}}");
        Hosts.settle(1500);

        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        JsonObject opinion = server.table("opinions").get(0);
        assertEquals("开关没反应", opinion.get("text").getAsString());
        // The form's tel field is stored on the server as contact.
        assertEquals("13800138000", opinion.get("contact").getAsString());
        // The file field is a Base64 string of a zip; decoding it and listing the entries shows
        // the log was packed under its own name.
        ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(opinion.get("file").getAsString())));
        List<String> names = new ArrayList<>();
        for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {
            names.add(e.getName());
        }
        assertTrue(names.toString(), names.contains("test.log"));
    }

    private File updateFile() {
        // The path uses the app_name string, so renaming the app changes where the update is
        // expected.
        return new File(Environment.getExternalStorageDirectory(), "aiyun/download/" + app.getString(R.string.app_name) + ".apk");
    }

    private String notificationText() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by an id equal to the xr_notification_item layout id, and
        // its EXTRA_TEXT holds the status line.
        return shadowOf(nm).getNotification(R.layout.xr_notification_item).extras.getString(Notification.EXTRA_TEXT);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
