/*
 * Runs the same key-learn and remote-save flows without Dagger or lifecycle binding. Both
 * `diyLean` and `save` add their subscriptions to one `CompositeDisposable`. `onDestroy` clears
 * that container and nulls the view. Every result and error callback checks `mRootView` first, so
 * an emission that slips past the clear is ignored. Status 1 means success for both calls; any
 * other status toasts the server message.
 */
package com.renmeria.smartassistant.mvp.presenter;

import com.renmeria.netlib.retrofit.utils.RxGenericHelper;
import com.renmeria.smartassistant.app.AppContext;
import com.renmeria.smartassistant.awbean.AWEvent;
import com.renmeria.smartassistant.bean.AddRemoteReqBean;
import com.renmeria.smartassistant.di.module.entity.DivLearnResultBean;
import com.renmeria.smartassistant.di.module.entity.DiySaveResultBean;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.mvp.contract.EasyDiyCommonContract;
import com.renmeria.smartassistant.rx.RxBus;
import com.renmeria.smartassistant.utils.ToastUtill;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Plain presenter with no injection or lifecycle binding. The caller passes in the view and model
 * and calls onDestroy when the view goes.
 */
public class EasyDiyCommonPresent {
    EasyDiyCommonContract.Model mModel;
    EasyDiyCommonContract.View mRootView;
    /**
     * `clear()` is used rather than `dispose()`, so the container stays usable. New subscriptions
     * added later are still kept and cancelled instead of being disposed immediately.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public EasyDiyCommonPresent(EasyDiyCommonContract.View view, EasyDiyCommonContract.Model model) {
        this.mRootView = view;
        this.mModel = model;
    }

    public void diyLean(String mac) {
        // `mRootView` is used here without a null check, so `diyLean` and `save` are only meant to
        // be called before `onDestroy`.
        mRootView.showLeanKeyDialog();
        mDisposables.add(mModel.diyLearn(mac).compose(RxGenericHelper.subIoObMain())
                .subscribe(divLearnResultBeanWrapperRspEntity -> diyResult(divLearnResultBeanWrapperRspEntity)
                        , throwable -> onDiyError(throwable)));
    }

    public void save(AddRemoteReqBean.DataBean dataBean) {
        mRootView.showLoading();
        mDisposables.add(mModel.saveRemote(dataBean).compose(RxGenericHelper.subIoObMain())
                .subscribe(diySaveResultBeanWrapperRspEntity -> saveResult(diySaveResultBeanWrapperRspEntity)
                        , throwable -> onSaveError(throwable)));
    }

    /**
     * Cancels a learn or save still running and lets the view go.
     */
    public void onDestroy() {
        // Clearing first disposes any pending learn or save, so their callbacks do not run against
        // the view about to be released.
        mDisposables.clear();
        mRootView = null;
    }

    private void diyResult(WrapperRspEntity<DivLearnResultBean> divLearnResultBeanWrapperRspEntity) {
        // Also returns silently if the view was released, leaving the dialog state to whoever
        // replaced the view.
        if(mRootView!=null){
            mRootView.hideLeanKeyDialog();
            // For example, status 1 with data code X calls `learnSuccess(X)`. Status 0 calls
            // `learnFail` and toasts `getMsg()`.
            if (1 == divLearnResultBeanWrapperRspEntity.getStatus()) {
                mRootView.learnSuccess(divLearnResultBeanWrapperRspEntity.getData().getCode());
            } else {
                mRootView.learnFail();
                ToastUtill.showToast(AppContext.getContext(), divLearnResultBeanWrapperRspEntity.getMsg());
            }
        }
    }

    private void saveResult(WrapperRspEntity<DiySaveResultBean> diySaveResultBeanWrapperRspEntity) {
        if (mRootView != null) {
            mRootView.hideLoading();
            if (1 == diySaveResultBeanWrapperRspEntity.getStatus()) {
                // `UpdateData` is only sent on a successful save and only while a view is
                // attached.
                RxBus.get().send(new AWEvent.UpdateData());
                mRootView.saveSuccess(diySaveResultBeanWrapperRspEntity.getData().getId());
            } else {
                ToastUtill.showToast(AppContext.getContext(), diySaveResultBeanWrapperRspEntity.getMsg());
            }
        }
    }

    private void onDiyError(Throwable throwable) {

        // The error itself is ignored. Only the dialog and the failure state are reported to the
        // view.
        if(mRootView!=null){
            mRootView.hideLeanKeyDialog();
            mRootView.learnFail();
        }
    }

    private void onSaveError(Throwable throwable) {
        if (mRootView != null) {
            mRootView.hideLoading();
            // A fixed text is used because a failed call carries no server message.
            ToastUtill.showToast(AppContext.getContext(), "保存失败");
        }


    }
}
