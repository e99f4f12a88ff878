/*
 * Defines integer codes 0 to 5 for G1 sub-device types, plus a source-retained IntDef annotation
 * that lets lint check that an annotated int holds one of these six values.
 */
package com.renmeria.smartassistant.utils.serverdataconvert;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class G1SubDeviceTypeConst {
    @IntDef({M_SWITCH,LIGHT_SWICH,OUTLET,DOOR_MAGNETIC,CURTAIN,INFRARED})
    @Retention(RetentionPolicy.SOURCE)
    public  @interface G1SubDeviceType {

    }

    public static final int M_SWITCH = 0;
    public static final int LIGHT_SWICH = 1;
    public static final int OUTLET = 2;
    public static final int DOOR_MAGNETIC = 3;//门磁
    public static final int CURTAIN = 4;//窗帘
    public static final int INFRARED = 5;//红外
}
