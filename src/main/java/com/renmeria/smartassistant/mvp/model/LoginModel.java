/*
 * Sends the login and version-check requests through AWApi and reports each result to the caller.
 * A successful login first saves the username, prepares the per-user cache and stores the returned
 * user object through SPUtils. It then calls the caller's callback and broadcasts a Login event on
 * RxBus. Gson and Application arrive through the injected constructor and are released in
 * onDestroy.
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
import com.renmeria.smartassistant.mvp.contract.LoginContract;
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

@ActivityScope //这个是dagger的注解，每一个Activity都有一个这个。表明它是一个Activity中的单例
public class LoginModel extends BaseModel
        implements LoginContract.Model {
    private Gson mGson;
    private Application mApplication;

    //通过 Dagger 将 GsonRepositoryManager、Gson、Application 引入(此三个参数由框架声明)
    @Inject
    public LoginModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Runs the base class cleanup first, then drops the Gson and Application references that this
     * model holds.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Builds a "Login" action with source, flavor and the three credential fields. The result
     * reaches the caller only through the callback: onSuccess for status 1, onError for any other
     * status or a failed request.
     */
    @Override
    public void login(final String username, String psw, String jgid, final LoginCallback callback) {
        RequestBody body = new RequestBuilder("Login")
                .putSource()
                .putFlavor()
                .putData("userName", username)
                .putData("passWord", psw)
                .putData("jgid",jgid)
                .build();
        AWApi.getAPI().login(body)
                .compose(RxGenericHelper.subIoObMain())
                .subscribe(new RxJavaObserver<WrapperRspEntity<UserInfoBean>>() {
                    @Override
                    public void onNext(WrapperRspEntity<UserInfoBean> userInfoBeanWrapperRspEntity) {
                        // Only status 1 counts as success. Any other value, for example 0, wraps
                        // the whole response in a ShowThrowable so the caller can read the
                        // server's reply from the error.
                        if (1 == userInfoBeanWrapperRspEntity.getStatus()) {

                            // The username is saved and the cache is initialised for it before the
                            // user object is stored under "useinfo". All three steps finish before
                            // onSuccess runs.
                            SPUtils.putString("username", username);
                            SPUtils.initCache(username);
                            SPUtils.putObj("useinfo", userInfoBeanWrapperRspEntity.getData());
                            callback.onSuccess(userInfoBeanWrapperRspEntity.getData());

                            SLog.i("-----Login------");
                            //发送登录事件
                            RxBus.get().send(new AWEvent.Login(true));

                        } else {
                            callback.onError(new ShowThrowable(userInfoBeanWrapperRspEntity));
                        }
                    }

                    // Covers network and parsing failures. RxJavaObserver's own error handling
                    // runs first, and then the caller gets the same Throwable.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onError(e);
                    }
                });
    }

    /**
     * Builds the request map by hand instead of using RequestBuilder. The "data" key is present
     * with a null value, which HashMap allows. The response goes straight to the caller's observer
     * with no status check; it is subscribed on the IO scheduler and observed on the Android main
     * thread.
     */
    @Override
    public void GetVersion(RxJavaObserver<WrapperRspEntity<VersionInfo>> callback) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("action", "GetVersion");
        paramsMap.put("source", "android");
        paramsMap.put("data", null);
        AWApi.getAPI().GetVersion(MyRequestBody.create(paramsMap))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
