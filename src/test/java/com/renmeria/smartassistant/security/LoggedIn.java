package com.renmeria.smartassistant.security;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.view.View;

import com.renmeria.smartassistant.Hosts;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.mvp.ui.activity.MainActivity;
import com.renmeria.smartassistant.net.AWApi;
import com.renmeria.smartassistant.net.RequestBuilder;
import com.renmeria.smartassistant.standin.CloudServer;
import com.renmeria.smartassistant.utils.ETSave;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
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
        Application app = RuntimeEnvironment.getApplication();
        // log in as LoginActivity does: the Login reply's keyCode becomes the token
        String token = AWApi.getAPI().login(new RequestBuilder("Login").putData("userName", Hosts.PHONE)
                .putData("passWord", Hosts.PASSWORD).build()).blockingFirst().getData().getKeyCode();
        ETSave.getInstance(app).put("token", token);
        registerManifestReceivers(app);
    }

    /**
     * Registers the manifest's broadcast receivers with their intent filters, as Android does when it installs the
     * app (Robolectric does so only from a parsed manifest file, which this build doesn't give it).
     */
    private static void registerManifestReceivers(Application app) throws Exception {
        Element manifest = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("src/main/AndroidManifest.xml")).getDocumentElement();
        NodeList receivers = manifest.getElementsByTagName("receiver");
        for (int i = 0; i < receivers.getLength(); i++) {
            Element receiver = (Element) receivers.item(i);
            String name = receiver.getAttribute("android:name");
            name = name.startsWith(".") ? manifest.getAttribute("package") + name : name;
            IntentFilter filter = new IntentFilter();
            NodeList actions = receiver.getElementsByTagName("action");
            for (int a = 0; a < actions.getLength(); a++) {
                filter.addAction(((Element) actions.item(a)).getAttribute("android:name"));
            }
            NodeList categories = receiver.getElementsByTagName("category");
            for (int c = 0; c < categories.getLength(); c++) {
                filter.addCategory(((Element) categories.item(c)).getAttribute("android:name"));
            }
            app.registerReceiver((BroadcastReceiver) Class.forName(name).newInstance(), filter);
        }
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
