/*
 * Shows a pop-up alert for a pushed security message, with a looping alarm sound and/or a
 * repeating vibration chosen from the phone's ringer mode and two saved switches. onCreate sizes
 * the window and starts the alerts, and the message bean arrives through an intent extra and is
 * shown in onResume. onDestroy stops and releases both alerts, so sound and vibration last until
 * the activity is finished, for example through confirm.
 */
package com.renmeria.smartassistant.mvp.ui.activity.security;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.bean.JpushMessageBean;
import com.renmeria.smartassistant.utils.ETSave;

import java.io.IOException;

public class SenseTipActivity extends AppCompatActivity {
    /**
     * Extra key under which callers put the serialized JpushMessageBean; it is read on create and
     * again on every new intent.
     */
    public static final String SENSE_TIP_MSG_KEY = "sense_tip_msg_key";
    TextView msg;
    JpushMessageBean bean;
    MediaPlayer mp;
    Vibrator vibrator;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sense_tip);


        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值

        Point point = new Point();
        d.getSize(point);
        // The window is 90% of the screen width, truncated, e.g. a 1080 px wide display gives a
        // 972 px window.
        p.width = (int) (point.x * 0.9); //宽度设置为屏幕的0.9

        getWindow().setAttributes(p);

        msg = findViewById(R.id.msg);
        init();
        bean = (JpushMessageBean) getIntent().getSerializableExtra(SENSE_TIP_MSG_KEY);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the newest message, and onResume runs after
        // this and refreshes the text.
        setIntent(intent);

        bean = (JpushMessageBean) getIntent().getSerializableExtra(SENSE_TIP_MSG_KEY);
    }

    @Override
    protected void onResume() {
        super.onResume();


        if (bean != null) {
            msg.setText(bean.getMsg());
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // stop is wrapped so that a failure there still reaches release in finally, which frees
        // the player whatever happened.
        try {
            if (mp != null) mp.stop();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mp != null) mp.release();
            mp = null;
        }
        try {
            if (vibrator != null) vibrator.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Finishing leads to onDestroy, which is what silences the alarm and the vibration.
     */
    public void confirm(View view) {
        finish();
    }

    private void init() {
        AudioManager audio = (AudioManager) this.getSystemService(
                Context.AUDIO_SERVICE);

        // Silent mode gives no alert, vibrate mode only vibrates, and normal mode rings and
        // vibrates; each alert is still gated by its own saved switch.
        switch (audio.getRingerMode()) {
            case AudioManager.RINGER_MODE_SILENT://静音
                break;
            case AudioManager.RINGER_MODE_VIBRATE://震动
                vibrator();
                break;
            case AudioManager.RINGER_MODE_NORMAL://声音&震动
                ring();
                vibrator();
                break;
        }
    }

    private void ring() {
        // The switch counts as on when it was never saved; the same default applies to the vibrate
        // switch.
        if (ETSave.getInstance(this).getBoolean("security_ring", true)) {//检测提示音是否开启
            if (mp == null) mp = new MediaPlayer();
            try {
                AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.security_alarm);
                mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mp.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                // prepare is synchronous, so start only runs once loading succeeded; an
                // IOException anywhere above skips playback and leaves only the vibration.
                mp.prepare();
                mp.start();  //播放资源
                mp.setLooping(true);  //循环
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void vibrator() {
        if (ETSave.getInstance(this).getBoolean("security_vibrate", true)) {//检测震动是否开启
            if (vibrator == null) vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            long[] patter = {1000, 1000}; // 停止 开启
            // Repeat index 0 gives the cycle: wait 1000 ms, vibrate 1000 ms, then start over until
            // cancel in onDestroy.
            vibrator.vibrate(patter, 0); //从下标0开始循环震动
        }
    }
}
