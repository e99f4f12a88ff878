/*
 * Drives the scene editor, AddActivity, through Robolectric against a CloudServer that
 * Scenes.start seeds before each test and that is shut down after. Each step clicks a real view
 * and then calls Hosts.settle, so queued work and server replies finish before the next assertion.
 * Assertions read the screens and also the server's recorded requests and tables. pickCategory is
 * the shared route from AddActivity through the category list into AddSceneG1Activity. The tests
 * create a scene, edit a stored one, choose a lamp in a second room, and hit the refusals for
 * empty input, offline devices and deleted scenes.
 */
package com.renmeria.smartassistant.scenes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renmeria.smartassistant.Hosts;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.mvp.ui.activity.AddActivity;
import com.renmeria.smartassistant.mvp.ui.activity.MainActivity;
import com.renmeria.smartassistant.mvp.ui.activity.remote.TVActivity;
import com.renmeria.smartassistant.mvp.ui.activity.scene.AddSceneG1Activity;
import com.renmeria.smartassistant.standin.CloudServer;
import com.renmeria.smartassistant.standin.RoomActions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.renmeria.smartassistant.scenes.Scenes.tap;
import static com.renmeria.smartassistant.scenes.Scenes.text;
import static org.robolectric.Shadows.shadowOf;

/** A scene is created with a name, an icon, a schedule and actions from a switch and a remote key. */
@RunWith(RobolectricTestRunner.class)
public class SceneEditTest {

    /**
     * Set in setUp and shut down in tearDown, so tables and recorded requests never carry over
     * from one test to the next.
     */
    private CloudServer server;

    @Before
    public void setUp() throws Exception {
        // Seeds the scene data and logs in before any activity is built, so every activity below
        // starts logged in.
        server = Scenes.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void createWithSwitchAndRemoteKey() throws Exception {
        // The controller is kept because the end of the test pauses and resumes MainActivity to
        // make it reload the scene list.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.ll_scene_frag).performClick();
        // Lets the scene tab load before its bar button is used.
        Hosts.settle(1000);
        main.findViewById(R.id.iv_frag_bar_right).performClick();
        // The click only records an intent on the shadow; Hosts.launch builds AddActivity from it.
        AddActivity add = (AddActivity) Hosts.launch(shadowOf(main).getNextStartedActivity());

        ((EditText) add.findViewById(R.id.et_scene_name)).setText("起床");
        // This icon is what the final check expects to be saved as img "2".
        tap(add.findViewById(R.id.icon_3));
        // Opens a DialogFragment tagged "scene_dialog"; tap settles first, so the fragment
        // transaction has run before findFragmentByTag.
        tap(add.findViewById(R.id.icon_timer_arrow));
        DialogFragment timer = (DialogFragment) add.getSupportFragmentManager().findFragmentByTag("scene_dialog");
        // Days 1 and 5 produce the "周一 周五 " summary here and the saved day array
        // ["Monday","Friday"] in the request.
        tap(timer.getDialog().findViewById(R.id.weekend_1));
        tap(timer.getDialog().findViewById(R.id.weekend_5));
        tap(timer.getDialog().findViewById(R.id.confirm));
        // Only the prefix is checked because the rest of the summary is the time, which this test
        // never sets.
        assertTrue(text(add.getWindow().getDecorView(), R.id.timer_content).startsWith("周一 周五 "));

        // 开关：选类别“智能开关”，把吊灯设为开，保存
        Activity g1 = pickCategory(add, "智能开关");
        RecyclerView devices = g1.findViewById(R.id.recycleView);
        // Pins the seeded order: row 1 must be the 吊灯 lamp before its on button is clicked.
        assertEquals("吊灯", text(devices.getChildAt(1), R.id.name));
        devices.getChildAt(1).findViewById(R.id.on).performClick();
        // Saving the device screen finishes it and hands the chosen action back to AddActivity.
        tap(g1.findViewById(R.id.title_right_tv));
        assertTrue(g1.isFinishing());

        // 遥控器：点电视，遥控界面（场景模式）按键后带 74565 回来
        g1 = pickCategory(add, "遥控器");
        devices = g1.findViewById(R.id.recycleView);
        // The TV row starts TVActivity for a result, so the intent is read with
        // getNextStartedActivityForResult rather than getNextStartedActivity.
        devices.getChildAt(1).performClick();
        Intent remote = shadowOf(g1).getNextStartedActivityForResult().intent;
        assertEquals(TVActivity.class.getName(), remote.getComponent().getClassName());
        assertTrue(remote.getBooleanExtra("isAddScene", false));
        // TVActivity is never run; the result is delivered directly with result code 74565 and the
        // command and key name as extras, which become the second action with cmd_code "tv-power".
        shadowOf(g1).receiveResult(remote, 74565, new Intent().putExtra("command", "tv-power").putExtra("keyName", "电源"));
        Hosts.settle(200);

        RecyclerView actions = add.findViewById(R.id.rv_scene_ctrl_list);
        // Two actions: the switch from the first pick and the remote key.
        assertEquals(2, actions.getAdapter().getItemCount());
        // 遥控动作的延时从 1s 改为 5s
        TextView delay = actions.getChildAt(1).findViewById(R.id.tv_item_ctrl_time);
        // A new remote action starts at "1s"; the saved delay must be 5, so the change below has
        // to reach the request.
        assertEquals("1s", delay.getText().toString());
        // The delay field opens its time dialog on a touch-down, not on a click; the arguments are
        // downTime, eventTime, action, x, y and metaState.
        delay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Hosts.settle(200);
        ListView times = ShadowDialog.getLatestDialog().findViewById(R.id.time_list);
        // Only laid-out rows are children, so the list is moved first to bring the "5s" row among
        // the children that the loop scans.
        times.setSelection(7);
        Hosts.settle(100);
        // Clicks every child labelled "5s"; the test expects exactly one.
        for (int i = 0; i < times.getChildCount(); i++) {
            if ("5s".equals(text(times.getChildAt(i), R.id.tv_alert_time))) {
                times.getChildAt(i).performClick();
            }
        }
        Hosts.settle(200);
        // The row now shows "5s", and the request below stores it as delay 5.
        assertEquals("5s", text(actions.getChildAt(1), R.id.tv_item_ctrl_time));
        add.findViewById(R.id.title_right_tv).performClick();
        // Gives the save request time to answer before the toast and finishing are checked.
        Hosts.settle(1000);
        assertEquals(add.getString(R.string.save_suc), ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());

        // server.last gives the most recent recorded request of that name; body.data is its
        // payload.
        JsonObject data = server.last("AddSceneV2").getAsJsonObject("body").getAsJsonObject("data");
        assertEquals("2", data.get("img").getAsString());
        assertEquals("[\"Monday\",\"Friday\"]", data.getAsJsonObject("scheduledTask").get("day").toString());
        // Items are read from the stored scene: item 0 is the switch with cmd_code "1", and item 1
        // is the remote key with rc_id 21 and the 5 s delay.
        JsonArray items = server.table("scenes").get(0).getAsJsonArray("items");
        assertEquals("1", items.get(0).getAsJsonObject().get("cmd_code").getAsString());
        assertEquals("tv-power", items.get(1).getAsJsonObject().get("cmd_code").getAsString());
        assertEquals(21, items.get(1).getAsJsonObject().get("rc_id").getAsInt());
        assertEquals(5, items.get(1).getAsJsonObject().get("delay").getAsInt());

        // Pausing and resuming makes MainActivity fetch the scenes again, so the new scene appears
        // in row 0.
        controller.pause().resume();
        Hosts.settle(1000);
        RecyclerView list = main.findViewById(R.id.lv_scene_list);
        assertEquals("起床", text(list.getChildAt(0), R.id.tv_scene_item_text));
    }

    @Test
    public void editRemovesAnAction() throws Exception {
        // The final checks read the saved scene back from this same object, so the remote item
        // added here is part of what the server returns.
        JsonObject scene = Scenes.addScene(server, "回家");
        scene.getAsJsonArray("items").add(CloudServer.obj("id", 7, "rc_id", 21, "place_id", 1, "place_name", "客厅",
                "type", 2, "title", "电源", "cmd_code", "tv-power", "delay", 1));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_scene_frag).performClick();
        Hosts.settle(1000);
        ((RecyclerView) main.findViewById(R.id.lv_scene_list)).getChildAt(0).performLongClick();
        // A long click opens the scene's menu dialog; its edit entry starts AddActivity loaded
        // with this scene.
        ShadowDialog.getLatestDialog().findViewById(R.id.edit).performClick();
        AddActivity add = (AddActivity) Hosts.launch(shadowOf(main).getNextStartedActivity());
        Hosts.settle(1000);
        assertEquals("回家", ((EditText) add.findViewById(R.id.et_scene_name)).getText().toString());
        // The stored 07:30:00 on Monday and Friday is shown without seconds.
        assertEquals("周一 周五 07:30", text(add.getWindow().getDecorView(), R.id.timer_content));
        RecyclerView actions = add.findViewById(R.id.rv_scene_ctrl_list);
        assertEquals(2, actions.getAdapter().getItemCount());

        // Deleting asks for confirmation first; only the positive button removes the row, leaving
        // the remote item with id 7.
        actions.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));
        assertEquals(1, actions.getAdapter().getItemCount());
        // With a timer already set, this tap leads to an empty scheduledTask being saved, as the
        // last check shows.
        tap(add.findViewById(R.id.icon_timer_arrow));
        add.findViewById(R.id.title_right_tv).performClick();
        Hosts.settle(1000);
        assertEquals(add.getString(R.string.save_suc), ShadowToast.getTextOfLatestToast());
        JsonArray items = scene.getAsJsonArray("items");
        assertEquals(1, items.size());
        // The surviving item keeps id 7, so the switch item was dropped and the remote item was
        // kept as it was.
        assertEquals(7, items.get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals("{}", scene.get("scheduledTask").toString());
    }

    /** A lamp in another room than its gateway is online in the device picker and can be chosen. */
    @Test
    public void lampInAnotherRoomThanItsGatewayCanBeChosen() throws Exception {
        // Adds room 2; the seeded lamp's last argument, 2, matches this room's id.
        server.table("rooms").add(CloudServer.obj("id", 2, "title", "卧室", "img", "0"));
        RoomActions.seedSubDevice(server, "G1-0001", "床头灯", 0, "F9", 2);
        // AddActivity is built directly; no MainActivity is needed to reach the picker.
        AddActivity add = Robolectric.buildActivity(AddActivity.class).setup().get();
        Activity g1 = pickCategory(add, "智能开关");
        RecyclerView devices = g1.findViewById(R.id.recycleView);
        // The lamp is found by name because its row position is not fixed; rows without a name
        // view are skipped by the null check.
        for (int i = 0; i < devices.getChildCount(); i++) {
            TextView name = devices.getChildAt(i).findViewById(R.id.name);
            if (name != null && "床头灯".equals(name.getText().toString())) {
                devices.getChildAt(i).findViewById(R.id.on).performClick();
            }
        }
        tap(g1.findViewById(R.id.title_right_tv));
        assertTrue(g1.isFinishing());
        // One action means the lamp in room 2 was selectable and was passed back.
        assertEquals(1, ((RecyclerView) add.findViewById(R.id.rv_scene_ctrl_list)).getAdapter().getItemCount());
    }

    @Test
    public void refusals() throws Exception {
        AddActivity add = Robolectric.buildActivity(AddActivity.class).setup().get();
        // Validation order: an empty name is refused first, then a scene with no control; neither
        // sends AddSceneV2.
        tap(add.findViewById(R.id.title_right_tv));
        assertEquals("场景名称不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_scene_name)).setText("离家");
        tap(add.findViewById(R.id.title_right_tv));
        assertEquals("至少要有一个控制", ShadowToast.getTextOfLatestToast());
        // server.last returns null when no request of that name was recorded.
        assertEquals(null, server.last("AddSceneV2"));

        // 离线的插座点不了；什么都没选就保存
        Activity g1 = pickCategory(add, "智能插座");
        // Row 1 of the socket category is expected to be offline, so clicking it only shows a
        // toast and selects nothing.
        View socket = ((RecyclerView) g1.findViewById(R.id.recycleView)).getChildAt(1);
        socket.performClick();
        assertEquals(g1.getString(R.string.device_offline), ShadowToast.getTextOfLatestToast());
        tap(g1.findViewById(R.id.title_right_tv));
        assertEquals(g1.getString(R.string.select_one_device_at_lease), ShadowToast.getTextOfLatestToast());
        // With nothing selected, saving is refused and the screen stays open.
        assertTrue(!g1.isFinishing());

        // 场景已被别处删除时运行它：显示服务器的话
        Scenes.addScene(server, "回家");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_scene_frag).performClick();
        Hosts.settle(1000);
        // The table is cleared after the list has loaded, so the row is still shown but the server
        // no longer has the scene and answers with its own message.
        server.table("scenes").clear();
        ((RecyclerView) main.findViewById(R.id.lv_scene_list)).getChildAt(0).performClick();
        Hosts.settle(1000);
        assertEquals("场景不存在", ShadowToast.getTextOfLatestToast());
    }

    /** Taps "add a control" in the scene screen and the category row with this name; returns the device list screen. */
    static Activity pickCategory(AddActivity add, String category) throws Exception {
        // Opens the category list; it is launched from the recorded intent and settled so its rows
        // exist.
        add.findViewById(R.id.rl_add_remote).performClick();
        Activity select = Hosts.launch(shadowOf(add).getNextStartedActivity());
        Hosts.settle(1000);
        RecyclerView categories = select.findViewById(R.id.recycleView);
        for (int i = 0; i < categories.getChildCount(); i++) {
            View row = categories.getChildAt(i);
            // Matches by prefix and clicks every matching row, so the category name must start
            // only one row's text.
            if (text(row, R.id.text).startsWith(category)) {
                row.performClick();
            }
        }
        Activity g1 = Hosts.launch(shadowOf(select).getNextStartedActivity());
        // Every category used here must lead to AddSceneG1Activity; the cast-free check fails fast
        // otherwise.
        assertEquals(AddSceneG1Activity.class, g1.getClass());
        Hosts.settle(1000);
        return g1;
    }
}
