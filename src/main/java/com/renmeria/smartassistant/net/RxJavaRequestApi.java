/*
 * Declares the backend's HTTP endpoints for Retrofit. Each method sends the caller's ready-built
 * RequestBody as a JSON POST and returns an RxJava Observable of the parsed reply. Almost every
 * method posts to one of a few shared paths, mainly the device path, so the path does not identify
 * the operation. The body the caller builds does that, and the declared return type only chooses
 * how the reply is parsed. Most replies are parsed into WrapperRspEntity with a typed payload,
 * while a few methods declare a bean as the whole reply; building bodies and handling errors are
 * left to callers.
 */
package com.renmeria.smartassistant.net;

import com.renmeria.smartassistant.awbean.AWArea;
import com.renmeria.smartassistant.awbean.AWAreaForList;
import com.renmeria.smartassistant.awbean.AWDevice;
import com.renmeria.smartassistant.awbean.AWPageWapper;
import com.renmeria.smartassistant.awbean.AWScenes;
import com.renmeria.smartassistant.awbean.AWScenesInfo;
import com.renmeria.smartassistant.awbean.AWScenesList;
import com.renmeria.smartassistant.awbean.AWSubDevListWapper;
import com.renmeria.smartassistant.awbean.AWSubDevices;
import com.renmeria.smartassistant.awbean.AWSysMessage;
import com.renmeria.smartassistant.awbean.AWUnRead;
import com.renmeria.smartassistant.bean.HostDeviceBean;
import com.renmeria.smartassistant.bean.OnKeyPairResultBean;
import com.renmeria.smartassistant.bean.SceneDetailBean;
import com.renmeria.smartassistant.bean.SceneListBean;
import com.renmeria.smartassistant.bean.SecurityListBean;
import com.renmeria.smartassistant.bean.SecuritySetBean;
import com.renmeria.smartassistant.bean.SelectElectricAppliancesList;
import com.renmeria.smartassistant.bean.VoiceCtrlRsp;
import com.renmeria.smartassistant.di.module.entity.AreaBean;
import com.renmeria.smartassistant.di.module.entity.DivLearnResultBean;
import com.renmeria.smartassistant.di.module.entity.DiySaveResultBean;
import com.renmeria.smartassistant.di.module.entity.RemoteControl;
import com.renmeria.smartassistant.di.module.entity.RemoteKeyDetailResultBean;
import com.renmeria.smartassistant.di.module.entity.TotalBean;
import com.renmeria.smartassistant.di.module.entity.UserInfoBean;
import com.renmeria.smartassistant.di.module.entity.VersionInfo;
import com.renmeria.smartassistant.di.module.entity.WeatherInfo;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.di.module.entity.XEDeviceListRsp;
import com.renmeria.smartassistant.di.module.response.SecurityRecordRes;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Returning Observable relies on an RxJava call adapter registered with the Retrofit instance;
 * with it, each subscription issues the request again. Two methods with the same path and
 * parameter differ only in what the caller puts in the body.
 */
public interface RxJavaRequestApi {

    /**
     * Interface fields are implicitly static final, which annotation values require. Retrofit
     * splits this entry at the colon into a Content-Type header and sends the body with that media
     * type instead of the one the RequestBody was created with, so every body here goes out
     * labelled as UTF-8 JSON.
     */
    String utf8header = "Content-type:application/json;charset=UTF-8";
    /**
     * Retrofit resolves paths starting with a slash against the host root of the base URL,
     * dropping any path the base URL has. The login calls and loadHomeData use paths without a
     * leading slash, which resolve relative to the base URL, so the two styles reach the same
     * place only when the base URL has no path of its own.
     */
    String userinfo = "/api/app/userinfo/index.action";
    /**
     * Used by the pairing, remote, scene, security and message calls further down. The device
     * calls near the top spell out the same path as a literal, so changing this constant does not
     * move those.
     */
    String device = "/api/app/device/index.action";
    /**
     * Used only by getAllDataByArea. loadHomeData writes the same path without the leading slash,
     * so it resolves relative to the base URL rather than from the host root.
     */
    String home = "/api/app/device/home.action";

    /**
     * 请求验证码
     */
    @POST("api/app/userlogin/index.action")
    @Headers({utf8header})
    Observable<WrapperRspEntity<Object>> requestRegisterIdentityCode(@Body RequestBody requestBody);

    /**
     * 注册新用户
     */
    @POST("api/app/userlogin/index.action")
    @Headers({utf8header})
    Observable<WrapperRspEntity<Object>> registerUser(@Body RequestBody requestBody);

    /**
     * 登陆
     */
    @POST("api/app/userlogin/index.action")
    @Headers({utf8header})
    Observable<WrapperRspEntity<UserInfoBean>> login(@Body RequestBody requestBody);

    /**
     * 查询区域对应的所有设备
     */
    @POST("/api/app/device/index.action")
    @Headers({utf8header})
    Observable<WrapperRspEntity<AWPageWapper<AWDevice>>> getDeviceList(@Body RequestBody requestBody);

    /**
     * 通用api
     */
    @POST("/api/app/device/index.action")
    @Headers({utf8header})
    Observable<WrapperRspEntity<Object>> universalApi(@Body RequestBody requestBody);

    /**
     * 区域页面
     */
    @POST("/api/app/device/index.action")
    @Headers({utf8header})
    Observable<WrapperRspEntity<ArrayList<AWAreaForList>>> getAreaList(@Body RequestBody requestBody);

    /**
     * 发送语音
     */
    @POST("/api/app/device/index.action")
    @Headers({utf8header})
    Observable<WrapperRspEntity<VoiceCtrlRsp>> sendVoiceCtrl(@Body RequestBody requestBody);

    /**
     * 添加区域
     */
    @POST("/api/app/device/index.action")
    @Headers({utf8header})
    Observable<WrapperRspEntity> addPlace(@Body RequestBody requestBody);

    /**
     * 控制情景
     */
    @POST("/api/app/device/index.action")
    @Headers({utf8header})
    Observable<WrapperRspEntity> ctrlScene(@Body RequestBody requestBody);

    /**
     * 区域下的所有设备
     */
    @POST("/api/app/device/index.action")
    @Headers({utf8header})
    Observable<WrapperRspEntity<AWPageWapper<AWDevice>>> findPlaceDeviceList(@Body RequestBody requestBody);


    /**
     * 子设备列表
     */
    @POST("/api/app/device/index.action")
    @Headers({utf8header})
    Observable<WrapperRspEntity<AWPageWapper<AWSubDevListWapper<AWSubDevices>>>> getSubDevList(@Body RequestBody requestBody);

    /**
     * 修改设备
     */
    @POST("/api/app/device/index.action")
    @Headers({utf8header})
    Observable<WrapperRspEntity> modifyDevice(@Body RequestBody requestBody);

    /**
     * 查询分类下的子设备
     */
    @POST("/api/app/device/index.action")
    @Headers({utf8header})
    Observable<WrapperRspEntity<ArrayList<AWSubDevices>>> getSubDevByFsid(@Body RequestBody requestBody);
    /**
     * 更新用户信息
     */
    @POST("/api/app/userinfo/index.action")
    @Headers({utf8header})
    Observable<WrapperRspEntity> modifyUser(@Body RequestBody requestBody);

    /**
     * 查询子设备
     */
    @POST("/api/app/device/index.action")
    @Headers({utf8header})
    Observable<WrapperRspEntity<HostDeviceBean>> findDeviceInfo(@Body RequestBody requestBody);

    /**
     * 发送指令
     */
    @POST("/api/app/device/index.action")
    @Headers({utf8header})
    Observable<WrapperRspEntity> ctrlSubDevice(@Body RequestBody requestBody);

    /**
     * 查询用户
     */
    @POST("/api/app/userinfo/index.action")
    @Headers({utf8header})
    Observable<WrapperRspEntity<UserInfoBean>> getUser(@Body RequestBody requestBody);

    /**
     * 查询天气
     */
    @POST("/api/app/userinfo/index.action")
    @Headers({utf8header})
    Observable<WrapperRspEntity<WeatherInfo>> getWeatherInfo(@Body RequestBody requestBody);

    /**
     * 更新版本
     */
    @POST("/api/app/index.action")
    @Headers({utf8header})
    Observable<WrapperRspEntity<VersionInfo>> GetVersion(@Body RequestBody requestBody);

    /**
     *查询添加的设备
     */
    @Headers({utf8header})
    @POST(device)
    Observable<WrapperRspEntity<XEDeviceListRsp>> queryAllXEDevice(@Body RequestBody requestBody);

    /**
     *添加设备
     */
    @Headers({utf8header})
    @POST(device)
    Observable<WrapperRspEntity> AddDevice(@Body RequestBody requestBody);

    /**
     *获取设备状态
     */
    @Headers({utf8header})
    @POST(device)
    Observable<WrapperRspEntity<TotalBean>> GetDeviceStatus(@Body RequestBody requestBody);

    /**
     *发送指令
     */
    @Headers({utf8header})
    @POST(device)
    Observable<WrapperRspEntity<Object>> sendOrder(@Body RequestBody requestBody);

    /**
     *删除设备
     */
    @Headers({utf8header})
    @POST(device)
    Observable<WrapperRspEntity<Object>> delDevice(@Body RequestBody requestBody);

    /**
     * 通过区域获取所有的数据
     */
    @POST(home)
    @Headers({utf8header})
    Observable<WrapperRspEntity<AWArea>> getAllDataByArea(@Body RequestBody requestBody);


    /**
     * 添加情景
     */
    @POST(device)
    @Headers({utf8header})
    Observable<WrapperRspEntity<Object>> addScene(@Body RequestBody requestBody);


    /**
     * 修改情景
     */
    @POST(device)
    @Headers({utf8header})
    Observable<WrapperRspEntity<Object>> modifyScenesInfo(@Body RequestBody requestBody);



    /**
     * 删除情景
     */
    @POST(device)
    @Headers({utf8header})
    Observable<WrapperRspEntity> delScene(@Body RequestBody requestBody);

    /**
     * 查询场景
     */
    @Headers({utf8header})
    @POST(device)
    Observable<WrapperRspEntity<AWScenes>> ScenePage2(@Body RequestBody requestBody);

    /**
     * 查询区域
     */
    @Headers({utf8header})
    @POST(device)
    Observable<WrapperRspEntity<ArrayList<AreaBean>>> placePage(@Body RequestBody requestBody);
    /**
     * 区域删除
     */
    @Headers({utf8header})
    @POST(device)
    Observable<WrapperRspEntity<TotalBean>> delPlace(@Body RequestBody requestBody);

    /**
     * 添加情景到快捷操作
     */
    @Headers({utf8header})
    @POST(device)
    Observable<WrapperRspEntity<Object>> showSceneInFast(@Body RequestBody requestBody);


    /**
     * 修改用户密码
     */
    @Headers({utf8header})
    @POST(userinfo)
    Observable<WrapperRspEntity> updatePsw(@Body RequestBody requestBody);

    /**
     * 发送修改用户密码验证码
     */
    @Headers({utf8header})
    @POST(userinfo)
    Observable<WrapperRspEntity> sendUpdatePswCode(@Body RequestBody requestBody);

    /**
     * Declared without WrapperRspEntity, so the whole reply body is mapped onto SceneDetailBean,
     * and any status fields in the reply are visible only if that bean declares them.
     */
    @Headers({utf8header})
    @POST(device)
    Observable<SceneDetailBean> aquireSceneDetailMsg(@Body RequestBody requestBody);

    /**
     * 假红外学习
     */
    @Headers({utf8header})
    @POST(device)
    Observable<WrapperRspEntity<Object>> sendIrDeviceCodeBase(@Body RequestBody requestBody);

    /**
     * 开始配对
     */
    @Headers({utf8header})
    @POST(device)
    Observable<WrapperRspEntity<OnKeyPairResultBean>> starPair(@Body RequestBody requestBody);

    /**
     * 通过区域获取所有的数据
     */
    @POST("api/app/device/home.action")
    @Headers({utf8header})
    Observable<WrapperRspEntity<ArrayList<AreaBean>>> loadHomeData(@Body RequestBody requestBody);

    /**
     * 开始自由学习
     */
    @Headers({utf8header})
    @POST(device)
    Observable<WrapperRspEntity<DivLearnResultBean>> dirLearn(@Body RequestBody requestBody);

    /**
     * 添加遥控设备
     */
    @Headers(value = {utf8header})
    @POST(device)
    Observable<WrapperRspEntity<Object>> AddRemoteControl(@Body RequestBody requestBody);


    /**
     * 获取遥控详情
     */
    @Headers(value = {utf8header})
    @POST(device)
    Observable<WrapperRspEntity<RemoteKeyDetailResultBean>> getRemoteKeyDetail(@Body RequestBody requestBody);

    /**
     * 获取遥控列表
     */
    @Headers(value = {utf8header})
    @POST(device)
    Observable<WrapperRspEntity<AWPageWapper<AWSubDevListWapper<RemoteControl>>>> getRemoteList(@Body RequestBody requestBody);

    /**
     * 自编按键发送
     */
    @Headers(value = {utf8header})
    @POST(device)
    Observable<WrapperRspEntity<Object>> saveRemoteObj(@Body RequestBody requestBody);


    /**
     * 自编按键保存遥控器
     */
    @Headers(value = {utf8header})
    @POST(device)
    Observable<WrapperRspEntity<DiySaveResultBean>> saveRemote(@Body RequestBody requestBody);


    /**
     * 修改红外设备
     */
    @Headers(value = {utf8header})
    @POST(device)
    Observable<WrapperRspEntity<Object>> modifyRemotes(@Body RequestBody requestBody);


    /**
     * The Object payload type leaves any returned data in whatever generic form the converter
     * produces, so a caller must inspect it before use.
     */
    @Headers(value = {utf8header})
    @POST(device)
    Observable<WrapperRspEntity<Object>> delRemotes(@Body RequestBody requestBody);

    /**
     * 情景设置里面集合
     */
    @Headers(value = {utf8header})
    @POST(device)
    Observable<WrapperRspEntity<SelectElectricAppliancesList>> addSceneSelectDevice(@Body RequestBody requestBody);

    /**
     * ScenePage and ScenePage2 ask the same path for SceneListBean and AWScenes, while this asks
     * it for AWScenesList. Only body and parse type separate the three.
     */
    @Headers(value = {utf8header})
    @POST(device)
    Observable<WrapperRspEntity<AWScenesList>> getSceneList(@Body RequestBody requestBody);

    /**
     * Same path and parameter type as ScenePage2; on the client side only the expected payload,
     * SceneListBean here, tells them apart.
     */
    @Headers(value = {utf8header})
    @POST(device)
    Observable<WrapperRspEntity<SceneListBean>> ScenePage(@Body RequestBody requestBody);

    /**
     * 情景设置里面集合
     */
    @Headers(value = {utf8header})
    @POST(device)
    Observable<WrapperRspEntity<AWScenesInfo>> getScenesInfo(@Body RequestBody requestBody);


    /**
     * modifyDevice posts to the same path through a literal and declares a raw WrapperRspEntity,
     * while this one declares an Object payload.
     */
    @Headers(value = {utf8header})
    @POST(device)
    Observable<WrapperRspEntity<Object>> modifySubDev(@Body RequestBody requestBody);

    /**
     * Expects an Integer payload, so a reply whose data is not a number fails parsing and reaches
     * the subscriber as an error, not as a result.
     */
    @Headers(value = {utf8header})
    @POST(device)
    Observable<WrapperRspEntity<Integer>> delScenesInfo(@Body RequestBody requestBody);


    /**
     * Like securityList and getSecurityRecord, this reply is parsed directly into its own bean
     * rather than through WrapperRspEntity.
     */
    @Headers(value = {utf8header})
    @POST(device)
    Observable<SecuritySetBean> getSecuritySetting(@Body RequestBody requestBody);


    /**
     * Raw WrapperRspEntity leaves the payload type unchecked, so any data read from it comes back
     * untyped and must be cast.
     */
    @Headers(value = {utf8header})
    @POST(device)
    Observable<WrapperRspEntity> updateSecuritySetting(@Body RequestBody requestBody);

    /**
     * Parsed straight into SecurityRecordRes, a class from the response package rather than the
     * entity wrapper.
     */
    @Headers(value = {utf8header})
    @POST(device)
    Observable<SecurityRecordRes> getSecurityRecord(@Body RequestBody requestBody);

    @Headers(value = {utf8header})
    @POST(device)
    Observable<WrapperRspEntity> deleteSecurityItem(@Body RequestBody requestBody);

    @Headers(value = {utf8header})
    @POST(device)
    Observable<SecurityListBean> securityList(@Body RequestBody requestBody);

    @Headers(value = {utf8header})
    @POST(device)
    Observable<WrapperRspEntity> updateSecurityListState(@Body RequestBody requestBody);

    @Headers(value = {utf8header})
    @POST(device)
    Observable<WrapperRspEntity> modifySecurityItem(@Body RequestBody requestBody);


    /**
     * addScenesInfo, addScene, modifyScenesInfo and updateScene all post to the device path with
     * Object payloads; nothing but the body distinguishes them.
     */
    @Headers(value = {utf8header})
    @POST(device)
    Observable<WrapperRspEntity<Object>> addScenesInfo(@Body RequestBody requestBody);

    @Headers(value = {utf8header})
    @POST(device)
    Observable<WrapperRspEntity<Object>> delSubDevice(@Body RequestBody requestBody);

    @Headers(value = {utf8header})
    @POST(device)
    Observable<WrapperRspEntity<Object>> delSysMsg(@Body RequestBody requestBody);

    /**
     * delSysMsg uses the same path, so a body meant for one of these sent through the other is
     * parsed against the wrong type.
     */
    @Headers(value = {utf8header})
    @POST(device)
    Observable<WrapperRspEntity<AWSysMessage>> getSystemMsg(@Body RequestBody requestBody);

    /**
     * Shares its path and VersionInfo payload with GetVersion. The JSON Content-Type header
     * applies here too, so whatever body is passed is labelled as JSON.
     */
    @Headers(value = {utf8header})
    @POST("/api/app/index.action")
    Observable<WrapperRspEntity<VersionInfo>> UploadFile(@Body RequestBody requestBody);

    /**
     * The message type to count can only travel in the body, since nothing in the signature
     * carries it.
     */
    @Headers(value = {utf8header})
    @POST(device)
    Observable<WrapperRspEntity<AWUnRead>> getUnReadMsgCountByType(@Body RequestBody requestBody);

    /**
     * 更新情景
     */
    @Headers(value = {utf8header})
    @POST(device)
    Observable<WrapperRspEntity<Object>> updateScene(@Body RequestBody requestBody);

    /**
     * 语音会话
     */
    @Headers(value = {utf8header})
    @POST(device)
    Observable<WrapperRspEntity<VoiceCtrlRsp>> voiceSession(@Body RequestBody requestBody);
}
