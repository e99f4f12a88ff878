/*
 * Hosts a single RoomFragment in the fl_room_room container, tagged "home", and adds it only if no
 * fragment with that tag already exists.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.mvp.ui.fragment.RoomFragment;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

public class RoomActivity extends BaseActivity{

    @BindView(R.id.fl_room_room)
    FrameLayout flRoomRoom;
    private RoomFragment roomFrag;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_room;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        FragmentManager fm = getSupportFragmentManager();
        // After recreation the fragment manager restores its fragments under their tags. Finding
        // one here means it is already in the container, and adding another would stack a
        // duplicate.
        roomFrag = (RoomFragment) fm.findFragmentByTag("home");
        if (roomFrag != null) {
            return;
        }
        roomFrag = RoomFragment.newInstance();
        FragmentTransaction ft = fm.beginTransaction();
        // This tag is what the lookup above searches for on later calls.
        ft.add(R.id.fl_room_room, roomFrag, "home");
        ft.commit();
    }
}
