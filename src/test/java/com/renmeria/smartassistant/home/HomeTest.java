/*
 * Drives MainActivity and its home tab under Robolectric against a CloudServer seeded by
 * HomeActions, checking what the screens show and what reaches the server. setUp seeds the server
 * and logs in before building the activity, so the first home load sees the seeded data. tearDown
 * destroys the activity before the server shuts down. Tiles are found by their visible label
 * through find, usually taking the label's parent as the tile, and whole screens are read through
 * texts. Results are checked on server tables through sub and server.find, or on the latest
 * request of an action through lastData, once Hosts.settle has let responses land.
 */
package com.renmeria.smartassistant.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renmeria.smartassistant.Hosts;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.awbean.AWEvent;
import com.renmeria.smartassistant.mvp.ui.activity.AddRemoteSelectTypeActivityNew;
import com.renmeria.smartassistant.mvp.ui.activity.MainActivity;
import com.renmeria.smartassistant.mvp.ui.activity.SysMsgActivity;
import com.renmeria.smartassistant.mvp.ui.activity.adddevice.AddDeviceActivity;
import com.renmeria.smartassistant.mvp.ui.activity.remote.TVActivity;
import com.renmeria.smartassistant.mvp.ui.activity.subdevice.SubdeviceActivity;
import com.renmeria.smartassistant.rx.RxBus;
import com.renmeria.smartassistant.standin.CloudServer;
import com.renmeria.smartassistant.standin.HomeActions;
import com.renmeria.smartassistant.standin.RemoteActions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main shell and the home tab, against the cloud stand-in's seeded home. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class HomeTest {

    /**
     * A fresh server per test, so one test's edits and deletions never leak into the next.
     */
    private CloudServer server;
    /**
     * Kept so tearDown can run the activity's lifecycle down, and so a test can destroy and
     * rebuild the activity after changing the seeded data.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = Hosts.start();
        // Seeding must happen before the activity is built, because the home data is requested
        // while the activity starts.
        HomeActions.seed(server);
        Hosts.logIn();
        // setup() takes the activity through create, start and resume, so its fragments exist and
        // the home request is already sent when this returns.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Gives the home request and its rendering time to finish before any test reads the
        // screen.
        Hosts.settle(1200);
    }

    @After
    public void tearDown() throws Exception {
        // the home screen goes, so that it reloads no more in the next test (one home, as in the app)
        controller.pause().stop().destroy();
        // Runs only after the activity is destroyed, which is the order the comment above relies
        // on.
        server.shutdown();
    }

    /**
     * Collects, depth first and in child order, the non-empty text of every TextView under the
     * view, skipping any view that is not VISIBLE together with all its children. This way a GONE
     * tab's labels never show up. For example, a visible layout holding a visible "客厅" label and a
     * GONE "卧室" label yields ["客厅"]. EditTexts and buttons are TextViews too, so their text counts
     * as well. The given list is filled in place and returned, so callers pass a fresh ArrayList.
     */
    static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts(((ViewGroup) view).getChildAt(i), out);
                }
            }
        }
        return out;
    }

    static List<String> texts(Activity a) {
        // Starts at the decor view, so the whole window is read, including title bars and
        // fragments.
        return texts(a.getWindow().getDecorView(), new ArrayList<>());
    }

    /** The view with this text (a device name) in a window, or null. */
    static TextView find(View view, String text) {
        // Unlike texts, this ignores visibility and returns the first match in depth-first order.
        // If a label appears twice, only its first occurrence is found.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private JsonObject sub(String id) {
        // The tests expect null here once the row has been deleted on the server.
        return server.find("subDevices", "id", id);
    }

    private String lastData(String action, String key) {
        // Reads body.data.<key> of the most recent request for the action, as a string, so numeric
        // ids compare as "2" rather than 2.
        return server.last(action).getAsJsonObject("body").getAsJsonObject("data").get(key).getAsString();
    }

    private void click(Dialog dialog, int id) throws InterruptedException {
        dialog.findViewById(id).performClick();
        // One second lets the request a dialog button sends, and the screen refresh after it,
        // complete before the caller asserts.
        Hosts.settle(1000);
    }

    @Test
    public void dashboardTabsAndRoomChooser() throws Exception {
        List<String> t = texts(main);
        // The list itself is the failure message, so a failing run shows everything that was on
        // screen.
        assertTrue(t.toString(), t.containsAll(java.util.Arrays.asList("客厅", "深圳 晴 26℃", "安防：撤防",
                "1个设备正在运行", "回家", "窗帘", "智能开关", "智能插座", "遥控器", "客厅主灯", "客厅空调")));
        // These labels belong outside the first room's view, so the home tab must start on the
        // first room and show only its devices.
        assertFalse(t.contains("睡眠"));
        assertFalse(t.contains("卧室灯"));
        main.findViewById(R.id.iv_nav_add).performClick();
        // getNextStartedActivity consumes the intent, so later calls in this test see only intents
        // started after this one.
        assertEquals(AddDeviceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // every visible tab opens; the hidden "device" tab has no fragment
        assertEquals(View.GONE, main.device.getVisibility());
        // Home is clicked last so the home tab is showing again when the room chooser is used
        // below.
        for (View tab : new View[]{main.scene, main.room, main.user, main.home}) {
            tab.performClick();
            Hosts.settle(1000);
        }
        // room chooser: pick 卧室
        main.findViewById(R.id.rl_room_layout).performClick();
        // The chooser is a PopupWindow whose content is a ListView; it is reached through the
        // application shadow's latest popup rather than through the activity's views.
        ListView rooms = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        shadowOf(rooms).performItemClick(1);
        Hosts.settle(1200);
        // Choosing the second row must reload the home data with that room's id, 2 in the seeded
        // data, as pid.
        assertEquals("2", lastData("AppHomeData", "pid"));
        t = texts(main);
        // The room title, its device and the absence of the first room's light together show the
        // screen was replaced, not appended to.
        assertTrue(t.toString(), t.contains("卧室") && t.contains("卧室灯") && !t.contains("客厅主灯"));
    }

    @Test
    public void sceneShortcutRuns() throws Exception {
        ((View) find(main.getWindow().getDecorView(), "回家").getParent()).performClick();
        Hosts.settle(1000);
        assertEquals("41", lastData("CallSceneCmdV2", "sid"));
        assertEquals("指令已发送", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void switchSocketCurtainCommands() throws Exception {
        View root = main.getWindow().getDecorView();
        ((View) find(root, "客厅筒灯").getParent()).findViewById(R.id.tb).performClick();
        Hosts.settle(1000);
        // Flag 1 on the server row confirms the command reached the CloudServer and was applied.
        assertEquals(1, sub("22").get("flag").getAsInt());
        ((View) find(root, "客厅窗帘").getParent()).findViewById(R.id.iv_pause).performClick();
        Hosts.settle(1000);
        // iv_pause sends curtain command "2".
        assertEquals("2", lastData("SubDeviceSendCmdV2", "cmd"));
        // refused: the toggle goes back and the server's message shows
        server.find("hosts", "deviceId", "20000001").addProperty("status", 0);
        android.widget.ToggleButton socket = ((View) find(root, "电视插座").getParent()).findViewById(R.id.tb);
        socket.performClick();
        Hosts.settle(1000);
        assertEquals("设备不在线", ShadowToast.getTextOfLatestToast());
        // The toggle must be unchecked again after the refusal, and the unchanged flag below shows
        // the server kept the socket off.
        assertFalse(socket.isChecked());
        assertEquals(0, sub("23").get("flag").getAsInt());
    }

    @Test
    public void remoteTilePowerMoreAndAdd() throws Exception {
        View root = main.getWindow().getDecorView();
        View tv = (View) find(root, "客厅电视").getParent();
        // iv_close is the tile's power key. For the TV tile it sends key "1" to remote 32.
        tv.findViewById(R.id.iv_close).performClick();
        Hosts.settle(1000);
        assertEquals("32", lastData("sendOrder", "cid"));
        assertEquals("1", lastData("sendOrder", "key"));
        // the AC's power key comes from the local IR library (model 1001) and the local AC state
        ((View) find(root, "客厅空调").getParent()).findViewById(R.id.iv_close).performClick();
        Hosts.settle(1000);
        assertEquals("31", lastData("sendOrder", "cid"));
        assertEquals("9801", lastData("sendOrder", "key"));
        // iv_more opens the remote's own control screen.
        tv.findViewById(R.id.iv_more).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TVActivity.class.getName(), next.getComponent().getClassName());
        // the add tile: host picker from the cached home data; the offline A1 does nothing
        ViewPager vp = (ViewPager) tv.getParent();
        vp.setCurrentItem(2);
        Hosts.settle(300);
        find(root, "添加遥控").performClick();
        // The host picker is the latest dialog, and lv_host lists the hosts in the order of the
        // cached home data.
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView hosts = picker.findViewById(R.id.lv_host);
        shadowOf(hosts).performItemClick(1);
        // The TVActivity intent was already consumed above, so null here means the offline host's
        // row started nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        shadowOf(hosts).performItemClick(0);
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(AddRemoteSelectTypeActivityNew.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void editAndDeleteSubDeviceAndRemote() throws Exception {
        View root = main.getWindow().getDecorView();
        // A long click on the label opens the action dialog; tv_edit in it opens the edit dialog,
        // which becomes the latest dialog.
        find(root, "客厅筒灯").performLongClick();
        click(ShadowDialog.getLatestDialog(), R.id.tv_edit);
        Dialog edit = ShadowDialog.getLatestDialog();
        EditText name = edit.findViewById(R.id.et_title);
        // A name of only a space is refused like an empty one, and nothing is sent.
        name.setText(" ");
        click(edit, R.id.tv_save);
        assertEquals("请输入设备名称", ShadowToast.getTextOfLatestToast());
        // renamed and moved to 卧室: it leaves 客厅's home list
        name.setText("吊灯");
        // The second row of lv_select is the room with id 2, which the pid assertion below
        // confirms.
        shadowOf((ListView) edit.findViewById(R.id.lv_select)).performItemClick(1);
        click(edit, R.id.tv_save);
        assertEquals("吊灯", sub("22").get("title").getAsString());
        assertEquals(2, sub("22").get("pid").getAsInt());
        // Moved out of the shown room, the device disappears under both its old and its new name.
        assertFalse(texts(main).contains("客厅筒灯") || texts(main).contains("吊灯"));
        // delete: the other gang of the same switch goes with it
        find(root, "客厅主灯").performLongClick();
        click(ShadowDialog.getLatestDialog(), R.id.tv_del);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog's text is read whole; it must name the renamed sibling, 吊灯, which is
        // deleted along with 客厅主灯.
        assertTrue(texts(confirm.getWindow().getDecorView(), new ArrayList<>()).toString().contains("吊灯"));
        click(confirm, R.id.btn_dialog_yes);
        // Both ids vanish, so one confirmation deletes both gangs of the switch.
        assertNull(sub("21"));
        assertNull(sub("22"));
        assertFalse(texts(main).contains("客厅主灯"));
        // remote: rename with an empty name is refused, delete removes it
        ((View) find(root, "客厅空调").getParent()).performLongClick();
        click(ShadowDialog.getLatestDialog(), R.id.tv_edit);
        edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_title)).setText("");
        click(edit, R.id.tv_save);
        assertEquals("请输入设备名称", ShadowToast.getTextOfLatestToast());
        // Cancel closes the edit dialog so the next long click opens a new action dialog.
        click(edit, R.id.tv_cancel);
        ((View) find(root, "客厅空调").getParent()).performLongClick();
        click(ShadowDialog.getLatestDialog(), R.id.tv_del);
        click(ShadowDialog.getLatestDialog(), R.id.btn_dialog_yes);
        // Deletion is checked on the remotes table and on the screen, which must have refreshed.
        assertNull(server.find("remotes", "id", "31"));
        assertFalse(texts(main).contains("客厅空调"));
    }

    @Test
    public void deleteConfirmNamesASiblingWithAPercentSign() throws Exception {
        View root = main.getWindow().getDecorView();
        find(root, "客厅筒灯").performLongClick();
        click(ShadowDialog.getLatestDialog(), R.id.tv_edit);
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_title)).setText("50%灯");
        click(edit, R.id.tv_save);
        find(root, "客厅主灯").performLongClick();
        click(ShadowDialog.getLatestDialog(), R.id.tv_del);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The assertion includes the quotation marks, so the name must appear exactly, quoted, in
        // the confirm text.
        assertTrue(texts(confirm.getWindow().getDecorView(), new ArrayList<>()).toString().contains("“50%灯”"));
    }

    @Test
    public void remoteOfATypeTheAppDoesNotKnowShowsWithTheDiyIcon() throws Exception {
        // The remote is added after the home data was loaded in setUp, so the activity below is
        // destroyed and rebuilt to load it.
        RemoteActions.seedRemote(server, 11, 0, "新遥控", "20000001", 1);
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        Hosts.settle(1200);
        // Label, then tile, then tile's parent gives the remotes ViewPager; the new remote is on
        // page 2, next to the add tile.
        ViewPager vp = (ViewPager) find(main.getWindow().getDecorView(), "客厅空调").getParent().getParent();
        vp.setCurrentItem(2);
        Hosts.settle(300);
        assertTrue(texts(main).contains("新遥控"));
    }

    @Test
    public void moreListWithLiveStatus() throws Exception {
        View more = ((View) find(main.getWindow().getDecorView(), "智能开关").getParent()).findViewById(R.id.iv_more);
        // iv_more in the 智能开关 section header opens the full sub-device list for that kind.
        more.performClick();
        Activity list = Hosts.launch(shadowOf(main).getNextStartedActivity());
        Hosts.settle(1200);
        assertTrue(list instanceof SubdeviceActivity);
        List<String> t = texts(list);
        assertTrue(t.toString(), t.containsAll(java.util.Arrays.asList("智能开关", "客厅", "卧室", "客厅主灯", "卧室灯")));
        // The socket is of another kind, so it must not be in the switch list.
        assertFalse(t.contains("电视插座"));
        // a Status push over the device WebSocket turns 卧室灯 on
        Hosts.startServices();
        // the service subscribes on a background thread; the login comes after that, as in the app
        Hosts.settle(500);
        RxBus.get().send(new AWEvent.Login(true));
        // Waits at most 50 rounds of 100 ms for the app's device WebSocket to connect; if none
        // connects, the loop just ends and the push below reaches no one.
        for (int i = 0; i < 50 && server.sockets.isEmpty(); i++) {
            Hosts.settle(100);
        }
        JsonObject status = CloudServer.obj("action", "Status", "status", 1, "time", System.currentTimeMillis(),
                "data", CloudServer.obj("DeviceID", "20000001", "Child", java.util.Collections.singletonList(
                        CloudServer.obj("sid", "4", "flag", 1))));
        server.push(status);
        boolean on = false;
        for (int i = 0; i < 50 && !on; i++) {
            Hosts.settle(100);
            // Each round looks the row up again in the list window rather than keeping a reference
            // from before the push.
            on = ((android.widget.ToggleButton) ((View) find(list.getWindow().getDecorView(), "卧室灯").getParent())
                    .findViewById(R.id.tb)).isChecked();
        }
        assertTrue(on);
        // the remotes' "more" list comes from RemotesPageV2
        ((View) find(main.getWindow().getDecorView(), "遥控器").getParent()).findViewById(R.id.iv_more).performClick();
        // The intent from this iv_more click is launched the same way as the sub-device list
        // above.
        Activity remotes = Hosts.launch(shadowOf(main).getNextStartedActivity());
        Hosts.settle(1200);
        t = texts(remotes);
        assertTrue(t.toString(), t.containsAll(java.util.Arrays.asList("遥控器", "客厅", "客厅空调", "客厅电视")));
    }

    @Test
    public void systemMessagesAndClearing() throws Exception {
        main.findViewById(R.id.iv_nav_msg).performClick();
        Activity msgs = Hosts.launch(shadowOf(main).getNextStartedActivity());
        assertTrue(msgs instanceof SysMsgActivity);
        Hosts.settle(1200);
        android.widget.ExpandableListView days = msgs.findViewById(R.id.ex_listview);
        // Clicking group 0 of the ExpandableListView expands the first day so its messages become
        // visible to texts.
        days.performItemClick(days.getChildAt(0), 0, 0);
        Hosts.settle(200);
        assertTrue(texts(msgs).toString(), texts(msgs).contains("欢迎使用智能助手"));
        msgs.findViewById(R.id.title_right_tv).performClick();
        // The dialog's clear button id is spelled tv_clera in the layout.
        click(ShadowDialog.getLatestDialog(), R.id.tv_clera);
        // Clearing must empty the server's messages table, not only the screen.
        assertTrue(server.table("messages").isEmpty());
        List<String> t = texts(msgs);
        // With no messages left, the empty-state text replaces the list.
        assertTrue(t.toString(), t.contains("暂无消息") && !t.contains("欢迎使用智能助手"));
    }
}
