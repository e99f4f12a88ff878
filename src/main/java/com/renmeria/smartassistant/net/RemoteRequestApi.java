/*
 * Declares Retrofit calls that each send a caller-built JSON RequestBody as a POST to the same
 * path. Each returns an RxJava Observable of WrapperRspEntity. The methods differ only in name and
 * in the payload type they expect.
 */
package com.renmeria.smartassistant.net;

import com.renmeria.smartassistant.bean.OnKeyPairResultBean;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface RemoteRequestApi {

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/app/device/index.action")
    Observable<WrapperRspEntity<Object>> AddRemoteControl(
            @Body RequestBody body);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/app/device/index.action")
    Observable<WrapperRspEntity<Object>> saveRemote(@Body RequestBody body);

    //  API 配对设备
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/app/device/index.action")
    Observable<WrapperRspEntity<OnKeyPairResultBean>> starPair(@Body RequestBody body);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/app/device/index.action")
    Observable<WrapperRspEntity<Object>> sendIrDeviceCodeBase(@Body RequestBody body);
}
