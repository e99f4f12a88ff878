package com.renmeria.smartassistant.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.TextView;

import com.renmeria.smartassistant.Hosts;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.mvp.ui.activity.EditUserActivity;
import com.renmeria.smartassistant.standin.CloudServer;
import com.renmeria.smartassistant.utils.ETSave;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.renmeria.smartassistant.account.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A10: the profile opened from the Me tab shows the account and saves a new nickname and avatar. */
@RunWith(RobolectricTestRunner.class)
public class EditUserTest {

    private CloudServer server;

    @Before
    public void setUp() throws Exception {
        server = Hosts.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void profileOpensAndSaves() throws Exception {
        Activity main = meTab(Hosts.PHONE, Hosts.PASSWORD);
        click(main, R.id.avatar_riv);
        Activity edit = open(main, EditUserActivity.class);
        assertEquals("小明", ((TextView) edit.findViewById(R.id.et_edit_user_name)).getText().toString());
        assertEquals("138****8000", ((TextView) edit.findViewById(R.id.tv_edit_user_phone)).getText().toString());
        type(edit, R.id.et_edit_user_name, " ");
        click(edit, R.id.tv_edit_user_save);
        assertEquals("昵称不能为空", toast());

        // 换头像：拍照
        click(edit, R.id.ll_edit_user_avatar);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, photo);

        type(edit, R.id.et_edit_user_name, "小红");
        send(edit, R.id.tv_edit_user_save);
        assertEquals("修改成功", toast());
        assertTrue(edit.isFinishing());
        JsonObject user = server.users.get(Hosts.PHONE);
        assertEquals("小红", user.get("nickName").getAsString());
        assertEquals(server.table("files").get(0).get("filePath").getAsString(), user.get("img").getAsString());
        assertEquals("小红", ETSave.getInstance(edit).get("xr_userName"));
        assertEquals(server.url() + user.get("img").getAsString(), ETSave.getInstance(edit).get("xr_userAvatar"));
    }
}
