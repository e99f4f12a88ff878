/*
 * Base activity for remote control screens: it throttles key presses, shows a first-use tip once
 * per remote, and runs a key learning flow. Views pushed into throttleFirstSubject reach the
 * subclass's sendCommandThrottle at most once per 500 ms. Learning starts in showTipDialog, which
 * stores the device and, when the tip is confirmed, runs diyLearn while a progress dialog is
 * shown. A status of 1 submits the learned code through editRemoteControl; any other status or
 * error shows a failure dialog whose confirm restarts learning. The device field read by these
 * steps is set only by showTipDialog.
 */
package com.renmeria.smartassistant.mvp.ui.activity.remote;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.renmeria.netlib.retrofit.RxJavaObserver;
import com.renmeria.netlib.retrofit.utils.RxGenericHelper;
import com.renmeria.smartassistant.app.AppContext;
import com.renmeria.smartassistant.app.biz.RemoteControlBiz;
import com.renmeria.smartassistant.di.module.entity.DivLearnResultBean;
import com.renmeria.smartassistant.di.module.entity.RemoteControl;
import com.renmeria.smartassistant.di.module.entity.RemoteKeyDetailResultBean;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.mvp.ui.widget.FirstInRemoteControlTipDialog;
import com.renmeria.smartassistant.mvp.ui.widget.LearnFailTipDialog;
import com.renmeria.smartassistant.mvp.ui.widget.LearnKeyDialog;
import com.renmeria.smartassistant.mvp.ui.widget.LearnModeTipDialog;
import com.renmeria.smartassistant.mvp.ui.widget.LearnSuccessTipDialog;
import com.renmeria.smartassistant.roomdb.AppDatabase;
import com.renmeria.smartassistant.roomdb.entitys.RemoteTipEntity;
import com.renmeria.smartassistant.roomdb.model.RemoteTipModel;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Base class of the remote control activities: key throttling, first-use tip and key learning. */
public abstract class RemoteBaseActivity<P extends IPresenter> extends BaseActivity {
    /**
     * Subclasses push pressed views here rather than sending commands directly. throttleFirst
     * passes the first view and drops the rest for 500 ms, so taps at 0, 200 and 600 ms send at 0
     * and 600.
     */
    protected PublishSubject<View> throttleFirstSubject = PublishSubject.create();                  // 防止连续按键

    private LearnModeTipDialog learnModeTipDialog;
    private LearnSuccessTipDialog learnSuccessTipDialog;
    private LearnFailTipDialog learnFailTipDialog;
    private LearnKeyDialog learnKeyDialog;
    /**
     * Set in showTipDialog and read by learnCodeReturn and the fail dialog's retry. Both
     * dereference it, so they depend on showTipDialog having run first.
     */
    private RemoteControl device;

    /**
     * Holds the diyLearn subscription. It is cleared when the learning dialog is dismissed and in
     * onDestroy, which cancels a result that is still pending.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();                    // 学习结果订阅管理

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The subscription is bound to the activity lifecycle, so it ends with the activity.
        // Errors are only printed.
        throttleFirstSubject.throttleFirst(500, TimeUnit.MILLISECONDS).compose(RxLifecycleUtils.bindToLifecycle(this)).subscribe(
                subscriber -> {
                    sendCommandThrottle(subscriber);
                }, Throwable::printStackTrace
        );

        // Called during super.onCreate, so a subclass must be able to read its remote id from the
        // intent before its own onCreate code runs.
        int remoteId = getRemoteIdFromIntent();

        // 添加场景的时候，不弹出引导框
        boolean isAddScene = getIntent().getBooleanExtra("isAddScene", false);
        // The first-use tip is skipped entirely when the intent has isAddScene set to true, or
        // when the concrete class's simple name is AirActivity.
        if (!isAddScene) {
            if (!getClass().getSimpleName().equals("AirActivity")) {
                showIfFirstUse(remoteId);
            }
        }

    }

    protected abstract int getRemoteIdFromIntent();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing an in-flight learning request keeps its callbacks from opening dialogs on a
        // destroyed activity.
        compositeDisposable.clear();
        if (learnKeyDialog != null) {
            learnKeyDialog.dismiss();
            learnKeyDialog = null;
        }
    }

    /**
     * Receives each view that passes the 500 ms throttle.
     */
    protected abstract void sendCommandThrottle(View subscriber);

    /**
     * The dialog is created once and reused. The listener is replaced on every call, so only the
     * latest caller's callback fires.
     */
    protected void showLearnModeTip(LearnModeTipDialog.LearnModeTipDialogListener listener) {
        // 学习提示
        if (learnModeTipDialog == null) {
            learnModeTipDialog = new LearnModeTipDialog(this);
        }

        learnModeTipDialog.setListener(listener);
        learnModeTipDialog.show();
    }

    protected void hideLearnModeTip() {
        if (learnModeTipDialog != null && learnModeTipDialog.isShowing()) {
            learnModeTipDialog.dismiss();
        }
    }


    /*****************************************************************************************************************************************
     ******************************************************************************************************************************************
     ******************************************************************************************************************************************
     ****************************************** LEARN **********************************************************************************
     ******************************************************************************************************************************************
     ******************************************************************************************************************************************/
    protected void getRemoteDetail(String cid, RxJavaObserver<WrapperRspEntity<RemoteKeyDetailResultBean>> observser) {
        // Only forwards the request; the result arrives through observser.
        RemoteControlBiz.getRemoteKeyDetail(this, cid, observser);
    }

    protected void showTipDialog(RemoteControl device) {
        this.device = device;
        // Learning begins only from the tip dialog's listener, not directly from this call.
        showLearnModeTip(() -> {
            startLearn(device.getDevice_id());
        });
    }

    private void startLearn(String deviceId) {
        showMyLearnKyDialog();                                              // 显示学习过程dialog
        // Any dismissal of the learning dialog, including hideMyLearnKyDialog on success or
        // failure, clears compositeDisposable and so cancels diyLearn. This must follow
        // showMyLearnKyDialog, because setMyLearnDismissListener dereferences learnKeyDialog.
        setMyLearnDismissListener((dia) -> {
            // 取消订阅
            compositeDisposable.clear();
        });
        // On a retry, the previous subscription was already cleared when the earlier learning
        // dialog was dismissed, so only one request is live.
        compositeDisposable.add(RemoteControlBiz.diyLearn(deviceId).compose(RxLifecycleUtils.bindToLifecycle(this)).subscribe(this::diyResult, this::onDiyError));
    }

    private void diyResult(WrapperRspEntity<DivLearnResultBean> result) {
        // On status 1 the learning dialog stays open until editRemoteControl answers. Any other
        // status closes it, shows the fail dialog and toasts the server message.
        if (1 == result.getStatus()) {
            learnCodeReturn(result.getData().getCode());
        } else {
            hideMyLearnKyDialog();
            learnFail();
            ToastUtill.showToast(AppContext.getContext(), result.getMsg());
        }
    }

    /**
     * Also used for editRemoteControl errors, so both request failures end the same way.
     */
    private void onDiyError(Throwable t) {
        hideMyLearnKyDialog();
        learnFail();
    }

    /**
     * 调用编辑接口提交学习到的apiCode
     * 如果成功远程学习成功
     * @param code  apiCode
     */
    protected void learnCodeReturn(String code) {
        List<RemoteKeyDetailResultBean.KeyListBean> key_list = new ArrayList<>();
        // Only one key is sent: the one named by device.getCurrentlearnKey(), paired with the new
        // code. The other arguments are copied from device.
        key_list.add(new RemoteKeyDetailResultBean.KeyListBean(device.getCurrentlearnKey(), code));
        RemoteControlBiz.editRemoteControl(this, device.getId()+"", device.getPlace_id(), this,
                device.getDevice_id(), device.getTitle(), device.getType(), device.getModel(), key_list, new RxJavaObserver<WrapperRspEntity<Object>>() {
                    @Override
                    public void onNext(WrapperRspEntity<Object> response) {
                        hideMyLearnKyDialog();

                        if (1 == response.getStatus()) {
                            showLeanScuccesDialog();
                        } else {
                            learnFail();
                            ToastUtill.showToast(getApplicationContext(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onDiyError(e);
                    }
                });

    }

    private void learnFail() {
        showLeanFailDialog();
    }

    /**
     * Created on first use and reused afterwards.
     */
    private void showLeanScuccesDialog() {
        if (learnSuccessTipDialog == null) {
            learnSuccessTipDialog = new LearnSuccessTipDialog(this);
        }

        learnSuccessTipDialog.show();
    }


    private void hideLeanScuccesDialog() {
        if (learnSuccessTipDialog != null && learnSuccessTipDialog.isShowing()) {
            learnSuccessTipDialog.dismiss();
        }
    }

    private void showLeanFailDialog() {
        if (learnFailTipDialog == null) {
            learnFailTipDialog = new LearnFailTipDialog(this);
        }

        learnFailTipDialog.show();

        // The listener is set after show on every call. Its confirm always restarts learning for
        // the stored device.
        learnFailTipDialog.setListener(new LearnFailTipDialog.LearnFailTipDialogListener() {
            @Override
            public void onConfirmClick() {
                // 重新开始学习
                startLearn(device.getDevice_id());
            }
        });
    }

    private void hideLeanFailDialog() {
        if (learnFailTipDialog != null && learnFailTipDialog.isShowing()) {
            learnFailTipDialog.dismiss();
        }
    }

    /**
     * When the query emits no rows for remoteId, the tip is shown and a row is inserted, so the
     * tip appears once per remote id. takeWhile completes the stream at the first non-empty
     * result, so nothing is shown or inserted when a row already exists.
     */
    private void showIfFirstUse(int remoteId) {
        RemoteTipModel remoteTipModel = new RemoteTipModel(AppDatabase.getInstance().remoteTipDao());
        remoteTipModel.query(remoteId)
                .compose(RxGenericHelper.flowableSubIoObMain())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .takeWhile(result -> {
                    return result.size() == 0;
                })
                .doOnNext(result -> {
                    FirstInRemoteControlTipDialog firstInRemoteControlTipDialog = new FirstInRemoteControlTipDialog(this);
                    firstInRemoteControlTipDialog.show();
                })
                .observeOn(Schedulers.io())
                .flatMapCompletable(result -> {
                    RemoteTipEntity querySub = new RemoteTipEntity();
                    querySub.setRemoteId(remoteId);
                    return remoteTipModel.insert(querySub);
                })
                .subscribe(() -> {
                    System.out.println("remote tip insert complete");
                }, Throwable::printStackTrace);

    }

    protected void showMyLearnKyDialog() {
        if (learnKeyDialog == null) {
            learnKeyDialog = new LearnKeyDialog(this);
        }

        learnKeyDialog.show();
    }

    /**
     * learnKeyDialog must be non-null, so showMyLearnKyDialog has to be called first.
     */
    protected void setMyLearnDismissListener(DialogInterface.OnDismissListener listener) {
        learnKeyDialog.setOnDismissListener(listener);
    }

    /**
     * Dismissing fires any listener set through setMyLearnDismissListener, which in the learning
     * flow clears compositeDisposable.
     */
    protected void hideMyLearnKyDialog() {
        if (learnKeyDialog != null && learnKeyDialog.isShowing()) {
            learnKeyDialog.dismiss();
        }
    }
}
