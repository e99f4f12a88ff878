/*
 * Guides the user through putting a device onto the phone's current Wi‑Fi, then uses a server
 * query to decide whether to show success or failure and where to go next. Tapping button_ok runs
 * connectDevice, then connect (location permission), then configNetwork (field checks), and
 * finally LinkTask. LinkTask starts an endless rotation and runs an EsptouchTask on a worker
 * thread. A success callback, or failure message 1 through the handler, leads to checkDeviceState.
 * That method sets isBand and gIsConnected, then cancels the rotation, which chains the logo
 * shrink and the result animation into toSelectRoom or the failure text. RecvReceiver, registered
 * in onStart, keeps the SSID field and any saved password in step with the current Wi‑Fi.
 */
package com.renmeria.smartassistant.mvp.ui.activity.adddevice;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Selection;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmeria.netlib.retrofit.RxJavaObserver;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.app.biz.XEDeviceBiz;
import com.renmeria.smartassistant.di.component.DaggerGetBackPSWComponent;
import com.renmeria.smartassistant.di.module.GetBackPSWModule;
import com.renmeria.smartassistant.di.module.entity.TotalBean;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.mvp.contract.GetBackPSWContract;
import com.renmeria.smartassistant.mvp.presenter.GetBackPSWPresenter;
import com.renmeria.smartassistant.mvp.ui.scan.CaptureActivity;
import com.renmeria.smartassistant.utils.ETSave;
import com.renmeria.smartassistant.utils.PermissionUtils;
import com.renmeria.smartassistant.utils.StringUtils;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.renmeria.smartassistant.utils.WifiUtil;
import com.renmeria.smartassistant.vendor.VendorConfig;
import com.espressif.iot.esptouch.EspWifiAdminSimple;
import com.espressif.iot.esptouch.EsptouchTask;
import com.espressif.iot.esptouch.IEsptouchListener;
import com.espressif.iot.esptouch.IEsptouchResult;
import com.espressif.iot.esptouch.IEsptouchTask;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ActivityCollector;

/**
 * As the IEsptouchListener, the activity receives successful results in onEsptouchResultAdded; as
 * the contract View, its callbacks are left empty and the screen drives its own UI.
 */
public class ConnectA1_1_DeviceActivity extends BaseActivity<GetBackPSWPresenter> implements IEsptouchListener, GetBackPSWContract.View {
    private static final String logTag = ConnectA1_1_DeviceActivity.class.getSimpleName();
    /**
     * 30,000 ms, passed to the EsptouchTask constructor as its timeout.
     */
    private static int TIMEOUT = 1000 * 30;
    /**
     * Keys into ETSave storage: toSelectRoom writes both, and RecvReceiver reads them to refill
     * the password for a known SSID.
     */
    public static final String SSID_SP_KEY = "ssid_sp_key";
    public static final String SSID_SP_PASSWORD = "ssid_sp_password";
    @BindView(R.id.edit_ssid)
    EditText editSsid;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.check_show_pass)
    CheckBox checkShowPass;
    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @BindView(R.id.connection_wifi_tips)
    TextView connectionWifiTips;
    @BindView(R.id.connect_device_tips)
    TextView connectDeviceTips;
    @BindView(R.id.iv_anim_aiyun)
    ImageView ivAnimAiyun;
    @BindView(R.id.iv_round_bg)
    RelativeLayout ivRoundBg;
    @BindView(R.id.iv_anim_fail)
    ImageView ivAnimFail;
    @BindView(R.id.iv_anim_success)
    ImageView ivAnimSuccess;
    @BindView(R.id.ll_connect_success)
    LinearLayout llConnectSuccess;
    @BindView(R.id.ll_connect_fail)
    LinearLayout llConnectFail;
    @BindView(R.id.connect_device_fail_tips)
    TextView connectDeviceFailTips;
    @BindView(R.id.load_connect_device)
    RelativeLayout loadConnectDevice;
    private IEsptouchTask mEsptouchTask;
    private  EspWifiAdminSimple mWifiManager = null;
    /**
     * Reset to false when LinkTask starts and in onTimeOut; set to true by the success callback or
     * when the server reports ONLINE. The end listeners of both logo animations read it to pick
     * the success or failure path.
     */
    private boolean gIsConnected = false;
    // 刷新配网的handler
    Handler handler = new Handler(new HandlerCallback());
    // 配网异步任务
    private LinkTask mLinkTask = null;
    // 编码
    private String deviceCode;
    private long currentTime;
    /**
     * Step-by-step guidance shown in connectDeviceTips by initData.
     */
    private String tips = "拿到设备之后，请先给设备配网，使设备能够接入互联网\n" +
            "第一步：设备连接电源，即进入待引导联网状态，指示灯红绿快闪\n" +
            "第二步：引导设备连接WiFi，联网过程中，指示灯变为红绿慢闪\n" +
            "第三步：设备联网成功，指示灯绿灯常亮";
    // 判断是否已经绑定房间
    private boolean isBand = false;
    // 获取wifi的信息
    private RecvReceiver mReceiver;

    /**
     * Created by hideLogoAnim; when non-null, a previous run has shrunk the logo to zero, so
     * initAnimal restores its scale.
     */
    private AnimatorSet animSet;

    /**
     * Rotation started by initAnimal; because it repeats forever, cancelling it in
     * checkDeviceState is the only way the result sequence begins.
     */
    private ObjectAnimator animRound;

    /**
     * Set by showResultAnim for the 1 s grow of the success or failure image.
     */
    private AnimatorSet animSetSuccess;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injection fills mPresenter. Later code treats a non-null mPresenter as a sign the screen
        // is still live and takes its mErrorHandler for permission requests.
        DaggerGetBackPSWComponent
                .builder()
                .appComponent(appComponent)
                .getBackPSWModule(new GetBackPSWModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // 设置布局
        return R.layout.xr_activity_connect_device;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // May be null when the extra is absent; connectDevice and configNetwork then refuse to
        // start with a "请输入设备号" toast.
        deviceCode = getIntent().getStringExtra("device_id");

        titleMiddleTv.setText("添加设备2/3");
        connectDeviceTips.setText(tips);

        currentTime = System.currentTimeMillis();
        // Called here only for its warning dialogs; the boolean it returns is not used.
        CheckNetwork();
        initlistener();
    }

    /**
     * Clears any earlier result views, shows the ring and resets the progress text. It then starts
     * a 2 s linear rotation on the given view that repeats without end, so onAnimationEnd never
     * fires and only a cancel moves on.
     */
    private void initAnimal(View anim) {
        ivAnimFail.setVisibility(View.GONE);
        ivAnimSuccess.setVisibility(View.GONE);
        llConnectFail.setVisibility(View.GONE);
        llConnectSuccess.setVisibility(View.GONE);
        ivRoundBg.setVisibility(View.VISIBLE);
        connectDeviceFailTips.setText("正在配网，请勿退出");
        if (animSet != null) {
            ivAnimAiyun.setScaleX(1.0f);
            ivAnimAiyun.setScaleY(1.0f);
        }
        LinearInterpolator linearInterpolator = new LinearInterpolator();//线性匀速

        animRound = ObjectAnimator.ofFloat(anim, "rotation", 0f, 360f);//旋转属性动画
        animRound.setInterpolator(linearInterpolator);
        animRound.setDuration(2000);
        animRound.setRepeatCount(-1);//设置循环次数 -1一直循环下去
        animRound.start();
        animRound.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            // Reached when checkDeviceState cancels the rotation; hides the ring and starts
            // shrinking the logo.
            @Override
            public void onAnimationCancel(Animator animation) {
                ivRoundBg.setVisibility(View.GONE);
                hideLogoAnim(ivAnimAiyun);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * logo动画效果
     */
    private void hideLogoAnim(View anim) {

        // Shrinks the logo from full size to zero on both axes together over 2 s.
        ObjectAnimator anim3 = ObjectAnimator.ofFloat(anim, "scaleX", 1.0f, 0.0f);
        ObjectAnimator anim4 = ObjectAnimator.ofFloat(anim, "scaleY", 1.0f, 0.0f);

        // Replaces the previous set; initAnimal checks it for non-null to know the logo must be
        // scaled back to 1.
        animSet = new AnimatorSet();
        animSet.play(anim3).with(anim4);
        animSet.setDuration(2000);
        animSet.start();
        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // gIsConnected is read when the shrink ends, not when the rotation was cancelled.
                if (gIsConnected) {
                    showResultAnim(ivAnimSuccess);
                } else {
                    showResultAnim(ivAnimFail);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    private void showResultAnim(View anim) {
        // Makes the chosen image visible before growing it from 0 to 1 on both axes over 1 s.
        anim.setVisibility(View.VISIBLE);
        ObjectAnimator anim5 = ObjectAnimator.ofFloat(anim, "scaleX", 0.0f, 1.0f);
        ObjectAnimator anim6 = ObjectAnimator.ofFloat(anim, "scaleY", 0.0f, 1.0f);

        animSetSuccess = new AnimatorSet();
        animSetSuccess.play(anim5).with(anim6);
        animSetSuccess.setDuration(1000);
        animSetSuccess.start();
        animSetSuccess.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Success moves on to saving the Wi‑Fi details and room binding; failure fills the
                // %s in the message with R.string.a1_name and reveals the failure layout.
                if (gIsConnected) {
                    toSelectRoom();
                } else {
                    String A1Name = getString(R.string.a1_name);
                    String fail = String.format("场景控联网失败，请检查无线wifi密码是否输入正确。再用复位针按下%s底部复位键，恢复出厂状态。", A1Name);
                    connectDeviceFailTips.setText(fail);
                    llConnectFail.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    private void initlistener() {
        // Checked shows the password in plain text and unchecked masks it; the cursor is then
        // placed at the end of the text.
        checkShowPass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                if (arg1) {
                    editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                Selection.setSelection(editPassword.getText(), editPassword.getText().toString().length());
            }
        });

    }


    @Override
    protected void onStart() {
        super.onStart();
        // Built once and kept across stop/start; getSSid and the LinkTask worker thread both need
        // it non-null.
        if (mWifiManager == null) {
            mWifiManager = new EspWifiAdminSimple(this);

        }
        // A new receiver is registered on each start and paired with the unregister in onStop, so
        // SSID updates only arrive while the screen is visible.
        mReceiver = new RecvReceiver();
        IntentFilter intentf = new IntentFilter();
        intentf.addAction("ET.SONG.BROADCAST.APP.HXD.RSBACK");
        intentf.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mReceiver, intentf);

    }

    /**
     * The contract View callbacks here do nothing; loading and messages are handled through this
     * screen's own views and toasts.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    //注销receiver
    @Override
    public void onStop() {
        super.onStop();
        // Any exception from unregistering is caught and printed, so onStop continues even if the
        // receiver is not registered.
        try {
            unregisterReceiver(mReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the LinkTask if it is still active and interrupts a running EsptouchTask so the
        // worker thread's blocking call can return.
        if (mLinkTask != null && !mLinkTask.isCancelled()) {
            mLinkTask.cancel(true);
            Log.e(TAG, "取消了异步线程");
        }
        if (mEsptouchTask != null) {
            mEsptouchTask.interrupt();
        }
        // Drops pending messages and delayed posts, such as onTimeOut's 5 s post. The handler is
        // then set to null, so code that checks for null (the success callback and the worker
        // thread) stops posting after destroy.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    // 判断是否有网络连接
    private boolean CheckNetwork() {
        // Returns true when Wi‑Fi is connected, or otherwise the active network's isAvailable
        // value. A warning dialog appears for no network, not connected, non‑Wi‑Fi, or 5 GHz
        // Wi‑Fi. Example: connected mobile data gives flag from isAvailable and shows the
        // str_wifi_info dialog.
        boolean flag = false;
        ConnectivityManager cwjManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cwjManager.getActiveNetworkInfo();
        int strid = R.string.str_wifi_info;
        if (networkInfo != null) {
            flag = cwjManager.getActiveNetworkInfo().isAvailable();
            boolean isConnected = networkInfo.isConnected();
            if (isConnected) {
                final String typeName = networkInfo.getTypeName();
                if ("WIFI".equalsIgnoreCase(typeName)) {
                    //判断是否是2.4g
                    flag = true;
                    // 5 GHz Wi‑Fi still returns true but shows the error_wifi_freq message
                    // instead.
                    if (WifiUtil.is5GWifi(this)){
                        strid=R.string.error_wifi_freq;
                        showWarnDialog(strid);
                    }
                } else {
                    showWarnDialog(strid);
                }
            } else {
                showWarnDialog(strid);
            }
        } else {
            showWarnDialog(strid);
        }
        return flag;
    }

    private void showWarnDialog(int strid) {
        // OK opens the system Wi‑Fi settings and Cancel only closes the dialog; the builder's
        // show() builds its own dialog, so the create() result below is not kept.
        AlertDialog.Builder b = new AlertDialog.Builder(this, R.style.RoundAlertDialog).setMessage(strid);
        b.setPositiveButton(getString(R.string.str_ok), new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int whichButton){
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                dialog.cancel();
            }
        }).setNeutralButton(getString(R.string.str_cancel), new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int whichButton)
            {
                dialog.cancel();
            }
        }).create();
        b.show();
    }


    // 获取wifi的ssid
    private String getSSid() {
        // Strips one pair of surrounding quotes, for example "\"Home\"" becomes Home; strings of
        // two characters or fewer are returned unchanged.
        String ssid = mWifiManager.getWifiConnectedSsid();
        if (ssid.length() > 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * May be invoked from the Esptouch worker side; posting through the handler runs
     * checkDeviceState on the handler's looper. Nothing happens once onDestroy has nulled the
     * handler.
     */
    @Override
    public void onEsptouchResultAdded(final IEsptouchResult result) {
        Log.e(TAG, "配网成功");

        if (handler != null) {
            gIsConnected = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    checkDeviceState();
                }
            });
        }

    }


    /**
     * Reached through message 1 in HandlerCallback. It marks failure, then runs the same server
     * check after 5000 ms; an ONLINE status at that point can still flip gIsConnected to true.
     */
    public void onTimeOut() {
        Log.e(TAG, "配网失败");
        gIsConnected = false;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkDeviceState();
            }
        }, 5000);

    }

    // 判断是否绑定房间
    private void toSelectRoom() {
        // 保存wifi名称和密码
        ETSave.getInstance(this).put(SSID_SP_KEY, editSsid.getText().toString());
        // Saves the SSID and password before branching, so a later RecvReceiver update for the
        // same SSID can refill the password.
        ETSave.getInstance(this).put(SSID_SP_PASSWORD, editPassword.getText().toString());
        Intent intent = new Intent();
        if (VendorConfig.MATCH_FOR_VENDOR) {

        }
        // isBand comes from a non-empty pid in checkDeviceState. A bound device shows the success
        // layout to offer a room change; otherwise the flow jumps straight to BandRoomActivity and
        // closes the earlier setup screens.
        if (isBand) {
            connectDeviceFailTips.setText("配网成功，系统检测到该设备已经绑定房间，是否更换房间？");
            llConnectSuccess.setVisibility(View.VISIBLE);
        } else {
            intent.setClass(this, BandRoomActivity.class);
            intent.putExtra("device_id", deviceCode);
            startActivity(intent);
            ActivityCollector.finishActivity(A1SelectActivity.class);
            ActivityCollector.finishActivity(ConnectTipsActivity.class);
            finish();
        }
    }

    // 点击进行配网
    private void connectDevice() {
        // Checks only the device code. An SSID containing Chinese characters shows a warning
        // toast, but connect still runs.
        final String deviceID = deviceCode;
        if (TextUtils.isEmpty(deviceID)) {
            ToastUtill.showToast(this, "请输入设备号");
            return;

        } else {
            if (StringUtils.isContainChinese(editSsid.getText().toString())) {
                ToastUtill.showToast(this, getString(R.string.error_wifi_zn));
            }
            connect();

        }
    }

    /**
     * Every branch, including errors and null data, cancels animRound, which starts the result
     * animation. Only an ONLINE status sets gIsConnected to true; any other status leaves the
     * earlier value. Example: pid "" with status OFFLINE sets isBand false and, after onTimeOut,
     * shows the failure path.
     */
    private void checkDeviceState() {
        //请求设备状态
        XEDeviceBiz.getXEDeviceState(this, deviceCode, new RxJavaObserver<WrapperRspEntity<TotalBean>>() {
            @Override
            public void onNext(WrapperRspEntity<TotalBean> totalBeanWrapperRspEntity) {
                // The result is only used while mPresenter is non-null.
                if (mPresenter != null) {
                    TotalBean device = totalBeanWrapperRspEntity.getData();
                    if (device != null) {
                        isBand = !TextUtils.isEmpty(device.getPid());
                        if ("ONLINE".equals(device.getDeviceStatus())) {
                            gIsConnected = true;
                            animRound.cancel();
                        } else {
                            animRound.cancel();
                        }

                    } else {
                        animRound.cancel();
                    }
                }

            }


            @Override
            public void onError(Throwable e) {
                if (mPresenter != null) {
                    animRound.cancel();
                }
            }

        });

    }

    private void showDialog(String tips, String message) {
        // The neutral button hides the loading panel to return to the form; "确定" retries through
        // connect.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.RoundAlertDialog)
                .setTitle("温馨提示")
                .setMessage(tips)
                .setNeutralButton(message, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loadConnectDevice.setVisibility(View.GONE);

                    }
                }).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        connect();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Fields are trimmed before checking, so a whitespace-only SSID or password counts as empty
     * and stops here with a toast.
     */
    private void configNetwork() {
        // 获取输入框的内容
        String password = editPassword.getText().toString().trim();
        String apSsid = editSsid.getText().toString().trim();

        if (TextUtils.isEmpty(apSsid)) {
            ToastUtill.showToast(this, "请先连接wifi");
            return ;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtill.showToast(this, "密码不能为空");
            return ;
        }
        if (TextUtils.isEmpty(deviceCode)) {
            ToastUtill.showToast(this, "请输入设备号");
            return ;
        }

        // The loading panel covers the form; the keyboard is hidden using that panel's window
        // token.
        loadConnectDevice.setVisibility(View.VISIBLE);

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(loadConnectDevice.getWindowToken(), 0);

        // 开始进行配网操作
        if (mLinkTask == null || mLinkTask.getStatus().equals(AsyncTask.Status.FINISHED)) {
            Log.e(TAG, "开始异步任务");
            mLinkTask = new LinkTask();
            mLinkTask.execute();
        }
    }

    // 打开扫描界面扫描条形码或二维码
    private void openCamera() {
        // Camera and storage permissions must be granted before CaptureActivity opens with request
        // code 123.
        PermissionUtils.requestPermission(new PermissionUtils.PermissionCallback() {
            @Override
            public void onRequestPermissionSuccess() {
                Intent openCameraIntent = new Intent(ConnectA1_1_DeviceActivity.this, CaptureActivity.class);
                startActivityForResult(openCameraIntent, 123);
            }
        }, new PermissionUtils.Permission(this), mPresenter.mErrorHandler, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Message what 1 is the failure signal from the LinkTask worker thread and routes to
     * onTimeOut; other codes are ignored. Returning true marks every message handled.
     */
    private class HandlerCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    onTimeOut();
                    break;
                default:
                    break;
            }
            return true;
        }
    }

    // 连接wifi
    // 连接未成功上报后操作
    private void connect() {

        // ACCESS_FINE_LOCATION must be granted before configNetwork runs; both button_ok and the
        // showDialog retry reach configuration only through here.
        PermissionUtils.requestPermission(new PermissionUtils.PermissionCallback() {
            @Override
            public void onRequestPermissionSuccess() {
                configNetwork();
            }
        }, new PermissionUtils.Permission(this), mPresenter.mErrorHandler, Manifest.permission.ACCESS_FINE_LOCATION);

    }

    // 进行配网
    class LinkTask extends AsyncTask<String, Integer, Void> {
        /**
         * Lock for this task instance, held while interrupting the old EsptouchTask and while
         * constructing the new one.
         */
        private final Object mLock = new Object();
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground: starts the ring animation, clears the
            // success flag, blocks the back key, and interrupts any previous Esptouch run.
            initAnimal(ivRoundBg);
            gIsConnected = false;

            unableBack = true;
            synchronized (mLock) {
                if (mEsptouchTask != null) {
                    mEsptouchTask.interrupt();
                }

            }
        }

        @Override
        protected Void doInBackground(String... params) {
            // Starts a plain thread and returns at once, so onPostExecute follows immediately
            // while the Esptouch work continues in that thread.
            if (!isCancelled()) {
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        // 获取editSsid文本内容
                        String apSsid = mWifiManager.getWifiConnectedSsidAscii(editSsid.getText().toString().trim());
                        String apBssid = mWifiManager.getWifiConnectedBssid();
                        String apPassword = editPassword.getText().toString().trim();
                        synchronized (mLock) {
                            try {
                                // Uses the 30 s TIMEOUT. If construction throws, the back key is
                                // released and message 1 reports failure without running the task.
                                mEsptouchTask = new EsptouchTask(apSsid, apBssid, apPassword, TIMEOUT, getApplicationContext());
                            } catch (Exception e) {
                                e.printStackTrace();
                                unableBack = false;
                                if (handler != null) {
                                    handler.sendEmptyMessage(1);
                                }
                                return;
                            }
                        }

                        mEsptouchTask.setEsptouchListener(ConnectA1_1_DeviceActivity.this);
                        // Blocks this thread until a result or the timeout; a successful device is
                        // also reported through the listener set just above.
                        IEsptouchResult result = mEsptouchTask.executeForResult();
                        unableBack = false;

                        // Cancelled or successful runs need nothing more here, since success is
                        // handled by onEsptouchResultAdded; any other result sends failure message
                        // 1.
                        if (result.isCancelled() || result.isSuc()) {

                        } else {
                            if (handler != null) {
                                handler.sendEmptyMessage(1);
                            }

                            //连接失败
                        }
                    }
                }.start();


            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            if (isCancelled()) {
                return;
            }
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

        }
    }

    /**
     * btn_connect_again hides the loading panel to return to the form. btn_connect_cancel and
     * btn_connect_finish close earlier setup screens and this one, and title_left_ll only closes
     * this one.
     */
    @OnClick({R.id.scan_btn, R.id.button_ok, R.id.btn_connect_convert_room, R.id.btn_connect_cancel, R.id.btn_connect_finish, R.id.btn_connect_again, R.id.title_left_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_connect_again:
                loadConnectDevice.setVisibility(View.GONE);

                break;
            case R.id.btn_connect_cancel:
                ActivityCollector.finishActivity(ConnectTipsActivity.class);
                finish();
                break;
            case R.id.scan_btn:
                openCamera();
                break;
            case R.id.button_ok:
                // 连接到房间
                connectDevice();
                break;
            case R.id.btn_connect_convert_room:
                // 更换房间或者绑定房间，取决于配网成功之后返回的参数
                // pid!="" ;  更换房间
                // pid="" ;   绑定到房间
                Intent intent = new Intent();
                // Both branches open BandRoomActivity with device_id; only an already-bound device
                // adds device_state BANDING to enter room-change mode.
                if (isBand) {
                    intent.setClass(this, BandRoomActivity.class);
                    intent.putExtra("device_id", deviceCode);
                    // 进入更换房间，status:BANDING
                    intent.putExtra("device_state", "BANDING");
                    startActivity(intent);
                    ActivityCollector.finishActivity(A1SelectActivity.class);
                    ActivityCollector.finishActivity(ConnectTipsActivity.class);
                    finish();
                    break;
                } else {
                    intent.setClass(this, BandRoomActivity.class);
                    intent.putExtra("device_id", deviceCode);
                    startActivity(intent);
                    ActivityCollector.finishActivity(A1SelectActivity.class);
                    ActivityCollector.finishActivity(ConnectTipsActivity.class);
                    finish();
                    break;
                }

            case R.id.btn_connect_finish:
                ActivityCollector.finishActivity(A1SelectActivity.class);
                ActivityCollector.finishActivity(ConnectTipsActivity.class);
                finish();
                break;
            case R.id.title_left_ll:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * True from LinkTask.onPreExecute until the EsptouchTask returns or fails to build. It is
     * written on the worker thread and read by onKeyDown on the main thread.
     */
    private boolean unableBack = false;

    // 重写返回
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 判断是否为非法回退
            if (unableBack) {
                ToastUtill.showToast(this, "正在配网，请稍候");
                return true;
            } else {
                return super.onKeyDown(keyCode, event);

            }

        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    // 采用BroadcastReceiver动态注册方式，更新Wifi连接状态变化
    class RecvReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the Wi‑Fi network state from ConnectivityManager rather than the broadcast's
            // extras, so either action triggers the same refresh.
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (null != networkInfo && networkInfo.isConnected()) {
                editSsid.setText(getSSid());
                connectionWifiTips.setText("wifi已连接");
                editPassword.requestFocus();
            } else {
                editSsid.setText("");

                connectionWifiTips.setText("请先连接wifi");
            }
            // If the field now matches the saved SSID, the saved password is restored with the
            // cursor at the end. Example: saved "Home" and current "Home" refill the password; a
            // different network leaves the password field as it was.
            String ssid = ETSave.getInstance(ConnectA1_1_DeviceActivity.this).get(SSID_SP_KEY);
            if (editSsid.getText().toString().equals(ssid)) {
                editPassword.setText(ETSave.getInstance(ConnectA1_1_DeviceActivity.this).get(SSID_SP_PASSWORD));
                Selection.setSelection(editPassword.getText(), editPassword.getText().toString().length());
            }
        }
    }
}
