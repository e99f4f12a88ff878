/*
 * Lists the rooms in a two-column grid. On a tap it posts the room's position on EventBus under
 * "room_item" and closes. setupActivityComponent builds the Dagger component with
 * ConvertRoomModule bound to this view and injects mPresenter, which init() then asks for the area
 * list. The View callbacks map loading to the base activity's indicator, messages to a snackbar
 * and navigation to ArmsUtils.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.di.component.DaggerConvertRoomComponent;
import com.renmeria.smartassistant.di.module.ConvertRoomModule;
import com.renmeria.smartassistant.awbean.AWAreaForList;
import com.renmeria.smartassistant.di.module.entity.AreaBean;
import com.renmeria.smartassistant.mvp.contract.ConvertRoomContract;
import com.renmeria.smartassistant.mvp.presenter.ConvertRoomPresenter;
import com.renmeria.smartassistant.mvp.ui.adapter.RoomAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

import org.simple.eventbus.EventBus;

public class ConvertRoomActivity extends BaseActivity<ConvertRoomPresenter> implements ConvertRoomContract.View {
    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @BindView(R.id.rv_item_room)
    RecyclerView rvItemRoom;

    /**
     * Grid adapter, built with this screen's name as its second argument.
     */
    private RoomAdapter adapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Binds this activity as the contract's View through ConvertRoomModule and fills
        // mPresenter, which init() uses.
        DaggerConvertRoomComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .convertRoomModule(new ConvertRoomModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_convert_room;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .statusBarDarkFont(true)
                .titleBar(R.id.toolbar)
                .init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        init();
        initListener();
    }

    private void init() {
        titleMiddleTv.setText("切换房间");
        // Two columns, despite the variable name.
        GridLayoutManager llm_3 = new GridLayoutManager(this,2, RecyclerView.VERTICAL,false);
        rvItemRoom.setLayoutManager(llm_3);
        adapter = new RoomAdapter(this,"ConvertRoomActivity");
        rvItemRoom.setAdapter(adapter);
        // The room request starts once the adapter is attached.
        mPresenter.getAreaList();
    }

    private void initListener() {
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener<AWAreaForList>() {
            @Override
            public void onItemClick(View view, int viewType, AWAreaForList data, int position) {
                // Only the index is posted, under the "room_item" tag, not the room. A
                // receiver must resolve it against a list in the same order.
                EventBus.getDefault().post(position, "room_item");
                // Closes right after posting, so one tap both selects a room and leaves the
                // screen.
                finish();
            }
        });
    }

    @Override
    public void showLoading() {
        bsShowLoading();
    }

    @Override
    public void hideLoading() {
        bsHideLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here, before any snackbar is built.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Same null check for intents, then starts the activity through ArmsUtils.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Lets the presenter close the screen.
        finish();
    }

    @Override
    public void showRoom(List<AreaBean> roomList) {
    }

    @OnClick(R.id.title_left_ll)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                // The back button in the title bar closes the screen.
                finish();
                break;
            default:
                break;
        }
    }
}
