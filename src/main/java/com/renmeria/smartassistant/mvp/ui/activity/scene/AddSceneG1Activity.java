/*
 * Lists the devices or remote controls of every area for one device category so the user can pick
 * scene actions, then hands the picks back as scene items. initData runs init, initIntent and
 * getData in that order. getData fetches the area list and then requests each area's data, and
 * response appends one titled section per area to the shared datas list shown by the adapter.
 * Tapping a remote opens its control screen for a result, which onActivityResult turns into one
 * item. The save button turns on/off selections into items instead. Both paths post an
 * AddSceneItemBeanWrapper carrying editPosition under the tag "add_scene_task" and then finish.
 */
package com.renmeria.smartassistant.mvp.ui.activity.scene;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmeria.netlib.retrofit.utils.RxGenericHelper;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.awbean.AWArea;
import com.renmeria.smartassistant.awbean.AWAreaForList;
import com.renmeria.smartassistant.awbean.AWDevice;
import com.renmeria.smartassistant.awbean.AWSubDevListWapper;
import com.renmeria.smartassistant.awbean.AWSubDevices;
import com.renmeria.smartassistant.bean.ItemAddSceneG1Bean;
import com.renmeria.smartassistant.bean.SceneDetailBean;
import com.renmeria.smartassistant.bean.eventbusbean.AddSceneItemBeanWrapper;
import com.renmeria.smartassistant.di.module.entity.RemoteControl;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.mvp.ui.activity.EasyDiyCtrlActivity;
import com.renmeria.smartassistant.mvp.ui.activity.remote.AirActivity;
import com.renmeria.smartassistant.mvp.ui.activity.remote.AirClearActivity;
import com.renmeria.smartassistant.mvp.ui.activity.remote.DvdActivity;
import com.renmeria.smartassistant.mvp.ui.activity.remote.FanActivity;
import com.renmeria.smartassistant.mvp.ui.activity.remote.HotWaterActivity;
import com.renmeria.smartassistant.mvp.ui.activity.remote.ProjectorActivity;
import com.renmeria.smartassistant.mvp.ui.activity.remote.StbActivity;
import com.renmeria.smartassistant.mvp.ui.activity.remote.TVActivity;
import com.renmeria.smartassistant.mvp.ui.activity.remote.TvBoxActivity;
import com.renmeria.smartassistant.mvp.ui.activity.remote.VoiceActivity;
import com.renmeria.smartassistant.mvp.ui.adapter.AddG1Adapter;
import com.renmeria.smartassistant.net.AWApi;
import com.renmeria.smartassistant.net.RequestBuilder;
import com.renmeria.smartassistant.utils.Constant.IconGlobal;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class AddSceneG1Activity extends BaseActivity implements AddG1Adapter.AddG1Listener {

    /**
     * Request code for every control screen started by enterRemoteControl; onActivityResult
     * ignores results that carry any other code.
     */
    private static final int SKIP_TO_CTRL = 1347;
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    /**
     * Set by onItemClick so that onActivityResult can take the place id, remote id, place name and
     * type of the tapped row; it stays null until a row is tapped.
     */
    private ItemAddSceneG1Bean selectData;
    private AddG1Adapter adapter;
    /**
     * Header rows (title only, sub null) and device rows (sub set) in display order; response
     * appends to it after it has been given to the adapter, and save walks it to collect
     * selections.
     */
    private List<ItemAddSceneG1Bean> datas = new ArrayList<>();
    /**
     * Category chosen on the previous screen, defaulting to 0 when the extra is absent; -1
     * switches the whole screen to remote-control mode.
     */
    private int currentSubDeviceType;
    /**
     * Position passed on unchanged in every posted wrapper, -1 when the caller gave none.
     */
    private int editPosition;
    @BindView(R.id.title_middle_tv)
    public TextView barText;
    @BindView(R.id.title_right_tv)
    public TextView rightText;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_add_scene_g1;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // init must run before getData, because response uses the adapter it creates; initIntent
        // sets the title and may hide the save button.
        init();
        initIntent();
        getData();
    }

    @OnClick(value = {R.id.title_left_ll, R.id.title_right_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_ll:
                onBackPressed();
                break;
            case R.id.title_right_tv:
                save();
                break;
            default:
                break;
        }
    }

    /**
     * Copies the tapped row's type, id, model and name into a RemoteControl and opens the matching
     * control screen; the chosen key comes back through onActivityResult.
     */
    @Override
    public void onItemClick(ItemAddSceneG1Bean data) {
        selectData = data;
        RemoteControl selectRemoteControl = new RemoteControl();
        selectRemoteControl.type = data.sub.type;
        selectRemoteControl.remoteId = data.sub.id;
        selectRemoteControl.model = data.sub.model;
        selectRemoteControl.remoteName = data.sub.name;
        enterRemoteControl(selectRemoteControl, true, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from a screen started with SKIP_TO_CTRL that returns code 74565 is used;
        // anything else, including a null intent, leaves this screen open.
        if (requestCode == SKIP_TO_CTRL && 74565 == resultCode) {
            if (data != null) {
                String command = data.getStringExtra("command");
                String keyName = data.getStringExtra("keyName");
                ArrayList<SceneDetailBean.DataBean.ItemsBean> results = new ArrayList<>();
                // Builds exactly one item from the returned command and key name. Unlike save, it
                // uses a delay of 1 and copies the type without typeConvertSceneType.
                SceneDetailBean.DataBean.ItemsBean itemsBean = new SceneDetailBean.DataBean.ItemsBean();
                itemsBean.cmdCode = command;
                itemsBean.placeId = selectData.sub.placeId;
                itemsBean.rcId = selectData.sub.id;
                itemsBean.title = keyName;
                itemsBean.delay = 1f;
                itemsBean.placeName = selectData.sub.placeName;
                itemsBean.type = selectData.sub.type;
                results.add(itemsBean);
                // AddSceneSelectDeviceActivity subscribes to this same tag and finishes itself as
                // well.
                EventBus.getDefault().post(new AddSceneItemBeanWrapper(editPosition, results), "add_scene_task");
                finish();
            }
        }
    }

    private void init() {
        rightText.setText(R.string.save);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddG1Adapter(this, this);
        recyclerView.setAdapter(adapter);

        adapter.setDatas(datas);
    }

    private void initIntent() {
        currentSubDeviceType = getIntent().getIntExtra("add_scene_device_type", 0);
        editPosition = getIntent().getIntExtra(AddSceneSelectDeviceActivity.INTENT_KEY_POSITION, -1);
        // In remote-control mode the save button is hidden, so items can only come from a control
        // screen via onActivityResult.
        if (currentSubDeviceType == -1) {
            rightText.setVisibility(View.GONE);
        }
        barText.setText(IconGlobal.addSceneSubDeviceName(currentSubDeviceType));
    }

    private void getData() {
        bsShowLoading();
        // filter drops an area-list reply whose status is not 1, so nothing is emitted and only
        // the completion handler runs to hide the loader. Each area is then mapped to its own
        // request through placeDevice. Because flatMap merges the inner results as they arrive,
        // area sections can appear in reply order rather than list order.
        AWApi.getAPI().getAreaList(new RequestBuilder("PlacePageV2").build())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .filter(rspEntity -> rspEntity.status == 1)
                .flatMap(rspEntity -> Observable.fromIterable(rspEntity.data))
                .flatMap(this::placeDevice)
                .compose(RxGenericHelper.subIoObMain())
                .subscribe(this::response, this::getDataError, () -> bsHideLoading());

    }

    /**
     * Runs once per area reply and appends at most one section for that area, so it depends on
     * datas keeping the earlier sections.
     */
    private void response(WrapperRspEntity<AWArea> rspEntity) {
        bsHideLoading();
        if (rspEntity.status == 1) {
            // type -1 lists the area's remote controls instead of sub devices
            if (currentSubDeviceType == -1) {
                List<RemoteControl> remotes = rspEntity.data.remotes;
                // A section is a title-only header row followed by one row per remote; an area
                // with no remotes adds nothing, not even a header.
                if (remotes != null && remotes.size() > 0) {
                    ItemAddSceneG1Bean itemAddSceneG1Bean = new ItemAddSceneG1Bean();
                    itemAddSceneG1Bean.title = rspEntity.data.areaName;
                    datas.add(itemAddSceneG1Bean);
                    for (RemoteControl remote : remotes) {
                        ItemAddSceneG1Bean subItem = new ItemAddSceneG1Bean();
                        ItemAddSceneG1Bean.Sub sub = new ItemAddSceneG1Bean.Sub();
                        sub.name = remote.remoteName;
                        // A remote whose subDevStatus is 255 shows as offline; any other value
                        // shows as online.
                        if (remote.subDevStatus != 255) {
                            sub.isOnline = true;
                        } else {
                            sub.isOnline = false;
                        }
                        sub.placeName = rspEntity.data.areaName;
                        sub.id = remote.remoteId;
                        sub.model = remote.model;
                        sub.placeId = remote.placeId;
                        sub.type = remote.type;
                        sub.currentSubDeviceType = currentSubDeviceType;
                        subItem.sub = sub;
                        datas.add(subItem);
                    }
                    adapter.notifyDataSetChanged();
                }
            } else {
                // Otherwise only the first subResult group whose type equals currentSubDeviceType
                // is listed; the break after notifyDataSetChanged skips any later group of the
                // same type.
                List<AWSubDevListWapper<AWSubDevices>> subResult = rspEntity.data.subResult;
                List<AWDevice> parentDevices = rspEntity.data.devices;
                if (subResult != null && subResult.size() > 0) {
                    for (AWSubDevListWapper<AWSubDevices> subResultItem : subResult) {
                        if (subResultItem.type == currentSubDeviceType) {
                            ItemAddSceneG1Bean itemAddSceneG1Bean = new ItemAddSceneG1Bean();
                            itemAddSceneG1Bean.title = rspEntity.data.areaName;
                            datas.add(itemAddSceneG1Bean);


                            for (AWSubDevices awSubDevices : subResultItem.subList) {
                                ItemAddSceneG1Bean subItem = new ItemAddSceneG1Bean();
                                ItemAddSceneG1Bean.Sub sub = new ItemAddSceneG1Bean.Sub();
                                sub.name = awSubDevices.subDevName;

                                // The online state comes from the parent device with the same
                                // deviceId. An OFFLINE parent forces the row offline; otherwise
                                // the row is offline only when its own status is 255. If no parent
                                // matches, isOnline keeps the Sub default.
                                for (AWDevice parentDevice : parentDevices) {
                                    if (awSubDevices.deviceId.equals(parentDevice.deviceId)) {
                                        if ("OFFLINE".equals(parentDevice.deviceStatus)) {
                                            sub.isOnline = false;
                                        } else {
                                            if (awSubDevices.subDevStatus != 255) {
                                                sub.isOnline = true;
                                            } else {
                                                sub.isOnline = false;
                                            }
                                        }
                                        break;
                                    }
                                }
                                // For subDevType 2 the parent check is overridden and the row's
                                // own status alone decides. Example: parent OFFLINE and
                                // subDevStatus 0 gives online.
                                if (awSubDevices.subDevType == 2) {
                                    if (awSubDevices.subDevStatus != 255) {
                                        sub.isOnline = true;
                                    } else {
                                        sub.isOnline = false;
                                    }
                                }
                                sub.placeName = rspEntity.data.areaName;
                                sub.currentSubDeviceType = currentSubDeviceType;
                                sub.id = awSubDevices.id;
                                // placeId comes from the sub device's pid, not from the area,
                                // while placeName comes from the area reply.
                                sub.placeId = awSubDevices.pid;
                                sub.type = awSubDevices.subDevType;
                                subItem.sub = sub;
                                datas.add(subItem);

                            }
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        } else {
            // A per-area reply with a status other than 1 shows its message and adds no section
            // for that area.
            ToastUtill.showToast(rspEntity.msg);
        }


    }

    /**
     * Any error ends the whole chain, so areas whose replies had not arrived are never loaded.
     */
    private void getDataError(Throwable t) {
        bsHideLoading();
        ToastUtill.showToast(R.string.net_error);
    }

    /**
     * Builds the per-area request with flush set to true and the area's id as pid.
     */
    private Observable<WrapperRspEntity<AWArea>> placeDevice(AWAreaForList awAreaForList) {
        return AWApi.getAPI().getAllDataByArea(new RequestBuilder("AppHomeData").putData("flush", true).putData("pid", awAreaForList.id).build());
    }


    /**
     * Collects every row that has a sub and a non-zero selectStatus; header rows are skipped
     * because their sub is null. selectStatus 1 gives cmdCode "1", and any other non-zero value
     * gives cmdCode "0" with the other title. Example: rows with statuses 1, 0 and 2 produce two
     * items, "1" then "0", each with delay 0. With no selection a toast is shown and the screen
     * stays open.
     */
    private void save() {
        ArrayList<SceneDetailBean.DataBean.ItemsBean> results = new ArrayList<>();
        for (ItemAddSceneG1Bean data : datas) {
            if (data.sub != null && data.sub.selectStatus != 0) {
                SceneDetailBean.DataBean.ItemsBean itemsBean = new SceneDetailBean.DataBean.ItemsBean();
                if (data.sub.selectStatus == 1) {
                    itemsBean.cmdCode = "1";
                    itemsBean.title = "打开";
                } else {
                    itemsBean.cmdCode = "0";
                    itemsBean.title = "关闭";
                }
                itemsBean.rcId = data.sub.id;
                itemsBean.placeId = data.sub.placeId;
                itemsBean.delay = 0f;
                itemsBean.placeName = data.sub.placeName;
                itemsBean.type = typeConvertSceneType(data.sub.type);
                results.add(itemsBean);
            }
        }
        if (results.size() > 0) {
            EventBus.getDefault().post(new AddSceneItemBeanWrapper(editPosition, results), "add_scene_task");
            finish();
        } else {
            ToastUtill.showToast(R.string.select_one_device_at_lease);
        }
    }

    /**
     * Types 0 to 10 each open their own control activity. Each one receives the RemoteControl as
     * "remoteControlId" and the isAddScene flag, and is started for a result with SKIP_TO_CTRL.
     * Any other type only shows a toast. The context argument is used only to build the intent;
     * the result always returns to this activity.
     */
    public void enterRemoteControl(RemoteControl device, Boolean isAddScene, Context context) {
        switch (device.type) {
            case 0:
                Intent easyDIYIntent = new Intent(context, EasyDiyCtrlActivity.class);
                easyDIYIntent.putExtra("remoteControlId", device);
                easyDIYIntent.putExtra("isAddScene", isAddScene);
                startActivityForResult(easyDIYIntent, SKIP_TO_CTRL);
                break;
            case 1:
                Intent airCondIntent = new Intent(context, AirActivity.class);
                airCondIntent.putExtra("remoteControlId", device);
                airCondIntent.putExtra("isAddScene", isAddScene);
                startActivityForResult(airCondIntent, SKIP_TO_CTRL);
                break;
            case 2:
                Intent tvCtrlIntent = new Intent(context, TVActivity.class);
                tvCtrlIntent.putExtra("remoteControlId", device);
                tvCtrlIntent.putExtra("isAddScene", isAddScene);
                startActivityForResult(tvCtrlIntent, SKIP_TO_CTRL);
                break;
            case 3:
                Intent setTopboxCtrlIntent = new Intent(context, StbActivity.class);
                setTopboxCtrlIntent.putExtra("remoteControlId", device);
                setTopboxCtrlIntent.putExtra("isAddScene", isAddScene);
                startActivityForResult(setTopboxCtrlIntent, SKIP_TO_CTRL);
                break;
            case 4:
                Intent dvdCtrlIntent = new Intent(context, DvdActivity.class);
                dvdCtrlIntent.putExtra("remoteControlId", device);
                dvdCtrlIntent.putExtra("isAddScene", isAddScene);
                startActivityForResult(dvdCtrlIntent, SKIP_TO_CTRL);
                break;
            case 5:
                Intent dianFanCtrlIntent = new Intent(context, FanActivity.class);
                dianFanCtrlIntent.putExtra("remoteControlId", device);
                dianFanCtrlIntent.putExtra("isAddScene", isAddScene);
                startActivityForResult(dianFanCtrlIntent, SKIP_TO_CTRL);
                break;
            case 6:
                Intent airPurifierCtrlIntent = new Intent(context, AirClearActivity.class);
                airPurifierCtrlIntent.putExtra("remoteControlId", device);
                airPurifierCtrlIntent.putExtra("isAddScene", isAddScene);
                startActivityForResult(airPurifierCtrlIntent, SKIP_TO_CTRL);
                break;
            case 7:
                Intent IPTVCtrlIntent = new Intent(context, TvBoxActivity.class);
                IPTVCtrlIntent.putExtra("remoteControlId", device);
                IPTVCtrlIntent.putExtra("isAddScene", isAddScene);
                startActivityForResult(IPTVCtrlIntent, SKIP_TO_CTRL);
                break;
            case 8:
                Intent ProjectorCtrlIntent = new Intent(context, ProjectorActivity.class);
                ProjectorCtrlIntent.putExtra("remoteControlId", device);
                ProjectorCtrlIntent.putExtra("isAddScene", isAddScene);
                startActivityForResult(ProjectorCtrlIntent, SKIP_TO_CTRL);
                break;
            case 9:
                Intent YYXCtrlIntent = new Intent(context, VoiceActivity.class);
                YYXCtrlIntent.putExtra("remoteControlId", device);
                YYXCtrlIntent.putExtra("isAddScene", isAddScene);
                startActivityForResult(YYXCtrlIntent, SKIP_TO_CTRL);
                break;
            case 10:
                Intent RSQCtrlIntent = new Intent(context, HotWaterActivity.class);
                RSQCtrlIntent.putExtra("remoteControlId", device);
                RSQCtrlIntent.putExtra("isAddScene", isAddScene);
                startActivityForResult(RSQCtrlIntent, SKIP_TO_CTRL);
                break;
            default:
                ToastUtill.showToast(context, "遥控类型异常");
                break;
        }
    }

    /**
     * Maps device types 0 to 5 to scene types 1000 to 1005 and passes every other value through
     * unchanged. Example: 3 becomes 1003, and 7 stays 7.
     */
    private int typeConvertSceneType(int type) {
        switch (type) {
            case 0:
                return 1000;
            case 1:
                return 1001;
            case 2:
                return 1002;
            case 3:
                return 1003;
            case 4:
                return 1004;
            case 5:
                return 1005;
            default:
                return type;
        }
    }
}
