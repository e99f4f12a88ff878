/*
 * Robolectric tests of the speech screen. setUp starts the server, seeds it through VoiceActions,
 * logs in through Hosts and grants microphone permission. open() reaches SpeechActivity_New
 * through MainActivity's speech button. say() queues one canned AIUI result and then holds and
 * releases the talk button, and rows() reads the result list. Each test then checks those rows, a
 * toast, or the body of the last request of a given name that the server recorded.
 */
package com.renmeria.smartassistant.voice;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.google.gson.JsonObject;
import com.iflytek.aiui.AIUIAgent;
import com.renmeria.smartassistant.Hosts;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.mvp.ui.activity.MainActivity;
import com.renmeria.smartassistant.mvp.ui.activity.SpeechActivity_New;
import com.renmeria.smartassistant.standin.CloudServer;
import com.renmeria.smartassistant.standin.VoiceActions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VoiceControlTest {

    private CloudServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = Hosts.start();
        VoiceActions.seed(server);
        app = RuntimeEnvironment.getApplication();
        Hosts.logIn();
        // Granted before any screen is built, so the speech screen never meets a refused
        // microphone permission.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() throws Exception {
        Hosts.settle(100); // lets ButterKnife's click debouncing re-enable clicks
        server.shutdown();
    }

    /** From the centre button, the tips list the phrases; saying "打开回家模式" shows the text and the reply. */
    @Test
    public void sceneCommandShowsTextAndReply() throws Exception {
        SpeechActivity_New speech = open();
        // Opening the speech screen must by itself have sent LoadHomeData and ScenePage requests.
        assertNotNull(server.last("LoadHomeData"));
        assertNotNull(server.last("ScenePage"));

        // Tapping the tip icon must show the tips side of the ViewSwitcher, whose text quotes the
        // phrases, 打开回家模式 among them.
        speech.findViewById(R.id.iv_tip_voice).performClick();
        ViewSwitcher switcher = speech.findViewById(R.id.center_vierswitcher);
        assertTrue(switcher.getCurrentView().isShown());
        assertTrue(((TextView) speech.findViewById(R.id.tv_statetip)).getText().toString().contains("“打开回家模式”"));

        // An AIUI result with rc 0 and a scene slot; the app must send voiceControl with type -1
        // and the scene name as its value.
        say(speech, "{\"text\":\"打开回家模式\",\"rc\":0,\"semantic\":[{\"slots\":[{\"name\":\"scene\",\"value\":\"回家模式\"}]}]}");
        // Rows are sorted: the quoted text starts with the U+201C quote mark, which sorts before
        // 好, so it comes first.
        assertEquals("[“打开回家模式”, 好的，已为您执行回家模式]", rows(speech).toString());
        JsonObject sent = server.last("voiceControl").getAsJsonObject("body").getAsJsonObject("data");
        assertEquals("-1", sent.get("type").getAsString());
        assertEquals("回家模式", sent.get("value").getAsString());
    }

    /** An air conditioner in two rooms gets the question 3001; the answer goes as VoiceSession. */
    @Test
    public void deviceInTwoRoomsAsksWhichRoom() throws Exception {
        SpeechActivity_New speech = open();
        // An OPEN option on the device 空调, which is in two rooms, yields a reply row naming both
        // rooms after a line break.
        say(speech, "{\"text\":\"打开空调\",\"rc\":0,\"semantic\":[{\"slots\":[{\"name\":\"Option\",\"normValue\":\"OPEN\"},"
                + "{\"name\":\"Device\",\"value\":\"空调\"}]}]}");
        assertEquals("[“打开空调”, 发现多个房间 请选择\n[客厅, 卧室]]", rows(speech).toString());

        // Only text, with rc 4 and no semantic: this is the room answer, and it must go out as a
        // VoiceSession of type place.
        say(speech, "{\"text\":\"客厅\",\"rc\":4}");
        JsonObject answer = server.last("VoiceSession").getAsJsonObject("body").getAsJsonObject("data");
        assertEquals("place", answer.get("type").getAsString());
        assertEquals("客厅", answer.get("value").getAsString());
        // The list keeps its earlier rows, so four rows sort into this order.
        assertEquals("[“客厅”, “打开空调”, 发现多个房间 请选择\n[客厅, 卧室], 好的，已为您打开空调（客厅空调）]",
                rows(speech).toString());
    }

    /** Rules: what the service doesn't understand, a device the home lacks, and the scene list without network. */
    @Test
    public void notUnderstoodAndNoNetwork() throws Exception {
        SpeechActivity_New speech = open();
        // A null result yields just the fallback row.
        say(speech, null);
        assertEquals("[未能识别您说的什么，请参考提示重试]", rows(speech).toString());
        // no television here: the app's own message for that code
        say(speech, "{\"text\":\"打开电视\",\"rc\":0,\"semantic\":[{\"slots\":[{\"name\":\"Option\",\"normValue\":\"OPEN\"},"
                + "{\"name\":\"Device\",\"value\":\"电视\"}]}]}");
        // Uses contains because earlier rows stay in the list; the rows serve as the failure
        // message.
        assertTrue(rows(speech).toString(), rows(speech).contains("没有找到遥控,或该遥控没有对应设备在线"));

        // With no active network, a freshly opened speech screen must toast that the scene list
        // could not be fetched.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        open();
        assertEquals("没有网络，获取场景列表失败", ShadowToast.getTextOfLatestToast());
    }

    private SpeechActivity_New open() throws Exception {
        // The screen is reached through MainActivity's button so that it gets the intent that
        // button builds. Hosts.launch starts it, and the 1500 wait comes before callers check the
        // recorded requests.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_speech_frag).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        SpeechActivity_New speech = (SpeechActivity_New) Hosts.launch(intent);
        Hosts.settle(1500);
        return speech;
    }

    /** Holds the button while the user says something (null: nothing the service understands). */
    private static void say(SpeechActivity_New speech, String intentJson) throws Exception {
        // Queued before the press so that this utterance gets it.
        AIUIAgent.setNextResult(intentJson);
        View button = speech.findViewById(R.id.iv_speech);
        long t = SystemClock.uptimeMillis();
        // Down and up both fall at (10,10), with event times 1200 ms apart and a 300 wait between
        // them: a hold, not a tap. The 2500 wait afterwards comes before any rows are read.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Hosts.settle(300);
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 1200, MotionEvent.ACTION_UP, 10, 10, 0));
        Hosts.settle(2500);
    }

    /** The list's rows, sorted: the reply and the recognised text reach the main thread from two threads. */
    private static List<String> rows(SpeechActivity_New speech) {
        ListView list = speech.findViewById(R.id.lv_result);
        List<String> rows = new ArrayList<>();
        // getView with no recycled view builds each row anew, and the text is read through
        // tv_speech_text.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_speech_text)).getText().toString());
        }
        Collections.sort(rows);
        return rows;
    }
}
