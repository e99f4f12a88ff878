/*
 * Drives the home tab. It loads the room list and selects a room, shows that room's cached data at
 * once and then the server's reply. The room's sub-devices and remotes are grouped into rows for
 * HomePageAdapter. Every request and RxBus event stream it opens itself is registered with this
 * fragment as key and dropped in onDestroy. Data is refreshed on RxBus change events and when the
 * tab becomes visible again, and pushed sub-device status edits the shown data in place. The
 * header switches between a big and a small title as the app bar collapses, and weather arrives
 * through showWeather.
 */
package com.renmeria.smartassistant.mvp.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.renmeria.smartassistant.BuildConfig;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.awbean.AWAction;
import com.renmeria.smartassistant.awbean.AWArea;
import com.renmeria.smartassistant.awbean.AWAreaForList;
import com.renmeria.smartassistant.awbean.AWEvent;
import com.renmeria.smartassistant.awbean.AWPushDevStatus;
import com.renmeria.smartassistant.awbean.AWRmoteType;
import com.renmeria.smartassistant.awbean.AWScenes;
import com.renmeria.smartassistant.awbean.AWScenesList;
import com.renmeria.smartassistant.awbean.AWSecurityStatus;
import com.renmeria.smartassistant.awbean.AWSubDevListWapper;
import com.renmeria.smartassistant.awbean.AWSubDevType;
import com.renmeria.smartassistant.awbean.AWSubDevices;
import com.renmeria.smartassistant.awbean.ShowInHomePageDevBean;
import com.renmeria.smartassistant.bean.Page;
import com.renmeria.smartassistant.di.component.DaggerHomeComponent;
import com.renmeria.smartassistant.di.module.HomeModule;
import com.renmeria.smartassistant.di.module.entity.AreaBean;
import com.renmeria.smartassistant.di.module.entity.RemoteControl;
import com.renmeria.smartassistant.di.module.entity.WeatherInfo;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.global.NetGlobal;
import com.renmeria.smartassistant.mvp.contract.HomeContract;
import com.renmeria.smartassistant.mvp.presenter.HomePresenter;
import com.renmeria.smartassistant.mvp.ui.activity.MainActivity;
import com.renmeria.smartassistant.mvp.ui.activity.SysMsgActivity;
import com.renmeria.smartassistant.mvp.ui.activity.adddevice.AddDeviceActivity;
import com.renmeria.smartassistant.mvp.ui.adapter.HomePageAdapter;
import com.renmeria.smartassistant.mvp.ui.adapter.HomePageSceneAdapter;
import com.renmeria.smartassistant.net.AWApi;
import com.renmeria.smartassistant.net.RequestBuilder;
import com.renmeria.smartassistant.rx.RxBus;
import com.renmeria.smartassistant.utils.Constant.IconGlobal;
import com.renmeria.smartassistant.utils.DisplayUtil;
import com.renmeria.smartassistant.utils.PermissionUtils;
import com.renmeria.smartassistant.utils.RxGenericOnError;
import com.renmeria.smartassistant.utils.SPUtils;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.renmeria.smartassistant.utils.serverdataconvert.devicestate.DeviceStateCache;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 首页：当前房间的设备（按类型分组）、首页快捷场景、天气、安防状态、运行中设备数、未读消息。
 * The room list comes from PlacePageV2 (cached in SPUtils under "PlacePageV2"), the room's data
 * from AppHomeData (cached under "AppHomeData" + room id, which the remote "add" tile and the
 * remote edit dialog read back).
 */
public class HomeFragmentNew extends BaseFragment<HomePresenter> implements HomeContract.View {

    @BindView(R.id.iv_room_icon)
    ImageView ivBigIcom;
    @BindView(R.id.iv_room_small_icon)
    ImageView ivSmallIcon;
    @BindView(R.id.rl_small_title)
    RelativeLayout smallTitle;
    @BindView(R.id.rl_big_title)
    RelativeLayout bigTitle;
    @BindView(R.id.abl_bar)
    AppBarLayout abl_bar;
    @BindView(R.id.btn_add_dev)
    Button centerAddDevice;
    @BindView(R.id.rcv_dev_list)
    RecyclerView recyclerView;
    @BindView(R.id.rl_room_layout)
    RelativeLayout roomLayout;
    @BindView(R.id.tv_down_icon)
    TextView downicon;
    @BindView(R.id.tv_room_name)
    TextView tvRoomName;
    @BindView(R.id.tv_small_room)
    TextView tvSmallRoomName;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.iv_city)
    ImageView ivCity;
    @BindView(R.id.iv_nav_msg)
    ImageView ivMsg;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_small_security)
    TextView tvSmallStatus;
    @BindView(R.id.tv_starting_count)
    TextView tvStartCount;
    @BindView(R.id.tv_dev_count)
    TextView tvSmallStartCount;
    @BindView(R.id.change_server)
    TextView homeTitleTest;

    /**
     * 首页快捷场景列表，不在 ButterKnife 绑定里，initView 中自己查找
     */
    private RecyclerView sceneRecyclerView;

    /**
     * Created in initData and returned by getPermissions.
     */
    private PermissionUtils.Permission mPermissions;
    private HomePageAdapter devAdapter;
    private HomePageSceneAdapter sceneAdapter;
    /**
     * Passed to the scene adapter and refilled in place by loadScenes, which then calls
     * notifyDataSetChanged; scene clicks index into it by adapter position.
     */
    private final List<AWScenes> homeScenes = new ArrayList<>();

    /**
     * Rooms from the last successful room list reply. While it is empty, selectRoom requests the
     * list again instead of opening the menu.
     */
    private ArrayList<AWAreaForList> areas = new ArrayList<>();
    /**
     * The selected room, or null when the server returns no rooms. loadHomeData uses it both to
     * build the request and to discard replies for a room that is no longer selected.
     */
    private AWAreaForList currentArea;
    /**
     * The last AppHomeData of currentArea; push status updates are written into it.
     */
    private AWArea currentData;

    /**
     * Kept so the list's item click can dismiss the popup it belongs to; selectRoom replaces it on
     * each tap.
     */
    private PopupWindow roomPopupWindow;
    /**
     * The first onResume is skipped because initData already requests the unread count.
     */
    private boolean firstResume = true;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component for this fragment, passing the fragment as the view through
        // HomeModule.
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.xr_fragment_home_new, container, false);
        initBySubAfterBindView(root.findViewById(R.id.abl_bar));
        sceneRecyclerView = root.findViewById(R.id.rcv_scene_list);
        return root;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mPermissions = new PermissionUtils.Permission(getActivity());
        // The activity is handed to the presenter before getWeather below is called.
        mPresenter.getContext(getActivity());

        // Views and adapters are set up before any request, because every reply handler writes
        // into them.
        initTitle();
        initDevList();
        initSceneList();
        initEvent();

        mPresenter.getWeather();
        // loadRooms leads to selectArea and then loadHomeData, so the current room's devices are
        // also loaded from here.
        loadRooms();
        loadScenes();
        loadUnReadMsg();
    }

    private void initTitle() {
        // 测试服务器切换只在 debug 包里显示
        homeTitleTest.setVisibility(BuildConfig.DEBUG ? View.VISIBLE : View.GONE);
        homeTitleTest.setOnClickListener(this::showTestUrlDialog);
        // Expanded: the big header. Fully collapsed (only when the bar sits in a CoordinatorLayout
        // that scrolls it): the one-line small header.
        abl_bar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // range is 0 when the bar cannot scroll, which keeps the big header. With range 300,
            // an offset of -300 counts as collapsed and -299 does not.
            int range = appBarLayout.getTotalScrollRange();
            boolean collapsed = range > 0 && Math.abs(verticalOffset) >= range;
            smallTitle.setVisibility(collapsed ? View.VISIBLE : View.GONE);
            // INVISIBLE rather than GONE, so the big header keeps its space in the layout.
            bigTitle.setVisibility(collapsed ? View.INVISIBLE : View.VISIBLE);
        });
    }

    private void initDevList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no groups; showDevices later supplies them through setDatas.
        devAdapter = new HomePageAdapter(getActivity(), new ArrayList<>());
        recyclerView.setAdapter(devAdapter);
    }

    private void initSceneList() {
        // Three scene tiles per row.
        sceneRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        sceneAdapter = new HomePageSceneAdapter(getActivity(), homeScenes);
        sceneRecyclerView.setAdapter(sceneAdapter);
        // 点击快捷场景即执行该场景
        sceneRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // The listener is set on each attached child and looks up the position at click
                // time, so a recycled view runs the scene it currently shows.
                view.setOnClickListener(v -> {
                    int position = sceneRecyclerView.getChildAdapterPosition(v);
                    // Ignores clicks that have no position or that land while the list is shorter
                    // than the view set, for example during a refill.
                    if (position != RecyclerView.NO_POSITION && position < homeScenes.size()) {
                        ctrlScene(homeScenes.get(position));
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Removed on detach, and set again when the view is attached again.
                view.setOnClickListener(null);
            }
        });
    }

    /**
     * 设备、场景、房间有改动时各自重新加载；subscriptions are keyed by this fragment and dropped in
     * onDestroy.
     */
    private void initEvent() {
        // observeOn the main thread, because each handler updates views or starts requests that
        // do. Only UpdateArea reloads the room list; UpdateData reloads just the current room's
        // data.
        RxBus.get().addSubscription(this, RxBus.get().toObservable(AWEvent.UpdateData.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> loadHomeData(), RxGenericOnError::printError));
        RxBus.get().addSubscription(this, RxBus.get().toObservable(AWEvent.UpdateScene.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> loadScenes(), RxGenericOnError::printError));
        RxBus.get().addSubscription(this, RxBus.get().toObservable(AWEvent.UpdateArea.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> loadRooms(), RxGenericOnError::printError));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from another screen (e.g. the message centre) refreshes the badge.
        if (!firstResume && !isHidden()) {
            // The isHidden check skips this while another tab covers the fragment; onHiddenChanged
            // covers the return to this tab.
            loadUnReadMsg();
        }
        firstResume = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Showing the tab again refreshes the current room's data and the unread badge, but
            // not the room or scene lists.
            loadHomeData();
            loadUnReadMsg();
        }
    }

    @Override
    public void onDestroy() {
        // Drops every subscription added with this fragment as key, event streams and pending
        // requests alike.
        RxBus.get().unSubscribe(this);
        super.onDestroy();
    }

    /**
     * 获取房间列表，保持当前选中的房间（已被删除时改选第一个）
     */
    private void loadRooms() {
        RxBus.get().addSubscription(this, AWApi.getAPI().getAreaList(new RequestBuilder(AWAction.PLACEPAGE).build())
                .compose(RxBus.subOnMain())
                .subscribe(rsp -> {
                    if (!rsp.isOk()) {
                        ToastUtill.showToast(rsp.msg);
                        return;
                    }
                    // The whole reply is cached as received, even when its data is null.
                    SPUtils.putObj(AWAction.PLACEPAGE, rsp);
                    // A null list becomes empty, so the selection below ends as null and
                    // selectArea clears the header and the device rows.
                    areas = rsp.data == null ? new ArrayList<>() : rsp.data;
                    setMainArea();
                    AWAreaForList select = null;
                    if (currentArea != null) {
                        for (AWAreaForList a : areas) {
                            // Matched by id rather than by object, because each reply brings new
                            // objects; a renamed room therefore stays selected.
                            if (a.id == currentArea.id) {
                                select = a;
                                break;
                            }
                        }
                    }
                    if (select == null && !areas.isEmpty()) {
                        select = areas.get(0);
                    }
                    // Called on every successful reply, even for the same room, so its header and
                    // data are refreshed.
                    selectArea(select);
                }, throwable -> {
                    RxGenericOnError.printError(throwable);
                    ToastUtill.showToast(R.string.net_error);
                }));
    }

    /**
     * MainActivity hands the room names to the voice screen.
     */
    private void setMainArea() {
        // Only a MainActivity host receives the list; in any other host nothing is passed on.
        if (!(getActivity() instanceof MainActivity)) {
            return;
        }
        ArrayList<AreaBean> beans = new ArrayList<>();
        for (AWAreaForList a : areas) {
            beans.add(toAreaBean(a));
        }
        ((MainActivity) getActivity()).setAllArea(beans);
    }

    /**
     * Copies the id, name, image and device count into the AreaBean form that MainActivity takes.
     */
    private AreaBean toAreaBean(AWAreaForList a) {
        AreaBean bean = new AreaBean();
        bean.setId(a.id);
        bean.setAreaName(a.areaName);
        bean.setImg(a.img);
        bean.setDeviceCnt(a.deviceCnt);
        return bean;
    }

    private void selectArea(AWAreaForList area) {
        currentArea = area;
        // With no room, currentData is also dropped, so pushed status updates are ignored until a
        // room is selected.
        if (area == null) {
            currentData = null;
            tvRoomName.setText("");
            tvSmallRoomName.setText("");
            showDevices(null);
            return;
        }
        // SubDeviceAdapter puts sub-devices added through a gateway into this room
        SPUtils.putInt("currentPid", area.id);
        tvRoomName.setText(area.areaName);
        tvSmallRoomName.setText(area.areaName);
        ivBigIcom.setImageResource(IconGlobal.getRoomIcon(area.img));
        ivSmallIcon.setImageResource(IconGlobal.getRoomIcon(area.img));
        // MainActivity is also given the selected room as an AreaBean.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setNormalArea(toAreaBean(area));
        }
        // The cached data of this room shows at once; the request below replaces it.
        WrapperRspEntity<AWArea> cache = (WrapperRspEntity<AWArea>) SPUtils.getObj(AWAction.APPHOMEDATA + area.id);
        // Without a cached entry, the device rows keep what they showed before until the reply
        // from loadHomeData is displayed.
        if (cache != null && cache.data != null) {
            showHomeData(cache.data);
        }
        loadHomeData();
    }

    /**
     * 获取当前房间的全部数据（主机、遥控、子设备、安防状态）
     */
    private void loadHomeData() {
        // No room is selected yet, so there is nothing to request.
        if (currentArea == null) {
            return;
        }
        // Captured before the request so the reply is cached and checked against the room it was
        // asked for, even if the selection changes meanwhile.
        final int placeId = currentArea.id;
        RxBus.get().addSubscription(this, AWApi.getAPI().getAllDataByArea(new RequestBuilder(AWAction.APPHOMEDATA)
                .putData("flush", true)
                .putData("pid", placeId)
                .build())
                .subscribeOn(Schedulers.io())
                // 本地刚操作过的子设备状态以缓存为准（见 DeviceStateCache）
                .flatMap(rsp -> rsp.isOk() && rsp.data != null && rsp.data.subResult != null
                        ? DeviceStateCache.getInstance().httpG1SubStateUpdate(rsp)
                        : Observable.just(rsp))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> {
                    // On a server-reported failure the message is shown, and both the cache and
                    // the view stay as they were.
                    if (!rsp.isOk()) {
                        ToastUtill.showToast(rsp.msg);
                        return;
                    }
                    if (rsp.data == null) {
                        // A reply that is ok but has no data becomes an empty AWArea, so it still
                        // clears the room's rows.
                        rsp.data = new AWArea();
                    }
                    // Readers of the cache (host picker, remote edit dialog) walk devices
                    // without a null check.
                    if (rsp.data.devices == null) {
                        rsp.data.devices = new ArrayList<>();
                    }
                    // Cached before the room check, so switching back to this room later shows
                    // this reply from the cache.
                    SPUtils.putObj(AWAction.APPHOMEDATA + placeId, rsp);
                    // A late reply for a room that is no longer selected is only cached.
                    if (currentArea != null && currentArea.id == placeId) {
                        showHomeData(rsp.data);
                    }
                }, throwable -> {
                    RxGenericOnError.printError(throwable);
                    ToastUtill.showToast(R.string.net_error);
                }));
    }

    private void showHomeData(AWArea data) {
        // Kept so that recvSubDevUpdate can edit these same objects and redraw from them.
        currentData = data;
        // AWSecurityStatus turns the status code into text. An empty result blanks the big label
        // rather than showing the prefix alone.
        String status = AWSecurityStatus.getStatus(data.securityStatus);
        tvStatus.setText(TextUtils.isEmpty(status) ? "" : "安防：" + status);
        tvSmallStatus.setText(status);
        showDevices(data);
    }

    /**
     * 按类型分组：窗帘、开关、调光开关、插座，最后是遥控器（末尾带“添加遥控”）。
     * Only these types have a row style in HomePageAdapter; sensors are not shown here.
     */
    private void showDevices(AWArea data) {
        List<ShowInHomePageDevBean> groups = new ArrayList<>();
        if (data != null) {
            // Groups carry the selected room's id; the data's own areaId is used only when no room
            // is selected.
            int placeId = currentArea == null ? (int) data.areaId : currentArea.id;
            // A LinkedHashMap filled with the four types up front fixes the row order whatever
            // order the server sends.
            Map<AWSubDevType, List<AWSubDevices>> byType = new LinkedHashMap<>();
            byType.put(AWSubDevType.AW_CURTAINS, new ArrayList<>());
            byType.put(AWSubDevType.AW_SWITCH, new ArrayList<>());
            byType.put(AWSubDevType.AW_LIGHT_SWITCH, new ArrayList<>());
            byType.put(AWSubDevType.AW_SOCKET, new ArrayList<>());
            if (data.subResult != null) {
                for (AWSubDevListWapper<AWSubDevices> wapper : data.subResult) {
                    if (wapper.subList == null) continue;
                    for (AWSubDevices dev : wapper.subList) {
                        // formType maps the numeric type to the enum. Types other than the four
                        // keys find no list here and are skipped.
                        List<AWSubDevices> list = byType.get(AWSubDevType.formType(dev.subDevType));
                        if (list != null) {
                            list.add(dev);
                        }
                    }
                }
            }
            for (Map.Entry<AWSubDevType, List<AWSubDevices>> entry : byType.entrySet()) {
                // Types with no devices get no row.
                if (!entry.getValue().isEmpty()) {
                    groups.add(new ShowInHomePageDevBean<>(entry.getKey(), entry.getValue(), placeId));
                }
            }
            boolean hasHost = data.devices != null && !data.devices.isEmpty();
            boolean hasRemote = data.remotes != null && !data.remotes.isEmpty();
            // The remote row appears when the room has a host or any remote, and the add tile is
            // always last. For example, one host and no remotes gives a row holding only the add
            // tile.
            if (hasHost || hasRemote) {
                ArrayList<RemoteControl> remotes = new ArrayList<>();
                if (hasRemote) {
                    remotes.addAll(data.remotes);
                }
                RemoteControl add = new RemoteControl(AWRmoteType.R_ADD, "添加遥控");
                add.placeId = placeId;
                remotes.add(add);
                groups.add(new ShowInHomePageDevBean<>(AWSubDevType.AW_REMOTE, remotes, placeId));
            }
        }
        devAdapter.setDatas(groups);
        // The centre add button shows only when there is no row at all, which includes having no
        // room or no data.
        centerAddDevice.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
        // Counted from the same data, so a null data resets the running count to 0.
        showRunningCount(data);
    }

    /**
     * 运行中的设备：打开着的开关、调光开关、插座
     */
    private void showRunningCount(AWArea data) {
        int count = 0;
        if (data != null && data.subResult != null) {
            for (AWSubDevListWapper<AWSubDevices> wapper : data.subResult) {
                if (wapper.subList == null) continue;
                for (AWSubDevices dev : wapper.subList) {
                    // Only the three on/off types count. For example, two switches at status 1 and
                    // a socket at 0 give "2个设备正在运行".
                    if (isOnOffDevice(dev) && dev.subDevStatus == 1) {
                        count++;
                    }
                }
            }
        }
        tvStartCount.setText(count + "个设备正在运行");
        tvSmallStartCount.setText(count + "个运行中");
    }

    private boolean isOnOffDevice(AWSubDevices dev) {
        return dev.subDevType == AWSubDevType.AW_SWITCH.getType()
                || dev.subDevType == AWSubDevType.AW_LIGHT_SWITCH.getType()
                || dev.subDevType == AWSubDevType.AW_SOCKET.getType();
    }

    /**
     * WebSocket 推送的子设备状态（AWService 经 DeviceStateCache 转发）
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "update_sub_dev")
    public void recvSubDevUpdate(AWPushDevStatus push) {
        // Delivered on the main thread, where currentData is also replaced. Nothing is updated
        // before a room's data has been shown, or for a push that has no child list.
        if (currentData == null || currentData.subResult == null || push == null
                || push.data == null || push.data.Child == null) {
            return;
        }
        boolean isChange = false;
        // Each pushed child is compared with every on/off device of the room by sid. When the push
        // carries a DeviceID, the device's deviceId must match it as well.
        for (AWPushDevStatus.DataBean.ChildBean child : push.data.Child) {
            for (AWSubDevListWapper<AWSubDevices> wapper : currentData.subResult) {
                if (wapper.subList == null) continue;
                for (AWSubDevices dev : wapper.subList) {
                    if (isOnOffDevice(dev) && dev.sid != null && dev.sid.equals(child.sid)
                            && (push.data.DeviceID == null || push.data.DeviceID.equals(dev.deviceId))
                            && dev.subDevStatus != child.flag) {
                        // Only a real change sets isChange, so a push that repeats the current
                        // state causes no redraw.
                        dev.subDevStatus = child.flag;
                        isChange = true;
                    }
                }
            }
        }
        if (isChange) {
            showDevices(currentData);
        }
    }

    /**
     * 首页快捷场景：home_view 为 1 的场景
     */
    private void loadScenes() {
        // Requests up to 200 scenes on page 1 and keeps only those whose homeView is 1.
        RxBus.get().addSubscription(this, AWApi.getAPI().getSceneList(new RequestBuilder(AWAction.SCENEPAGE)
                .putData("page", new Page(200, 1))
                .putData("home_view", -1)
                .build())
                .compose(RxBus.subOnMain())
                .subscribe(rsp -> {
                    if (!rsp.isOk()) {
                        // On a failed reply the current scene tiles stay unchanged.
                        return;
                    }
                    // Cleared in place because the adapter was built on this list.
                    homeScenes.clear();
                    AWScenesList list = rsp.data;
                    if (list != null && list.scenes != null) {
                        for (AWScenes scene : list.scenes) {
                            if (scene.homeView == 1) {
                                homeScenes.add(scene);
                            }
                        }
                    }
                    sceneAdapter.notifyDataSetChanged();
                    // The whole scene strip hides when no scene is marked for the home page.
                    sceneRecyclerView.setVisibility(homeScenes.isEmpty() ? View.GONE : View.VISIBLE);
                }, RxGenericOnError::printError));
    }

    private void ctrlScene(AWScenes scene) {
        ToastUtill.shake(getActivity());
        RxBus.get().addSubscription(this, AWApi.getAPI().ctrlScene(new RequestBuilder(AWAction.CTRL_SCENE)
                .putData("sid", scene.sid)
                .build())
                .compose(RxBus.subOnMain())
                .subscribe(rsp -> {
                    // Success shows a fixed toast; failure shows the server's message.
                    if (rsp.isOk()) {
                        ToastUtill.showToast("指令已发送");
                    } else {
                        ToastUtill.showToast(rsp.getMsg());
                    }
                }, RxGenericOnError::onError));
    }

    /**
     * 未读系统消息数，大于 0 时消息图标带红点
     */
    private void loadUnReadMsg() {
        RxBus.get().addSubscription(this, AWApi.getAPI().getUnReadMsgCountByType(new RequestBuilder(AWAction.UNREADRECORD).build())
                .compose(RxBus.subOnMain())
                .subscribe(rsp -> {
                    // The null check covers a reply that arrives while the bound icon view is
                    // null.
                    if (rsp.isOk() && ivMsg != null) {
                        // A count above 0 shows the unread icon; missing data counts as no unread
                        // messages.
                        setMsgBadge(rsp.data != null && rsp.data.count > 0);
                    }
                }, RxGenericOnError::printError));
    }

    private void setMsgBadge(boolean unread) {
        ivMsg.setImageResource(unread ? R.drawable.nav_btn_msg_unread : android.R.drawable.ic_dialog_email);
    }

    @Override
    public void showWeather(WeatherInfo info) {
        // The null check covers a reply that arrives while the bound views are null.
        if (tvCity == null) {
            return;
        }
        // Joins the non-empty parts with single spaces: city "深圳", no weather text and temperature
        // "25" give "深圳 25℃".
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(info.getCity())) {
            sb.append(info.getCity());
        }
        if (!TextUtils.isEmpty(info.getWeather())) {
            sb.append(sb.length() > 0 ? " " : "").append(info.getWeather());
        }
        if (!TextUtils.isEmpty(info.getTemperature())) {
            sb.append(sb.length() > 0 ? " " : "").append(info.getTemperature()).append("℃");
        }
        tvCity.setText(sb.toString());
        // The icon is loaded only when a URL is given; otherwise the previous image stays.
        if (!TextUtils.isEmpty(info.getImg())) {
            Glide.with(this).load(info.getImg()).into(ivCity);
        }
    }

    @Override
    public PermissionUtils.Permission getPermissions() {
        return mPermissions;
    }

    /**
     * 房间选择：下拉列表，选中后加载该房间的数据
     */
    @OnClick(R.id.rl_room_layout)
    public void selectRoom(View view) {
        // Without rooms the menu is not opened; a new room request is started instead.
        if (areas == null || areas.isEmpty()) {
            ToastUtill.showToast("无房间数据");
            loadRooms();
            return;
        }
        ArrayList<String> names = new ArrayList<>();
        for (AWAreaForList a : areas) {
            names.add(a.areaName);
        }
        // A new list and popup are built from areas on each tap, so list positions line up with
        // positions in areas.
        ListView listView = new ListView(getActivity());
        listView.setBackgroundResource(R.drawable.shape_stroke_gray_r5);
        listView.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.popup_room_item, names));
        listView.setOnItemClickListener((parent, v, position, id) -> {
            if (roomPopupWindow != null) {
                roomPopupWindow.dismiss();
            }
            // The position indexes areas directly; this holds because the names were built from
            // that same list.
            selectArea(areas.get(position));
        });
        // At least 150dp wide, or as wide as the room header if that is wider.
        int width = Math.max(roomLayout.getWidth(), DisplayUtil.dip2px(getActivity(), 150));
        roomPopupWindow = new PopupWindow(listView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        roomPopupWindow.setOutsideTouchable(true);
        roomPopupWindow.setFocusable(true);
        roomPopupWindow.setTouchable(true);
        // A background drawable is set so that outside touches dismiss the popup on older platform
        // versions as well.
        roomPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        roomPopupWindow.showAsDropDown(roomLayout);
    }

    @OnClick({R.id.btn_add_dev, R.id.iv_nav_msg, R.id.iv_nav_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_msg:
                // The badge is cleared at once; after returning, onResume asks the server for the
                // count again.
                setMsgBadge(false);
                startActivity(new Intent(getActivity(), SysMsgActivity.class));
                break;
            case R.id.btn_add_dev:
            // The centre button and the add icon in the title open the same screen.
            case R.id.iv_nav_add:
                startActivity(new Intent(getActivity(), AddDeviceActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 展示测试数据，改接口地址
     * 测试地址
     */
    private void showTestUrlDialog(View v) {
        // Each entry is a full base URL with a trailing slash, used as the new base address as it
        // stands.
        final String[] itemstr = {"http://203.0.113.10/", "http://test.vendor.example/", "http://www.vendor.example/"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(itemstr, (dialog, which) -> {
            // The base URL changes for every later request; rooms, scenes and the room's data are
            // then loaded again from the chosen server.
            NetGlobal.RX_BASE_URL = itemstr[which];
            // The title shows which server is now in use.
            homeTitleTest.setText("测试" + itemstr[which]);
            AWApi.resetBaseUrl();
            loadRooms();
            loadScenes();
        });
        builder.show();
    }
}
