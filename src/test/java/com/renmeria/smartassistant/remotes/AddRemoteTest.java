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
}
