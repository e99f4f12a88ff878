/*
 * Drives the add-remote flows in Robolectric against a CloudServer that records what reaches the
 * A1 and stores saved remotes. Each test starts on the type screen, which is launched with an A1
 * host bean in place 7. The test picks a type and a match method, walks the screens that follow,
 * and then checks both the UI and the server's tables. setUp seeds the server, user and host
 * through Remotes.start before launching, and tearDown shuts the server so each test starts from a
 * fresh one. method() opens whatever screen the chosen option starts, and name() fills whichever
 * kind of naming dialog appears.
 */
package com.renmeria.smartassistant.remotes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.renmeria.smartassistant.Hosts;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.di.module.entity.XEDeviceBean;
import com.renmeria.smartassistant.mvp.ui.activity.AddRemoteSelectTypeActivity;
import com.renmeria.smartassistant.standin.CloudServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** E1 to E5: adding a remote to an A1, from the type screen that follows adding the A1. */
@RunWith(RobolectricTestRunner.class)
public class AddRemoteTest {

    /**
     * Kept so tests can read what was sent (through Remotes.sent) and what was saved (through find
     * and table), and so tearDown can shut it down.
     */
    private CloudServer s;
    /**
     * Every flow starts here, and addByBrand checks that saving a remote also finishes this
     * screen.
     */
    private Activity types;

    @Before
    public void setUp() throws Exception {
        s = Remotes.start();
        XEDeviceBean host = new XEDeviceBean();
        host.setDeviceID(Remotes.HOST);
        // Place 7 is what addByBrand expects to see stored as the saved remote's placeId.
        host.setPlaceID(7);
        // The bean travels under the extra key the type screen reads; its device ID matches the A1
        // that Remotes.start seeded on the server.
        types = Hosts.launch(new Intent(RuntimeEnvironment.getApplication(), AddRemoteSelectTypeActivity.class)
                .putExtra("add_remote_with_device_msg_type", host));
        Hosts.settle(800);
    }

    @After
    public void tearDown() throws Exception {
        s.shutdown();
    }

    /** Taps a type, then (unless 0) one option of its method dialog, and opens the next screen. */
    private Activity method(String type, int option) throws Exception {
        Remotes.tap(types, type);
        // An option of 0 skips the method dialog; diy uses it for "自定义", whose tap starts its
        // screen directly.
        if (option != 0) {
            // The option is a view id inside the latest alert dialog, such as R.id.dialog_brand or
            // R.id.dialog_mode.
            Remotes.click(ShadowAlertDialog.getLatestAlertDialog().findViewById(option));
        }
        // The type screen only records the intent it started, so Hosts.launch is needed to bring
        // up the next activity.
        Activity next = Hosts.launch(shadowOf(types).getNextStartedActivity());
        Hosts.settle(1500);
        return next;
    }

    /**
     * Handles two dialog kinds with one call: a MaterialDialog with an input field and a positive
     * action, or a custom dialog with R.id.content and R.id.positiveBtn.
     */
    private void name(Dialog d, String name) {
        if (d instanceof MaterialDialog) {
            ((MaterialDialog) d).getInputEditText().setText(name);
            Remotes.click(((MaterialDialog) d).getActionButton(DialogAction.POSITIVE));
        } else {
            ((TextView) d.findViewById(R.id.content)).setText(name);
            Remotes.click(d.findViewById(R.id.positiveBtn));
        }
    }

    @Test
    public void addByBrand() throws Exception {
        // No dialog exists before the first tap, so each later getLatestDialog result comes from
        // this flow.
        assertNull(ShadowDialog.getLatestDialog());
        Activity list = method("电视", R.id.dialog_brand);
        ListView brands = list.findViewById(android.R.id.list);
        // Checks the first brand before searching, which pins the list's initial order to "创维".
        assertEquals("创维", ((com.renmeria.smartassistant.bean.AdapterPYinItem) brands.getAdapter().getItem(0)).getName());
        ((TextView) list.findViewById(R.id.search_content)).setText("kang");
        Hosts.settle(600);
        // The pinyin search "kang" must narrow the list to exactly one brand, 康佳.
        assertEquals(1, brands.getAdapter().getCount());
        Remotes.tap(list, "康佳");
        Activity models = Hosts.launch(shadowOf(list).getNextStartedActivity());
        Hosts.settle(800);
        // The model screen opens on the first of three models.
        assertEquals("1/3", ((TextView) models.findViewById(R.id.current_and_total)).getText().toString());
        Remotes.click(models.findViewById(R.id.down));
        Hosts.settle(800);
        assertEquals("康佳2", ((TextView) models.findViewById(R.id.specific_model)).getText().toString());
        // Index 1 is the second checkIrCode recorded; after the page moves to 康佳2, that request
        // carries model "2017".
        assertEquals("2017", Remotes.sent(s, "checkIrCode").get(1).get("model").getAsString());
        Remotes.click(models.findViewById(R.id.next));
        Dialog test = ShadowDialog.getLatestDialog();
        Remotes.click(test.findViewById(R.id.dialog_test_remote_center));
        Hosts.settle(800);
        // The centre test key adds one more checkIrCode, which brings the total to 3.
        assertEquals(3, Remotes.sent(s, "checkIrCode").size());
        Remotes.click(test.findViewById(R.id.dialog_test_remote_confirm));
        Dialog name = ShadowDialog.getLatestDialog();
        // An empty name is refused with a toast and the dialog stays open, so the same dialog is
        // reused for the valid name.
        name(name, "");
        assertEquals(types.getString(R.string.input_can_not_empty), ShadowToast.getTextOfLatestToast());
        name(name, "客厅电视");
        Hosts.settle(1000);
        JsonObject saved = s.find("remotes", "title", "客厅电视");
        // The fields are joined through JsonElement.toString, so they must be stored as JSON
        // numbers; a string value would print with quotes and fail the match.
        assertEquals("2 2017 7", saved.get("type") + " " + saved.get("model") + " " + saved.get("placeId"));
        // Saving finishes the model, brand and type screens together.
        assertTrue(models.isFinishing() && list.isFinishing() && types.isFinishing());
    }

    /** Each of the brand screen's test keys (here an air purifier's) sends its key. */
    @Test
    public void testKeysSendTheirKeys() throws Exception {
        Activity list = method("空气净化器", R.id.dialog_brand);
        ListView brands = list.findViewById(android.R.id.list);
        // Picks the first brand directly, without searching.
        brands.performItemClick(brands.getAdapter().getView(0, null, brands), 0, 0);
        Activity models = Hosts.launch(shadowOf(list).getNextStartedActivity());
        Hosts.settle(800);
        Remotes.click(models.findViewById(R.id.next));
        Dialog test = ShadowDialog.getLatestDialog();
        // Counted before the loop so the assertion measures only the three test keys.
        int sent = Remotes.sent(s, "checkIrCode").size();
        for (int key : new int[]{R.id.dialog_test_remote_left, R.id.dialog_test_remote_center, R.id.dialog_test_remote_right}) {
            Remotes.click(test.findViewById(key));
            Hosts.settle(500);
        }
        // Left, centre and right each add exactly one checkIrCode.
        assertEquals(sent + 3, Remotes.sent(s, "checkIrCode").size());
    }

    @Test
    public void addByModel() throws Exception {
        Activity list = method("空调", R.id.dialog_mode);
        ((TextView) list.findViewById(R.id.search_content)).setText("geli");
        Hosts.settle(600);
        // In model matching, the search "geli" gives three rows.
        assertEquals(3, ((ListView) list.findViewById(android.R.id.list)).getAdapter().getCount());
        // Picking a model goes straight to the naming dialog, with no test dialog in between.
        Remotes.tap(list, "格力2");
        name(ShadowDialog.getLatestDialog(), "卧室空调");
        Hosts.settle(1000);
        assertEquals(1002, s.find("remotes", "title", "卧室空调").get("model").getAsInt());
        assertTrue(list.isFinishing());
    }

    @Test
    public void oneKeyMatch() throws Exception {
        Remotes.tap(types, "电视");
        Remotes.click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_one_key));
        // One-key matching is refused for a TV with this toast; only the air conditioner reaches
        // the pairing screen.
        assertEquals("暂不支持除空调外的一键匹配", ShadowToast.getTextOfLatestToast());
        Activity pair = method("空调", R.id.dialog_one_key);
        // The start view reacts to touch events, not to a click, so a down and up pair is sent.
        Remotes.touch(pair.findViewById(R.id.start));
        Hosts.settle(1000);
        Dialog test = ShadowDialog.getLatestDialog();
        Remotes.click(test.findViewById(R.id.dialog_test_remote_center));
        Hosts.settle(600);
        // The first checkIrCode after pairing carries the matched model, "1001".
        assertEquals("1001", Remotes.sent(s, "checkIrCode").get(0).get("model").getAsString());
        Remotes.click(test.findViewById(R.id.dialog_test_remote_confirm));
        name(ShadowDialog.getLatestDialog(), "书房空调");
        Hosts.settle(1000);
        assertEquals(1001, s.find("remotes", "title", "书房空调").get("model").getAsInt());
        assertTrue(pair.isFinishing());
    }

    @Test
    public void diy() throws Exception {
        // The custom type opens its screen without a method dialog.
        Activity diy = method("自定义", 0);
        Remotes.click(diy.findViewById(R.id.add_btn_tv));
        Dialog add = ShadowDialog.getLatestDialog();
        ((TextView) add.findViewById(R.id.edit_name)).setText("开");
        // Confirming the new key makes the A1 learn a code, which the server records in its
        // "learned" table.
        Remotes.click(add.findViewById(R.id.confirm));
        Hosts.settle(1000);
        String code = s.table("learned").get(0).get("code").getAsString();
        Remotes.tap(diy, "开");
        Hosts.settle(800);
        // Tapping the learned key sends sendIrCode with exactly the code that was learned.
        assertEquals(code, Remotes.sent(s, "sendIrCode").get(0).get("code").getAsString());
        Remotes.click(diy.findViewById(R.id.title_right_tv));
        Dialog name = ShadowDialog.getLatestDialog();
        name(name, "");
        assertEquals(types.getString(R.string.input_can_not_empty), ShadowToast.getTextOfLatestToast());
        name(name, "我的遥控");
        Hosts.settle(1000);
        JsonObject saved = s.find("remotes", "title", "我的遥控");
        // A custom remote is saved with type 0.
        assertEquals(0, saved.get("type").getAsInt());
        // The keys are stored as a JSON string: key "0", the learned code as val, img "-1" and the
        // key's title.
        assertEquals("[{\"key\":\"0\",\"val\":\"" + code + "\",\"img\":\"-1\",\"title\":\"开\"}]", saved.get("key_list").getAsString());
        assertTrue(diy.isFinishing());
    }
}
