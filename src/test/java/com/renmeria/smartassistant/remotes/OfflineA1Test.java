package com.renmeria.smartassistant.remotes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.google.gson.Gson;
import com.renmeria.smartassistant.Hosts;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.bean.AddRemoteBean;
import com.renmeria.smartassistant.di.module.entity.RemoteControl;
import com.renmeria.smartassistant.di.module.entity.XEDeviceBean;
import com.renmeria.smartassistant.mvp.ui.activity.AddRemoteSelectOneKeyPairActivity;
import com.renmeria.smartassistant.mvp.ui.activity.AddRemoteSelectTypeActivity;
import com.renmeria.smartassistant.mvp.ui.activity.remote.TVActivity;
import com.renmeria.smartassistant.mvp.ui.widget.LearnFailTipDialog;
import com.renmeria.smartassistant.standin.CloudServer;
import com.renmeria.smartassistant.standin.RemoteActions;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** With the A1 offline: the type screen warns, one-key match fails, keys and learning report the failure. */
@RunWith(RobolectricTestRunner.class)
public class OfflineA1Test {

    private CloudServer s;

    @After
    public void tearDown() throws Exception {
        s.shutdown();
    }

    @Test
    public void offlineA1() throws Exception {
        s = Remotes.start();
        s.find("hosts", "deviceId", Remotes.HOST).addProperty("deviceStatus", "OFFLINE");
        XEDeviceBean host = new XEDeviceBean();
        host.setDeviceID(Remotes.HOST);
        Activity types = Remotes.launch(new Intent(RuntimeEnvironment.getApplication(), AddRemoteSelectTypeActivity.class)
                .putExtra("add_remote_with_device_msg_type", host));
        Hosts.settle(800);
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("检测到场景控离线！\n离线状态只能通过型号匹配添加遥控。", shadowOf(warning).getMessage().toString());

        AddRemoteBean ac = new AddRemoteBean();
        ac.setDeviceID(Remotes.HOST);
        ac.setDb_device_id(1);
        Activity pair = Remotes.launch(new Intent(types, AddRemoteSelectOneKeyPairActivity.class).putExtra("add_remote_with_device_msg_list", ac));
        Remotes.touch(pair.findViewById(R.id.start));
        Hosts.settle(800);
        assertEquals(pair.getString(R.string.one_key_pair_fail), ShadowToast.getTextOfLatestToast());

        RemoteControl tv = new Gson().fromJson(RemoteActions.seedRemote(s, 2, 2001, "电视", Remotes.HOST, 7), RemoteControl.class);
        Activity remote = Remotes.launch(new Intent(types, TVActivity.class).putExtra("remoteControlId", tv));
        Hosts.settle(600);
        Remotes.click(remote.findViewById(R.id.yk_tv_1));
        Hosts.settle(600);
        assertEquals("场景控不在线", ShadowToast.getTextOfLatestToast());
        remote.findViewById(R.id.yk_tv_1).performLongClick();
        Remotes.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Hosts.settle(800);
        assertTrue(ShadowDialog.getLatestDialog() instanceof LearnFailTipDialog);
    }
}
