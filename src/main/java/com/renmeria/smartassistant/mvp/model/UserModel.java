/*
 * Sends the version check on an IO thread and hands the parsed reply to the caller's observer on
 * the main thread. The other members only keep and drop the injected objects. The request body is
 * a plain map passed through MyRequestBody.create.
 */
package com.renmeria.smartassistant.mvp.model;

import android.app.Application;

import com.renmeria.netlib.retrofit.MyRequestBody;
import com.renmeria.netlib.retrofit.RxJavaObserver;
import com.renmeria.smartassistant.di.module.entity.VersionInfo;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.mvp.contract.UserContract;
import com.renmeria.smartassistant.net.AWApi;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Model of the "me" tab. Only the version check goes through here, built the same way as
 * LoginModel's.
 */
@ActivityScope
public class UserModel extends BaseModel implements UserContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public UserModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Drops the injected references after the base cleanup. The version call stores no
     * subscription here, so a request already in flight still reports to the observer it was
     * given.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The caller's observer gets the result on the main thread; data is sent as null.
     */
    @Override
    public void GetVersion(RxJavaObserver<WrapperRspEntity<VersionInfo>> callback) {
        // The body is built as a map holding the action name, the client source and an explicit
        // data entry set to null.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("action", "GetVersion");
        paramsMap.put("source", "android");
        paramsMap.put("data", null);
        // subscribeOn runs the call on IO and unsubscribeOn disposes there too. observeOn delivers
        // onNext and onError on the main thread, so the observer may update views directly.
        // Nothing is sent until subscribe is called.
        AWApi.getAPI().GetVersion(MyRequestBody.create(paramsMap))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
