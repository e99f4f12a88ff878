/*
 * Test screen for an infrared remote device whose id arrives in the "deviceid" intent extra. On
 * creation it registers the device with the server. Its buttons then run a one-key pairing
 * request, send one of two fixed code strings, or send the stored power code for the TV type. A
 * successful pairing loads a code-library model and opens a three-key dialog; each key press
 * updates a local air-conditioner state and sends the matching key index. Every request joins one
 * CompositeDisposable that is cleared in onDestroy, and results and errors appear as toasts.
 */
package com.renmeria.smartassistant.vendor.activitys;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmeria.netlib.retrofit.MyRequestBody;
import com.renmeria.netlib.retrofit.utils.RxGenericHelper;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.app.biz.RemoteKeyTestBiz;
import com.renmeria.smartassistant.bean.OnKeyPairResultBean;
import com.renmeria.smartassistant.bean.PressKeySequence;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.mvp.ui.widget.RemoteMoreKeyAlertDialog;
import com.renmeria.smartassistant.net.AWApi;
import com.renmeria.smartassistant.outsideremotelib.Model;
import com.renmeria.smartassistant.outsideremotelib.OneKeyPairGetModel;
import com.renmeria.smartassistant.outsideremotelib.datautils.LocalAirDataWrapper;
import com.renmeria.smartassistant.outsideremotelib.db.NewGetid;
import com.renmeria.smartassistant.outsideremotelib.db.RemoteLocalDataSource;
import com.renmeria.smartassistant.outsideremotelib.RemoteKeyTestUiConfig;
import com.renmeria.smartassistant.utils.StringUtils;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class VendorTestActivity extends AppCompatActivity {

    private static final String SSID_SP_KEY = "ssid_sp_key";
    private static final String SSID_SP_PASSWORD = "ssid_sp_password";

    @BindView(R.id.device_id)
    TextView deviceIdTv;

    /**
     * Intent extra key read in onCreate for the device id that every request sends.
     */
    private static final String DEVICE_ID = "deviceid";

    private String deviceid;
    private String typeName = "空调";
    /**
     * Set only by onResult after a successful pairing. sendCmdByKindex reads it, and the dialog
     * that triggers sends is opened only when it is non-null.
     */
    private Model modelByCode;
    private RemoteMoreKeyAlertDialog dialog;

    /**
     * Fixed code strings sent by the device1 and device2 buttons through testByIrCode.
     */
    private String meidi0044  = "A7,79,7E,0C,4D,C9,8F,A9,EC,80,52,44,0A,53,E2,2C,7B,CE,A0,A9,EA,F8,9A,60,DC,0B,10,E3,2B,49,19,7A,44,53,68,9E,AF,4C,30,00,FA,8F,20,19,1A,89,A3,CD,C9,5A,79,8F";
    private String xinhuaShan0186 = "EF,CA,D2,60,B8,0D,33,FE,93,D2,1B,9E,81,A8,46,82,BE,D6,AD,F5,8D,F1,29,E8,83,9A,FA,8A,56,60,35,88,C4,5A,7C,BF,09,50,46,";

    /**
     * Device type id used to pick the pairing model and the dialog title, and to choose the
     * air-conditioner path in sendCmdByViewClick; it is always 1 here.
     */
    private int db_device_id = 1;//空调
    /**
     * Local air-conditioner state changed by the dialog keys and turned into a key index for each
     * send.
     */
    LocalAirDataWrapper localAirDataWrapper = new LocalAirDataWrapper();
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor_test);
        // Views must be bound before deviceIdTv is used, and the id must be read before
        // connectDevice puts it in its request.
        ButterKnife.bind(this);
        deviceid = this.getIntent().getStringExtra(DEVICE_ID);
        deviceIdTv.setText(deviceid);
        connectDevice();
    }


    @OnClick({R.id.oneKeyPair, R.id.device1, R.id.device2, R.id.device3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.oneKeyPair:
                start();
                break;
            case R.id.device1:
                testByIrCode(meidi0044);
                break;
            case R.id.device2:
                testByIrCode(xinhuaShan0186);
                break;
            case R.id.device3:
                testIrCode("电视");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes pending requests, so their callbacks no longer run toasts on a
        // destroyed activity.
        compositeDisposable.clear();
    }

    /**
     * Builds an AddDevice request with place "0" and a fixed title. The reply reaches
     * addDeviceResult on the main thread, and failures go to onError.
     */
    private void connectDevice() {
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("DeviceID", deviceid);
        data.put("PlaceID", "0");
        data.put("Title", "场景控制A1");
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("action", "AddDevice");
        paramsMap.put("data", data);
        compositeDisposable.add(AWApi.getAPI().AddDevice(MyRequestBody.create(paramsMap))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::addDeviceResult, this::onError));

    }
    private void addDeviceResult(WrapperRspEntity wrapperRspEntity) {
        // Status 1 means the device was added, and the message "设备已绑定" (already bound) is also
        // accepted. Both cases post 0 under the EventBus tag home_refresh_data; any other reply
        // just shows its message.
        if (1 == wrapperRspEntity.getStatus()) {
            ToastUtill.showToast(this, "设备添加成功");
            EventBus.getDefault().post(0, "home_refresh_data");
        } else if ("设备已绑定".equals(wrapperRspEntity.getMsg())) {
            ToastUtill.showToast(this, "设备已绑定房间");
            EventBus.getDefault().post(0, "home_refresh_data");
        } else {
            ToastUtill.showToast(this, wrapperRspEntity.getMsg());
        }
    }

    /**
     * Asks the server for a one-key match for this device and passes the reply to onResult.
     */
    private void start() {
        Map<String, Object> datas = new HashMap<String, Object>();
        datas.put("deviceId", deviceid);
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("action", "oneMatch");
        paramsMap.put("data", datas);
        compositeDisposable.add(AWApi.getAPI().starPair(MyRequestBody.create(paramsMap))
                .compose(RxGenericHelper.subIoObMain())
                .subscribe(this::onResult, this::onError));
    }

    private void onResult(WrapperRspEntity<OnKeyPairResultBean> result) {
        if (1 == result.getStatus()) {
            // The returned code and db_device_id select a Model from the local code library. If
            // none is found, no dialog opens and nothing else happens.
            String code = result.getData().getCode();
            modelByCode = OneKeyPairGetModel.get(new NewGetid(), code, db_device_id);
            if (modelByCode != null) {
                dialog = new RemoteMoreKeyAlertDialog(this);
                dialog.show();
                // The dialog title is looked up by db_device_id in RemoteKeyTestUiConfig.map.
                dialog.setTextName(RemoteKeyTestUiConfig.map.get(db_device_id));
                dialog.setListener(new RemoteMoreKeyAlertDialog.RemoteMoreKeyAlertDialogListener() {
                    @Override
                    public void onLeftClick(TextView tv) {
                        // Each key changes the local state before sending, so the index computed
                        // in sendCmdByViewClick reflects the new state. Cancel and confirm only
                        // dismiss the dialog.
                        localAirDataWrapper.modeChange();//本地缓存改变
                        sendCmdByViewClick(tv);
                    }

                    @Override
                    public void onRightClick(TextView tv) {
                        localAirDataWrapper.temperatureAdd();//本地缓存改变
                        sendCmdByViewClick(tv);
                    }

                    @Override
                    public void onCenterClick(TextView tv) {
                        localAirDataWrapper.powerChange();//本地缓存改变
                        sendCmdByViewClick(tv);
                    }

                    @Override
                    public void onCancelClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirmClick() {
                        dialog.dismiss();
                    }
                });


            }
        }
    }

    /**
     * For type 1, the index comes from the local state and the model's key sequence. For other
     * types, it is the row of the pressed key's text in PressKeySequence, and a negative row shows
     * a "key not found" toast without sending anything.
     */
    private void sendCmdByViewClick(TextView tv) {
        if (db_device_id == 1) {//空调
            String kindex = localAirDataWrapper.getFIndexByRemoteKeySequence(modelByCode.getM_key_squency());
            sendCmdByKindex(kindex);
        } else {
            int row = PressKeySequence.getRow(db_device_id, tv.getText().toString());
            if (row < 0) {
                ToastUtill.showToast(VendorTestActivity.this, "找不到码库遥控键值");
            } else {
                sendCmdByKindex(row + "");
            }

        }
    }

    /**
     * Sends the key index with the model's device id and key file to this device. It depends on
     * modelByCode having been set by a successful pairing.
     */
    private void sendCmdByKindex(String kindex) {
        Model model = this.modelByCode;
        compositeDisposable.add(RemoteKeyTestBiz.testRemoteKey(kindex, model.getDevice_id() + "", model.getM_keyfile(), deviceid)
                .subscribe(this::testRemoteResult, this::onError));
    }

    /**
     * Shared error handler for every request: it shows the throwable's message and prints it to
     * standard output.
     */
    private void onError(Throwable t) {
        ToastUtill.showToast(this, t.getMessage());
        System.out.println(t.getMessage());
    }

    /**
     * Status 1 shows "command sent"; any other status shows the server's message.
     */
    private void testRemoteResult(WrapperRspEntity<Object> result) {
        if (1 == result.getStatus()) {
            ToastUtill.showToast(this, "发送指令成功");
        } else {
            ToastUtill.showToast(this, result.getMsg());
        }
    }


    /**
     * Looks up the power code for the given device type name in the local data source. When the
     * result is empty, no request is made and no toast appears.
     */
    private void testIrCode(String type_name) {
        String remoteCmd = RemoteLocalDataSource.getPowerStrByDeviceTypeName(type_name);
        if (!StringUtils.isEmpty(remoteCmd)) {
            Map<String, Object> datas = new HashMap<String, Object>();
            datas.put("deviceId", deviceid);
            datas.put("code", remoteCmd);
            Map<String, Object> paramsMap = new HashMap<String, Object>();
            paramsMap.put("action", "sendIrCode");
            paramsMap.put("data", datas);
            compositeDisposable.add(AWApi.getAPI().sendIrDeviceCodeBase(MyRequestBody.create(paramsMap))
                    .compose(RxGenericHelper.subIoObMain())
                    .subscribe(this::testRemoteResult, this::onError));
        }
    }

    private void testByIrCode(String irCode) {
        Map<String, Object> datas = new HashMap<String, Object>();
        datas.put("deviceId", deviceid);
        // Commas are removed before sending, so a value written as "AB,CD," goes out as "ABCD".
        datas.put("code", irCode.replaceAll(",",""));
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("action", "sendIrCode");
        paramsMap.put("data", datas);
        compositeDisposable.add(AWApi.getAPI().sendIrDeviceCodeBase(MyRequestBody.create(paramsMap))
                .compose(RxGenericHelper.subIoObMain())
                .subscribe(this::testRemoteResult, this::onError));
    }
}
