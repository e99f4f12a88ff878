package com.renmeria.smartassistant.remotes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renmeria.smartassistant.Hosts;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.di.module.entity.RemoteControl;
import com.renmeria.smartassistant.mvp.ui.RemoteItemStyle;
import com.renmeria.smartassistant.roomdb.AppDatabase;
import com.renmeria.smartassistant.mvp.ui.widget.FirstInRemoteControlTipDialog;
import com.renmeria.smartassistant.standin.CloudServer;
import com.renmeria.smartassistant.standin.RemoteActions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** E6 to E8: each remote type's screen, opened as the home remote tile opens it. */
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

    /** Opens a remote's screen the way the home tile's "more" does. */
    private Activity open(JsonObject remote, boolean scene) throws Exception {
        RemoteControl device = new Gson().fromJson(remote, RemoteControl.class);
        ShadowDialog.reset();
        RemoteItemStyle.enterRemoteControl(RuntimeEnvironment.getApplication(), device);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        intent.putExtra("isAddScene", scene);
        Activity a = Remotes.launch(intent);
        Hosts.settle(600);
        return a;
    }

    /** The first key of a screen: a view with a row-number tag that sends on a tap. */
    private static View key(View v) {
        if (v.getTag() instanceof String && v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View k = key(((ViewGroup) v).getChildAt(i));
                if (k != null) {
                    return k;
                }
            }
        }
        return null;
    }

    private JsonObject lastOrder() {
        List<JsonObject> orders = Remotes.sent(s, "sendOrder");
        return orders.isEmpty() ? null : orders.get(orders.size() - 1);
    }

    /** E6: every standard type's screen sends its keys; the first visit shows its tip once. */
    @Test
    public void standardTypesSendKeys() throws Exception {
        for (int type = 2; type <= 10; type++) {
            JsonObject remote = RemoteActions.seedRemote(s, type, 2001, "遥控" + type, Remotes.HOST, 7);
            Activity a = open(remote, false);
            assertTrue("tip of type " + type, ShadowDialog.getLatestDialog() instanceof FirstInRemoteControlTipDialog);
            View key = key(a.getWindow().getDecorView());
            Remotes.click(key);
            Hosts.settle(600);
            assertEquals("type " + type, remote.get("id").getAsString(), lastOrder().get("cid").getAsString());
            assertEquals("type " + type, key.getTag(), lastOrder().get("key").getAsString());
            a.finish();
            if (type == 2) {
                open(remote, false);
                assertNull("tip shown once", ShadowDialog.getLatestDialog());
            }
        }
    }

    /** E6: the AC keeps its state (power, temperature) and sends the computed key; night mode has no key. */
    @Test
    public void airConditioner() throws Exception {
        Activity a = open(RemoteActions.seedRemote(s, 1, 1001, "空调", Remotes.HOST, 7), false);
        TextView temp = a.findViewById(R.id.text_air_temp);
        String before = temp.getText().toString();
        Remotes.click(a.findViewById(R.id.air_ch_add));
        assertEquals(Integer.parseInt(before) + 1, Integer.parseInt(temp.getText().toString()));
        Hosts.settle(1200);
        assertNotNull(lastOrder());
        Remotes.click(a.findViewById(R.id.down_mode_nigt));
        assertEquals("暂无键值", ShadowToast.getTextOfLatestToast());
    }

    /** E6: a DIY remote shows its learned keys and sends them. */
    @Test
    public void diyRemote() throws Exception {
        JsonObject remote = RemoteActions.seedRemote(s, 0, 0, "自编", Remotes.HOST, 7);
        remote.addProperty("key_list", "[{\"key\":\"0\",\"val\":\"ABCD\",\"img\":\"-1\",\"title\":\"开灯\"}]");
        Activity a = open(remote, false);
        Remotes.tap(a, "开灯");
        Hosts.settle(600);
        assertEquals("0", lastOrder().get("key").getAsString());
    }

    /** E7: a long press learns the key: the code learned by the A1 is stored on that key of the remote. */
    @Test
    public void learnKey() throws Exception {
        JsonObject remote = RemoteActions.seedRemote(s, 2, 2001, "电视", Remotes.HOST, 7);
        Activity a = open(remote, false);
        ShadowDialog.getLatestDialog().dismiss();
        View key = a.findViewById(R.id.yk_tv_1);
        key.performLongClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        Remotes.click(tip.findViewById(R.id.tv_confirm));
        Hosts.settle(1000);
        String code = s.table("learned").get(0).get("code").getAsString();
        assertTrue(remote.get("key_list").getAsString(),
                remote.get("key_list").getAsString().contains("{\"key\":\"" + key.getTag() + "\",\"val\":\"" + code + "\""));
    }

    /** E8: in scene mode a key is handed back to the scene editor instead of being sent. */
    @Test
    public void sceneModeHandsBackKeys() throws Exception {
        Activity box = open(RemoteActions.seedRemote(s, 7, 7001, "盒子", Remotes.HOST, 7), true);
        Remotes.click(box.findViewById(R.id.yk_tv_box_11));
        assertEquals(74565, shadowOf(box).getResultCode());
        assertEquals("11", shadowOf(box).getResultIntent().getStringExtra("command"));
        assertEquals("首页", shadowOf(box).getResultIntent().getStringExtra("keyName"));
        Activity ac = open(RemoteActions.seedRemote(s, 1, 1001, "空调", Remotes.HOST, 7), true);
        Remotes.click(ac.findViewById(R.id.title_right_tv));
        assertEquals(74565, shadowOf(ac).getResultCode());
        assertTrue(shadowOf(ac).getResultIntent().getStringExtra("keyName").startsWith("开 "));
        assertTrue(Remotes.sent(s, "sendOrder").isEmpty());
    }
}
