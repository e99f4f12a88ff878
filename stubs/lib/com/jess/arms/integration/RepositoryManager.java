/*
 * Stand-in for the MVPArms framework's RepositoryManager, written from this app's callers. Retrofit
 * is built on NetGlobal.RX_BASE_URL as it is when a service is asked for; when the app has repointed
 * that URL since, Retrofit is built again and the service cache emptied.
 */
package com.jess.arms.integration;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.renmeria.smartassistant.global.NetGlobal;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RepositoryManager implements IRepositoryManager {
    private final Application mApplication;
    private final OkHttpClient mClient;
    private final Gson mGson;
    private final Map<Class<?>, Object> mServices = new HashMap<>();
    private Retrofit mRetrofit;
    private String mBaseUrl;

    public RepositoryManager(Application application, OkHttpClient client, Gson gson) {
        this.mApplication = application;
        this.mClient = client;
        this.mGson = gson;
    }

    @Override
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        String baseUrl = NetGlobal.RX_BASE_URL;
        if (mRetrofit == null || !baseUrl.equals(mBaseUrl)) {
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(mClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(mGson))
                    .build();
            mBaseUrl = baseUrl;
            mServices.clear();
        }
        Object cached = mServices.get(service);
        if (cached == null) {
            cached = mRetrofit.create(service);
            mServices.put(service, cached);
        }
        return service.cast(cached);
    }

    @Override
    public Context getContext() {
        return mApplication;
    }
}
