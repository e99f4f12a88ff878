package com.renmeria.smartassistant.security;

import android.view.View;

import com.renmeria.smartassistant.Hosts;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.mvp.ui.activity.MainActivity;
import com.renmeria.smartassistant.standin.CloudServer;




import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** A logged-in user with one room, 客厅 (id 7), and MainActivity with its tabs. */
abstract class LoggedIn {

    CloudServer server;
    ActivityController<MainActivity> controller;
    MainActivity main;

    @Before
    public void logIn() throws Exception {
        server = Hosts.start();
        server.table("rooms").add(CloudServer.obj("id", 7, "title", "客厅"));
        // log in as LoginActivity does
        Hosts.logIn();
    }

    @After
    public void stop() throws Exception {
        // lets ButterKnife's click debouncing re-enable clicks before the next test
        Hosts.settle(100);
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.shutdown();
    }

    MainActivity openMain() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        Hosts.settle(500);
        return main;
    }

    /** Opens MainActivity and its security tab ("room" button); returns the tab's view. */
    View openSecurityTab() throws Exception {
        openMain().findViewById(R.id.ll_room_frag).performClick();
        Hosts.settle(800);
        return main.getSupportFragmentManager().findFragmentByTag("security").getView();
    }
}
