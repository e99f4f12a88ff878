/*
 * Drives the home screen's dialogs and navigation. It edits, deletes and opens remote controls,
 * asks the user to add a scene device, and fetches weather for the view. A Context passed in
 * through getContext is kept in a field, and every dialog, popup, toast and activity start is
 * built on it, so it must be set before any of those calls. The edit dialog and its drop-down
 * popup share selectDeviceId: showSetETDeviceDialog seeds it from the remote, a popup pick
 * overwrites it, and save sends it. Successful edits and deletes post to the EventBus tag
 * home_refresh_data so that subscribers reload.
 */
package com.renmeria.smartassistant.mvp.presenter;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renmeria.netlib.retrofit.MyRequestBody;
import com.renmeria.netlib.retrofit.RxJavaObserver;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.app.biz.RemoteControlBiz;
import com.renmeria.smartassistant.di.module.entity.RemoteControl;
import com.renmeria.smartassistant.di.module.entity.WeatherInfo;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.di.module.entity.XEDeviceBean;
import com.renmeria.smartassistant.mvp.contract.HomeContract;
import com.renmeria.smartassistant.mvp.ui.activity.AddRemoteSelectTypeActivity;
import com.renmeria.smartassistant.mvp.ui.activity.EasyDiyCtrlActivity;
import com.renmeria.smartassistant.mvp.ui.activity.MainActivity;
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
import com.renmeria.smartassistant.mvp.ui.adapter.SelectControlDeviceAdapter;
import com.renmeria.smartassistant.mvp.ui.widget.MyDialog;
import com.renmeria.smartassistant.net.AWApi;
import com.renmeria.smartassistant.utils.DisplayUtil;
import com.renmeria.smartassistant.utils.PermissionUtils;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.renmeria.smartassistant.utils.UIUtils;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

/**
 * Activity-scoped presenter that holds the injected collaborators until onDestroy clears them.
 */
@ActivityScope
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references after the base teardown, so the destroyed screen no longer
        // holds them.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Hands the request to PermissionUtils along with the view's permission requester and the
     * error handler; the outcome comes back through callback, not a return value.
     */
    public void getPermission(PermissionUtils.PermissionCallback callback, String... permission) {
        PermissionUtils.requestPermission(callback
                , mRootView.getPermissions(), mErrorHandler, permission);
    }

    /**
     * Host context for inflation, dialogs, toasts and startActivity; it stays null until
     * getContext is called.
     */
    private Context context;

    /**
     * Despite its name this is a setter: it stores the given context for the dialog and navigation
     * methods that follow.
     */
    public void getContext(Context context) {
        this.context = context;
    }

    /**
     * Builds the edit dialog for one remote: a name field preset to its title, a drop-down label
     * showing the bound device, and delete, cancel and save actions. The device name comes from a
     * linear scan for the entry whose non-empty ID equals the remote's device ID. If several
     * entries match, the last one wins; if none match, the label stays empty. Example: for devices
     * with IDs a and b and a remote bound to b, the label shows b's name.
     */
    public void showSetETDeviceDialog(RemoteControl etd, final List<XEDeviceBean> devices) {
        // Seeding the shared selection lets save succeed even if the user never opens the
        // drop-down.
        selectDeviceId = etd.getDevice_id();
        String deviceName = "";
        for (int i = 0; i < devices.size(); i++) {
            XEDeviceBean xr = devices.get(i);
            if (!TextUtils.isEmpty(xr.getDeviceID()) && xr.getDeviceID().equals(selectDeviceId)) {
                deviceName = xr.getName();
            }
        }
        AlertDialog.Builder setDeBugDialog = new AlertDialog.Builder(context, R.style.MyDialog);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_home_modify_device, null);
        setDeBugDialog.setView(dialogView);

        EditText input = (EditText) dialogView.findViewById(R.id.dialog_home_input);
        ImageButton del = (ImageButton) dialogView.findViewById(R.id.dialog_home_del);
        TextView cancel = (TextView) dialogView.findViewById(R.id.dialog_home_cancel);
        TextView save = (TextView) dialogView.findViewById(R.id.dialog_home_save);
        TextView titel_drop = (TextView) dialogView.findViewById(R.id.dialog_home_title_drop);
        TextView drop = (TextView) dialogView.findViewById(R.id.dialog_home_drop);
        drop.setText(deviceName);
        input.setText(etd.getTitle());
        titel_drop.setText("选择场景控");
        titel_drop.setVisibility(View.VISIBLE);
        del.setVisibility(View.VISIBLE);

        setDeBugDialog.create();
        // show() returns the dialog instance that the button listeners below close over in order
        // to dismiss it.
        AlertDialog customAlert = setDeBugDialog.show();
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delete opens a separate confirmation dialog and then closes this one.
                showDelDialog(etd);
                customAlert.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIUtils.hideKeybroad(context, input);
                customAlert.dismiss();
            }
        });
        // Save checks in order: first an empty trimmed name, then an empty selectDeviceId. Each
        // failure shows a toast and leaves the dialog open. Only when both checks pass does it
        // dismiss, show loading and send the edit, with the remote's id as a string and its place,
        // type and model unchanged.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIUtils.hideKeybroad(context, input);

                String name = input.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtill.showToast(context, "遥控名称不能为空");
                } else if (TextUtils.isEmpty(selectDeviceId)) {
                    ToastUtill.showToast(context, "请选择一个场景控");
                } else {
                    customAlert.dismiss();
                    mRootView.showLoading();
                    RemoteControlBiz.editRemoteControl(context, etd.getId() + ""
                            , etd.getPlace_id(), selectDeviceId, name, etd.getType(), etd.getModel(), new RxJavaObserver<WrapperRspEntity<Object>>() {
                                @Override
                                public void onNext(WrapperRspEntity<Object> objectWrapperRspEntity) {
                                    // The view may be detached by the time the response arrives,
                                    // so all UI calls are skipped when mRootView is null.
                                    if (mRootView != null) {
                                        mRootView.hideLoading();
                                        // Posts 1 under home_refresh_data so the home list reloads
                                        // and shows the new name or device.
                                        EventBus.getDefault().post(1, "home_refresh_data");
                                        ToastUtill.showToast(context, "修改成功");
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    if (mRootView != null) {
                                        mRootView.hideLoading();
                                        // On failure the toast shows the error's own message.
                                        ToastUtill.showToast(context, e.getMessage());
                                    }
                                }
                            });
                }
            }
        });

        // Tapping the label opens the device popup anchored under it; a pick there can change
        // selectDeviceId before save is pressed.
        drop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopWindow(drop, devices);
            }
        });
    }

    /**
     * showPopWindow replaces both the popup and its list on every call; keeping the popup in a
     * field lets the item listener dismiss the current one.
     */
    private PopupWindow roomPopupWindow;
    private ListView listView;
    private String selectDeviceId;

    /**
     * Lists device names in the same order as devices, so a clicked position maps straight back to
     * its device. A pick updates selectDeviceId and the label text, then closes the popup.
     */
    private void showPopWindow(final TextView popView, final List<XEDeviceBean> devices) {
        ArrayList<String> data = new ArrayList<>();
        for (int i = 0; i < devices.size(); i++) {
            data.add(devices.get(i).getName());
        }
        listView = new ListView(context);
        listView.setBackgroundResource(R.drawable.shape_stroke_gray_r5);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectDeviceId = devices.get(position).getDeviceID();
                popView.setText(devices.get(position).getName());
                roomPopupWindow.dismiss();
            }
        });

        // The popup's width matches the anchor label, and its height is a fixed 150 dp converted
        // to pixels.
        roomPopupWindow = new PopupWindow(listView, popView.getWidth(), DisplayUtil.dip2px(context, 150));
        roomPopupWindow.setOutsideTouchable(true);
        roomPopupWindow.setFocusable(true);
        roomPopupWindow.setTouchable(true);
        // A background drawable is set together with outside-touchable so that taps outside the
        // popup close it.
        roomPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.popup_room_item, data);
        listView.setAdapter(adapter);
        roomPopupWindow.showAsDropDown(popView);
    }

    /**
     * Confirmation dialog for deleting a remote. Confirm sends the delete by id and, on success,
     * posts the same refresh event as an edit. On failure it shows a fixed toast rather than the
     * error text.
     */
    private void showDelDialog(final RemoteControl etd) {
        final MyDialog delDialog = new MyDialog(context);
        delDialog.setTitle("确定删除“" + etd.getTitle() + "”遥控器？");
        delDialog.setMessage("");
        delDialog.setSureOnclickListener("确定", new MyDialog.onSureOnclickListener() {
            @Override
            public void onSureClick() {
                delDialog.dismiss();
                mRootView.showLoading();
                RemoteControlBiz.deleteRemoteControl(context, etd.getId() + "", new RxJavaObserver<WrapperRspEntity<Object>>() {
                    @Override
                    public void onNext(WrapperRspEntity<Object> objectWrapperRspEntity) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            EventBus.getDefault().post(1, "home_refresh_data");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            ToastUtill.showToast(context, "删除遥控失败");
                        }
                    }
                });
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
     * Prompt used when there is no scene device. Confirm calls the activity's openCamera and then
     * closes; cancel only closes.
     */
    public void showAddDevice(final MainActivity acitivty) {
        final MyDialog delDialog = new MyDialog(context);
        delDialog.setTitle("当前房间无场景控，去添加");
        delDialog.setMessage("");
        delDialog.setSureOnclickListener("确定", new MyDialog.onSureOnclickListener() {
            @Override
            public void onSureClick() {
                acitivty.openCamera();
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
     * Shows the devices as a list in a dialog. Choosing one closes the dialog and starts
     * AddRemoteSelectTypeActivity, passing the chosen device under
     * add_remote_with_device_msg_type.
     */
    public void showSelectControlDevice(final List<XEDeviceBean> devices) {
        AlertDialog.Builder setDeBugDialog = new AlertDialog.Builder(context, R.style.MyDialog);

        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_home_select_control, null);

        setDeBugDialog.setView(dialogView);

        RecyclerView roomIcon = dialogView.findViewById(R.id.rv_select_control_device);
        // A grid with a span of 1 lays items out as a plain vertical list.
        GridLayoutManager llm_3 = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        roomIcon.setLayoutManager(llm_3);
        SelectControlDeviceAdapter adapter = new SelectControlDeviceAdapter();
        roomIcon.setAdapter(adapter);
        // The adapter is filled before the dialog is shown, so the list appears already populated.
        adapter.setData(devices);

        setDeBugDialog.create();
        final AlertDialog customAlert = setDeBugDialog.show();

        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener<XEDeviceBean>() {
            @Override
            public void onItemClick(View view, int viewType, XEDeviceBean data, int position) {
                customAlert.dismiss();
                Intent intent = new Intent(context, AddRemoteSelectTypeActivity.class);
                intent.putExtra("add_remote_with_device_msg_type", data);
                context.startActivity(intent);
            }
        });
    }

    /**
     * 获取天气信息方法
     */
    public void getWeather() {
        // The request body carries action weather and an explicit null entry for data.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("action", "weather");
        paramsMap.put("data", null);
        // The request runs on the io scheduler and its result is delivered on the main thread.
        // bindToLifecycle ends the subscription with the view's lifecycle. Only status 1 with
        // non-null data reaches showWeather; any other response is silently ignored here.
        AWApi.getAPI().getWeatherInfo(MyRequestBody.create(paramsMap))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new RxJavaObserver<WrapperRspEntity<WeatherInfo>>() {
                    @Override
                    public void onNext(WrapperRspEntity<WeatherInfo> WrapperRspEntity) {
                        if (1 == (WrapperRspEntity.getStatus())) {
                            if (null != WrapperRspEntity.getData()) {
                                mRootView.showWeather(WrapperRspEntity.getData());
                            }
                        }
                    }
                });
    }

    /**
     * @param device 用type进入对应的遥控器
     */
    public void enterRemoteControl(RemoteControl device) {
        // Maps type codes 0 to 10 to their remote-control activities, each receiving the whole
        // RemoteControl under remoteControlId. Any other code shows an error toast and starts
        // nothing.
        switch (device.getType()) {
            case 0: {
                final Intent intent = new Intent(context, EasyDiyCtrlActivity.class);
                intent.putExtra("remoteControlId", device);
                context.startActivity(intent);
                break;
            }
            case 1: {//空调
                final Intent intent = new Intent(context, AirActivity.class);
                intent.putExtra("remoteControlId", device);
                context.startActivity(intent);
                break;
            }
            case 2: {//电视
                final Intent intent = new Intent(context, TVActivity.class);
                intent.putExtra("remoteControlId", device);
                context.startActivity(intent);
                break;
            }
            case 3: {//机顶盒
                final Intent intent = new Intent(context, StbActivity.class);
                intent.putExtra("remoteControlId", device);
                context.startActivity(intent);
                break;
            }
            case 4: {//dvd
                final Intent intent = new Intent(context, DvdActivity.class);
                intent.putExtra("remoteControlId", device);
                context.startActivity(intent);
                break;
            }
            case 5: {//风扇
                final Intent intent = new Intent(context, FanActivity.class);
                intent.putExtra("remoteControlId", device);
                context.startActivity(intent);
                break;
            }
            case 6: {//清新机
                final Intent intent = new Intent(context, AirClearActivity.class);
                intent.putExtra("remoteControlId", device);
                context.startActivity(intent);
                break;
            }
            case 7: {//智能盒子
                final Intent intent = new Intent(context, TvBoxActivity.class);
                intent.putExtra("remoteControlId", device);
                context.startActivity(intent);
                break;
            }
            case 8: {//投影
                final Intent intent = new Intent(context, ProjectorActivity.class);
                intent.putExtra("remoteControlId", device);
                context.startActivity(intent);
                break;
            }
            case 9: {
                final Intent intent = new Intent(context, VoiceActivity.class);
                intent.putExtra("remoteControlId", device);
                context.startActivity(intent);
                break;
            }
            case 10: {//热水器
                final Intent intent = new Intent(context, HotWaterActivity.class);
                intent.putExtra("remoteControlId", device);
                context.startActivity(intent);
                break;
            }
            default:
                ToastUtill.showToast(context, "遥控类型异常");
        }
    }
}
