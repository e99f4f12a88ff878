/*
 * Opens each remote type's operating screen the way the home tile does, by passing a remote seeded
 * on the CloudServer to RemoteItemStyle.enterRemoteControl. It then checks what keys send
 * (sendOrder records), learning, scene-mode results and an offline A1. setUp clears remote_tip in
 * the app's Room database so every remote's first-open tip shows again. The JsonObject overload of
 * open() resets ShadowDialog, so a test can tell whether that tip appeared. key() finds a sending
 * key without knowing each layout's ids.
 */
package com.renmeria.smartassistant.remotes;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renmeria.smartassistant.Hosts;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.bean.AddRemoteBean;
import com.renmeria.smartassistant.di.module.entity.RemoteControl;
import com.renmeria.smartassistant.di.module.entity.XEDeviceBean;
import com.renmeria.smartassistant.mvp.ui.RemoteItemStyle;
import com.renmeria.smartassistant.mvp.ui.activity.AddRemoteSelectOneKeyPairActivity;
import com.renmeria.smartassistant.mvp.ui.activity.AddRemoteSelectTypeActivity;
import com.renmeria.smartassistant.mvp.ui.widget.FirstInRemoteControlTipDialog;
import com.renmeria.smartassistant.mvp.ui.widget.LearnFailTipDialog;
import com.renmeria.smartassistant.roomdb.AppDatabase;
import com.renmeria.smartassistant.standin.CloudServer;
import com.renmeria.smartassistant.standin.RemoteActions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** E6 to E8: each remote type's screen, opened as the home remote tile opens it; and an offline A1. */
@RunWith(RobolectricTestRunner.class)
public class OperateRemoteTest {

    private CloudServer s;

    @Before
    public void setUp() throws Exception {
        s = Remotes.start();
        // A fresh install: no remote has shown its tip yet.
        AppDatabase.getInstance().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM remote_tip");
    }

    @After
    public void tearDown() throws Exception {
        s.shutdown();
    }

    /**
     * Seeds a remote titled "遥控" plus its type on the shared A1 in place 7, then opens it.
     */
    private Activity open(int type, int model, boolean scene) throws Exception {
        return open(RemoteActions.seedRemote(s, type, model, "遥控" + type, Remotes.HOST, 7), scene);
    }

    private Activity open(JsonObject remote, boolean scene) throws Exception {
        // Without this reset, a dialog from an earlier screen would still count as the latest one;
        // the null check at the reopen relies on it.
        ShadowDialog.reset();
        // Started from the application context, so the intent is read from the application's
        // shadow rather than from an activity.
        RemoteItemStyle.enterRemoteControl(RuntimeEnvironment.getApplication(), new Gson().fromJson(remote, RemoteControl.class));
        // The isAddScene extra is set before launch; when it is true, keys hand a result back
        // instead of sending.
        Activity a = Hosts.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().putExtra("isAddScene", scene));
        Hosts.settle(600);
        return a;
    }

    /** The first key of a screen: a view with a row-number tag that sends on a tap. */
    private static View key(View v) {
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View k = key(((ViewGroup) v).getChildAt(i));
            if (k != null) {
                return k;
            }
        }
        return v.getTag() instanceof String && v.hasOnClickListeners() ? v : null;
    }

    /**
     * Returns null when no sendOrder has been recorded yet.
     */
    private JsonObject lastOrder() {
        List<JsonObject> orders = Remotes.sent(s, "sendOrder");
        return orders.isEmpty() ? null : orders.get(orders.size() - 1);
    }

    @Test
    public void standardTypesSendKeys() throws Exception {
        // Covers types 2 to 10, nine remotes, each with model 2001.
        for (int type = 2; type <= 10; type++) {
            JsonObject remote = RemoteActions.seedRemote(s, type, 2001, "遥控" + type, Remotes.HOST, 7);
            Activity a = open(remote, false);
            // The tip shows on first open because setUp emptied remote_tip; the message names the
            // type that failed.
            assertTrue("tip of type " + type, ShadowDialog.getLatestDialog() instanceof FirstInRemoteControlTipDialog);
            View key = key(a.getWindow().getDecorView());
            Remotes.click(key);
            Hosts.settle(600);
            // The order must carry the remote's id as cid and the tapped view's tag as key.
            assertEquals("type " + type, remote.get("id") + " " + key.getTag(), lastOrder().get("cid").getAsString() + " " + lastOrder().get("key").getAsString());
            a.finish();
            if (type == 2) {
                open(remote, false);
                // Reopening the same remote shows no dialog, so the tip is recorded after its
                // first showing.
                assertNull("tip shown once", ShadowDialog.getLatestDialog());
            }
        }
    }

    @Test
    public void airConditionerAndDiy() throws Exception {
        Activity ac = open(1, 1001, false);
        TextView temp = ac.findViewById(R.id.text_air_temp);
        int before = Integer.parseInt(temp.getText().toString());
        Remotes.click(ac.findViewById(R.id.air_ch_add));
        // The temperature rises by one as soon as the key is clicked, before any settle; the order
        // is only checked after the settle that follows.
        assertEquals(before + 1, Integer.parseInt(temp.getText().toString()));
        Hosts.settle(1200);
        assertNotNull(lastOrder());
        Remotes.click(ac.findViewById(R.id.down_mode_nigt));
        // The night-mode key of this model has no stored code, so the screen toasts "暂无键值" instead
        // of sending.
        assertEquals("暂无键值", ShadowToast.getTextOfLatestToast());

        JsonObject remote = RemoteActions.seedRemote(s, 0, 0, "自编", Remotes.HOST, 7);
        // The key list is set on the seeded object before opening, so the custom screen builds its
        // "开灯" key from it.
        remote.addProperty("key_list", "[{\"key\":\"0\",\"val\":\"ABCD\",\"img\":\"-1\",\"title\":\"开灯\"}]");
        Remotes.tap(open(remote, false), "开灯");
        Hosts.settle(600);
        // The custom key sends key "0", taken from its key_list entry.
        assertEquals(remote.get("id") + " 0", lastOrder().get("cid").getAsString() + " " + lastOrder().get("key").getAsString());
    }

    /** A long press learns the key: the A1's learned code is stored on that key of the remote. */
    @Test
    public void learnKey() throws Exception {
        JsonObject remote = RemoteActions.seedRemote(s, 2, 2001, "电视", Remotes.HOST, 7);
        Activity a = open(remote, false);
        // The first-open tip is dismissed so the latest dialog becomes the learn dialog.
        ShadowDialog.getLatestDialog().dismiss();
        a.findViewById(R.id.yk_tv_1).performLongClick();
        Remotes.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Hosts.settle(1000);
        String code = s.table("learned").get(0).get("code").getAsString();
        // Read from the object seedRemote returned, expecting the server's update to the stored
        // remote to show there.
        assertEquals("[{\"key\":\"1\",\"val\":\"" + code + "\"}]", remote.get("key_list").getAsString());
    }

    /** In scene mode a key is handed back to the scene editor instead of being sent. */
    @Test
    public void sceneModeHandsBackKeys() throws Exception {
        Activity box = open(7, 7001, true);
        Remotes.click(box.findViewById(R.id.yk_tv_box_11));
        // Scene mode ends with this result code rather than sending an order.
        assertEquals(74565, shadowOf(box).getResultCode());
        Intent result = shadowOf(box).getResultIntent();
        // The box key hands back its command "11" and its name "首页".
        assertEquals("11 首页", result.getStringExtra("command") + " " + result.getStringExtra("keyName"));
        Activity ac = open(1, 1001, true);
        Remotes.click(ac.findViewById(R.id.title_right_tv));
        assertEquals(74565, shadowOf(ac).getResultCode());
        // For the air conditioner, the title button hands back the whole state, whose name starts
        // with "开 制冷".
        assertTrue(shadowOf(ac).getResultIntent().getStringExtra("keyName").startsWith("开 制冷"));
        // No order reaches the A1 in scene mode.
        assertTrue(Remotes.sent(s, "sendOrder").isEmpty());
    }

    /** With the A1 offline: the type screen warns, one-key match fails, keys and learning report the failure. */
    @Test
    public void offlineA1() throws Exception {
        // The host was seeded online; its record on the server is switched to OFFLINE before any
        // screen loads it.
        s.find("hosts", "deviceId", Remotes.HOST).addProperty("deviceStatus", "OFFLINE");
        XEDeviceBean host = new XEDeviceBean();
        host.setDeviceID(Remotes.HOST);
        Activity types = Hosts.launch(new Intent(RuntimeEnvironment.getApplication(), AddRemoteSelectTypeActivity.class)
                .putExtra("add_remote_with_device_msg_type", host));
        Hosts.settle(800);
        assertEquals("检测到场景控离线！\n离线状态只能通过型号匹配添加遥控。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        AddRemoteBean ac = new AddRemoteBean();
        ac.setDeviceID(Remotes.HOST);
        ac.setDb_device_id(1);
        Activity pair = Hosts.launch(new Intent(types, AddRemoteSelectOneKeyPairActivity.class).putExtra("add_remote_with_device_msg_list", ac));
        // The start view takes touches, as in the add flow; with the A1 offline, pairing ends in
        // the fail toast.
        Remotes.touch(pair.findViewById(R.id.start));
        Hosts.settle(800);
        assertEquals(pair.getString(R.string.one_key_pair_fail), ShadowToast.getTextOfLatestToast());
        Activity tv = open(2, 2001, false);
        Remotes.click(tv.findViewById(R.id.yk_tv_1));
        Hosts.settle(600);
        // A key tap on the offline A1 toasts instead of sending.
        assertEquals("场景控不在线", ShadowToast.getTextOfLatestToast());
        tv.findViewById(R.id.yk_tv_1).performLongClick();
        Remotes.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Hosts.settle(800);
        // A failed learn shows LearnFailTipDialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LearnFailTipDialog);
    }
}
