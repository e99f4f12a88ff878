/*
 * Exercises the security tab, its settings screen and its records screen against a server whose
 * security state, sensors and records are seeded through SecurityActions before the tab is opened.
 * LoggedIn supplies the logged-in user and room 7. openSecurityTab opens MainActivity and returns
 * the tab's view, which the small helpers here read rows, texts and drawable resource ids from.
 * Each click is followed by Hosts.settle, so server replies land before the checks. Those checks
 * read both the server's state or recorded requests and the redrawn views.
 */
package com.renmeria.smartassistant.security;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renmeria.smartassistant.Hosts;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.mvp.ui.activity.adddevice.AddDeviceActivity;
import com.renmeria.smartassistant.mvp.ui.activity.security.SecurityRecordActivity;
import com.renmeria.smartassistant.mvp.ui.activity.security.SecuritySettingActivity;
import com.renmeria.smartassistant.standin.CloudServer;
import com.renmeria.smartassistant.standin.SecurityActions;
import com.renmeria.smartassistant.utils.ETSave;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** G1 to G3: the security tab, its settings and its records, reached from MainActivity's "room" tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class SecurityTest extends LoggedIn {

    /**
     * Set by each test from openSecurityTab before row is used.
     */
    private View tab;

    private View row(int i) {
        RecyclerView list = tab.findViewById(R.id.recycleView);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // row(i) only works for visible rows.
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static int drawable(ImageView v) {
        // The resource id the drawable was loaded from, so tests can compare it with R.drawable
        // values.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    private static int topDrawable(View tabView) {
        // Compound drawables come in the order left, top, right, bottom, so index 1 is the mode
        // button's top icon.
        return shadowOf(((TextView) tabView).getCompoundDrawables()[1]).getCreatedFromResId();
    }

    @Test
    public void tabShowsModeAndSensorsAndSwitchesMode() throws Exception {
        // Both sensors are placed in room 7, the room LoggedIn creates.
        JsonObject door = SecurityActions.seedSensor(server, "大门", 3, 7);
        SecurityActions.seedSensor(server, "走廊红外", 5, 7);
        SecurityActions.seedRecord(server, door, "2018-07-12 08:30:00", "门已打开");
        // securityType 0 selects the leave mode; the clicks below move it to 1 (home) and then to
        // 2 (off).
        SecurityActions.state(server).addProperty("securityType", 0);
        tab = openSecurityTab();
        assertEquals(R.drawable.security_btn_leave_sel, topDrawable(tab.findViewById(R.id.out_security)));
        assertEquals("大门", text(row(0), R.id.device_name));
        // The record time is shown with dots instead of dashes and is followed by the message.
        assertEquals("2018.07.12 08:30:00 门已打开", text(row(0), R.id.msg));

        tab.findViewById(R.id.home_security).performClick();
        Hosts.settle(500);
        assertEquals(1, SecurityActions.state(server).get("securityType").getAsInt());
        assertEquals(R.drawable.security_btn_at_home_sel, topDrawable(tab.findViewById(R.id.home_security)));

        tab.findViewById(R.id.no_security).performClick();
        Hosts.settle(500);
        assertEquals(2, SecurityActions.state(server).get("securityType").getAsInt());
        // In the off mode, the sensors' switches are hidden.
        assertEquals(View.GONE, row(0).findViewById(R.id.state).getVisibility());
    }

    @Test
    public void sensorToggleRenameDeleteAndRefusal() throws Exception {
        SecurityActions.seedSensor(server, "大门", 3, 7);
        JsonObject window = SecurityActions.seedSensor(server, "窗户", 3, 7);
        SecurityActions.state(server).addProperty("securityType", 0);
        tab = openSecurityTab();
        ImageView state = row(1).findViewById(R.id.state);
        // Turning the sensor's switch off sends UpdateSecurityTaskV2 with status "0" and redraws
        // it with btn_off.
        assertEquals(R.drawable.btn_on, drawable(state));
        state.performClick();
        Hosts.settle(500);
        assertEquals("0", server.last("UpdateSecurityTaskV2").getAsJsonObject("body").getAsJsonObject("data").get("status").getAsString());
        assertEquals(R.drawable.btn_off, drawable(row(1).findViewById(R.id.state)));

        row(1).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.edit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        EditText input = edit.findViewById(R.id.dialog_home_input);
        // An empty name is refused locally, so no UpdateSubDeviceV2 request is sent.
        input.setText("");
        edit.findViewById(R.id.dialog_home_save).performClick();
        assertEquals(main.getString(R.string.input_can_not_empty), ShadowToast.getTextOfLatestToast());
        assertNull(server.last("UpdateSubDeviceV2"));
        input.setText("阳台窗户");
        edit.findViewById(R.id.dialog_home_save).performClick();
        Hosts.settle(500);
        // The rename reaches both the stored sensor and the row.
        assertEquals("阳台窗户", window.get("title").getAsString());
        assertEquals("阳台窗户", text(row(1), R.id.device_name));

        row(0).performLongClick();
        // Deleting takes two dialogs: the menu's delete entry, then the yes button; afterwards the
        // renamed window moves up to row 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_yes).performClick();
        Hosts.settle(500);
        assertEquals(1, server.table("subDevices").size());
        assertEquals("阳台窗户", text(row(0), R.id.device_name));

        // a toggle the server refuses (the sensor is gone) shows its message and keeps the switch
        server.table("subDevices").clear();
        // With the table cleared, the server refuses the toggle.
        row(0).findViewById(R.id.state).performClick();
        Hosts.settle(500);
        assertEquals("传感器不存在", ShadowToast.getTextOfLatestToast());
        // The switch keeps its earlier off state after the refusal.
        assertEquals(R.drawable.btn_off, drawable(row(0).findViewById(R.id.state)));
    }

    @Test
    public void withoutSensorsSettingsOffersToAddDevice() throws Exception {
        tab = openSecurityTab();
        // With no sensors, the empty view is shown and the settings button asks first; its
        // positive button opens AddDeviceActivity.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.empty_root).getVisibility());
        tab.findViewById(R.id.iv_frag_bar_right).performClick();
        android.support.v7.app.AlertDialog tip = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        tip.getButton(Dialog.BUTTON_POSITIVE).performClick();
        Hosts.settle(100);
        assertEquals(AddDeviceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsLoadAndSave() throws Exception {
        SecurityActions.seedSensor(server, "大门", 3, 7);
        SecurityActions.state(server).addProperty("outDefend", 1);
        // outDefend 1 with days "Monday,Friday" at 08:30:00 is shown as "一、五 08:30".
        SecurityActions.state(server).add("outTime", CloudServer.obj("taskDay", "Monday,Friday", "taskTime", "08:30:00"));
        tab = openSecurityTab();
        tab.findViewById(R.id.iv_frag_bar_right).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SecuritySettingActivity.class.getName(), intent.getComponent().getClassName());
        SecuritySettingActivity set = (SecuritySettingActivity) Hosts.launch(intent);
        Hosts.settle(500);
        assertEquals("一、五 08:30", text(set.getWindow().getDecorView(), R.id.out_safe_time));

        // Turning away-mode off sets outDefend to 0 and clears its time text.
        set.findViewById(R.id.out_safe_iv).performClick();
        Hosts.settle(500);
        assertEquals(0, SecurityActions.state(server).get("outDefend").getAsInt());
        assertEquals("", text(set.getWindow().getDecorView(), R.id.out_safe_time));

        // Turning home mode on opens the timer dialog tagged "security_set"; day 1 plus confirm
        // saves homeDefend 1 with taskDay "Monday".
        set.findViewById(R.id.home_safe_iv).performClick();
        Hosts.settle(300);
        Dialog timer = ((android.support.v4.app.DialogFragment) set.getSupportFragmentManager().findFragmentByTag("security_set")).getDialog();
        timer.findViewById(R.id.weekend_1).performClick();
        Hosts.settle(100);
        timer.findViewById(R.id.confirm).performClick();
        Hosts.settle(500);
        assertEquals(1, SecurityActions.state(server).get("homeDefend").getAsInt());
        assertEquals("Monday", SecurityActions.state(server).getAsJsonObject("homeTime").get("taskDay").getAsString());
        assertTrue(text(set.getWindow().getDecorView(), R.id.home_safe_time).startsWith("一 "));

        // With info hints off, the sound switch is refused with a toast and voiceHint stays 1;
        // hints are turned back on before the shake switch is changed.
        set.findViewById(R.id.fake_security_notify_iv).performClick();
        Hosts.settle(500);
        assertEquals(0, SecurityActions.state(server).get("infoHint").getAsInt());
        set.findViewById(R.id.sound_iv).performClick();
        Hosts.settle(100);
        assertEquals(set.getString(R.string.please_open_notify_first), ShadowToast.getTextOfLatestToast());
        assertEquals(1, SecurityActions.state(server).get("voiceHint").getAsInt());
        set.findViewById(R.id.fake_security_notify_iv).performClick();
        Hosts.settle(500);
        set.findViewById(R.id.shake_iv).performClick();
        Hosts.settle(500);
        assertEquals(0, SecurityActions.state(server).get("shakeHint").getAsInt());
    }

    @Test
    public void recordsListByDayAndPageOn() throws Exception {
        JsonObject door = SecurityActions.seedSensor(server, "大门", 3, 7);
        // Records 0-5 fall on 07-12 and 6-11 on 07-11, hours 00-05; for example, i=7 gives
        // "2018-07-11 01:00:00".
        for (int i = 0; i < 12; i++) {
            SecurityActions.seedRecord(server, door, (i < 6 ? "2018-07-12 0" : "2018-07-11 0") + (i % 6) + ":00:00", "门已打开");
        }
        // The unread flag is set before the tab opens so the red dot shows; opening the records
        // clears it.
        ETSave.getInstance(RuntimeEnvironment.getApplication()).putBoolean("jpush_security_record_un_read", true);
        tab = openSecurityTab();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.red_dot).getVisibility());
        tab.findViewById(R.id.iv_frag_bar_right_2).performClick();
        assertEquals(View.GONE, tab.findViewById(R.id.red_dot).getVisibility());
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SecurityRecordActivity.class.getName(), intent.getComponent().getClassName());
        SecurityRecordActivity records = (SecurityRecordActivity) Hosts.launch(intent);
        Hosts.settle(500);
        RecyclerView list = records.findViewById(R.id.recycleView);
        // page 1: day 07-12 with 6 records, day 07-11 with 4
        assertEquals(12, list.getAdapter().getItemCount());
        // Row 0 is the day header and row 1 is that day's latest record, 05:00, named as
        // room-device; 12 rows means 10 records plus 2 day headers.
        assertEquals("2018-07-12", text(list.getChildAt(0), R.id.time));
        assertEquals("客厅-大门", text(list.getChildAt(1), R.id.device));
        assertEquals("05:00", text(list.getChildAt(1), R.id.time));
        // The list is scrolled to its end, and then an upward drag from y 300 to y 200 asks for
        // the next page.
        list.scrollToPosition(11);
        Hosts.settle(100);
        // the user drags the list at its end
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 100, 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, 200, 0));
        Hosts.settle(500);
        // The second request asks for page 2; its two remaining records are on 07-11, which
        // already has a header, so 12 rows become 14.
        assertEquals(2, server.last("FindSecurityRecordListV2").getAsJsonObject("body").getAsJsonObject("data")
                .getAsJsonObject("page").get("page_no").getAsInt());
        assertEquals(14, list.getAdapter().getItemCount());
    }
}
