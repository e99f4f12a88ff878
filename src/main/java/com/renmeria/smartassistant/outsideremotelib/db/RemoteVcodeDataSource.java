/*
 * Declares the lookups a remote-control code store offers. It maps a server remote key or a device
 * name to local ids, and lists the brands, control models and signal formats tied to a device. A
 * caller can resolve the format for one device and signal, or list all of them.
 */
package com.renmeria.smartassistant.outsideremotelib.db;

import com.renmeria.smartassistant.outsideremotelib.Brands;
import com.renmeria.smartassistant.outsideremotelib.Device;
import com.renmeria.smartassistant.outsideremotelib.Formats;
import com.renmeria.smartassistant.outsideremotelib.Model;

import java.util.List;
import java.util.Map;

/**
 * 遥控数据库接口
 */
public interface RemoteVcodeDataSource {

    /**
     * 根据服务器遥控码id查出数据库中对应的sequence
     *
     * @param serverRemoteKey 服务器遥控码id
     * @param deviceId        遥控类型
     */
    int getDbSequenceByServerRemoteKey(int serverRemoteKey, int deviceId);

    /**
     * 根据设备名称返回设备id
     *
     * @param deviceName 设备名
     * @return 本地设备id
     */
    int getIdByDeviceName(String deviceName);

    /**
     * 根据设备名称返回品牌
     *
     * @param deviceName 设备名
     */
    List<Brands> getBrandsByDeviceName(String deviceName);

    /**
     * 根据品牌查询对应的控制方式
     */
    List<Model> getModelByBrands(Brands brand);

    /**
     * 根据设备的id查找所有对应的信号组合
     *
     * @param deviceId 设备id
     */
    List<Model> getModelsByDeviceId(int deviceId);

    /**
     * 根据控制方式id查找所有对应的信号组合
     *
     * @param modelId 控制方式
     */
    List<Model> getModelsByModelId(int modelId);

    /**
     * 根据设备和要控制的信号查询对应的露茜码编号
     */
    Formats getFormatsByDeviceIdFid(int deviceId, int fid);

    /**
     * 根据设备id获取所有露茜码
     */
    Map<Integer, String> getAllFormatsByDeviceId(int deviceId);

    List<Device> getAllDevice();

    /**
     * Narrows the one-key pairing model list to a single database device id, unlike the unfiltered
     * variant below.
     */
    List<Model> getAllModelsByDbdeviceIdForOneKeyPair(int dbDeviceId);

    List<Model> getAllModelsForOneKeyPair();

    /**
     * Returns whole Formats entries rather than the per-device id-to-string map above.
     */
    List<Formats> getAllFormats();
}
