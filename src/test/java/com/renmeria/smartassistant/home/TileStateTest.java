/*
 * Checks that a home switch tile draws on, off and offline differently, and that a change made at
 * the wall shows on the tile and still shows after leaving and re-entering the home tab. The wall
 * change is reported through a G1Device connected to the CloudServer. The device session must be
 * up first: services started, username stored, then the Login event, and then a wait until the
 * server lists the gateway in its session. setUp matches HomeTest's, but the activity is never
 * destroyed.
 */
package com.renmeria.smartassistant.home;

import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.ToggleButton;

import com.google.gson.JsonObject;
import com.renmeria.smartassistant.Hosts;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.awbean.AWEvent;
import com.renmeria.smartassistant.mvp.ui.activity.MainActivity;
import com.renmeria.smartassistant.rx.RxBus;
import com.renmeria.smartassistant.standin.CloudServer;
import com.renmeria.smartassistant.standin.G1Device;
import com.renmeria.smartassistant.standin.HomeActions;
import com.renmeria.smartassistant.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The home tiles' switch states, in a process of their own: the app keeps sub-device states in a singleton. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class TileStateTest {

    private CloudServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = Hosts.start();
        HomeActions.seed(server);
        Hosts.logIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Hosts.settle(1200);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private JsonObject sub(String id) {
        return server.find("subDevices", "id", id);
    }

    private static ToggleButton tile(View root, String name) {
        // Same lookup as HomeTest's tiles: find the label, take its parent tile, then its tb
        // toggle.
        return ((View) HomeTest.find(root, name).getParent()).findViewById(R.id.tb);
    }

    /** A switch tile looks apart on, off and offline; a wall change after a tile command shows, and stays. */
    @Test
    public void wallChangesShowOnTilesAndSurviveATabSwitch() throws Exception {
        View root = main.getWindow().getDecorView();
        StateListDrawable art = (StateListDrawable) tile(root, "客厅筒灯").getBackground();
        // Asks the tile's StateListDrawable which entry it would draw for each state set: enabled
        // and checked for on, enabled only for off, and no states (disabled) for offline. Three
        // different indices mean three different looks.
        int on = art.findStateDrawableIndex(new int[]{android.R.attr.state_enabled, android.R.attr.state_checked});
        int off = art.findStateDrawableIndex(new int[]{android.R.attr.state_enabled});
        int offline = art.findStateDrawableIndex(new int[]{});
        assertTrue(on != off && off != offline && on != offline);

        Hosts.startServices();
        Hosts.settle(500);
        SPUtils.putString("username", Hosts.PHONE); // as LoginModel keeps it for the device session
        RxBus.get().send(new AWEvent.Login(true));
        // Waits up to 5 s (50 × 100 ms) until the first session row's DeviceID includes the
        // gateway, so the wall change sent below reaches a subscribed app.
        for (int i = 0; i < 50 && (server.table("sessions").isEmpty()
                || !server.table("sessions").get(0).get("DeviceID").getAsString().contains("20000001")); i++) {
            Hosts.settle(100);
        }
        tile(root, "客厅筒灯").performClick();
        Hosts.settle(1000);
        // The tile command must reach the server before the wall change is sent, so the later
        // state clearly comes from the wall change.
        assertEquals(1, sub("22").get("flag").getAsInt());
        G1Device gateway = new G1Device(server, "20000001");
        gateway.subDeviceChanged("1", 0); // 客厅筒灯 switched off at the wall
        // Polls up to 3 s for the tile to turn off, then asserts, so a slow update fails on the
        // assertion rather than passing unnoticed.
        for (int i = 0; i < 30 && tile(root, "客厅筒灯").isChecked(); i++) {
            Hosts.settle(100);
        }
        assertFalse(tile(root, "客厅筒灯").isChecked());
        gateway.subDeviceChanged("0", 0); // and 客厅主灯
        Hosts.settle(1000);
        // Leaving for the scene tab and coming back redraws the home tiles, which must keep both
        // wall changes instead of reverting to earlier states.
        main.scene.performClick();
        Hosts.settle(500);
        main.home.performClick();
        Hosts.settle(1200);
        assertFalse(tile(root, "客厅主灯").isChecked());
        assertFalse(tile(root, "客厅筒灯").isChecked());
    }
}
