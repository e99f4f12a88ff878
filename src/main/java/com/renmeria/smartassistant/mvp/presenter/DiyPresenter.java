/*
 * Runs two network flows for a remote-key screen: learning a key from a device identified by
 * `mac`, and saving a remote. `diyLean` shows a learn dialog and subscribes to `mModel.diyLearn`.
 * The result goes to `diyResult` or `onDiyError`, and both close that dialog. `save` shows
 * loading, and its results go to `saveResult` or `onSaveError`. On status 1, `saveResult` posts
 * `AWEvent.UpdateData` on `RxBus` and passes the new id to the view. Both streams go through
 * `RxGenericHelper.subIoObMain()` before subscribing. The injected fields are filled in by Dagger
 * and cleared again in `onDestroy`.
 */
package com.renmeria.smartassistant.mvp.presenter;

import android.app.Application;

import com.renmeria.netlib.retrofit.utils.RxGenericHelper;
import com.renmeria.smartassistant.app.AppContext;
import com.renmeria.smartassistant.awbean.AWEvent;
import com.renmeria.smartassistant.bean.AddRemoteReqBean;
import com.renmeria.smartassistant.di.module.entity.DivLearnResultBean;
import com.renmeria.smartassistant.di.module.entity.DiySaveResultBean;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.mvp.contract.DiyContract;
import com.renmeria.smartassistant.rx.RxBus;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class DiyPresenter extends BasePresenter<DiyContract.Model, DiyContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    /**
     * Holds only the most recent learn subscription. A second `diyLean` call overwrites it, so
     * `clearDiySubsribe` can then cancel only the newer one.
     */
    Disposable diyLearnSubscribe;

    @Inject
    public DiyPresenter(DiyContract.Model model, DiyContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected references are dropped after `super.onDestroy()` runs, so the presenter
        // keeps none of them once the view is gone.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void diyLean(String mac) {
        // The dialog is shown before subscribing, because every outcome path (`diyResult` and
        // `onDiyError`) hides it again.
        mRootView.showLeanKeyDialog();
        diyLearnSubscribe = mModel.diyLearn(mac).compose(RxGenericHelper.subIoObMain())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(divLearnResultBeanWrapperRspEntity -> diyResult(divLearnResultBeanWrapperRspEntity)
                        , throwable -> onDiyError(throwable));
    }

    public void clearDiySubsribe() {
        // Does nothing when no learn was started or it has already ended, so it is fine to call
        // more than once.
        if (diyLearnSubscribe != null && !diyLearnSubscribe.isDisposed()) {
            diyLearnSubscribe.dispose();
        }
    }


    public void save(AddRemoteReqBean.DataBean dataBean) {
        mRootView.showLoading();
        // This subscription is not stored in `diyLearnSubscribe`, so `clearDiySubsribe` does not
        // cancel a running save.
        mModel.saveRemote(dataBean).compose(RxGenericHelper.subIoObMain())
                .subscribe(diySaveResultBeanWrapperRspEntity -> saveResult(diySaveResultBeanWrapperRspEntity)
                        , throwable -> onSaveError(throwable));
    }

    private void diyResult(WrapperRspEntity<DivLearnResultBean> divLearnResultBeanWrapperRspEntity) {
        mRootView.hideLeanKeyDialog();
        // Status 1 counts as success: the learned code from the data is handed to the view. Any
        // other status marks the learn as failed and shows the server's message.
        if (1 == divLearnResultBeanWrapperRspEntity.getStatus()) {
            mRootView.learnSuccess(divLearnResultBeanWrapperRspEntity.getData().getCode());
        } else {
            mRootView.learnFail();
            ToastUtill.showToast(AppContext.getContext(), divLearnResultBeanWrapperRspEntity.getMsg());
        }
    }

    private void saveResult(WrapperRspEntity<DiySaveResultBean> diySaveResultBeanWrapperRspEntity) {
        // When `mRootView` is null, the result is dropped entirely, including the `UpdateData`
        // event.
        if (mRootView != null) {
            mRootView.hideLoading();
            if (1 == diySaveResultBeanWrapperRspEntity.getStatus()) {
                // The update event is posted before the view receives the saved id.
                RxBus.get().send(new AWEvent.UpdateData());
                mRootView.saveSuccess(diySaveResultBeanWrapperRspEntity.getData().getId());
            } else {
                ToastUtill.showToast(AppContext.getContext(), diySaveResultBeanWrapperRspEntity.getMsg());
            }
        }
    }

    /**
     * The throwable is not inspected. A network error fails the learn without a toast, unlike a
     * non-1 status.
     */
    private void onDiyError(Throwable throwable) {
        mRootView.hideLeanKeyDialog();
        mRootView.learnFail();
    }

    private void onSaveError(Throwable throwable) {
        if (mRootView != null) {
            mRootView.hideLoading();
            // A fixed message is shown here, because no server message exists when the call itself
            // fails.
            ToastUtill.showToast(AppContext.getContext(), "保存失败");
        }


    }

}
