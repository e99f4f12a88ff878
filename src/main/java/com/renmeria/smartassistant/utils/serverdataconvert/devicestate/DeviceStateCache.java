/*
 * Keeps the last accepted status of each sub-device, keyed by sid, in one process-wide instance,
 * and uses it to correct statuses in HTTP responses. Both HTTP entry points wrap a response in an
 * Observable on the io scheduler. Then, under a lock on the shared map, each device either updates
 * the cache or has its status overwritten with the cached one. updateWebSocketSubState adds
 * devices from pushed status messages that are not cached yet. Responses are changed in place and
 * re-emitted.
 */
package com.renmeria.smartassistant.utils.serverdataconvert.devicestate;

import com.renmeria.smartassistant.awbean.AWArea;
import com.renmeria.smartassistant.awbean.AWPageWapper;
import com.renmeria.smartassistant.awbean.AWPushDevStatus;
import com.renmeria.smartassistant.awbean.AWSubDevListWapper;
import com.renmeria.smartassistant.awbean.AWSubDevices;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 将子设备的状态缓存起来，这样本地操作后服务器还没有反应之前不会刷新状态，
 * 直到服务器上报的状态时间比缓存的新5秒以上
 */
public class DeviceStateCache {
    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile DeviceStateCache instance = null;
    /**
     * Shared by all three entry points. Each whole pass over a response also locks this map, so a
     * pass's read-compare-write steps never interleave with another pass.
     */
    Map<String, DeviceStateCacheBean> stateMap = new ConcurrentHashMap<>();

    public static DeviceStateCache getInstance() {
        if (instance == null) {
            synchronized (DeviceStateCache.class) {
                if (instance == null) {
                    instance = new DeviceStateCache();
                }
            }
        }
        return instance;
    }

    /**
     * Nothing runs until subscription. The correction then runs on an io thread, and the same
     * response object is emitted.
     */
    public Observable<WrapperRspEntity<AWArea>> httpG1SubStateUpdate(WrapperRspEntity<AWArea> dataRsp) {
        return Observable.just(dataRsp)
                .subscribeOn(Schedulers.io())
                .flatMap(this::flatState);
    }

    /**
     * Same as httpG1SubStateUpdate, but for the paged sub-device list, whose groups live in
     * data.list instead of subResult.
     */
    public Observable<WrapperRspEntity<AWPageWapper<AWSubDevListWapper<AWSubDevices>>>> getSubDevListHttpG1SubStateUpdate(WrapperRspEntity<AWPageWapper<AWSubDevListWapper<AWSubDevices>>> dataRsp) {
        return Observable.just(dataRsp)
                .subscribeOn(Schedulers.io())
                .flatMap(this::flatState2);
    }

    private Observable<WrapperRspEntity<AWArea>> flatState(WrapperRspEntity<AWArea> rspEntity) {
        synchronized (stateMap) {
            for (AWSubDevListWapper<AWSubDevices> awSubDevListWapper : rspEntity.getData().subResult) {
                for (AWSubDevices awSubDevices : awSubDevListWapper.subList) {
                    DeviceStateCacheBean deviceStateCacheBean = stateMap.get(awSubDevices.sid);
                    // A device seen for the first time is cached as reported, and its status in
                    // the response is left alone.
                    if (deviceStateCacheBean == null) {
                        deviceStateCacheBean = new DeviceStateCacheBean(awSubDevices.sid, awSubDevices.subDevStatus, awSubDevices.lastTime.getTime());
                        stateMap.put(awSubDevices.sid, deviceStateCacheBean);
                        continue;
                    }
                    // The response replaces the cache only when its lastTime is more than 5000 ms
                    // newer. With a cached timestamp of 10000, a report at 15001 updates the
                    // cache, while one at 15000 or earlier gets the cached status written back
                    // into it.
                    if (awSubDevices.lastTime.getTime() - deviceStateCacheBean.timestamp > 1000 * 5) {
                        deviceStateCacheBean.state = awSubDevices.subDevStatus;
                        deviceStateCacheBean.timestamp = awSubDevices.lastTime.getTime();
                    } else {
                        awSubDevices.subDevStatus = deviceStateCacheBean.state;
                    }
                }
            }
            return Observable.just(rspEntity);

        }

    }

    /**
     * Walks rspEntity.data.list with the same first-seen and five-second rules as flatState.
     */
    private Observable<WrapperRspEntity<AWPageWapper<AWSubDevListWapper<AWSubDevices>>>> flatState2(WrapperRspEntity<AWPageWapper<AWSubDevListWapper<AWSubDevices>>> rspEntity) {
        synchronized (stateMap) {
            for (AWSubDevListWapper<AWSubDevices> awSubDevListWapper : rspEntity.data.list) {
                for (AWSubDevices awSubDevices : awSubDevListWapper.subList) {
                    DeviceStateCacheBean deviceStateCacheBean = stateMap.get(awSubDevices.sid);
                    if (deviceStateCacheBean == null) {
                        deviceStateCacheBean = new DeviceStateCacheBean(awSubDevices.sid, awSubDevices.subDevStatus, awSubDevices.lastTime.getTime());
                        stateMap.put(awSubDevices.sid, deviceStateCacheBean);
                        continue;
                    }
                    if (awSubDevices.lastTime.getTime() - deviceStateCacheBean.timestamp > 1000 * 5) {
                        deviceStateCacheBean.state = awSubDevices.subDevStatus;
                        deviceStateCacheBean.timestamp = awSubDevices.lastTime.getTime();
                    } else {
                        awSubDevices.subDevStatus = deviceStateCacheBean.state;
                    }
                }
            }
            return Observable.just(rspEntity);

        }

    }

    public Observable<AWPushDevStatus> updateWebSocketSubState(AWPushDevStatus devStatus) {
        return Observable.just(devStatus)
                .subscribeOn(Schedulers.io())
                .flatMap(this::flatSaveState);
    }

    /**
     * A bean is created from a child's flag and the message time only when its sid is not cached
     * yet. An existing bean is put back unchanged, so its state and timestamp stay as they were.
     */
    private Observable<AWPushDevStatus> flatSaveState(AWPushDevStatus devStatus) {
        synchronized (stateMap) {
            for (AWPushDevStatus.DataBean.ChildBean childBean : devStatus.data.Child) {
                DeviceStateCacheBean deviceStateCacheBean = stateMap.get(childBean.sid);
                if (deviceStateCacheBean == null) {
                    deviceStateCacheBean = new DeviceStateCacheBean(childBean.sid, childBean.flag, devStatus.time);
                }
                stateMap.put(childBean.sid, deviceStateCacheBean);
            }
            return Observable.just(devStatus);
        }

    }
}
