/*
 * Sends the power and key tests and the final save for adding a remote to the model, and reacts to
 * the save result. Each call subscribes to the model's observable through RxGenericHelper and
 * binds it to the view's lifecycle. Success goes to a result handler and any failure goes to
 * onError. A successful save notifies the view and broadcasts on both RxBus and EventBus. Unlike
 * the constructor-injected presenters, the four framework collaborators arrive by field injection.
 */
package com.renmeria.smartassistant.mvp.presenter;

import android.app.Application;

import com.renmeria.netlib.retrofit.utils.RxGenericHelper;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.awbean.AWEvent;
import com.renmeria.smartassistant.bean.AddRemoteReqBean;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.mvp.contract.AddRemoteSelectBrandContract;
import com.renmeria.smartassistant.rx.RxBus;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

@ActivityScope
public class AddRemoteSelectBrandPresenter extends BasePresenter<AddRemoteSelectBrandContract.Model, AddRemoteSelectBrandContract.View> {
    /**
     * These four are field-injected after the constructor returns, so none of them may be used
     * inside the constructor.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public AddRemoteSelectBrandPresenter(AddRemoteSelectBrandContract.Model model, AddRemoteSelectBrandContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Calls the base teardown first, then drops the injected references so the destroyed presenter
     * holds none of them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Shares onResult and onError with testRemoteKey, so a failed request for either test surfaces
     * only as the network-error toast.
     */
    public void testPower(String deviceId, String remoteCmd) {
        mModel.testPower(deviceId, remoteCmd)
                .compose(RxGenericHelper.subIoObMain())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(this::onResult, this::onError);
    }

    public void testRemoteKey(String kindex, String device_id, String m_keyfile, String remote_control_id) {
        mModel.testRemoteKey(kindex, device_id, m_keyfile, remote_control_id)
                .compose(RxGenericHelper.subIoObMain())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(this::onResult, this::onError);
    }

    public void saveRemote(AddRemoteReqBean.DataBean dataBean) {
        mModel.saveRemote(dataBean)
                .compose(RxGenericHelper.subIoObMain())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(this::onSaveRemoteResult, this::onError);
    }

    private void onResult(WrapperRspEntity<Object> result) {
        if (1 == result.getStatus()) {
        }
    }

    /**
     * On status 1 the view is told first. Then an AWEvent.UpdateData goes out on RxBus and the
     * integer 1 is posted on EventBus under the tag "save_remote_successful", so subscribers on
     * either bus can react. Any other status shows the server's message as a toast.
     */
    private void onSaveRemoteResult(WrapperRspEntity<Object> result) {
        if (1 == result.getStatus()) {
            mRootView.onSaveRemoteSuccessful();
            RxBus.get().send(new AWEvent.UpdateData());
            EventBus.getDefault().post(1, "save_remote_successful");
        } else {
            ToastUtill.showToast(result.getMsg());
        }
    }

    /**
     * Errors are printed and shown to the user as a toast.
     */
    private void onError(Throwable t) {
        System.out.println(t.getMessage());
        ToastUtill.showToast(R.string.net_error);
    }
}
