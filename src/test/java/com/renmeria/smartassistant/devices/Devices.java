package com.renmeria.smartassistant.devices;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renmeria.smartassistant.Hosts;
import com.renmeria.smartassistant.app.AppContext;
import com.renmeria.smartassistant.net.AWApi;
import com.renmeria.smartassistant.net.RequestBuilder;
import com.renmeria.smartassistant.standin.CloudServer;
import com.renmeria.smartassistant.utils.ETSave;
import com.renmeria.smartassistant.utils.SPUtils;

import org.robolectric.RuntimeEnvironment;

/** What the add-device tests share: a logged-in user, a room, clicks on list rows. */
final class Devices {

    private Devices() {
    }

    /** Logs in through the app's own Login call and keeps what LoginActivity/LoginModel keep. */
    static void login() {
        Context ctx = RuntimeEnvironment.getApplication();
        String token = AWApi.getAPI().login(new RequestBuilder("Login").putData("userName", Hosts.PHONE)
                .putData("passWord", Hosts.PASSWORD).build()).blockingFirst().getData().getKeyCode();
        ETSave.getInstance(ctx).put("token", token);
        SPUtils.putString("username", Hosts.PHONE);
        SPUtils.initCache(Hosts.PHONE);
    }

    /** A room of the user (table "rooms", AWAreaForList's names). */
    static void room(CloudServer s, int id, String title) {
        s.table("rooms").add(CloudServer.obj("id", id, "title", title, "img", "", "deviceCnt", 0,
                "uid", s.users.get(Hosts.PHONE).get("id")));
    }

    static void clickRow(Activity activity, int listId, int position) {
        RecyclerView rv = activity.findViewById(listId);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
