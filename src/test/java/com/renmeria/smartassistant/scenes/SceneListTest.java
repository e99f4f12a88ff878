/*
 * Walks one stored scene through MainActivity's scene tab against a CloudServer that Scenes.start
 * seeds before the test and that is shut down after. The single test runs its steps in order on
 * the same row: run it, show it on home, hide it again, switch its timer off, and delete it. Each
 * step clicks a row, a menu item or a dialog button, settles, and then checks the toast, the
 * shared scene object and the screens. Later steps depend on earlier ones; for example, the home
 * list must have been shown before hiding it can make it disappear.
 */
package com.renmeria.smartassistant.scenes;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renmeria.smartassistant.Hosts;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.mvp.ui.activity.MainActivity;
import com.renmeria.smartassistant.standin.CloudServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.renmeria.smartassistant.scenes.Scenes.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The scene tab lists the scenes; a scene is run, shown on home, its timer switched, and deleted. */
@RunWith(RobolectricTestRunner.class)
public class SceneListTest {

    /**
     * Set in setUp and shut down in tearDown, so each test starts from freshly seeded tables.
     */
    private CloudServer server;

    @Before
    public void setUp() throws Exception {
        server = Scenes.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void runShowOnHomeTimerAndDelete() throws Exception {
        // Seeded with flag 2, home_view 0 and one item that sends cmd_code "1" to rc_id 11.
        JsonObject scene = Scenes.addScene(server, "回家");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_scene_frag).performClick();
        Hosts.settle(1500);
        RecyclerView list = main.findViewById(R.id.lv_scene_list);
        View row = list.getChildAt(0);
        assertEquals("回家", text(row, R.id.tv_scene_item_text));
        // The count text reflects the scene's single item.
        assertEquals("关联设备 1/1", text(row, R.id.tv_dev_count));

        // Running the scene makes the server apply the item, so sub-device 11 ends up with flag 1.
        row.performClick();
        Hosts.settle(1000);
        assertEquals("指令已发送", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.find("subDevices", "id", "11").get("flag").getAsInt());

        // The long-click menu's home_show entry sets home_view to 1 on the server.
        row.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.home_show).performClick();
        Hosts.settle(1000);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, scene.get("home_view").getAsInt());
        // The home tab now lists the scene.
        main.findViewById(R.id.ll_home_frag).performClick();
        Hosts.settle(1000);
        RecyclerView home = main.findViewById(R.id.rcv_scene_list);
        assertEquals("回家", text(home.getChildAt(0), R.id.tv_scene_name));
        main.findViewById(R.id.ll_scene_frag).performClick();
        Hosts.settle(1000);
        // Back on the scene tab, the menu's label now reads 取消首页显示 because home_view is 1;
        // clicking it sets it back to 0.
        list.getChildAt(0).performLongClick();
        TextView hide = ShadowDialog.getLatestDialog().findViewById(R.id.home_show);
        assertEquals("取消首页显示", hide.getText().toString());
        hide.performClick();
        Hosts.settle(1000);
        assertEquals(0, scene.get("home_view").getAsInt());
        // With the only scene taken off home, the home list is hidden.
        assertEquals(View.GONE, home.getVisibility());

        // 定时开着（flag 2）：点开关即关掉
        list.getChildAt(0).findViewById(R.id.tv_scene_item_edit).performClick();
        Hosts.settle(1000);
        // The timer switch moves flag from 2 to 1.
        assertEquals(1, scene.get("flag").getAsInt());

        list.getChildAt(0).performLongClick();
        // Delete opens a framework AlertDialog, not the support one used elsewhere; its positive
        // button removes the scene.
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((android.app.AlertDialog) confirm).getButton(Dialog.BUTTON_POSITIVE).performClick();
        Hosts.settle(1500);
        assertEquals("删除场景成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.table("scenes").isEmpty());
        // After the last scene is gone, the empty-state image is shown.
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_no_scan).getVisibility());
    }
}
