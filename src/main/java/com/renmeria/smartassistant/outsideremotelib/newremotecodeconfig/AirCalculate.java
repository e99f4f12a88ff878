/*
 * Keeps an air-conditioner remote's state as small counters that the click methods step or set,
 * each also noting in c_key which button was last pressed. ACgetKIndex then turns that state into
 * a row number whose form depends on the sequence size passed in. Temperature is held as an offset
 * from BASE_TEMP, 0 to 14.
 */
package com.renmeria.smartassistant.outsideremotelib.newremotecodeconfig;

import java.io.Serializable;

/**
 * 空调定制
 */
public class AirCalculate implements Serializable {

    /**
     * The temperature that c_temp 0 stands for; Btemp_CLICK subtracts it from a requested
     * temperature.
     */
    public static final int BASE_TEMP = 16;
    private int c_onoff = 0; // 开关
    private int c_mode = 1; // 模式
    private int c_temp = 8; // 温度
    private int c_wind = 0; // 风速
    private int c_winddir = 0; // 风向
    /**
     * Codes 0 power, 1 mode, 2 temperature, 3 fan speed, 4 fan direction, the same numbering as
     * AirConfig's KEY_VALUE constants.
     */
    private int c_key = 0; // 当前按键
    private int temp_f = 0; // 温度方向：0 加，1 减

    public void Bonoff_CLICK() {
        c_onoff++;
        c_onoff %= 2;
        c_key = 0;
    }

    public void Bonoff_CLICK_VOICE(int key) {
        // Stores key as given, with no modulo, so callers pass 0 or 1 to keep the packed results
        // of ACgetKIndex in range.
        c_onoff = key;
        c_key = 0;
    }

    public void Bmode_CLICK() {
        c_mode++;
        c_mode %= 5;
        c_key = 1;
    }

    public void Bmode_CLICK_VOICE(int mode) {
        c_mode = mode;
        c_mode %= 5;
        c_key = 1;
    }

    public void BtempPlus_CLICK() {
        c_temp++;
        if (c_temp >= 14) {
            // Clamps rather than wraps: 13 or 14 plus one becomes 29, and 29 % 15 leaves 14.
            c_temp = 29; // 到达上限时保持30度
        }
        c_temp %= 15;
        c_key = 2;
        temp_f = 0;
    }

    public void BtempSub_CLICK() {
        c_temp--;
        if (c_temp < 0) {
            // Going below 0 gives 15, and 15 % 15 leaves 0.
            c_temp = 15; // 低于下限时保持16度
        }
        c_temp %= 15;
        c_key = 2;
        temp_f = 1;
    }

    public void Btemp_CLICK(int temp) {
        // For example 22 gives offset 6; 16 or less ends as 0 and 30 or more as 14.
        if (temp <= 16) {
            c_temp = 15; // 小于16度时，归为16度
        } else if (temp >= 30) {
            c_temp = 29; // 超过30时，归为30度
        } else {
            c_temp = temp - BASE_TEMP;
        }
        if (c_temp < 0) {
            c_temp = 0;
        }
        c_temp %= 15;
        c_key = 2;
        temp_f = 1;
    }

    public void Bwind_CLICK() {
        c_wind++;
        c_key = 3;
        c_wind %= 4;
    }

    public void Bwinddir_CLICK() {
        c_winddir++;
        c_key = 4;
        c_winddir %= 5;
    }

    public void Bwinddir_Up_Down_CLICK() {
        c_key = 4;
        c_winddir = 1;
    }

    public void Bwinddir_Left_Right_CLICK() {
        c_key = 4;
        c_winddir = 2;
    }

    public int ACgetKIndex(int m_key_squency) {
        int ret = 0;
        switch (m_key_squency) {
            // Returns a row for the last key only; for temperature it is 7 after a step up and 8
            // after a step down or a direct set.
            case 14:
                switch (c_key) {
                    case 0:
                        ret = c_onoff + 1;
                        break;
                    case 1:
                        ret = c_mode + 3;
                        break;
                    case 2:
                        if (temp_f == 0)
                            ret = 7;
                        else
                            ret = 8;
                        break;
                    case 3:
                        ret = c_wind + 9;
                        break;
                    case 4:
                        ret = c_winddir + 13;
                        break;
                }
                break;
            case 3000:
                // Mixed radix over direction (5), speed (4), temperature (15), mode (5) and power
                // (2), giving 1 to 3000; the initial state gives 300 + 160 + 1 = 461.
                ret = c_onoff * 1500 + c_mode * 300 + c_temp * 20 + c_wind * 5 + c_winddir + 1;
                break;
            case 15000:
                // Adds c_key as the lowest digit (5 values) and scales the rest by 5, giving 1 to
                // 15000; the initial state gives 2301.
                ret = c_onoff * 7500 + c_mode * 1500 + c_temp * 100 + c_wind * 25 + c_winddir * 5 + c_key + 1;
                break;

            default: // 其他序列返回0
                break;
        }
        return ret;
    }

    public int getC_onoff() {
        return c_onoff;
    }

    public int getC_mode() {
        return c_mode;
    }

    public int getC_temp() {
        return c_temp;
    }

    public int getC_wind() {
        return c_wind;
    }

    public int getC_winddir() {
        return c_winddir;
    }

    public int getC_key() {
        return c_key;
    }

    public int getTemp_f() {
        return temp_f;
    }

    /**
     * Returns this instance, not a copy, so later clicks change what the caller holds.
     */
    public AirCalculate getCurrentStatu() {
        return this;
    }
}
