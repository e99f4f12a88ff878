package com.renmeria.smartassistant.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.google.gson.JsonObject;
import com.renmeria.smartassistant.Hosts;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.mvp.ui.activity.EditUserActivity;
import com.renmeria.smartassistant.utils.ETSave;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile opened from the Me tab shows the account and saves a new nickname and avatar. */
@RunWith(RobolectricTestRunner.class)
public class EditUserTest extends Ui {

    @Test
    public void profileOpensAndSaves() throws Exception {
        Activity main = meTab();
        tap(main, R.id.avatar_riv);
        Activity edit = open(main, EditUserActivity.class);
        assertEquals("小明", text(edit, R.id.et_edit_user_name));
        // 13800138000 is shown with its middle four digits replaced by asterisks.
        assertEquals("138****8000", text(edit, R.id.tv_edit_user_phone));
        // A name of a single space must be refused, so whitespace-only input counts as empty.
        type(edit, R.id.et_edit_user_name, " ");
        tap(edit, R.id.tv_edit_user_save, "昵称不能为空");

        // 换头像：拍照
        tap(edit, R.id.ll_edit_user_avatar);
        // Item 0 of the avatar chooser dialog must start an image-capture request, which the next
        // lines check.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The bitmap goes under the data extra, the key where an ACTION_IMAGE_CAPTURE result
        // carries its thumbnail.
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, photo);

        type(edit, R.id.et_edit_user_name, "小红");
        tap(edit, R.id.tv_edit_user_save, "修改成功");
        assertTrue(edit.isFinishing());
        JsonObject user = server.users.get(Hosts.PHONE);
        assertEquals("小红", user.get("nickName").getAsString());
        // The user's img must equal the filePath of the first row in the server's files table,
        // tying the avatar to the uploaded file.
        assertEquals(server.table("files").get(0).get("filePath"), user.get("img"));
        // The device keeps the full address: the server base URL followed by that path.
        assertEquals(server.url() + user.get("img").getAsString(), ETSave.getInstance(edit).get("xr_userAvatar"));
        // Fetching that address must return exactly the bytes the server stored, which it keeps
        // Base64-encoded.
        assertArrayEquals(java.util.Base64.getDecoder().decode(server.table("files").get(0).get("file").getAsString()),
                Hosts.get(ETSave.getInstance(edit).get("xr_userAvatar")));
    }
}
