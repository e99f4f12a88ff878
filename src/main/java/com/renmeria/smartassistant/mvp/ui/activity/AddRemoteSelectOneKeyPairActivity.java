/*
 * Drives the one-key pairing screen for adding a remote. Tapping the ring view sends a "oneMatch"
 * request for the device while a one-second ticker fills the ring. A successful reply carries a
 * code that is resolved to a local remote model, and a dialog then lets the user fire test keys
 * through RemoteKeyTestBiz and, on confirm, name the remote so SaveRemoteBiz can store it.
 * initData must set data before any button works, and onResult fills modelByCode, so testing and
 * saving depend on a successful pairing. A successful save posts the "save_remote_successful" tag,
 * which this screen listens for to close itself.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renmeria.netlib.retrofit.MyRequestBody;
import com.renmeria.netlib.retrofit.utils.RxGenericHelper;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.app.biz.RemoteKeyTestBiz;
import com.renmeria.smartassistant.app.biz.SaveRemoteBiz;
import com.renmeria.smartassistant.awbean.AWEvent;
import com.renmeria.smartassistant.bean.AddRemoteBean;
import com.renmeria.smartassistant.bean.AddRemoteReqBean;
import com.renmeria.smartassistant.bean.OnKeyPairResultBean;
import com.renmeria.smartassistant.bean.PressKeySequence;
import com.renmeria.smartassistant.di.component.DaggerAddRemoteSelectOneKeyPairComponent;
import com.renmeria.smartassistant.di.module.AddRemoteSelectOneKeyPairModule;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.mvp.contract.AddRemoteSelectOneKeyPairContract;
import com.renmeria.smartassistant.mvp.presenter.AddRemoteSelectOneKeyPairPresenter;
import com.renmeria.smartassistant.mvp.ui.widget.OneKeyPairView;
import com.renmeria.smartassistant.mvp.ui.widget.RemoteMoreKeyAlertDialog;
import com.renmeria.smartassistant.net.AWApi;
import com.renmeria.smartassistant.outsideremotelib.Model;
import com.renmeria.smartassistant.outsideremotelib.OneKeyPairGetModel;
import com.renmeria.smartassistant.outsideremotelib.datautils.LocalAirDataWrapper;
import com.renmeria.smartassistant.outsideremotelib.db.NewGetid;
import com.renmeria.smartassistant.outsideremotelib.RemoteKeyTestUiConfig;
import com.renmeria.smartassistant.rx.RxBus;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AddRemoteSelectOneKeyPairActivity extends BaseActivity<AddRemoteSelectOneKeyPairPresenter> implements AddRemoteSelectOneKeyPairContract.View {
    /**
     * Number of one-second ticks for the progress ring to go from 0 to 360 degrees; the interval
     * emits 0, 1, 2 and so on, and takeUntil stops after passing 10, so t*360/10 gives 0, 36, 72
     * up to 360 over ten seconds; the ticker never cancels the request itself.
     */
    public static final int GENERAL_TIMEOUT = 10;
    @BindView(R.id.title_middle_tv)
    public TextView titleMiddleTv;
    @BindView(R.id.start)
    public OneKeyPairView oneKeyPairView;
    /**
     * Handle to the pairing request; start() checks whether it is still live to decide between
     * cancelling and starting.
     */
    private Disposable oneKeyDisposable;
    /**
     * Handle to the ring ticker, stopped on a reply, on a request error or on cancel so the ring
     * stops moving.
     */
    private Disposable timeoutDisposable;
    @BindView(R.id.tv_one_key)
    TextView tvOneKey;
    /**
     * Device message passed in by the caller; every request on this screen reads its device ID,
     * place ID or db device ID from it.
     */
    AddRemoteBean data;
    private RemoteMoreKeyAlertDialog dialog;
    private String typeName;
    /**
     * Remote model resolved from the pairing code in onResult; test commands and the save request
     * read its device ID, key file and key sequence.
     */
    private Model modelByCode;
    /**
     * Local air-conditioner state that the dialog's mode, temperature and power buttons change
     * before a test command is built from it.
     */
    LocalAirDataWrapper localAirDataWrapper = new LocalAirDataWrapper();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAddRemoteSelectOneKeyPairComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .addRemoteSelectOneKeyPairModule(new AddRemoteSelectOneKeyPairModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_remote_select_one_key_pair;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Uses dark status-bar text and sets the toolbar as the immersion title bar.
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleMiddleTv.setText(R.string.select_one_key_pair_title);
        // The ring view's click is wired here rather than by @OnClick, which covers only the back
        // button, so both routes meet in onViewClicked.
        oneKeyPairView.setOnClickListener(this::onViewClicked);
        tvOneKey.setText(getString(R.string.one_key_pair_tip, getString(R.string.a1_name)));
        // The extra must hold an AddRemoteBean; if it is missing, data is null and the next line
        // throws.
        data = (AddRemoteBean) getIntent().getSerializableExtra("add_remote_with_device_msg_list");
        typeName = data.getTypeName();
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message instead of passing it to the snackbar.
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

    @OnClick(R.id.title_left_ll)
    public void onViewClicked(View view) {
        // R.id.start arrives through the listener set in initData, R.id.title_left_ll through the
        // @OnClick binding.
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
            case R.id.start:
                start();
                break;
        }
    }

    /**
     * Closes this screen once a remote has been saved; onSaveRemoteResult posts this tag with the
     * value 1, which is ignored here.
     */
    @Subscriber(tag = "save_remote_successful")
    private void onSaveRemoteSuccessful(int type) {
        finish();
    }

    /**
     * Toggles pairing: a tap while the request is still live cancels it and resets the ring,
     * otherwise a new request and a new ticker start.
     */
    private void start() {
        if (oneKeyDisposable != null && !oneKeyDisposable.isDisposed()) {
            oneKeyDisposable.dispose();
            oneKeyPairView.setContent("开始");
            oneKeyPairView.setProgress(0);
            if (timeoutDisposable != null && !timeoutDisposable.isDisposed()) {
                timeoutDisposable.dispose();
            }
        } else {
            oneKeyPairView.setContent("取消");
            // Body sent is {"action":"oneMatch","data":{"deviceId":<device ID>}}.
            Map<String, Object> datas = new HashMap<>();
            datas.put("deviceId", data.getDeviceID());
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("action", "oneMatch");
            paramsMap.put("data", datas);
            // Replies arrive on the main thread and the subscription ends with the activity
            // lifecycle; onResult and onOneKeyError both stop the ticker.
            oneKeyDisposable = AWApi.getAPI().starPair(MyRequestBody.create(paramsMap))
                    .compose(RxGenericHelper.subIoObMain())
                    .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                    .subscribe(this::onResult, this::onOneKeyError);
            // Progress ring fills over GENERAL_TIMEOUT seconds
            timeoutDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .takeUntil(aLong -> aLong.intValue() == GENERAL_TIMEOUT)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                    .subscribe(t -> oneKeyPairView.setProgress(t.intValue() * 360 / GENERAL_TIMEOUT), Throwable::printStackTrace);
        }

    }

    /**
     * Status 1 means the device returned a code; any other status shows the failure toast and
     * resets the ring.
     */
    private void onResult(WrapperRspEntity<OnKeyPairResultBean> result) {
        // Stops the ticker so a late tick cannot overwrite the full or reset ring set below.
        if (timeoutDisposable != null && !timeoutDisposable.isDisposed()) {
            timeoutDisposable.dispose();
        }
        if (1 == result.getStatus()) {
            oneKeyPairView.setProgress(360);
            oneKeyPairView.setContent(getString(R.string.complete));
            String code = result.getData().getCode();
            // Resolves the code for this device type; when no model matches, no dialog opens and
            // the ring stays at complete.
            modelByCode = OneKeyPairGetModel.get(new NewGetid(), code, data.getDb_device_id());
            if (modelByCode != null) {
                dialog = new RemoteMoreKeyAlertDialog(this);
                dialog.show();
                dialog.setTip(typeName);
                // Any dismissal, including cancel or confirm, puts the ring back to its start
                // state.
                dialog.setOnDismissListener(dialog -> {
                    oneKeyPairView.setProgress(0);
                    oneKeyPairView.setContent(getString(R.string.start));
                });
                // The button labels come from RemoteKeyTestUiConfig.map keyed by db device ID.
                dialog.setTextName(RemoteKeyTestUiConfig.map.get(data.getDb_device_id()));
                dialog.setListener(new RemoteMoreKeyAlertDialog.RemoteMoreKeyAlertDialogListener() {
                    @Override
                    public void onLeftClick(TextView view) {
                        // Each button first changes the local air state, so the command sent
                        // reflects the new mode, temperature or power.
                        localAirDataWrapper.modeChange();
                        sendCmdByViewClick(view);
                    }

                    @Override
                    public void onRightClick(TextView view) {
                        localAirDataWrapper.temperatureAdd();
                        sendCmdByViewClick(view);
                    }

                    @Override
                    public void onCenterClick(TextView view) {
                        localAirDataWrapper.powerChange();
                        sendCmdByViewClick(view);
                    }

                    @Override
                    public void onCancelClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirmClick() {
                        // Dismissing first also resets the ring through the dismiss listener
                        // before the naming dialog opens.
                        dialog.dismiss();
                        commitNameDialog();
                    }
                });
            }
        } else {
            ToastUtill.showToast(this, R.string.one_key_pair_fail);
            oneKeyPairView.setProgress(0);
            oneKeyPairView.setContent(getString(R.string.start));
        }
    }

    /**
     * For db device ID 1 the key index comes from the local air state and the model's key
     * sequence; for other types it is the row matching the tapped button's text.
     */
    private void sendCmdByViewClick(TextView view) {
        if (data.getDb_device_id() == 1) {
            String kindex = localAirDataWrapper.getFIndexByRemoteKeySequence(modelByCode.getM_key_squency());
            sendCmdByKindex(kindex);
        } else {
            int row = PressKeySequence.getRow(data.getDb_device_id(), view.getText().toString());
            // A negative row means the button text has no entry for this device type, so nothing
            // is sent.
            if(row < 0){
                ToastUtill.showToast(this, "找不到码库遥控键值");
                return;
            }
            sendCmdByKindex(row + "");
        }
    }

    /**
     * Sends one test command through the device using the model's device ID and key file; replies
     * go to testRemoteResult, failures to onError.
     */
    private void sendCmdByKindex(String kindex) {
        RemoteKeyTestBiz.testRemoteKey(kindex,
                modelByCode.getDevice_id() + "",
                modelByCode.getM_keyfile(),
                data.getDeviceID())
                .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                .subscribe(this::testRemoteResult, this::onError);
    }

    /**
     * Failure path of the pairing request: stops the ticker and gives the same reset as a non-1
     * status.
     */
    private void onOneKeyError(Throwable t) {
        ToastUtill.showToast(this, R.string.one_key_pair_fail);
        if (timeoutDisposable != null && !timeoutDisposable.isDisposed()) {
            timeoutDisposable.dispose();
        }
        oneKeyPairView.setProgress(0);
        oneKeyPairView.setContent(getString(R.string.start));
    }

    /**
     * Shared by test-command and save failures, so both show the send-command failure toast.
     */
    private void onError(Throwable t) {
        ToastUtill.showToast(this, R.string.send_command_faile);
    }

    private void commitNameDialog() {

        MaterialDialog materialDialog = new MaterialDialog.Builder(this).title("遥控器名字")
                .input(0, 0, (dialog, input) -> {
                })
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .show();
        // Replacing the positive button's listener keeps the dialog open on empty input; the text
        // is read straight from the input field because the input callback does nothing.
        materialDialog.getActionButton(DialogAction.POSITIVE).setOnClickListener(v -> {
            String input = materialDialog.getInputEditText().getText().toString();
            if (!TextUtils.isEmpty(input)) {
                materialDialog.dismiss();
                confirmNameClick(input);
            } else {
                ToastUtill.showToast(this, R.string.input_can_not_empty);
            }
        });
    }

    /**
     * 确认添加遥控器
     */
    private void confirmNameClick(String inputStr) {
        // Builds the save request from the device message, the entered title and the paired model.
        AddRemoteReqBean.DataBean dataBean = new AddRemoteReqBean.DataBean();
        AddRemoteReqBean.DataBean.ItemBean itemBean = new AddRemoteReqBean.DataBean.ItemBean();
        itemBean.setType(data.getDb_device_id());
        itemBean.setTitle(inputStr);
        itemBean.setPlace_id((int) data.getPlaceID());
        itemBean.setDevice_id(data.getDeviceID());
        // The key file must be a decimal integer string, otherwise parseInt throws
        // NumberFormatException here and no save request is sent.
        itemBean.setModel(Integer.parseInt(modelByCode.getM_keyfile()));
        dataBean.setItem(itemBean);
        SaveRemoteBiz.saveRemote(dataBean)
                .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                .subscribe(this::onSaveRemoteResult, this::onError);
    }

    /**
     * Status 1 tells other screens to refresh through RxBus and closes this one through the
     * EventBus tag; any other status shows the server's message.
     */
    private void onSaveRemoteResult(WrapperRspEntity<Object> result) {
        if (1 == result.getStatus()) {
            RxBus.get().send(new AWEvent.UpdateData());
            EventBus.getDefault().post(1, "save_remote_successful");
        } else {
            ToastUtill.showToast(this, result.getMsg());
        }
    }

    private void testRemoteResult(WrapperRspEntity<Object> result) {
        if (1 == result.getStatus()) {

        }
    }
}
