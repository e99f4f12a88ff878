/*
 * Static helpers that pass a key code, and optionally a device type, straight to a
 * GetModelInterface and return the Model it produces.
 */
package com.renmeria.smartassistant.outsideremotelib;

import com.renmeria.smartassistant.outsideremotelib.newremotecodeconfig.GetModelInterface;

/*
 * 一键对频获取遥控器信息
 */
public class OneKeyPairGetModel {
    public static Model get(GetModelInterface getter, String keyCode) {
        return getter.get(keyCode);
    }
    
    public static Model get(GetModelInterface getter, String keyCode, int deviceType) {
        return getter.get(keyCode, deviceType);
    }
}
