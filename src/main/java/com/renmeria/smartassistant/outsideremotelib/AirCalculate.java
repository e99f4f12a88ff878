/*
 * Keeps an air-conditioner remote's state as small counters and turns it into a numeric index.
 * Each button method cycles or sets one counter and records the button group in c_key, and
 * ACgetKIndex combines the counters for the requested table size.
 */
package com.renmeria.smartassistant.outsideremotelib;

public class AirCalculate {
    public static final int BASE_TEMP = 16;
    
    private int c_onoff = 0;
    private int c_mode = 1;
    // 0-14 to 16-30
    private int c_temp = 8;
    private int c_wind = 0;
    private int c_winddir = 0;
    /**
     * Last button group: 0 power, 1 mode, 2 temperature, 3 wind speed, 4 wind direction.
     */
    private int c_key = 0;
    private int temp_f = 0;

    /** 开关 */
    public void Bonoff_CLICK() {
        c_onoff++;
        c_onoff %= 2;
        c_key = 0;
    }
    
    public void Bonoff_CLICK_VOICE(int key) {
        c_onoff = key;
        c_key = 0;
    }
    
    /** 模式选择 */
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

    /** 温度+ */
    public void BtempPlus_CLICK() {
        c_temp++;
        // From 13 or 14 this yields 29 % 15 = 14, so raising stops at 30 degrees.
        if (c_temp >= 14) {
            c_temp = 29;
        }
        c_temp %= 15;
        c_key = 2;
        temp_f = 0;
    }

    /** 温度- */
    public void BtempSub_CLICK() {
        c_temp--;
        // Below 0 this yields 15 % 15 = 0, so lowering stops at 16 degrees.
        if (c_temp < 0) {
            c_temp = 15;
        }
        c_temp %= 15;
        c_key = 2;
        temp_f = 1;
    }

    /** 温度直接传入 */
    public void Btemp_CLICK(int temp) {
        // 16 or less gives 0, 30 or more gives 14, and 22 gives 6.
        if (temp <= BASE_TEMP) {
            c_temp = BASE_TEMP - 1;
        } else {
            if (temp >= 30) {
                c_temp = 29;
            } else {
                c_temp = temp - BASE_TEMP;
            }
        }
        if (c_temp < 0) {
            c_temp = 0;
        }
        c_temp %= 15;
        c_key = 2;
        temp_f = 1;
    }

    /** 风速 */
    public void Bwind_CLICK() {
        c_wind++;
        c_key = 3;
        c_wind %= 4;
    }

    /** 风向 */
    public void Bwinddir_CLICK() {
        c_winddir++;
        c_key = 4;
        c_winddir %= 5;
    }

    public int ACgetKIndex(int m_key_squency) {
        int index = 0;
        switch (m_key_squency) {
            case 14:
                switch (c_key) {
                    case 0:
                        index = c_onoff + 1;
                        break;
                    case 1:
                        index = c_mode + 3;
                        break;
                    case 2:
                        // temp_f is 0 after a raise and 1 after a lower or a direct set, giving 7
                        // or 8.
                        index = (temp_f == 0 ? 6 + 1 : 7 + 1);
                        break;
                    case 3:
                        index = c_wind + 8 + 1;
                        break;
                    case 4:
                        index = c_winddir + 12 + 1;
                        break;
                }
                break;
            case 3000:
                // Mixed-radix number over 2 x 5 x 15 x 4 x 5 = 3000 states, plus one; e.g. on=1,
                // mode=1, temp=8, wind=0, dir=0 gives 1500 + 300 + 160 + 1 = 1961.
                index = c_onoff * 1500 + c_mode * 300 + c_temp * 20 + c_wind * 5 + c_winddir + 1;
                break;
            case 15000:
                // Adds c_key as the lowest digit, so 3000 x 5 = 15000 states.
                index = c_onoff * 7500 + c_mode * 1500 + c_temp * 100 + c_wind * 25 + c_winddir * 5 + c_key + 1;
                break;
            // Unknown table sizes return 0.
            default:
                break;
        }
        return index;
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

    public AirCalculate getCurrentStatu() {
        return this;
    }
}
