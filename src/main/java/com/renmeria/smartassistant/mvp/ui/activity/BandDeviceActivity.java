/*
 * Lists the sub-devices or remote controls attached to one device and lets the user delete them.
 * The "band_device_type" extra (default 1) picks the mode: 1 means sub-devices and any other value
 * means remotes. That mode sets the title, the request getAreaList sends, the text showDelDialog
 * builds and the delete request delDevice sends. Tapping an item opens a confirm dialog, and a
 * successful delete reloads the whole list. Every request is registered on RxBus under this
 * activity and unsubscribed in onDestroy.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.awbean.AWSubDevListWapper;
import com.renmeria.smartassistant.awbean.AWSubDevType;
import com.renmeria.smartassistant.awbean.AWSubDevices;
import com.renmeria.smartassistant.bean.Page;
import com.renmeria.smartassistant.mvp.ui.adapter.BandDeviceAdapter;
import com.renmeria.smartassistant.mvp.ui.widget.MyDialog;
import com.renmeria.smartassistant.net.AWApi;
import com.renmeria.smartassistant.net.RequestBuilder;
import com.renmeria.smartassistant.rx.RxBus;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.lordario.SLog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * 绑定设备/关联遥控器
 */
public class BandDeviceActivity extends BaseActivity {

    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @BindView(R.id.rv_band_device_list)
    RecyclerView rvBandDeviceList;

    private BandDeviceAdapter mAdapter;

    private String deviceId;
    private int deviceType;

    /**
     * Flattened items from the last successful load; showDelDialog scans it for other entries that
     * share the tapped item's fsid.
     */
    private List<AWSubDevices> list;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Left empty: nothing is injected into this activity.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_band_device;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        deviceType = getIntent().getIntExtra("band_device_type", 1);
        deviceId = getIntent().getStringExtra("device_id");

        if (1 == deviceType) {
            titleMiddleTv.setText("绑定设备");
        } else {
            titleMiddleTv.setText("关联遥控器");
        }

        // A one-column grid, so items stack as a single vertical list.
        GridLayoutManager llm_3 = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        rvBandDeviceList.setLayoutManager(llm_3);
        mAdapter = new BandDeviceAdapter();
        rvBandDeviceList.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener<AWSubDevices>() {
            @Override
            public void onItemClick(View view, int viewType, AWSubDevices data, int position) {
                showDelDialog(data);
            }
        });

        getAreaList(deviceType);


    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //设置共同沉浸式样式
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    /**
     * Both modes call the same getSubDevList endpoint and differ only in request name and fields.
     * The response groups items in wrappers, and the subList entries of those wrappers are merged
     * into one list.
     */
    private void getAreaList(int deviceType) {
        bsShowLoading();

        Page page = new Page(100, 1);

        RequestBody body;
        if (1 == deviceType) {
            body = new RequestBuilder("SubDevicePageV2")
                    .putData("type", -1)
                    .putData("pid", -1)
                    .putData("deviceId", deviceId)
                    .putData("page", page)
                    .build();
        } else {
            body = new RequestBuilder("RemotesPageV2")
                    .putData("placeId", -1)
                    .putData("deviceId", deviceId)
                    .putData("page", page)
                    .build();
        }


        RxBus.get().addSubscription(this, AWApi.getAPI().getSubDevList(body)
                .compose(RxBus.subOnMain())
                .subscribe(rsp -> {
                    bsHideLoading();
                    // Only a successful response with both data and list present replaces the
                    // items; otherwise the adapter keeps what it already shows.
                    if (rsp.isOk() && rsp.data != null && rsp.data.list != null) {
                        List<AWSubDevListWapper<AWSubDevices>> lists = rsp.data.list;
                        // A fresh list on each load, so reloads never append duplicates; two
                        // wrappers holding 2 and 3 entries give five items.
                        list = new ArrayList<>();

                        for (int i = 0; i < lists.size(); i++) {
                            list.addAll(lists.get(i).subList);
                        }

                        mAdapter.setDatas(list, deviceType);
                    }

                }, throwable -> {
                    bsHideLoading();
                    SLog.e(throwable.getMessage());
                }));
    }

    /**
     * For sub-devices, the title names the item and its type and appends each other loaded entry
     * with the same fsid, one per line. For example, two such entries add two quoted lines. For
     * remotes, the title only names the remote.
     */
    private void showDelDialog(AWSubDevices data) {
        String msg = "";
        if(1==deviceType) {
            String s = AWSubDevType.formType(data.subDevType).getStringType(this);
            if (list != null && list.size() != 0) {
                int count = 0;
                StringBuilder sb = new StringBuilder(getString(R.string.if_del_subdev, s));
                sb.append("\n");
                for (int i = 0; i < list.size(); i++) {
                    // Entries with the same fsid are counted, but the tapped item itself is
                    // excluded by its id.
                    if (data.fsid.equals(list.get(i).fsid) && data.id != list.get(i).id) {
                        sb.append("“").append(list.get(i).subDevName).append("”").append("\n");
                        count++;
                    }
                }
                if(count>0){
                    // The device type name s fills the warning resource's placeholder.
                    msg = "确定删除“"+data.subDevName+"”"+s+"？"+sb.toString();
                }else{
                    msg = "确定删除“"+data.subDevName+"”"+s+"？";
                }
            }
        }else{
            msg = "确定删除“"+data.subDevName+"”遥控器？";
        }


        MyDialog delDialog = new MyDialog(this);
        delDialog.setTitle(msg);
        delDialog.setMessage("");
        delDialog.setSureOnclickListener("确定", new MyDialog.onSureOnclickListener() {
            @Override
            public void onSureClick() {
                // The dialog is dismissed before the delete request starts.
                delDialog.dismiss();
                delDevice(data);
            }
        });
        delDialog.setCancelOnclickListener("取消", new MyDialog.onCancelOnclickListener() {
            @Override
            public void onCancelClick() {
                delDialog.dismiss();
            }
        });
        delDialog.show();

    }

    /**
     * Sub-devices are deleted by fsid and remotes by id, both sent as strings. On success the list
     * is fetched again rather than edited locally.
     */
    private void delDevice(AWSubDevices data) {
        bsShowLoading();
        if(1==deviceType) {

            RxBus.get().addSubscription(this, AWApi.getAPI().delSubDevice(
                    new RequestBuilder("DeleteSubDeviceV2")
                            .putData("fsids", "" + data.fsid)
                            .build())
                    .compose(RxBus.subOnMain())
                    .subscribe(rsp -> {
                        bsHideLoading();
                        // A failed response only hides the loading indicator, and the list stays
                        // as it was.
                        if (rsp.isOk()) {
                            getAreaList(deviceType);
                        }

                    }, throwable -> {
                        bsHideLoading();
                        SLog.e(throwable.getMessage());
                    }));
        }else{
            RxBus.get().addSubscription(this, AWApi.getAPI().delSubDevice(
                    new RequestBuilder("DeleteRemoteControlV2")
                            .putData("ids", "" + data.id)
                            .build())
                    .compose(RxBus.subOnMain())
                    .subscribe(rsp -> {
                        bsHideLoading();
                        if (rsp.isOk()) {
                            getAreaList(deviceType);
                        }

                    }, throwable -> {
                        bsHideLoading();
                        SLog.e(throwable.getMessage());
                    }));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any request still running, so its callbacks cannot reach the views of a destroyed
        // activity.
        RxBus.get().unSubscribe(this);
    }

    @OnClick({R.id.title_left_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                // The title's left area closes the screen without setting a result.
                finish();
                break;
        }
    }
}
