/*
 * Builds the command text for sending an air-conditioner code locally by delegating to the given
 * AirConfig, and returns that text for printing.
 */
package com.renmeria.smartassistant.outsideremotelib.datautils;

import com.renmeria.smartassistant.outsideremotelib.newremotecodeconfig.AirConfig;

public class LocalDataWrapper {
    /**
     * 本地空调指令发送
     *
     * @param airConfig
     * @return 用于打印
     */
    public String airIndexCalculate(AirConfig airConfig) {
        return airConfig.buildCmd();
    }

    public void noAirIndexCalculate(String remoteNameType, String key) {
    }
}
