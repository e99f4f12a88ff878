/*
 * Sends new scenes and scene updates to AWApi and loads one scene's detail from it. addScene and
 * updateScene wrap a request bean in MyRequestBody and run the call through RxGenericHelper. Both
 * share addSceneResult and addSceneError, so the screen closes after either kind of successful
 * save. aquireSceneDetailMsg sets its own schedulers and handles the reply inline. Each
 * subscription is passed to addDispose, which registers it with the presenter.
 */
package com.renmeria.smartassistant.mvp.presenter;

import android.app.Application;

import com.renmeria.netlib.retrofit.MyRequestBody;
import com.renmeria.netlib.retrofit.utils.RxGenericHelper;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.bean.SceneDetailBean;
import com.renmeria.smartassistant.bean.ScheduledTaskBean;
import com.renmeria.smartassistant.bean.request.AddSceneRequestBean;
import com.renmeria.smartassistant.bean.request.UpdateSceneRequestBean;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.mvp.contract.AddSceneContract;
import com.renmeria.smartassistant.net.AWApi;
import com.renmeria.smartassistant.net.RequestBuilder;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class AddScenePresenter extends BasePresenter<AddSceneContract.Model, AddSceneContract.View>{
    /**
     * Constructor-injected collaborators; onDestroy sets all four to null.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public AddScenePresenter(AddSceneContract.Model model, AddSceneContract.View rootView,RxErrorHandler handler, Application application,ImageLoader imageLoader, AppManager appManager) {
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
     * Writes into addSceneRequestBean.data without creating it, so AddSceneRequestBean must build
     * its data object itself. flag is fixed at 2 for a new scene, whereas updateScene takes it
     * from the caller.
     */
    public void addScene(String icon, String sceneName, List<SceneDetailBean.DataBean.ItemsBean> list, ScheduledTaskBean scheduledTaskBean){
        AddSceneRequestBean addSceneRequestBean = new AddSceneRequestBean();
        addSceneRequestBean.data.img = icon;
        addSceneRequestBean.data.items = list;
        addSceneRequestBean.data.sceneName = sceneName;
        addSceneRequestBean.data.flag= 2;
        addSceneRequestBean.data.scheduledTask = scheduledTaskBean;

        // No showLoading call is made here, yet both handlers call hideLoading, so any loading
        // indicator the caller showed before addScene is hidden when the request finishes.
        addDispose(AWApi.getAPI().addScenesInfo(MyRequestBody.create(addSceneRequestBean))
                .compose(RxGenericHelper.subIoObMain())
                .subscribe(this::addSceneResult, this::addSceneError)); //网络请求
    }

    /**
     * Unlike addScene, this creates the DataBean explicitly before filling it. sid selects the
     * scene being modified, and changeList is sent as that scene's items.
     */
    public void updateScene(String icon, String sceneName,int sceneId, List<SceneDetailBean.DataBean.ItemsBean> changeList, ScheduledTaskBean scheduledTaskBean, int flag) {
        UpdateSceneRequestBean addSceneRequestBean = new UpdateSceneRequestBean();
        addSceneRequestBean.data = new UpdateSceneRequestBean.DataBean();
        addSceneRequestBean.data.sid = sceneId;
        addSceneRequestBean.data.img = icon;
        addSceneRequestBean.data.items = changeList;
        addSceneRequestBean.data.sceneName = sceneName;
        addSceneRequestBean.data.scheduledTask = scheduledTaskBean;
        addSceneRequestBean.data.flag = flag;
        addDispose(AWApi.getAPI().modifyScenesInfo(MyRequestBody.create(addSceneRequestBean))
                .compose(RxGenericHelper.subIoObMain())
                .subscribe(this::addSceneResult, this::addSceneError)); //网络请求
    }

    /**
     * Loading is shown before the request so that both the success and the error branch below can
     * hide it.
     */
    public void aquireSceneDetailMsg(int sid) {
        mRootView.showLoading();
        // The request names the server method "GetSceneDetailV2" with sid as its only data field.
        // The work and its disposal run on the io scheduler, and the result arrives on the Android
        // main thread, where the view can be touched.
        addDispose(AWApi.getAPI().aquireSceneDetailMsg(new RequestBuilder("GetSceneDetailV2").putData("sid", sid).build())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    mRootView.hideLoading();
                    // Status 1 counts as success and passes response.data to the view; any other
                    // status shows the server's msg text.
                    if(response.status == 1){
                        mRootView.showDetail(response.data);
                    }
                    else{
                        ToastUtill.showToast(response.msg);
                    }
                }, throwable -> {
                    // A transport failure hides loading and shows the generic network-error string
                    // instead of a server message.
                    mRootView.hideLoading();
                    ToastUtill.showToast(R.string.net_error);
                }));
    }

    /**
     * Used for both add and update. Status 1 shows the saved toast and closes the screen through
     * killMyself; any other status keeps the screen open and shows rspEntity.msg.
     */
    private void addSceneResult(WrapperRspEntity<Object> rspEntity) {
        mRootView.hideLoading();
        if (rspEntity.status == 1){
            ToastUtill.showToast(R.string.save_suc);
            mRootView.killMyself();
        }
        else{
            ToastUtill.showToast(rspEntity.msg);
        }
    }

    private void addSceneError(Throwable t) {
        mRootView.hideLoading();
        ToastUtill.showToast(R.string.net_error);
    }
}
