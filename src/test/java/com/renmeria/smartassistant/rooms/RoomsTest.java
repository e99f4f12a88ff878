/*
 * Walks room management from a cold start. start() saves a phone number and password so that
 * StartActivity logs in and opens MainActivity, and roomScreen then goes from the Me tab to
 * RoomActivity. next() follows each intent an activity starts. Tests seed rooms, hosts,
 * sub-devices and remotes on the CloudServer, act through list rows, ItemDialog rows and confirm
 * dialogs, then check both the lists and the server's tables. The helpers keep the RecyclerView
 * and dialog lookups in one place, and each test gets a fresh server from setUp that tearDown
 * shuts down.
 */
package com.renmeria.smartassistant.rooms;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.renmeria.smartassistant.Hosts;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.mvp.ui.activity.MainActivity;
import com.renmeria.smartassistant.mvp.ui.activity.QRCodeActivity;
import com.renmeria.smartassistant.mvp.ui.activity.RoomActivity;
import com.renmeria.smartassistant.mvp.ui.activity.StartActivity;
import com.renmeria.smartassistant.standin.CloudServer;
import com.renmeria.smartassistant.standin.RoomActions;
import com.renmeria.smartassistant.utils.ETSave;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rooms: Me tab → 房间管理 → a room's hosts → a host's details / the room's QR code. */
@RunWith(RobolectricTestRunner.class)
public class RoomsTest {

    private CloudServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = Hosts.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** A returning user: StartActivity logs in with the saved phone/password and opens MainActivity. */
    private Activity start() throws Exception {
        // These two saved values are what StartActivity reads to log in without a login screen.
        ETSave.getInstance(app).put("xr_userPhone", Hosts.PHONE);
        ETSave.getInstance(app).put("password", Hosts.PASSWORD);
        // setup() runs the create, start and resume steps, so the login request is sent here.
        Activity startActivity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The wait lets the login finish, so that MainActivity has been started before next()
        // reads it.
        Hosts.settle(1500);
        return next(startActivity);
    }

    /** Me tab → 房间管理. */
    private Activity roomScreen() throws Exception {
        Activity main = start();
        assertTrue(main instanceof MainActivity);
        // Opens the Me tab.
        main.findViewById(R.id.ll_user_frag).performClick();
        Hosts.settle(500);
        // Row 1 of the user list is 房间管理; the row must be laid out to be found.
        item(main.findViewById(R.id.rv_item_user), 1).performClick();
        Activity rooms = next(main);
        assertTrue(rooms instanceof RoomActivity);
        Hosts.settle(800);
        return rooms;
    }

    /**
     * Fails with "no activity started" when nothing was started; otherwise it launches the
     * recorded intent.
     */
    private static Activity next(Activity activity) throws Exception {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        return Hosts.launch(intent);
    }

    /**
     * Only rows that have a bound view holder can be reached, so the position must be on screen.
     */
    private static View item(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Counts adapter items, including any rows that are off screen.
     */
    private static int count(Activity a, int listId) {
        return ((RecyclerView) a.findViewById(listId)).getAdapter().getItemCount();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The short wait lets a dialog shown by the last click become the latest one.
     */
    private static Dialog dialog() throws Exception {
        Hosts.settle(100);
        return ShadowDialog.getLatestDialog();
    }

    /** Taps row `position` of the latest ItemDialog (编辑 / 删除). */
    private static void choose(int position) throws Exception {
        // Rows follow the dialog's order: 0 for 编辑, 1 for 删除.
        android.view.ViewGroup rows = dialog().findViewById(R.id.ll_dialog_items);
        rows.getChildAt(position).performClick();
    }

    /**
     * The wait after yes gives the delete request time to reach the server.
     */
    private static void confirm() throws Exception {
        dialog().findViewById(R.id.btn_dialog_yes).performClick();
        Hosts.settle(800);
    }

    /**
     * Does not wait, so callers can check validation toasts at once and settle themselves when a
     * request is expected.
     */
    private static void fill(Dialog d, String name) {
        EditText input = d.findViewById(R.id.dialog_home_input);
        input.setText(name);
        d.findViewById(R.id.dialog_home_save).performClick();
    }

    /**
     * Reads each row's title and returns -1 when no row has it; test 627 relies on that value to
     * show a room is gone.
     */
    private int roomPosition(Activity rooms, String title) {
        RecyclerView rv = rooms.findViewById(R.id.rv_item_room);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (title.equals(text(item(rv, i), R.id.convert_room_tv))) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void roomsCanBeAddedRenamedAndDeleted() throws Exception {
        // The seeded room's icon "2" lets the rename check that the icon is kept.
        JsonObject study = RoomActions.seedRoom(server, "书房", "2");
        Activity rooms = roomScreen();
        rooms.findViewById(R.id.title_right_iv).performClick();
        Dialog add = dialog();
        assertEquals("创建房间", text(add.getWindow().getDecorView(), R.id.add_room_title));
        // Picks the icon at position 1, which is saved as img "1".
        item(add.findViewById(R.id.rv_add_room), 1).performClick();
        fill(add, "卧室");
        Hosts.settle(800);
        JsonObject room = server.find("rooms", "title", "卧室");
        assertEquals("1", room.get("img").getAsString());
        // The new room must appear at a position above 0, not merely be found.
        assertTrue(roomPosition(rooms, "卧室") > 0);

        // Renaming keeps the room's own icon.
        item(rooms.findViewById(R.id.rv_item_room), roomPosition(rooms, "书房")).performLongClick();
        // Row 0 of the item dialog is edit.
        choose(0);
        Dialog edit = dialog();
        assertEquals("编辑房间", text(edit.getWindow().getDecorView(), R.id.add_room_title));
        // The edit dialog opens with the current name filled in.
        assertEquals("书房", text(edit.getWindow().getDecorView(), R.id.dialog_home_input));
        fill(edit, "小书房");
        Hosts.settle(800);
        assertEquals("小书房", study.get("title").getAsString());
        // Only the title changes; the icon stays "2".
        assertEquals("2", study.get("img").getAsString());
        assertTrue(roomPosition(rooms, "小书房") > 0);

        item(rooms.findViewById(R.id.rv_item_room), roomPosition(rooms, "卧室")).performLongClick();
        // Row 1 is delete, which asks for confirmation first.
        choose(1);
        confirm();
        assertNull(server.find("rooms", "id", room.get("id").getAsString()));
        assertEquals(-1, roomPosition(rooms, "卧室"));
    }

    @Test
    public void defaultRoomAndBadNamesAreRefused() throws Exception {
        RoomActions.seedRoom(server, "书房", "2");
        Activity rooms = roomScreen();
        // The default room is refused at long press with a toast, before any item dialog.
        item(rooms.findViewById(R.id.rv_item_room), roomPosition(rooms, "默认房间")).performLongClick();
        assertEquals("默认房间不可编辑", ShadowToast.getTextOfLatestToast());

        rooms.findViewById(R.id.title_right_iv).performClick();
        Dialog add = dialog();
        // A name of only spaces counts as empty.
        fill(add, "   ");
        assertEquals("房间名称不能为空", ShadowToast.getTextOfLatestToast());
        // The dialog stays open after a refused name so the user can correct it.
        assertTrue(add.isShowing());
        Hosts.settle(300);
        // The blank name never produces an AddPlaceV2 request.
        assertNull(server.last("AddPlaceV2"));
        fill(add, "书房");
        Hosts.settle(800);
        // A duplicate name is refused only after the request round trip, hence the wait before the
        // toast.
        assertEquals("房间名称已存在", ShadowToast.getTextOfLatestToast());
        // Neither refused name added a row, so only the default room and 书房 remain.
        assertEquals(2, count(rooms, R.id.rv_item_room));
    }

    @Test
    public void hostsOfARoomCanBeRenamedMovedAndDeleted() throws Exception {
        JsonObject hall = RoomActions.seedRoom(server, "客厅", "0");
        JsonObject study = RoomActions.seedRoom(server, "书房", "2");
        int hallId = hall.get("id").getAsInt();
        // Both hosts go into the hall, so its host list starts with two rows.
        JsonObject a1 = RoomActions.seedHost(server, "A1-0001", "场景控", 1, hallId, "1.0.1");
        RoomActions.seedHost(server, "SK-0002", "插座", 5, hallId, "1.0.2");
        Activity rooms = roomScreen();
        item(rooms.findViewById(R.id.rv_item_room), roomPosition(rooms, "客厅")).performClick();
        Activity hosts = next(rooms);
        Hosts.settle(800);
        assertEquals("客厅", text(hosts.getWindow().getDecorView(), R.id.title_middle_tv));
        assertEquals(2, count(hosts, R.id.rv_item_control_device));

        item(hosts.findViewById(R.id.rv_item_control_device), 0).performLongClick();
        choose(0);
        Dialog edit = dialog();
        // A blank host name is refused with its own toast and leaves the dialog open for the next
        // steps.
        fill(edit, " ");
        assertEquals("遥控名称不能为空", ShadowToast.getTextOfLatestToast());
        edit.findViewById(R.id.dialog_home_drop).performClick();
        // The room drop-down is a popup window whose content is a ListView of rooms.
        ListView choices = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        Hosts.settle(100);
        // Uses the room list's position for 书房 as the popup index, so both lists must share one
        // order.
        choices.performItemClick(null, roomPosition(rooms, "书房"), 0);
        assertEquals("书房", text(edit.getWindow().getDecorView(), R.id.dialog_home_drop));
        fill(edit, "书房场景控");
        Hosts.settle(800);
        assertEquals("书房场景控", a1.get("deviceName").getAsString());
        // The host's pid becomes the study's id, which moves it out of the hall.
        assertEquals(study.get("id").getAsInt(), a1.get("pid").getAsInt());
        // The moved host leaves the hall's list, so one row remains.
        assertEquals(1, count(hosts, R.id.rv_item_control_device));

        // Row 0 is now SK-0002, so this deletes the second host.
        item(hosts.findViewById(R.id.rv_item_control_device), 0).performLongClick();
        choose(1);
        confirm();
        assertNull(server.find("hosts", "deviceId", "SK-0002"));
        assertEquals(0, count(hosts, R.id.rv_item_control_device));
    }

    @Test
    public void hostDetailsListAndDeleteItsSubDevicesAndRemotes() throws Exception {
        // Room id 0 puts the host under 默认房间.
        RoomActions.seedHost(server, "G1-0001", "超级主机", 3, 0, "2.3.5");
        RoomActions.seedSubDevice(server, "G1-0001", "左键", 0, "F1", 0);
        RoomActions.seedSubDevice(server, "G1-0001", "右键", 0, "F1", 0);
        // Two sub-devices share "F1" and one has "F2".
        RoomActions.seedSubDevice(server, "G1-0001", "窗帘", 3, "F2", 0);
        RoomActions.seedRemote(server, "G1-0001", "电视", 2, 0);
        Activity rooms = roomScreen();
        item(rooms.findViewById(R.id.rv_item_room), roomPosition(rooms, "默认房间")).performClick();
        Activity hosts = next(rooms);
        Hosts.settle(800);
        item(hosts.findViewById(R.id.rv_item_control_device), 0).performClick();
        Activity info = next(hosts);
        Hosts.settle(800);
        View root = info.getWindow().getDecorView();
        // The header shows the host's name followed by "G1".
        assertEquals("超级主机G1", text(root, R.id.iv_host_name));
        assertEquals("2.3.5", text(root, R.id.tv_host_version));
        assertEquals("3", text(root, R.id.tv_band_device_num));
        // The counts are 3 sub-devices and 1 remote.
        assertEquals("1", text(root, R.id.tv_remote_control_num));

        info.findViewById(R.id.rl_band_device).performClick();
        Activity subs = next(info);
        Hosts.settle(800);
        assertEquals("绑定设备", text(subs.getWindow().getDecorView(), R.id.title_middle_tv));
        assertEquals(3, count(subs, R.id.rv_band_device_list));
        item(subs.findViewById(R.id.rv_band_device_list), 0).performClick();
        String title = text(dialog().getWindow().getDecorView(), R.id.tv_dialog_title);
        // Tapping 左键 asks to delete 右键 too, since both share "F1".
        assertTrue(title, title.startsWith("确定删除“左键”") && title.contains("“右键”"));
        confirm();
        // Both rows that share "F1" go in one delete, leaving only 窗帘 in the list and on the
        // server.
        assertEquals(1, count(subs, R.id.rv_band_device_list));
        assertEquals(1, server.table("subDevices").size());

        info.findViewById(R.id.rl_relate_remote_control).performClick();
        Activity remotes = next(info);
        Hosts.settle(800);
        assertEquals("关联遥控器", text(remotes.getWindow().getDecorView(), R.id.title_middle_tv));
        // The remotes screen reuses the same list id as the sub-device screen.
        item(remotes.findViewById(R.id.rv_band_device_list), 0).performClick();
        assertEquals("确定删除“电视”遥控器？", text(dialog().getWindow().getDecorView(), R.id.tv_dialog_title));
        confirm();
        assertEquals(0, count(remotes, R.id.rv_band_device_list));
        assertTrue(server.table("remotes").isEmpty());

        info.findViewById(R.id.tv_delete_host).performClick();
        confirm();
        // Deleting the host closes its details screen and removes its remaining sub-devices from
        // the server.
        assertTrue(info.isFinishing());
        assertTrue(server.table("hosts").isEmpty());
        assertTrue(server.table("subDevices").isEmpty());
    }

    @Test
    public void roomQrCodeShowsTheRoomPage() throws Exception {
        JsonObject hall = RoomActions.seedRoom(server, "客厅", "0");
        Activity rooms = roomScreen();
        item(rooms.findViewById(R.id.rv_item_room), roomPosition(rooms, "客厅")).performClick();
        Activity hosts = next(rooms);
        Hosts.settle(500);
        hosts.findViewById(R.id.title_right_iv).performClick();
        Activity qr = next(hosts);
        assertEquals("客厅", text(qr.getWindow().getDecorView(), R.id.title_middle_tv));
        // The QR image must be a BitmapDrawable for its pixels to be read.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Decodes the QR code from the ARGB pixels with ZXing so that its text can be compared.
        String content = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // The page address carries the user's phone number as username and the room's id as pid.
        assertEquals("http://www.vendor.example/resources/Merchant_Web/html/roomCtrl.html?username=" + Hosts.PHONE
                + "&pid=" + hall.get("id").getAsInt(), content);

        Hosts.launch(new Intent(app, QRCodeActivity.class));
        // Opened without a room, the QR screen toasts "无房间数据".
        assertEquals("无房间数据", ShadowToast.getTextOfLatestToast());
    }
}
