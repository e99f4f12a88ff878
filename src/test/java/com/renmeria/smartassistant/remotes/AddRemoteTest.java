package com.renmeria.smartassistant.remotes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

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

@RunWith(RobolectricTestRunner.class)
public class AddRemoteTest {

    private CloudServer s;

    @Before
    public void setUp() throws Exception {
        s = Remotes.start();
    }

    @After
    public void tearDown() throws Exception {
        s.shutdown();
    }

    private Activity typeScreen() throws Exception {
        XEDeviceBean host = new XEDeviceBean();
        host.setDeviceID(Remotes.HOST);
        host.setPlaceID(7);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddRemoteSelectTypeActivity.class);
        intent.putExtra("add_remote_with_device_msg_type", host);
        Activity a = Remotes.launch(intent);
        Hosts.settle(800);
        return a;
    }

    /** E1 + E2: choose a type, then by brand: pinyin-sorted list, step models with a test key, name and save. */
    @Test
    public void addByBrand() throws Exception {
        Activity a = typeScreen();
        System.out.println("dialog " + ShadowDialog.getLatestDialog());
        Remotes.tap(a, "电视");
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        Remotes.click(d.findViewById(R.id.dialog_one_key));
        assertEquals("暂不支持除空调外的一键匹配", ShadowToast.getTextOfLatestToast());
        Remotes.click(d.findViewById(R.id.dialog_brand));
        Activity list = Remotes.launch(shadowOf(a).getNextStartedActivity());
        Hosts.settle(1500);
        ListView lv = list.findViewById(android.R.id.list);
        assertEquals("创维", ((com.renmeria.smartassistant.bean.AdapterPYinItem) lv.getAdapter().getItem(0)).getName());
        ((TextView) list.findViewById(R.id.search_content)).setText("kang");
        Hosts.settle(600);
        assertEquals(1, lv.getAdapter().getCount());
        Remotes.tap(list, "康佳");
        Activity models = Remotes.launch(shadowOf(list).getNextStartedActivity());
        Hosts.settle(800);
        assertEquals("1/3", ((TextView) models.findViewById(R.id.current_and_total)).getText().toString());
        Remotes.click(models.findViewById(R.id.down));
        Hosts.settle(800);
        assertEquals("康佳2", ((TextView) models.findViewById(R.id.specific_model)).getText().toString());
        assertEquals("2017", Remotes.sent(s, "checkIrCode").get(1).get("model").getAsString());
        Remotes.click(models.findViewById(R.id.next));
        android.app.Dialog test = ShadowDialog.getLatestDialog();
        Remotes.click(test.findViewById(R.id.dialog_test_remote_center));
        Hosts.settle(800);
        assertEquals(3, Remotes.sent(s, "checkIrCode").size());
        Remotes.click(test.findViewById(R.id.dialog_test_remote_confirm));
        android.app.Dialog name = ShadowDialog.getLatestDialog();
        ((TextView) name.findViewById(R.id.content)).setText("");
        Remotes.click(name.findViewById(R.id.positiveBtn));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.input_can_not_empty), ShadowToast.getTextOfLatestToast());
        ((TextView) name.findViewById(R.id.content)).setText("客厅电视");
        Remotes.click(name.findViewById(R.id.positiveBtn));
        Hosts.settle(1000);
        com.google.gson.JsonObject saved = s.find("remotes", "title", "客厅电视");
        assertEquals(2, saved.get("type").getAsInt());
        assertEquals(2017, saved.get("model").getAsInt());
        assertEquals(7, saved.get("placeId").getAsInt());
        assertTrue(models.isFinishing() && list.isFinishing() && a.isFinishing());
    }

    /** Opens a type's method dialog on the type screen and taps one of its options. */
    private Activity method(Activity a, String type, int option) throws Exception {
        Remotes.tap(a, type);
        if (option != 0) {
            Remotes.click(ShadowAlertDialog.getLatestAlertDialog().findViewById(option));
        }
        Activity next = Remotes.launch(shadowOf(a).getNextStartedActivity());
        Hosts.settle(1500);
        return next;
    }

    /** E3: by model, a searched model is named and saved. */
    @Test
    public void addByModel() throws Exception {
        Activity list = method(typeScreen(), "空调", R.id.dialog_mode);
        ((TextView) list.findViewById(R.id.search_content)).setText("geli");
        Hosts.settle(600);
        assertEquals(3, ((ListView) list.findViewById(android.R.id.list)).getAdapter().getCount());
        Remotes.tap(list, "格力2");
        android.app.Dialog name = ShadowDialog.getLatestDialog();
        ((TextView) name.findViewById(R.id.content)).setText("卧室空调");
        Remotes.click(name.findViewById(R.id.positiveBtn));
        Hosts.settle(1000);
        assertEquals(1002, s.find("remotes", "title", "卧室空调").get("model").getAsInt());
        assertTrue(list.isFinishing());
    }

    /** E4: one-key match finds the AC model of the code the A1 received, tests it and saves it. */
    @Test
    public void oneKeyMatch() throws Exception {
        Activity pair = method(typeScreen(), "空调", R.id.dialog_one_key);
        Remotes.touch(pair.findViewById(R.id.start));
        Hosts.settle(1000);
        android.app.Dialog test = ShadowDialog.getLatestDialog();
        Remotes.click(test.findViewById(R.id.dialog_test_remote_center));
        Hosts.settle(600);
        assertEquals("1001", Remotes.sent(s, "checkIrCode").get(0).get("model").getAsString());
        Remotes.click(test.findViewById(R.id.dialog_test_remote_confirm));
        com.afollestad.materialdialogs.MaterialDialog name = (com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog();
        name.getInputEditText().setText("书房空调");
        Remotes.click(name.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE));
        Hosts.settle(1000);
        assertEquals(1001, s.find("remotes", "title", "书房空调").get("model").getAsInt());
        assertTrue(pair.isFinishing());
    }

    /** E5: a DIY remote learns a key, the key sends its learned code, and the remote is saved with its keys. */
    @Test
    public void diy() throws Exception {
        Activity diy = method(typeScreen(), "自定义", 0);
        Remotes.click(diy.findViewById(R.id.add_btn_tv));
        android.app.Dialog add = ShadowDialog.getLatestDialog();
        ((TextView) add.findViewById(R.id.edit_name)).setText("开");
        Remotes.click(add.findViewById(R.id.confirm));
        Hosts.settle(1000);
        String code = s.table("learned").get(0).get("code").getAsString();
        Remotes.tap(diy, "开");
        Hosts.settle(800);
        assertEquals(code, Remotes.sent(s, "sendIrCode").get(0).get("code").getAsString());
        Remotes.click(diy.findViewById(R.id.title_right_tv));
        com.afollestad.materialdialogs.MaterialDialog name = (com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog();
        Remotes.click(name.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.input_can_not_empty), ShadowToast.getTextOfLatestToast());
        name.getInputEditText().setText("我的遥控");
        Remotes.click(name.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE));
        Hosts.settle(1000);
        com.google.gson.JsonObject saved = s.find("remotes", "title", "我的遥控");
        assertEquals(0, saved.get("type").getAsInt());
        assertEquals("[{\"key\":\"0\",\"val\":\"" + code + "\",\"img\":\"-1\",\"title\":\"开\"}]", saved.get("key_list").getAsString());
        assertTrue(diy.isFinishing());
    }
}
