/*
 * Presents the scene screen. It asks the model for the scene list, triggers a scene, toggles
 * whether a scene appears on the home page, and deletes scenes, then reports each outcome to the
 * view. Every request is bound to the view's lifecycle, and its success and error handlers run
 * back in this class. The control, home-show and delete calls show a loading indicator first and
 * hide it again in their result handler or in the shared error handler. A response status of 1 is
 * treated as success throughout.
 */
package com.renmeria.smartassistant.mvp.presenter;

import android.app.Application;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.app.AppContext;
import com.renmeria.smartassistant.awbean.AWEvent;
import com.renmeria.smartassistant.awbean.AWScenes;
import com.renmeria.smartassistant.awbean.AWScenesList;
import com.renmeria.smartassistant.bean.SceneBean;
import com.renmeria.smartassistant.bean.SceneListBean;
import com.renmeria.smartassistant.bean.SceneRspBean;
import com.renmeria.smartassistant.bean.ScheduledTaskBean;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.mvp.contract.SceneContract;
import com.renmeria.smartassistant.rx.RxBus;
import com.renmeria.smartassistant.utils.RxGenericOnError;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ScenePresenter extends BasePresenter<SceneContract.Model, SceneContract.View> {
    /**
     * Injected helpers kept next to the model and view; onDestroy sets each one to null after the
     * base teardown.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public ScenePresenter(SceneContract.Model model, SceneContract.View rootView,
                          RxErrorHandler handler, Application application,
                          ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Loads one page of scenes without a loading indicator. Results go to getSceneResult2 and
     * failures go to the generic error handler. delSceneResult calls this with 1 to reload the
     * first page.
     */
    public void getSceneList(int pageNo) {
        mModel.getSceneList(pageNo).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(this::getSceneResult2, RxGenericOnError::onError);
    }

    /**
     * 控制场景
     *
     * @param idScene 场景id
     */
    public void ctrScene(long idScene) {
        // Loading is shown before subscribing, and either ctrSceneResult or ctrSceneError hides it
        // again, so both outcomes close the indicator.
        mRootView.showLoading();
        mModel.ctrScene(idScene).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(this::ctrSceneResult, this::ctrSceneError);
    }

    /**
     * 是否在首页显示
     *
     * @param homeShow 首页显示状态
     * @param sid      场景id
     */
    public void homeShow(int homeShow, int sid) {
        mRootView.showLoading();
        // The error path is shared with ctrScene and delScene, so a failed toggle also broadcasts
        // a scene refresh event.
        mModel.homeShow(homeShow, sid).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(this::homeShowResult, this::ctrSceneError);
    }

    /**
     * 删除场景
     */
    public void delScene(AWScenes scene) {
        mRootView.showLoading();
        mModel.delScene(scene).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(this::delSceneResult, this::ctrSceneError);
    }

    /**
     * 获取场景列表
     */
    private void getSceneResult(WrapperRspEntity<SceneListBean> response) {
        if (1 == response.getStatus()) {
            ArrayList<SceneRspBean> rspList = response.getData().getList();
            ArrayList<SceneBean> list = new ArrayList<>();
            if (rspList != null) {
                for (SceneRspBean srb : rspList) {

                    SceneBean sb = new SceneBean();
                    sb.setId(srb.getId());
                    sb.setIcon(srb.getImg());
                    sb.setTitle(srb.getSceneName());
                    sb.setScheduledTask(new ScheduledTaskBean(srb.getTaskTime(), srb.getTaskDay()));
                    sb.setCmdType(srb.getCmdType());
                    sb.setFlag(srb.getFlag());
                    list.add(sb);
                }
            }
        }
    }

    private void getSceneResult2(WrapperRspEntity<AWScenesList> response) {
        // Status 1 forwards the server's scene list to the view unchanged; any other status is
        // ignored, so the view keeps its current content.
        if (1 == response.status) {
            ArrayList<AWScenes> rspList = response.data.scenes;
            ((SceneContract.View) mRootView).showDatas(rspList);
        }
    }

    /**
     * 控制场景结果
     */
    private void ctrSceneResult(WrapperRspEntity response) {
        mRootView.hideLoading();
        // On success a fixed "command sent" message is shown; otherwise the message text from the
        // server response is shown.
        if (1 == response.getStatus()) {
            ToastUtill.showToast(AppContext.getContext(), "指令已发送");
        } else {
            ToastUtill.showToast(AppContext.getContext(), response.getMsg());
        }
    }

    /**
     * 指否首页显示结果
     */
    private void homeShowResult(WrapperRspEntity response) {
        mRootView.hideLoading();
        if (1 == response.getStatus()) {
            ToastUtill.showToast("修改成功");
            // The update event tells subscribed screens to reload their scenes, so the changed
            // home-page flag appears there.
            RxBus.get().send(new AWEvent.UpdateScene());//通知场景界面刷新
        } else {
            ToastUtill.showToast(AppContext.getContext(), response.getMsg());
        }
    }

    /**
     * 删除场景
     */
    private void delSceneResult(WrapperRspEntity response) {
        mRootView.hideLoading();
        if (1 == response.getStatus()) {
            ToastUtill.showToast(AppContext.getContext(), "删除场景成功");
            // On success the list is reloaded from page 1, which refreshes the view without the
            // deleted scene.
            getSceneList(1);
        } else {
            ToastUtill.showToast(AppContext.getContext(), "删除场景失败");
        }
    }

    private void ctrSceneError(Throwable throwable) {
        // Shared failure handler for the control, home-show and delete requests. It hides the
        // loading indicator, shows the network-error string, and broadcasts the scene update event
        // so listeners reload from the server.
        mRootView.hideLoading();
        ToastUtill.showToast(AppContext.getContext(), R.string.net_error);
        RxBus.get().send(new AWEvent.UpdateScene());
    }
}
