/*
 * Shows the remote-control devices of one area in a three-column grid and lets the user open,
 * rename, move or delete them. The area and the list of all areas arrive as the intent extras
 * "area" and "area_list". The grid is reloaded from the server on every onResume and after each
 * successful edit. A tap or long press stores the device in selectDevice, which the dialogs and
 * requests then read; the edit dialog and its room dropdown write selectArea, which editDevice
 * sends as pid. Successful edits and deletes post AWEvent.UpdateData on RxBus and
 * "home_refresh_data" on EventBus.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmeria.netlib.retrofit.RxJavaObserver;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.awbean.AWAreaForList;
import com.renmeria.smartassistant.awbean.AWDevice;
import com.renmeria.smartassistant.awbean.AWEvent;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.mvp.ui.adapter.ControlDeviceAdapter;
import com.renmeria.smartassistant.mvp.ui.widget.ItemDialog;
import com.renmeria.smartassistant.mvp.ui.widget.MyDialog;
import com.renmeria.smartassistant.net.AWApi;
import com.renmeria.smartassistant.net.RequestBuilder;
import com.renmeria.smartassistant.rx.RxBus;
import com.renmeria.smartassistant.utils.DisplayUtil;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.renmeria.smartassistant.utils.UIUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.lordario.SLog;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 遥控设备（编辑、删除）
 */

public class ControlDeviceActivity extends BaseActivity {
    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.rv_item_control_device)
    RecyclerView rvItemControlDevice;
    /**
     * Holds the list the grid shows. getControlDevice replaces it with the server's list object,
     * and delDevice removes from it by grid position, which assumes it is in grid order.
     */
    private List<AWDevice> devices = new ArrayList<>();
    /**
     * Device last tapped or long-pressed. The edit dialog, the delete dialog and both requests
     * read it, so it must be set before any of them opens.
     */
    private AWDevice selectDevice;
    private ControlDeviceAdapter adapter;
    /**
     * Area this screen shows, read once from the intent. It drives the title, every list request
     * and the QR-code screen.
     */
    private AWAreaForList area;
    /**
     * Areas offered in the room dropdown; popup row i maps to index i here.
     */
    private List<AWAreaForList> areaList;
    /**
     * Room dropdown, or null when none is built; a pick sets it back to null.
     */
    private PopupWindow roomPopupWindow;
    /**
     * Room chosen in the edit dialog. editControlDevice resets it to area, the dropdown overwrites
     * it, and editDevice sends its id as pid.
     */
    private AWAreaForList selectArea;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_control_device;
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
        // The "area" extra is dereferenced on the next line, so the screen needs it to start.
        area = (AWAreaForList) getIntent().getSerializableExtra("area");
        titleMiddleTv.setText(area.areaName);
        titleRightIv.setImageResource(R.drawable.nav_btn_qr_code);
        titleRightIv.setVisibility(View.VISIBLE);
        GridLayoutManager llm_3 = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        rvItemControlDevice.setLayoutManager(llm_3);
        adapter = new ControlDeviceAdapter();
        rvItemControlDevice.setAdapter(adapter);
        // Read as a raw Serializable and cast unchecked. showCoupon iterates it, so it must be
        // present before the dropdown is opened.
        areaList = (List<AWAreaForList>) getIntent().getSerializableExtra("area_list");
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the grid also reflects changes made on the detail screen,
        // such as a deletion there.
        getControlDevice(area.id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the RxBus subscriptions that getControlDevice registered under this activity.
        RxBus.get().unSubscribe(this);
    }

    private void initListener() {
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener<AWDevice>() {
            @Override
            public void onItemClick(View view, int viewType, AWDevice data, int position) {
                selectDevice = data;
                // Passes the device under the "host" key, which ControlDeviceInfoActivity reads
                // back.
                Intent intent = new Intent(ControlDeviceActivity.this, ControlDeviceInfoActivity.class);
                intent.putExtra("host", selectDevice);
                startActivity(intent);
            }
        });
        adapter.setOnItemLongClickListener(new DefaultAdapter.OnRecyclerViewItemLongClickListener<AWDevice>() {
            @Override
            public void onItemLongClick(View view, int viewType, AWDevice data, int position) {
                selectDevice = data;
                // The adapter position is carried through to delDevice, which removes that row
                // locally.
                selectDialog(position);
            }
        });
    }

    /**
     * 选择 编辑/删除
     * @param listItem
     */
    private void selectDialog(int listItem) {

        ItemDialog itemDialog = new ItemDialog(this);
        itemDialog.setItemsIcon(new int[]{R.drawable.icon_dialog_edit,R.drawable.icon_dialog_del});
        itemDialog.setItemsTv(new String[]{"编辑","删除"});
        itemDialog.show();
        itemDialog.setOnItemListener(new ItemDialog.OnDialogItemClickListener() {
            @Override
            public void onDialogItemClick(int position) {
                // Choice indices follow the icon and text arrays: 0 edits and 1 deletes. Any other
                // index does nothing.
                switch (position){
                    case 0:
                        editControlDevice(listItem);
                        break;
                    case 1:
                        showDelDialog(listItem);
                        break;
                }
            }
        });
    }

    /**
     * 编辑遥控设备
     * @param listItem
     */
    private void editControlDevice(int listItem) {

       // Starts each edit from the current area, so a room picked in an earlier, cancelled dialog
       // does not carry over.
       selectArea = area;
        AlertDialog.Builder setDeBugDialog = new AlertDialog.Builder(this,R.style.MyDialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_home_modify_device, null);//获取自定义布局
        setDeBugDialog.setView(dialogView);
        EditText input = (EditText) dialogView.findViewById(R.id.dialog_home_input);
        TextView drop = (TextView) dialogView.findViewById(R.id.dialog_home_drop);
        TextView dropTitle = (TextView) dialogView.findViewById(R.id.dialog_home_title);
        drop.setText(selectArea.areaName);
        dropTitle.setText("编辑设备属性");
        // Prefills the current name. The dialog edits the name and the room together and sends
        // both on save.
        input.setText(selectDevice.deviceName);
        TextView cancel = (TextView) dialogView.findViewById(R.id.dialog_home_cancel);
        TextView save = (TextView) dialogView.findViewById(R.id.dialog_home_save);
        setDeBugDialog.create();
        AlertDialog customAlert = setDeBugDialog.show();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIUtils.hideKeybroad(ControlDeviceActivity.this,input);
                customAlert.dismiss();

            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIUtils.hideKeybroad(ControlDeviceActivity.this,input);
                // Trimmed before the check, so an input of only spaces such as "   " becomes
                // empty, shows the toast and leaves the dialog open.
                String name = input.getText().toString().trim();
                if(TextUtils.isEmpty(name)){
                    ToastUtill.showToast(ControlDeviceActivity.this,"遥控名称不能为空");
                }else{
                    // The dialog closes as soon as the request starts; a failure is reported later
                    // by editDevice's toast.
                    editDevice(listItem, name);
                    customAlert.dismiss();
                }

            }
        });
        drop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the room list under this field. A pick writes both the field text and
                // selectArea.
                showCoupon(drop);
            }
        });
    }

    /**
     * Shows the room dropdown under popView. The popup is built lazily and cleared after a pick,
     * so the next open builds a fresh one. A popup closed by an outside touch is reused for the
     * same anchor, with a new adapter each time.
     */
    public void showCoupon(TextView popView ){
        // Rebuilt from areaList in order on each call, so popup row i names areaList.get(i).
        ArrayList<String> data = new ArrayList<>();
        for (int i = 0; i < areaList.size(); i++) {
            data.add(areaList.get(i).areaName);
        }
        // The anchor is stored as the list view's tag. A new popup is built when none exists or
        // when it was made for another anchor.
        if(roomPopupWindow == null || roomPopupWindow.getContentView().getTag() != popView){
            ListView listView = new ListView(this);
            listView.setBackgroundResource(R.drawable.shape_stroke_gray_r5);
            listView.setTag(popView);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if(roomPopupWindow != null){
                        // Resolves the pick by position against areaList, relying on the row order
                        // built above.
                        selectArea = areaList.get(position);
                        popView.setText(selectArea.areaName);
                        roomPopupWindow.dismiss();
                        // Cleared so the next open builds a new popup instead of reusing this one.
                        roomPopupWindow = null;


                    }
                }
            });
            // Width follows the anchor; height is a fixed 150 dp converted to pixels.
            roomPopupWindow = new PopupWindow(listView, popView.getWidth(), DisplayUtil.dip2px(this,150));
            roomPopupWindow.setOutsideTouchable(true);
            roomPopupWindow.setFocusable(true);
            roomPopupWindow.setTouchable(true);// 设置popupwindow可点击
            roomPopupWindow.setBackgroundDrawable(new BitmapDrawable()); // 设置popupwindow外部可点击
        }

        ListView listView = (ListView) (roomPopupWindow.getContentView());
        //listview适配器（string数组）
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,R.layout.popup_room_item,data);
        // A fresh adapter is set on each call, so a reused popup still lists the current areaList
        // names.
        listView.setAdapter(adapter);
        roomPopupWindow.showAsDropDown(popView);
    }

    /**
     * Asks for confirmation, with the selected device's name in the title. Only the confirm button
     * calls delDevice, and the grid position is passed through.
     */
    private void showDelDialog(int listItem) {
        MyDialog delDialog = new MyDialog(this);
        delDialog.setTitle("确定删除“"+selectDevice.deviceName+"”设备？");
        delDialog.setMessage("");
        delDialog.setSureOnclickListener("确定", new MyDialog.onSureOnclickListener() {
            @Override
            public void onSureClick() {
                delDevice(listItem);
                delDialog.dismiss();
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
     * 删除遥控
     * @param listItem
     */
    private void delDevice(int listItem){
        // The server call takes an array of ids; here it holds only the selected device.
        String[] device = new String[]{selectDevice.deviceId};
        // No loading indicator is shown. This request is bound to the activity lifecycle rather
        // than registered with RxBus.
        AWApi.getAPI().delDevice(new RequestBuilder("DeleteDevicesV2").putData("deviceIds",device).build())
                .compose(RxBus.subOnMain())
                .compose(RxLifecycleUtils.<WrapperRspEntity<Object>>bindToLifecycle(this))
                .subscribe(new RxJavaObserver<WrapperRspEntity<Object>>() {
                    @Override
                    public void onNext(WrapperRspEntity<Object> entity) {
                        // Success needs status 1 and non-null data. The row is then removed
                        // locally by position instead of reloading the list; deleting position 2
                        // of five tiles, for example, leaves four.
                        if(1==entity.getStatus()&&entity.getData() != null){
                            devices.remove(listItem);
                            adapter.notifyDataSetChanged();
                            // Tells other screens to refresh. Any other response leaves the grid
                            // unchanged.
                            RxBus.get().send(new AWEvent.UpdateData());
                            //通知刷新主页
                            EventBus.getDefault().post(0, "home_refresh_data");
                        }
                    }
                });

    }

    /**
     * 编辑遥控设备
     * @param listItem
     * @param title
     */
    private void editDevice(int listItem, String title){

        // The loader shown here is hidden on every response and on error.
        bsShowLoading();
        // Sends selectArea's id as pid, together with the new title and the device id, so the room
        // picked in the dialog goes out with the name.
        RequestBuilder requestBuilder = new RequestBuilder("UpdateDeviceV2")
                .putData("pid", selectArea.id)
                .putData("title", title)
                .putData("deviceId", selectDevice.deviceId);
        AWApi.getAPI().modifyDevice(requestBuilder.build())
                .compose(RxLifecycleUtils.<WrapperRspEntity>bindToLifecycle(this))
                .compose(RxBus.subOnMain())
                .subscribe(new RxJavaObserver<WrapperRspEntity>() {
                    @Override
                    public void onNext(WrapperRspEntity entity) {
                        bsHideLoading();
                        // Only status 1 counts as success; other statuses just hide the loader.
                        if(1==entity.getStatus()){
                            // Reloads this area's list by area.id rather than patching a row, so
                            // the grid shows what the server now returns for this area after a
                            // room change.
                            getControlDevice(area.id);
                            //通知刷新主页
                            EventBus.getDefault().post(0, "home_refresh_data");
                            RxBus.get().send(new AWEvent.UpdateData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        bsHideLoading();
                        ToastUtill.showToast(ControlDeviceActivity.this,"编辑失败");
                    }
                });
    }

    /**
     * 获取遥控设备列表
     * @param areaId
     */
    public void getControlDevice(long areaId){
        bsShowLoading();
        // Requests the devices whose pid is the given area, with the fields that putPage adds.
        RequestBuilder requestBuilder = new RequestBuilder("FindPlaceDeviceListV2")
                .putData("pid", areaId)
                .putPage();
        // Registered with RxBus under this activity, so onDestroy's unSubscribe drops it.
        RxBus.get().addSubscription(this,
                AWApi.getAPI().findPlaceDeviceList(requestBuilder.build())
                        .compose(RxBus.subOnMain())
                        .subscribe(rsp -> {
                            bsHideLoading();
                            // Needs an ok response with both data and data.list present. Any other
                            // answer empties the grid.
                            if(rsp.isOk()&&rsp.data != null&&rsp.data.list!= null){
                                List<AWDevice> areaList = rsp.data.list;
                                // The server list replaces the field itself, so later removals in
                                // delDevice act on this list.
                                devices = areaList;
                                adapter.setData(devices);

                            }else{
                                // Clears the current list in place and then shows an empty grid.
                                devices.clear();
                                adapter.setData(devices);

                            }
                        }, throwable -> {
                            // On error the loader is hidden and the message logged; the grid keeps
                            // its last contents.
                            bsHideLoading();
                            SLog.e(throwable.getMessage());
                        })
        );
    }

    @OnClick({R.id.title_left_ll,R.id.title_right_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
            case R.id.title_right_iv:
                Intent intent = new Intent(this,QRCodeActivity.class);
                // The QR-code screen receives the same area under the "area" key.
                intent.putExtra("area",area);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
