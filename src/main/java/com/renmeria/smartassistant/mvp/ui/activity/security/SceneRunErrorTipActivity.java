/*
 * Shows a message from a JpushMessageBean passed as an intent extra, in a window sized to 90
 * percent of the display width. The bean is read in onCreate and again in onNewIntent, and
 * onResume copies its msg into the TextView, so a new intent delivered to a running instance
 * changes the text once it resumes. confirm closes the activity.
 */
package com.renmeria.smartassistant.mvp.ui.activity.security;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.bean.JpushMessageBean;

public class SceneRunErrorTipActivity extends AppCompatActivity {
    public static final String SCENE_RUN_ERROR_KEY = "scene_run_error_key";
    TextView msg;
    JpushMessageBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secne_run_error);

        WindowManager wm = this.getWindowManager();

        Display d = wm.getDefaultDisplay();

        WindowManager.LayoutParams p = getWindow().getAttributes();
        Point point = new Point();
        d.getSize(point);

        // The window width follows the display width, for example a 1080 pixel wide display gives
        // a 972 pixel window; the height attribute is not changed.
        p.width = (int) (point.x * 0.9);
        getWindow().setAttributes(p);
        msg = (TextView) findViewById(R.id.msg);
        bean = (JpushMessageBean) getIntent().getSerializableExtra(SCENE_RUN_ERROR_KEY);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so the next line reads the new extra
        // instead of the one from onCreate.
        setIntent(intent);
        bean = (JpushMessageBean) getIntent().getSerializableExtra("scene_run_error_key");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // bean is null when the extra is absent, and the text view then keeps its layout text.
        if (bean != null) {
            msg.setText(bean.getMsg());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void confirm(View view) {
        finish();
    }
}
