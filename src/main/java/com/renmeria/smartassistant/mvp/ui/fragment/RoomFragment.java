/*
 * Shows the user's rooms in a two-column grid under a title bar, opens the device-control screen
 * on tap and asks the presenter to edit or add rooms. setupFragmentComponent injects the
 * presenter, initView inflates the layout, and initData builds the adapter and then attaches its
 * listeners. The list is fetched from the area-list endpoint on every resume, on the
 * "home_refresh_data" event and when the presenter calls refreshRoom; each response is cached
 * through SPUtils and a non-empty list goes into both the adapter and areas. Requests are
 * registered with RxBus under this fragment and disposed in onDestroy.
 */
package com.renmeria.smartassistant.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.awbean.AWAreaForList;
import com.renmeria.smartassistant.di.component.DaggerRoomComponent;
import com.renmeria.smartassistant.di.module.RoomModule;
import com.renmeria.smartassistant.mvp.contract.RoomContract;
import com.renmeria.smartassistant.mvp.presenter.RoomPresenter;
import com.renmeria.smartassistant.mvp.ui.activity.ControlDeviceActivity;
import com.renmeria.smartassistant.mvp.ui.adapter.RoomAdapter;
import com.renmeria.smartassistant.net.AWApi;
import com.renmeria.smartassistant.net.RequestBuilder;
import com.renmeria.smartassistant.rx.RxBus;
import com.renmeria.smartassistant.utils.SPUtils;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;

import io.reactivex.disposables.Disposable;

import org.simple.eventbus.Subscriber;

public class RoomFragment extends BaseFragment<RoomPresenter> implements RoomContract.View {

    @BindView(R.id.title_left_ll)
    LinearLayout titleLeftLl;
    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.rv_item_room)
    RecyclerView rvItemRoom;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;

    private RoomAdapter adapter;
    /**
     * Last non-empty room list received; it stays null until a load succeeds and is passed whole
     * to the control screen.
     */
    private ArrayList<AWAreaForList> areas;

    public static RoomFragment newInstance() {
        RoomFragment fragment = new RoomFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component from the app component and a module holding this fragment as the
        // view, then injects mPresenter.
        DaggerRoomComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .roomModule(new RoomModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_room, container, false);
        initBySubAfterBindView(view.findViewById(R.id.toolbar));
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // init creates the adapter that initListener registers on, so this order is required.
        init();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after initData, so the grid is reloaded
        // whenever the fragment returns to the foreground.
        getRoomlist();
    }

    private void init() {
        titleMiddleTv.setText("房间");
        titleRightIv.setVisibility(View.VISIBLE);
        titleRightIv.setImageResource(R.drawable.nav_btn_add);
        // Two columns, vertical scrolling, not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2, LinearLayoutManager.VERTICAL, false);
        rvItemRoom.setLayoutManager(layoutManager);
        adapter = new RoomAdapter(getActivity(), "");
        rvItemRoom.setAdapter(adapter);
    }


    private void getRoomlist() {

        Disposable dispo = AWApi.getAPI().getAreaList(new RequestBuilder("PlacePageV2").build())
                .compose(RxBus.subOnMain())
                .subscribe(
                        rsp -> {
                            bsHideLoading();
                            // The raw response is cached under the request key before any check,
                            // so failed or empty responses also overwrite the cached copy.
                            SPUtils.putObj("PlacePageV2", rsp);
                            if (rsp.isOk() && rsp.data != null) {
                                // An empty list returns without touching the adapter or areas, so
                                // the previously shown rooms stay on screen.
                                if (((ArrayList) rsp.data).size() == 0) {
                                    return;
                                }
                                areas = (ArrayList) rsp.data;
                                adapter.setData(areas);
                            }
                        },
                        throwable -> {
                            bsHideLoading();
                            // The error toast only appears while the fragment is visible, so a
                            // background reload that fails shows nothing.
                            if (isVisible()) ToastUtill.showToast(R.string.net_error);
                        });
        // Registered under this fragment so onDestroy can dispose every pending request with one
        // call.
        RxBus.get().addSubscription(this, dispo);
    }

    private void initListener() {
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener<AWAreaForList>() {
            @Override
            public void onItemClick(View view, int viewType, AWAreaForList data, int position) {
                Intent intent = new Intent(getActivity(), ControlDeviceActivity.class);
                // The tapped area and the whole list go to ControlDeviceActivity as extras; areas
                // holds whatever the last non-empty load returned.
                intent.putExtra("area", data);
                intent.putExtra("area_list", areas);
                startActivity(intent);
            }
        });
        adapter.setOnItemLongClickListener(new DefaultAdapter.OnRecyclerViewItemLongClickListener<AWAreaForList>() {
            @Override
            public void onItemLongClick(View view, int viewType, AWAreaForList data, int position) {
                // Id 0 marks the default room, which gets a toast instead of being sent to the
                // presenter for editing.
                if (data.id == 0) {
                    ToastUtill.showToast("默认房间不可编辑");
                } else mPresenter.editRoom(getActivity(), data);
            }
        });
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // The annotation alone does not stop a null, so this check throws on one.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the requests registered in getRoomlist keeps their callbacks from reaching a
        // destroyed fragment.
        RxBus.get().unSubscribe(this);
    }

    /**
     * The int payload is ignored; any event on this tag triggers a reload.
     */
    @Subscriber(tag = "home_refresh_data")
    private void refreshData(int data) {
        getRoomlist();
    }

    @Override
    public void refreshRoom() {
        getRoomlist();
    }

    @OnClick({R.id.title_left_ll, R.id.title_right_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                // Closes the hosting activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.title_right_iv:
                // Add mode passes no existing room.
                mPresenter.addRoom("add", getActivity(), null);
                break;
            default:
                break;
        }
    }
}
