package com.renmeria.smartassistant.remotes;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renmeria.smartassistant.Hosts;
import com.renmeria.smartassistant.standin.CloudServer;
import com.renmeria.smartassistant.standin.RemoteActions;


import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What the remote tests share: the stand-in with a logged-in user and an online A1 "A1-0001" in room 7. */
final class Remotes {

    static final String HOST = "A1-0001";

    private Remotes() {
    }

    static CloudServer start() throws Exception {
        CloudServer s = Hosts.start();
        Hosts.logIn();
        RemoteActions.seedHost(s, HOST, "客厅场景控", 7, true);
        // ButterKnife takes one click per frame through a static flag that a click on a view closed in the same
        // frame never sets back; a fresh app process starts with it set.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        return s;
    }

    /** Taps the visible text as a user does: in a list or grid its row, else the view itself. */
    static void tap(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        for (View c = v; c.getParent() instanceof View; c = (View) c.getParent()) {
            View p = (View) c.getParent();
            if (p instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) p;
                int pos = list.getPositionForView(c);
                list.performItemClick(c, pos, list.getItemIdAtPosition(pos));
                return;
            }
            if (p instanceof RecyclerView) {
                click(c);
                return;
            }
        }
        click(v);
    }

    /** A tap, then the main looper runs (ButterKnife takes one click per frame). */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A press and release on a view that handles touches itself. */
    static void touch(View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private static View find(View v, String text) {
        if (v.getVisibility() == View.VISIBLE && v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && v.getVisibility() == View.VISIBLE && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** What reached the A1 through the given action. */
    static List<JsonObject> sent(CloudServer s, String action) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : s.table("irSent")) {
            if (action.equals(o.get("action").getAsString())) {
                list.add(o);
            }
        }
        return list;
    }
}
