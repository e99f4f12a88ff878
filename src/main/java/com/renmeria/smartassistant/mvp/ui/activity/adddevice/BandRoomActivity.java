/*
 * Final step of adding a device: reads the device id, bind state and type from the launching
 * intent, pre-fills a type-dependent default name and lets the user pick a room from a drop-down
 * popup before submitting. The area list comes from the SPUtils cache under the "PlacePageV2" key
 * when present, otherwise from the network, and disposeArea writes each valid response back to
 * that cache. The commit button requires selectedArea to be set. Then connectDevice sends an add
 * or update request and, on success, either opens the remote-type screen or returns to
 * MainActivity, depending on deviceType.
 */
package com.renmeria.smartassistant.mvp.ui.activity.adddevice;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmeria.netlib.retrofit.RxJavaObserver;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.awbean.AWAreaForList;
import com.renmeria.smartassistant.awbean.AWEvent;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.di.module.entity.XEDeviceBean;
import com.renmeria.smartassistant.mvp.ui.activity.AddRemoteSelectTypeActivity;
import com.renmeria.smartassistant.mvp.ui.activity.MainActivity;
import com.renmeria.smartassistant.net.AWApi;
import com.renmeria.smartassistant.net.RequestBuilder;
import com.renmeria.smartassistant.rx.RxBus;
import com.renmeria.smartassistant.utils.DisplayUtil;
import com.renmeria.smartassistant.utils.EditTextLengthFilter;
import com.renmeria.smartassistant.utils.SPUtils;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.renmeria.smartassistant.utils.UIUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ActivityCollector;
import com.jess.arms.utils.RxLifecycleUtils;

import java.util.ArrayList;

import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

public class BandRoomActivity extends BaseActivity {
    private static final String TAG = BandRoomActivity.class.getSimpleName();
    @BindView(R.id.title_left_ll)
    LinearLayout titleLeftLl;
    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @BindView(R.id.connect_device_drop)
    TextView dropTv;
    @BindView(R.id.device_name_et)
    EditText deviceNameEt;
    @BindView(R.id.rv_area_list)
    RecyclerView rvRoom;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    private String deviceid;
    /**
     * A value of "BANDING" makes connectDevice send UpdateDeviceV2 instead of AddDeviceV2.
     */
    private String deviceState;//绑定状态
    private PopupWindow roomPopupWindow;
    private ArrayList<AWAreaForList> areas;
    private String deviceType;
    /**
     * Set by the preselection in disposeArea or by a popup click. While it is null, onViewClicked
     * refuses to commit.
     */
    private AWAreaForList selectedArea = null;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.xr_activity_band_room;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs every time the screen becomes visible. After the first valid response is cached,
        // later calls are served from SPUtils without a network request.
        getAreaList();
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    private void init() {
        titleLeftLl.setVisibility(View.GONE);
        titleMiddleTv.setText("添加设备3/3");
        deviceid = getIntent().getStringExtra("device_id");
        deviceState = getIntent().getStringExtra("device_state");
        deviceType = getIntent().getStringExtra("add_device_type");
        Log.e(TAG, "deviceid=" + deviceid + " deviceType=" + deviceType);
        // An empty type or "4" gets the third default name. "1" and "2" share a name, and "5" has
        // its own; these three also hide the tip. Any other non-empty type keeps the layout's text
        // and tip unchanged.
        if (!TextUtils.isEmpty(deviceType) && !deviceType.equals("4")) {
            if (deviceType.equals("2") || deviceType.equals("1")) {
                tvTips.setVisibility(View.GONE);//超级主机不需要显示提示
                deviceNameEt.setText("超级主机G1");
            } else if ("5".equals(deviceType)) {
                tvTips.setVisibility(View.GONE);//插座不需要显示提示
                deviceNameEt.setText("智能插座");
            }
        } else {
            deviceNameEt.setText("场景控A1");
        }
        // Replaces any filters declared in the layout. The length rule itself lives in
        // EditTextLengthFilter.
        InputFilter[] filters = {new EditTextLengthFilter(10)};
        deviceNameEt.setFilters(filters);
    }

    private void getAreaList() {
        // The loading indicator is shown before the cache check. disposeArea hides it on both
        // paths, and the error handler hides it when the fetch fails.
        bsShowLoading();
        // Unchecked cast: the element type of the cached data is not verified until areas are
        // read.
        WrapperRspEntity<ArrayList<AWAreaForList>> list = (WrapperRspEntity) SPUtils.getObj("PlacePageV2");
        if (list != null) {
            disposeArea(list);
        } else {
            // A failed fetch only hides the loading indicator and leaves areas null. The next tap
            // on the drop-down then calls this method again.
            RxBus.get().addSubscription(this,
                    AWApi.getAPI()
                            .getAreaList(new RequestBuilder("PlacePageV2").build())
                            .compose(RxBus.subOnMain())
                            .subscribe(entity -> {
                                disposeArea(entity);
                            }, throwable -> {
                                bsHideLoading();
                            }));
        }
    }

    private void disposeArea(WrapperRspEntity<ArrayList<AWAreaForList>> rsp) {
        bsHideLoading();
        // A failed or empty response is neither cached nor assigned, so an earlier areas list
        // survives and a first-time failure leaves areas null.
        if (!rsp.isOk() || rsp.data == null || rsp.data.isEmpty()) {
            return;
        }
        // Only validated responses reach the cache. A cache hit re-stores the same object.
        SPUtils.putObj("PlacePageV2", rsp);
        areas = rsp.data;
        // Preselects the area whose id is 0 unless a room is already chosen. If several match,
        // the last one wins. If none match, the commit button stays blocked until the user picks
        // a room.
        boolean alreadyChosen = selectedArea != null;
        for (int i = 0; i < areas.size(); i++) {
            AWAreaForList ab = areas.get(i);
            if (!alreadyChosen && ab.id == 0) {
                selectedArea = ab;
                dropTv.setText(selectedArea.areaName);
            }
        }
    }


    /**
     * Used by the delete button: clears the name and moves focus and the keyboard to the field so
     * a new name can be typed.
     */
    private void getFocus(EditText et) {
        et.setText("");
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        UIUtils.openKeybroad(BandRoomActivity.this);
    }

    private void connectDevice() {
        // Trimmed first, so a whitespace-only name is rejected like an empty one.
        String deviceName = deviceNameEt.getText().toString().trim();
        if (TextUtils.isEmpty(deviceName)) {
            ToastUtill.showToast(BandRoomActivity.this, "场景控名称不能为空");
            return;
        }
        bsShowLoading();
        // Both request names go through the same AddDevice endpoint. pid falls back to 0 when no
        // room is chosen, although the commit button already blocks that case.
        final RequestBody body = new RequestBuilder("BANDING".equals(deviceState) ? "UpdateDeviceV2" : "AddDeviceV2")
                .putData("title", deviceName)
                .putData("pid", selectedArea == null ? 0 : selectedArea.id)
                .putData("deviceId", deviceid)
                .build();
        // The request is bound to the activity lifecycle through RxLifecycleUtils, and its results
        // are handled on the main thread via subOnMain.
        AWApi.getAPI().AddDevice(body)
                .compose(RxBus.<WrapperRspEntity>subOnMain())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new RxJavaObserver<WrapperRspEntity>() {
                    @Override
                    public void onNext(WrapperRspEntity wrapperRspEntity) {
                        bsHideLoading();
                        // Status 1 counts as success. For an empty type or "4", an ONLINE
                        // XEDeviceBean is passed to AddRemoteSelectTypeActivity before this screen
                        // finishes and the home refresh is posted. For "1", "2" or "5", two RxBus
                        // events are sent and every activity except MainActivity is closed. Other
                        // types only hide the loading indicator.
                        if (1 == wrapperRspEntity.getStatus()) {
                            if (TextUtils.isEmpty(deviceType) || deviceType.equals("4")) {
                                ToastUtill.showToast(BandRoomActivity.this, "设备添加成功");
                                XEDeviceBean device = new XEDeviceBean();
                                device.setDeviceID(deviceid);
                                device.setPlaceID(selectedArea == null ? 0 : selectedArea.id);
                                // Re-reads and trims the field rather than reusing the value that
                                // was sent.
                                device.setName(deviceNameEt.getText().toString().trim());
                                device.setStatus("ONLINE");
                                Intent intent = new Intent(BandRoomActivity.this, AddRemoteSelectTypeActivity.class);
                                intent.putExtra("add_remote_with_device_msg_type", device);
                                startActivity(intent);
                                finish();
                                EventBus.getDefault().post(0, "home_refresh_data");
                            } else {
                                if (deviceType.equals("2") || deviceType.equals("1") || "5".equals(deviceType)) {
                                    RxBus.get().send(new AWEvent.UpdateData());
                                    RxBus.get().send(new AWEvent.BindDevToServer());
                                    ActivityCollector.finishExceptActivity(MainActivity.class);
                                    finish();
                                }
                            }
                        } else {
                            bsHideLoading();
                            // Exact match on the server message. This case is handled as an
                            // already-bound device: the home screen is refreshed and this screen
                            // closes. Any other message is shown as-is and the screen stays open.
                            if ("设备已绑定".equals(wrapperRspEntity.getMsg())) {
                                ToastUtill.showToast(BandRoomActivity.this, "设备已绑定房间");
                                EventBus.getDefault().post(0, "home_refresh_data");
                                finish();
                            } else {
                                ToastUtill.showToast(BandRoomActivity.this, wrapperRspEntity.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        bsHideLoading();
                        // Transport or parsing failures land here, not in the status check above.
                        ToastUtill.showToast(BandRoomActivity.this, "设备添加失败");
                    }
                });
    }

    /**
     * If the areas have not loaded yet, this triggers a load and returns, so the user must tap
     * again. The popup is created lazily, matched to the anchor's width and 150dp high. Its
     * adapter is rebuilt from areas on every call.
     */
    public void showCoupon(final TextView popview) {
        if (areas == null) {
            getAreaList();
            return;
        }
        ArrayList<String> data = new ArrayList<>();
        for (int i = 0; i < areas.size(); i++) {
            data.add(areas.get(i).areaName);
        }
        if (roomPopupWindow == null) {
            ListView listView = new ListView(this);
            listView.setBackgroundResource(R.drawable.shape_stroke_gray_r5);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView,
                                        View view, int i, long l) {
                    // Picking an item stores the area, shows its name on the anchor and drops the
                    // popup instance, so the next open builds a new one. Dismissing by touching
                    // outside keeps the instance for reuse.
                    if (roomPopupWindow != null) {
                        // The click position maps directly to areas because the list built above
                        // is in the same order.
                        selectedArea = areas.get(i);
                        popview.setText(selectedArea.areaName);
                        roomPopupWindow.dismiss();
                        roomPopupWindow = null;
                    }
                }
            });
            roomPopupWindow = new PopupWindow(listView, popview.getWidth(), DisplayUtil.dip2px(BandRoomActivity.this, 150)
            );
            roomPopupWindow
                    .setOutsideTouchable(true);
            roomPopupWindow.setFocusable(true);
            roomPopupWindow.setTouchable(true);
            // A non-null background is what lets outside touches dismiss the popup on older
            // Android versions.
            roomPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        ListView listView = (ListView) roomPopupWindow.getContentView();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                R.layout.popup_room_item, data);
        listView.setAdapter(adapter);
        roomPopupWindow.showAsDropDown(popview);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The failure toast is shown on every back press. The default handling that follows still
        // finishes the activity.
        if (keyCode == event.KEYCODE_BACK) {
            ToastUtill.showToast(BandRoomActivity.this, "绑定设备失败");
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.delete_btn, R.id.commit_btn, R.id.title_left_ll, R.id.connect_device_drop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete_btn:
                getFocus(deviceNameEt);
                break;
            case R.id.connect_device_drop://选择房间
                showCoupon((TextView) view);
                break;
            case R.id.commit_btn:
                // Commit stays blocked until a room is chosen, either by preselection or from the
                // popup.
                if (selectedArea == null) {
                    ToastUtill.showToast(BandRoomActivity.this, "请选择一个房间");
                    return;
                }
                connectDevice();
                break;
            case R.id.title_left_ll://返回
                finish();
                break;
        }
    }
}
