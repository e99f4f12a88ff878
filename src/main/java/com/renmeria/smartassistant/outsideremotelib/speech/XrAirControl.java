/*
 * Builds the air-conditioner key for a voice command by steering a fresh LocalAirDataWrapper, then
 * asking it for the key index that matches this remote's key sequence. The sequence is read from
 * the local database using the remote's type and model before the attribute is examined. Each
 * recognised attribute triggers one wrapper call; an unrecognised one returns null before the
 * index lookup, which checkState reports as unsupported.
 */
package com.renmeria.smartassistant.outsideremotelib.speech;

import com.renmeria.smartassistant.di.module.entity.RemoteControl;
import com.renmeria.smartassistant.outsideremotelib.datautils.LocalAirDataWrapper;
import com.renmeria.smartassistant.outsideremotelib.db.RemoteLocalDataSource;
import com.renmeria.smartassistant.outsideremotelib.speech.internal.CtrAttr;

public class XrAirControl {

    private static String airKey = null;
    static String action(CtrAttr attr, RemoteControl control) {
        // A new wrapper per call, so each command starts from a newly built wrapper rather than
        // from the previous command's changes.
        LocalAirDataWrapper localAirDataWrapper = new LocalAirDataWrapper();
        RemoteLocalDataSource dataSource = new RemoteLocalDataSource();
        int m_key_squency = dataSource.getDbSequenceByServerRemoteKey( control.getType(), control.getModel());
        String attrCtr = attr.attr;
        String attr1 = attr.value;
        if ("温度".equals(attrCtr)) {

            if ("Integer".equals(attr.type)){
                // Byte.valueOf throws NumberFormatException for text that is not a whole number
                // from -128 to 127.
                byte tem = Byte.valueOf(attr1);
                localAirDataWrapper.temperature(tem);
            }
            //非数字量 自定义操作
            else if ("Object(digital)".equals(attr.type)) {
                // Relative changes use the direct field of an object attrValue; any other type or
                // direction leaves the temperature unchanged but still yields a key.
                if ("+".equals(attr.valueDirect)) {
                    // 温度增加
                    localAirDataWrapper.temperatureAdd();
                } else if ("-".equals(attr.valueDirect)) {
                    // 温度减小
                    localAirDataWrapper.temperatureReduce();
                }
            }

        } else if ("开关".equals(attrCtr)) {
            // On passes 0 and off passes 1 to powerChangeVoice; any other value changes nothing
            // yet still yields a key.
            if ("开".equals(attr1)) {
                // 开机
                localAirDataWrapper.powerChangeVoice(0);

            } else if ("关".equals(attr1)) {
                // 关机
                localAirDataWrapper.powerChangeVoice(1);
            }

        } else if ("摆风".equals(attrCtr)) {
            //摇头开关
            if ("关".equals(attr1)) {
            }
            localAirDataWrapper.windDirectorChange();
        } else if ("左右扫风".equals(attrCtr)) {
            //摇头开关
            if ("关".equals(attr1)) {

            }
            localAirDataWrapper.windDirectorChange();
        } else if ("上下扫风".equals(attrCtr)) {
            //摇头开关
            if ("关".equals(attr1)) {

            }
            localAirDataWrapper.windDirectorChange();
        } else if ("上".equals(attrCtr)
                || "下".equals(attrCtr)
                || "左".equals(attrCtr)
                || "右".equals(attrCtr)) {
        } else if ("制冷".equals(attrCtr)) {
            //制冷模式编号为1
            localAirDataWrapper.modeChangeVoice(1);
        } else if ("除湿".equals(attrCtr) | "干燥".equals(attrCtr)) {
            //除湿与干燥公用一个按键
            localAirDataWrapper.modeChangeVoice(2);
        } else if ("干燥".equals(attrCtr)) {
            localAirDataWrapper.modeChangeVoice(2);
        } else if ("送风".equals(attrCtr)) {
            localAirDataWrapper.modeChangeVoice(3);
        } else if ("制热".equals(attrCtr)) {
            localAirDataWrapper.modeChangeVoice(4);
        } else if ("自动".equals(attrCtr)) {
            localAirDataWrapper.modeChangeVoice(0);
        } else if ("睡眠".equals(attrCtr)) {

            // Sleep makes the same powerChangeVoice(0) call as switching on.
            localAirDataWrapper.powerChangeVoice(0);
        } else if ("风速".equals(attrCtr)) {
            if ("Object(digital)".equals(attr.type)) {

            }
            localAirDataWrapper.windSpeedChange();
        } else {
            return null;
        }
        // Both the wrapper's state and the remote's key sequence decide the key, so one command
        // can give different keys on different models.
        airKey = localAirDataWrapper.getFIndexByRemoteKeySequence(m_key_squency);
        return airKey;
    }
}
