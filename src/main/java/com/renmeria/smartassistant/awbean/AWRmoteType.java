/*
 * Enumerates remote types with integer codes, and maps a code back to its constant through
 * fromType.
 */
package com.renmeria.smartassistant.awbean;

public enum AWRmoteType {
    /**
     * -99 lies outside the 0 to 10 range used by all the other constants.
     */
    R_ADD(-99),
    R_DIV(0),
    R_AIR_CON(1),// 空调
    R_TV(2),// 电视
    R_TV_BOX(3),// 机顶盒
    R_DVD(4),// DVD
    R_FAN(5),// 风扇
    R_AIR_CLEAN(6),// 空气净化器
    R_AMPLIFIER(7),// 功放
    R_NET_BOT(8),// 网络宝
    R_PROJECTOR(9),// 投影仪
    R_HOT_WATER(10);// 热水器

    private int type;
    AWRmoteType(int type){
        this.type=type;
    }

    public int getType(){
        return type;
    }

    /**
     * Any code without its own case falls through default into case 0, so unknown codes give
     * R_DIV. For example, fromType(42) and fromType(-1) both return R_DIV, and the result is never
     * null.
     */
    public static AWRmoteType fromType(int type)
    {
        AWRmoteType wf=R_DIV;
        switch (type)
        {
            case -99:
                wf=R_ADD;
                break;
            default:
            case 0:
                wf=R_DIV;
                break;
            case 1:
                wf=R_AIR_CON;
                break;
            case 2:
                wf=R_TV;
                break;
            case 3:
                wf=R_TV_BOX;
                break;
            case 4:
                wf=R_DVD;
                break;
            case 5:
                wf=R_FAN;
                break;
            case 6:
                wf=R_AIR_CLEAN;
                break;
            case 7:
                wf=R_AMPLIFIER;
                break;
            case 8:
                wf=R_NET_BOT;
                break;
            case 9:
                wf=R_PROJECTOR;
                break;
            case 10:
                wf=R_HOT_WATER;
                break;
        }
        return wf;
    }
}
