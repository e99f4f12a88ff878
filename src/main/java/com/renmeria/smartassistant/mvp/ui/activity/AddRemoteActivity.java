/*
 * Lets the user pick a remote control from a list grouped by area, opens that remote's control
 * screen in scene mode, and hands the chosen command back to the screen that started it. On start,
 * the code loads the areas through AreaBiz, drops areas that have no remotes, and gives the rest
 * to the adapter. A tap records the selected area and remote, then launches a control activity
 * chosen by the remote's type. When that activity returns result code 74565 with data, the command
 * and the stored selection are packed into a RESULT_OK intent, and this screen finishes. Back and
 * the title-left button also return RESULT_OK, but with "doNothing" set to true. The selected
 * remote and area name survive recreation through the saved instance state.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmeria.netlib.retrofit.RxJavaObserver;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.app.biz.AreaBiz;
import com.renmeria.smartassistant.di.component.DaggerAddRemoteComponent;
import com.renmeria.smartassistant.di.module.AddRemoteModule;
import com.renmeria.smartassistant.di.module.entity.AreaBean;
import com.renmeria.smartassistant.di.module.entity.RemoteControl;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.mvp.callbacks.SelectRemoteCallback;
import com.renmeria.smartassistant.mvp.contract.AddRemoteContract;
import com.renmeria.smartassistant.mvp.presenter.AddRemotePresenter;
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
import com.renmeria.smartassistant.mvp.ui.adapter.AddRemoteAdapter;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 在情景中，添加设备
 */

public class AddRemoteActivity extends BaseActivity<AddRemotePresenter> implements AddRemoteContract.View {

    @BindView(R.id.title_left_ll)
    public View barLeft;

    @BindView(R.id.title_middle_tv)
    public TextView barText;

    @BindView(R.id.rv_remote_list)
    public RecyclerView remoteList;

    private List<AreaBean> mAreaList;

    private AddRemoteAdapter mAdapter;

    /**
     * Set by an item tap or restored from saved state. onActivityResult dereferences it, so it
     * must be non-null by the time a control screen returns a command.
     */
    private RemoteControl selectRemoteControl;

    /**
     * Used only inside the tap callback. Unlike the remote and the area name, it is not written to
     * the saved state.
     */
    private AreaBean selectArea;

    private String selectAreaName;

    private static final String STATE_SELECT_REMOTE = "state_select_remote";
    private static final String STATE_SELECT_AREA_NAME = "state_select_area_name";

    /**
     * This is the same filtered list handed to the adapter, so the positions the adapter reports
     * in its callback index straight into it.
     */
    private ArrayList<AreaBean> areaList;
    private RemoteControl device;
    /**
     * Every control screen is started with this request code, and onActivityResult reacts only to
     * results that carry it.
     */
    private final static int SKIP_TO_CTRL = 1347;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Building the component with this activity's module and injecting it fills mPresenter
        // through AddRemoteActivity_MembersInjector.
        DaggerAddRemoteComponent
                .builder()
                .appComponent(appComponent)
                .addRemoteModule(new AddRemoteModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.xr_activity_add_remote;
    }

    //状态栏透明和间距处理
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Uses dark status-bar text, and makes the toolbar the title bar so the immersion library
        // can offset it below the status bar.
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initBar();
        initRecyclerView();
    }

    private void initRecyclerView() {
        // A grid with a span of 1 and vertical orientation lays the items out as a single-column
        // list.
        GridLayoutManager llm_3 = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        remoteList.setLayoutManager(llm_3);
        mAdapter = new AddRemoteAdapter(this);
        remoteList.setAdapter(mAdapter);
        // areaPosition indexes the filtered areaList, and remoteControlItem indexes that area's
        // remote list. The area name is stored now because the command label is built from it
        // later.
        mAdapter.setCallback(new SelectRemoteCallback() {
            @Override
            public void onClickItem(int areaPosition, int remoteControlItem) {
                selectArea = areaList.get(areaPosition);
                selectRemoteControl = selectArea.getRemoteControl().get(remoteControlItem);
                selectAreaName = selectArea.getAreaName();
                enterRemoteControl(selectRemoteControl, true, AddRemoteActivity.this);
            }
        });
        // The request starts only after the adapter and its callback are in place, so data
        // arriving from the request always has a ready adapter.
        getAreaList();
    }

    private void getAreaList() {
        bsShowLoading();
        AreaBiz.loadHomeData(this, new RxJavaObserver<WrapperRspEntity<ArrayList<AreaBean>>>() {
            @Override
            public void onNext(WrapperRspEntity<ArrayList<AreaBean>> arrayListWrapperRspEntity) {
                // When mPresenter is null the response is ignored entirely, including hiding the
                // loading indicator.
                if (mPresenter != null) {
                    bsHideLoading();
                    areaList = arrayListWrapperRspEntity.getData();
                    if (areaList != null && areaList.size() > 0) {
                        // Removing through the iterator avoids a ConcurrentModificationException
                        // while the list is traversed. For example, areas A with 2 remotes, B with
                        // 0 remotes and C with null remotes become just [A].
                        Iterator<AreaBean> iterator = areaList.iterator();
                        while (iterator.hasNext()){
                            AreaBean next = iterator.next();
                            if(next.getRemoteControl() == null || next.getRemoteControl().size() == 0){
                                iterator.remove();
                            }
                        }
                        mAdapter.setDatas(areaList);
                    } else {
                        // Null or empty data still resets the adapter, to an empty list.
                        mAdapter.setDatas(new ArrayList<AreaBean>());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // On an error the loading indicator is hidden, but the list is left as it was and
                // the user sees no message.
                if (mPresenter != null) {
                    bsHideLoading();
                }
            }
        });
    }

    private void initBar() {
        barLeft.setVisibility(View.VISIBLE);
        barLeft.setBackgroundResource(R.drawable.btn_return);
        barText.setText("选择电器");
    }

    /**
     * These contract hooks do nothing. The spinner on this screen is driven by bsShowLoading and
     * bsHideLoading around the area request.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before any snackbar is shown.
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
        finish();
    }

    /**
     * Maps remote types 0 to 10 to their control activities. Each activity receives the whole
     * RemoteControl under the key "remoteControlId", plus the isAddScene flag. The activity is
     * started through this activity's startActivityForResult, so its result returns here whatever
     * context is passed in.
     */
    public void enterRemoteControl(RemoteControl device, Boolean isAddScene, Context context) {
        switch (device.getType()) {
            case 0:// EasyDIY
                Intent easyIntent = new Intent(context, EasyDiyCtrlActivity.class);
                easyIntent.putExtra("remoteControlId", device);
                easyIntent.putExtra("isAddScene", isAddScene);
                startActivityForResult(easyIntent, SKIP_TO_CTRL);
                break;
            case 1://空调
                Intent airintent = new Intent(context, AirActivity.class);
                airintent.putExtra("remoteControlId", device);
                airintent.putExtra("isAddScene", isAddScene);
                startActivityForResult(airintent, SKIP_TO_CTRL);
                break;
            case 2://tv
                Intent tv = new Intent(context, TVActivity.class);
                tv.putExtra("remoteControlId", device);
                tv.putExtra("isAddScene", isAddScene);
                startActivityForResult(tv, SKIP_TO_CTRL);
                break;
            case 3://STB
                Intent stb = new Intent(context, StbActivity.class);
                stb.putExtra("remoteControlId", device);
                stb.putExtra("isAddScene", isAddScene);
                startActivityForResult(stb, SKIP_TO_CTRL);

                break;
            case 4://DVD
                Intent dvd = new Intent(context, DvdActivity.class);
                dvd.putExtra("remoteControlId", device);
                dvd.putExtra("isAddScene", isAddScene);
                startActivityForResult(dvd, SKIP_TO_CTRL);
                break;

            case 5://电风扇
                Intent fan = new Intent(context, FanActivity.class);
                fan.putExtra("remoteControlId", device);
                fan.putExtra("isAddScene", isAddScene);
                startActivityForResult(fan, SKIP_TO_CTRL);
                break;

            case 6://空气净化器
                Intent airClear = new Intent(context, AirClearActivity.class);
                airClear.putExtra("remoteControlId", device);
                airClear.putExtra("isAddScene", isAddScene);
                startActivityForResult(airClear, SKIP_TO_CTRL);
                break;

            case 7://电视盒子
                Intent tvBox = new Intent(context, TvBoxActivity.class);
                tvBox.putExtra("remoteControlId", device);
                tvBox.putExtra("isAddScene", isAddScene);
                startActivityForResult(tvBox, SKIP_TO_CTRL);
                break;
            case 8://投影仪
                Intent projector = new Intent(context, ProjectorActivity.class);
                projector.putExtra("remoteControlId", device);
                projector.putExtra("isAddScene", isAddScene);
                startActivityForResult(projector, SKIP_TO_CTRL);
                break;
            case 9://语音
                Intent intentVoice = new Intent(context, VoiceActivity.class);
                intentVoice.putExtra("remoteControlId", device);
                intentVoice.putExtra("isAddScene", isAddScene);
                startActivityForResult(intentVoice, SKIP_TO_CTRL);
                break;
            case 10:// 热水器
                Intent hotWareintent = new Intent(context, HotWaterActivity.class);
                hotWareintent.putExtra("remoteControlId", device);
                hotWareintent.putExtra("isAddScene", isAddScene);
                startActivityForResult(hotWareintent, SKIP_TO_CTRL);
                break;
            // An unknown type only shows a toast, so no screen opens and the selection stays as
            // recorded.
            default:
                ToastUtill.showToast(context, "遥控类型异常");
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // State is written only once a remote has been picked, and the area name is written with
        // it.
        if (selectRemoteControl != null) {
            outState.putSerializable(STATE_SELECT_REMOTE, selectRemoteControl);
            outState.putString(STATE_SELECT_AREA_NAME, selectAreaName);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Both values are restored only when the remote key exists, so a screen rebuilt before any
        // tap keeps both fields null.
        if (savedInstanceState.containsKey(STATE_SELECT_REMOTE)) {
            selectRemoteControl = (RemoteControl) savedInstanceState.getSerializable(STATE_SELECT_REMOTE);
            selectAreaName = savedInstanceState.getString(STATE_SELECT_AREA_NAME);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is used only when both the request code and the code 74565 match and data is
        // present. Any other result, including a cancel, leaves this screen open.
        if (requestCode == SKIP_TO_CTRL && 74565 == resultCode) {
            if (data != null) {
                String command = data.getStringExtra("command");
                // selectRemoteControl and selectAreaName come from the item click that opened the
                // control screen, or from the saved state if this screen was recreated.
                long areaId = selectRemoteControl.getPlace_id();
                String keyName = data.getStringExtra("keyName");
                Log.i("scenedebug", "AddControlActivity: command" + command);
                Log.i("scenedebug", "AddControlActivity: areaId" + areaId);
                Log.i("scenedebug", "AddControlActivity: keyName" + keyName);

                Log.i("scenedebug", "areaName: keyName" + selectAreaName);
                // The label joins the non-empty parts, each after a two-space separator. For
                // example, area "Room", title "TV" and key "Power" give "Room  TV  Power". With an
                // empty area, the same remote and key give "  TV  Power".
                String areaName = selectAreaName;
                String deviceFullName = "";
                if (!TextUtils.isEmpty(areaName)) {
                    deviceFullName = areaName;
                }
                if (!TextUtils.isEmpty(selectRemoteControl.getTitle())) {
                    deviceFullName = deviceFullName + "  " + selectRemoteControl.getTitle();
                }
                if (!TextUtils.isEmpty(keyName)) {
                    deviceFullName = deviceFullName + "  " + keyName;
                }
                Intent intent = new Intent();
                intent.putExtra("command", command);
                // The area id comes from the remote's place_id, not from the selected AreaBean.
                intent.putExtra("areaId", areaId);
                intent.putExtra("remoteControlId", selectRemoteControl.getId());
                intent.putExtra("remoteControlType", selectRemoteControl.getType());
                intent.putExtra("commandName", deviceFullName);

                intent.putExtra("PlaceName", areaName);
                intent.putExtra("deviceName", selectRemoteControl.getTitle());
                intent.putExtra("keyName", keyName);
                Log.i("scenedebug", "commandName: keyName" + deviceFullName);

                // The position is echoed back from the intent that started this screen, defaulting
                // to -1, so the caller can match the result to its slot.
                intent.putExtra("position", getIntent().getIntExtra("position", -1));
                // isAddAir and airCalculate are passed through unchanged from the control screen.
                // isAddAir defaults to false, and airCalculate is null when the extra is absent.
                intent.putExtra("isAddAir", data.getBooleanExtra("isAddAir", false));
                intent.putExtra("airCalculate", data.getSerializableExtra("airCalculate"));

                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back also reports RESULT_OK, so callers must check the "doNothing" flag, not the result
        // code, to tell a dismissal from a picked command.
        Intent intent = new Intent();
        intent.putExtra("doNothing", true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * The title bar's back button takes the same path as the system back button.
     */
    @OnClick(R.id.title_left_ll)
    public void onClick(View view) {
        onBackPressed();
    }


}
