/*
 * Sends JPush-style broadcasts to the running app and checks what each message type opens. push
 * sends an intent carrying the message and a JSON extras string, then settles so the receiver and
 * its follow-up work run. Tests read the next activity that MainActivity started and launch it to
 * check its text, sound and vibration. A message of type "0" opens SenseTipActivity and sets the
 * unread-record flag, and a notification of type "1" opens SceneRunErrorTipActivity. Type "7",
 * missing extras and the opened-notification action start nothing. The logged-in user and the
 * server come from LoggedIn.
 */
package com.renmeria.smartassistant.security;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.widget.TextView;

import com.renmeria.smartassistant.Hosts;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.mvp.ui.activity.security.SceneRunErrorTipActivity;
import com.renmeria.smartassistant.mvp.ui.activity.security.SecuritySettingActivity;
import com.renmeria.smartassistant.mvp.ui.activity.security.SenseTipActivity;
import com.renmeria.smartassistant.standin.SecurityActions;
import com.renmeria.smartassistant.utils.ETSave;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A push reaches the app as JPush's broadcast, while MainActivity and its tabs are up. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends LoggedIn {

    /**
     * The extras travel as a JSON string under EXTRA_EXTRA; its "type" field selects what the app
     * opens.
     */
    private static void push(String action, String message, String extras) throws Exception {
        Intent intent = new Intent(action).putExtra(JPushInterface.EXTRA_MESSAGE, message)
                .putExtra(JPushInterface.EXTRA_EXTRA, extras);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Gives the receiver and anything it posts time to run before the test looks for a started
        // activity.
        Hosts.settle(300);
    }

    /**
     * Reads the alarm's private player field by reflection; it holds null when the sound is
     * switched off.
     */
    private static MediaPlayer player(SenseTipActivity alarm) throws Exception {
        java.lang.reflect.Field f = SenseTipActivity.class.getDeclaredField("mp");
        f.setAccessible(true);
        return (MediaPlayer) f.get(alarm);
    }

    @Test
    public void securityRecordShowsAlarmUntilClosed() throws Exception {
        // the host's media player: the alarm sound plays 3 s (Robolectric can't read a FileDescriptor's number on this JVM)
        DataSource.setFileDescriptorTransform((fd, offset) -> "alarm@" + offset);
        // Every media source reports a 3000 ms duration, so the player can prepare and reports
        // that it is playing.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        openMain();
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "客厅-大门 门已打开", "{\"type\":\"0\"}");
        Intent tip = shadowOf(main).getNextStartedActivity();
        assertEquals(SenseTipActivity.class.getName(), tip.getComponent().getClassName());
        // A type "0" message also stores the unread-record flag and shows MainActivity's red dot.
        assertTrue(ETSave.getInstance(main).getBoolean("jpush_security_record_un_read", false));
        assertEquals(android.view.View.VISIBLE, main.findViewById(R.id.red_dot).getVisibility());

        // Built from the captured intent, so the message extra reaches the alarm screen.
        ActivityController<SenseTipActivity> alarm = Robolectric.buildActivity(SenseTipActivity.class, tip).setup();
        assertEquals("客厅-大门 门已打开", ((TextView) alarm.get().findViewById(R.id.msg)).getText().toString());
        MediaPlayer sound = player(alarm.get());
        assertTrue(sound.isPlaying());
        Vibrator vibrator = (Vibrator) main.getSystemService(android.content.Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());

        // Confirm finishes the alarm; destroying it releases the player (state END) and stops
        // vibration.
        alarm.get().findViewById(R.id.confirm).performClick();
        assertTrue(alarm.get().isFinishing());
        alarm.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(sound).getState());
        assertFalse(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void alarmFollowsSavedSoundAndVibrationSwitches() throws Exception {
        // voiceHint 0 is set on the server, and settings are opened so that state is loaded before
        // the push arrives.
        SecurityActions.state(server).addProperty("voiceHint", 0);
        openMain();
        Hosts.launch(new Intent(main, SecuritySettingActivity.class));
        Hosts.settle(500);
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "客厅-走廊红外 有人经过", "{\"type\":\"0\"}");
        SenseTipActivity alarm = (SenseTipActivity) Hosts.launch(shadowOf(main).getNextStartedActivity());
        // With sound off, no player is created, but vibration still starts.
        assertNull(player(alarm));
        assertTrue(shadowOf((Vibrator) main.getSystemService(android.content.Context.VIBRATOR_SERVICE)).isVibrating());
    }

    @Test
    public void sceneNoticeShowsItsMessage() throws Exception {
        openMain();
        // A received notification of type "1" opens the scene-failure notice instead of the alarm.
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "回家模式 执行失败：设备离线", "{\"type\":\"1\"}");
        Intent tip = shadowOf(main).getNextStartedActivity();
        assertEquals(SceneRunErrorTipActivity.class.getName(), tip.getComponent().getClassName());
        SceneRunErrorTipActivity notice = (SceneRunErrorTipActivity) Hosts.launch(tip);
        assertEquals("回家模式 执行失败：设备离线", ((TextView) notice.findViewById(R.id.msg)).getText().toString());
    }

    @Test
    public void unknownTypeOrNoExtrasChangeNothing() throws Exception {
        openMain();
        // None of these three pushes may start an activity: type "7", null extras, and an opened
        // notification even with type "0".
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "?", "{\"type\":\"7\"}");
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "?", null);
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "?", "{\"type\":\"0\"}");
        assertNull(shadowOf(main).getNextStartedActivity());
        // The unread flag also stays unset.
        assertFalse(ETSave.getInstance(main).getBoolean("jpush_security_record_un_read", false));
    }
}
