/*
 * Queries device lists and device state through AWApi with DevicePage or GetDeviceStatus requests,
 * run on the io scheduler and delivered on the Android main thread. Every method treats a reply
 * status of 1 as success and forwards the wrapper to the caller's observer, and any other status
 * becomes an error. The list requests always ask for page 1 with at most 200 entries, and no later
 * page is requested. Overloads that take a Lifecycleable bind the call to its owner, while the
 * others run to completion.
 */
package com.renmeria.smartassistant.app.biz;

import android.content.Context;

import com.renmeria.netlib.retrofit.MyRequestBody;
import com.renmeria.netlib.retrofit.RxJavaObserver;
import com.renmeria.smartassistant.bean.Page;
import com.renmeria.smartassistant.di.module.entity.TotalBean;
import com.renmeria.smartassistant.di.module.entity.WrapperReqEntity;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.di.module.entity.XEDeviceListRsp;
import com.renmeria.smartassistant.net.AWApi;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class XEDeviceBiz {

    /**
     * 查询全部的设备
     */
    public static void getAllXEDevice(final Context context, final RxJavaObserver<WrapperRspEntity<XEDeviceListRsp>> callback) {
        // PlaceID is sent as the fixed string "-1" rather than a place id given by the caller.
        WrapperReqEntity<HashMap<String, Object>> req = new WrapperReqEntity<>();
        req.setAction("DevicePage");
        HashMap<String, Object> map = new HashMap<>();
        map.put("PlaceID", "-1");
        Page page = new Page();
        // Page 1 with a max of 200 means only the first 200 devices can come back from this call.
        page.setMax(200);
        page.setPage_no(1);
        map.put("page", page);
        req.setData(map);
        AWApi.getAPI().queryAllXEDevice(MyRequestBody.create(req))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxJavaObserver<WrapperRspEntity<XEDeviceListRsp>>() {
                    @Override
                    public void onNext(WrapperRspEntity<XEDeviceListRsp> XEDeviceListRspWrapperRspEntity) {

                        // A non-1 status reports code and msg and returns early. For example, code
                        // 2 with msg "none" gives "code:2; device:none".
                        if (XEDeviceListRspWrapperRspEntity.getStatus() != 1) {
                            callback.onError(new Throwable("code:" + XEDeviceListRspWrapperRspEntity.getCode() + "; device:" + XEDeviceListRspWrapperRspEntity.getMsg()));
                            return;
                        }

                        // Both branches forward the same response, so a null data or list still
                        // reaches onNext and the caller must null-check getData().getList().
                        if (XEDeviceListRspWrapperRspEntity.getData() == null || XEDeviceListRspWrapperRspEntity.getData().getList() == null) {
                            callback.onNext(XEDeviceListRspWrapperRspEntity);
                        } else {
                            callback.onNext(XEDeviceListRspWrapperRspEntity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onError(e);
                    }
                });

    }

    /**
     * Runs the same DevicePage query as getAllXEDevice, but for the given place id and bound to
     * lifecycleable.
     */
    public static void getXEDevice(final Context context, String id, Lifecycleable lifecycleable, final RxJavaObserver<WrapperRspEntity<XEDeviceListRsp>> callback) {
        WrapperReqEntity<HashMap<String, Object>> req = new WrapperReqEntity<>();
        req.setAction("DevicePage");
        HashMap<String, Object> map = new HashMap<>();
        map.put("PlaceID", id);
        Page page = new Page();
        page.setMax(200);
        page.setPage_no(1);
        map.put("page", page);
        req.setData(map);
        // Here bindToLifecycle is applied before observeOn, while the lifecycle-bound state query
        // applies it after observeOn.
        AWApi.getAPI().queryAllXEDevice(MyRequestBody.create(req))
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(lifecycleable))
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxJavaObserver<WrapperRspEntity<XEDeviceListRsp>>() {
                    @Override
                    public void onNext(WrapperRspEntity<XEDeviceListRsp> XEDeviceListRspWrapperRspEntity) {

                        if (XEDeviceListRspWrapperRspEntity.getStatus() != 1) {
                            callback.onError(new Throwable("code:" + XEDeviceListRspWrapperRspEntity.getCode() + "; device:" + XEDeviceListRspWrapperRspEntity.getMsg()));
                        } else {
                            callback.onNext(XEDeviceListRspWrapperRspEntity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onError(e);
                    }
                });
    }

    /**
     * 获取设备的状态信息
     * @param activity
     * @param deviceID
     * @param callback
     */
    public static void getXEDeviceState(Context activity, String deviceID, final RxJavaObserver<WrapperRspEntity<TotalBean>> callback) {
        // Sends action GetDeviceStatus with data {DeviceID: deviceID}, and the reply's data is
        // typed as TotalBean.
        Map<String, String> data = new HashMap<>();
        data.put("DeviceID", deviceID);
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("action", "GetDeviceStatus");
        paramsMap.put("data", data);
        AWApi.getAPI().GetDeviceStatus(MyRequestBody.create(paramsMap))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxJavaObserver<WrapperRspEntity<TotalBean>>() {
                    @Override
                    public void onNext(WrapperRspEntity<TotalBean> device) {

                        if (device.getStatus() != 1) {
                            // Only msg is kept for a non-1 status; the code is dropped.
                            callback.onError(new Throwable(device.getMsg()));
                        } else {
                            callback.onNext(device);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handler runs first, then the caller gets a fixed message in
                        // place of the original exception.
                        super.onError(e);
                        callback.onError(new Throwable("网络异常"));
                    }
                });
    }


    /**
     * 获取设备的状态信息
     * @param activity
     * @param deviceID
     * @param callback
     */
    public static void getXEDeviceState(Context activity, String deviceID, Lifecycleable lifecycleable, final RxJavaObserver<WrapperRspEntity<TotalBean>> callback) {
        // Sends the same request as the overload above and applies the same status rule, but binds
        // it to lifecycleable so the call stops with its owner.
        Map<String, String> data = new HashMap<>();
        data.put("DeviceID", deviceID);
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("action", "GetDeviceStatus");
        paramsMap.put("data", data);
        AWApi.getAPI().GetDeviceStatus(MyRequestBody.create(paramsMap))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(lifecycleable))
                .subscribe(new RxJavaObserver<WrapperRspEntity<TotalBean>>() {
                    @Override
                    public void onNext(WrapperRspEntity<TotalBean> device) {

                        if (device.getStatus() != 1) {
                            callback.onError(new Throwable(device.getMsg()));
                        } else {
                            callback.onNext(device);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in the unbound overload, the base handler runs first and the caller
                        // gets the fixed message instead of e.
                        super.onError(e);
                        callback.onError(new Throwable("网络异常"));
                    }
                });
    }
}
