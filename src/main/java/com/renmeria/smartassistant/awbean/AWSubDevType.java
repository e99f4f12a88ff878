/*
 * Enumerates sub-device kinds with integer codes from -1 to 5. formType turns a code back into a
 * constant, and getStringType turns a constant into a display label.
 */
package com.renmeria.smartassistant.awbean;

import android.content.Context;

import com.renmeria.smartassistant.R;

public enum AWSubDevType {
    AW_REMOTE(-1),
    AW_SWITCH(0),
    AW_LIGHT_SWITCH(1),
    AW_SOCKET(2),
    AW_MAGNETIC(3), // 门磁
    AW_CURTAINS(4),
    AW_AR(5); // 红外
    private int type;
    public int getType() {
        return this.type;
    }
    AWSubDevType(int type){
        this.type=type;
    }
    /**
     * Unlike AWRmoteType.fromType, there is no default here, so any code outside -1 to 5 returns
     * null. For example, formType(6) gives null, and callers have to handle that.
     */
    public static AWSubDevType formType(int type) {
        AWSubDevType wf = null;
        switch (type) {
            case -1:
                wf = AWSubDevType.AW_REMOTE;
                break;
            case 0:
                wf = AW_SWITCH;
                break;
            case 1:
                wf = AW_LIGHT_SWITCH;
                break;
            case 2:
                wf = AW_SOCKET;
                break;
            case 3:
                wf = AW_MAGNETIC;
                break;
            case 4:
                wf = AW_CURTAINS;
                break;
            case 5:
                wf = AW_AR;
                break;
        }
        return wf;
    }


    /**
     * Codes 0 and 1 share the same switch label. Codes 3 and 5 return fixed Chinese text rather
     * than a string resource, so they do not follow the app locale. Because this.type is always
     * one of the seven codes, the empty starting value is never returned.
     */
    public String getStringType(Context ctx){
        String type="";
        switch (this.type)
        {
            case -1:
                type=ctx.getString(R.string.remote);
                break;
            case 0:
                type=ctx.getString(R.string.subdev_type_switch);
                break;
            case 1:
                type=ctx.getString(R.string.subdev_type_switch);
                break;
            case 2:
                type=ctx.getString(R.string.subdev_type_socket);
                break;
            case 3:
                type="门磁传感器";
                break;
            case 4:
                type=ctx.getString(R.string.subdev_type_curtain);
                break;
            case 5:
                type="红外传感器";
                break;
        }
        return type;
    }
}
