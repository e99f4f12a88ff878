/*
 * Handles the registration screen's network calls: requesting a verification code, registering a
 * user, uploading a head picture and logging in. Three of these methods pass the caller's observer
 * straight to the API call, subscribed on the IO scheduler and observed on the Android main
 * thread. Login wraps the caller's LoginCallback instead and, on success, writes the username and
 * cache to SPUtils and broadcasts a Login event. Gson and Application come from the constructor
 * and are cleared in onDestroy.
 */
package com.renmeria.smartassistant.mvp.model;

import android.app.Application;

import com.renmeria.netlib.retrofit.MyRequestBody;
import com.renmeria.netlib.retrofit.RxJavaObserver;
import com.renmeria.netlib.retrofit.utils.RxGenericHelper;
import com.renmeria.smartassistant.awbean.AWEvent;
import com.renmeria.smartassistant.di.module.entity.UserInfoBean;
import com.renmeria.smartassistant.di.module.entity.VersionInfo;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.mvp.callbacks.LoginCallback;
import com.renmeria.smartassistant.mvp.contract.RegisterContract;
import com.renmeria.smartassistant.net.AWApi;
import com.renmeria.smartassistant.net.RequestBuilder;
import com.renmeria.smartassistant.rx.RxBus;
import com.renmeria.smartassistant.utils.SPUtils;
import com.renmeria.smartassistant.utils.ShowThrowable;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.lordario.SLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class RegisterModel extends BaseModel implements RegisterContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public RegisterModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }


    /**
     * Calls the base cleanup before dropping the two references this model holds.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Sends a "regCode" action that carries the flavor and the phone number under "tel", with no
     * source field. The caller's observer receives the raw wrapped response and must check its
     * status itself.
     */
    @Override
    public void requestRegisterIdentityCode(String phoneNumber, RxJavaObserver<WrapperRspEntity<Object>> callback) {
        RequestBody body = new RequestBuilder("regCode")
                .putFlavor()
                .putData("tel", phoneNumber)
                .build();
        AWApi.getAPI().requestRegisterIdentityCode(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Sends the same "Login" request fields as LoginModel, with the data fields added before
     * source and flavor. The result goes to the callback: onSuccess for status 1, onError
     * otherwise.
     */
    @Override
    public void login(String username, String psw, String jgid, final LoginCallback callback) {
        RequestBody body = new RequestBuilder("Login")
                .putData("userName", username)
                .putData("passWord", psw)
                .putData("jgid", jgid)
                .putSource()
                .putFlavor()
                .build();
        AWApi.getAPI().login(body)
                .compose(RxGenericHelper.subIoObMain())
                .subscribe(new RxJavaObserver<WrapperRspEntity<UserInfoBean>>() {
                    @Override
                    public void onNext(WrapperRspEntity<UserInfoBean> userInfoBeanWrapperRspEntity) {
                        // Status 1 means success. On any other status, the response is wrapped in
                        // a ShowThrowable and sent to onError.
                        if (1 == userInfoBeanWrapperRspEntity.getStatus()) {
                            // Saves the username and initialises the cache for it before the
                            // callback runs. Unlike LoginModel, this path stores no user object
                            // under "useinfo".
                            SPUtils.putString("username", username);
                            SPUtils.initCache(username);
                            callback.onSuccess(userInfoBeanWrapperRspEntity.getData());

                            SLog.i("-----Login------");
                            //发送登录事件
                            RxBus.get().send(new AWEvent.Login(true));
                        } else {
                            callback.onError(new ShowThrowable(userInfoBeanWrapperRspEntity));
                        }
                    }

                    // Transport or parsing errors go through RxJavaObserver's handling first and
                    // are then forwarded unchanged to the callback.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onError(e);
                    }
                });
    }

    /**
     * The caller builds the whole request body, and it is sent as is; this method only adds the
     * threading and subscribes the caller's observer.
     */
    @Override
    public void registerUser(RequestBody body, RxJavaObserver<WrapperRspEntity<Object>> callback) {
        AWApi.getAPI().registerUser(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Wraps the base64 image text as "file", with type "jpeg", inside an "UploadFile" action. No
     * source or flavor is added, because the map is built by hand rather than with RequestBuilder.
     */
    @Override
    public void uploadHeadPic(String imgbase64, RxJavaObserver<WrapperRspEntity<VersionInfo>> callback) {
        final Map<String, String> data = new HashMap<>();
        data.put("file", imgbase64);
        data.put("type", "jpeg");
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("action", "UploadFile");
        paramsMap.put("data", data);
        AWApi.getAPI().UploadFile(MyRequestBody.create(paramsMap))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
