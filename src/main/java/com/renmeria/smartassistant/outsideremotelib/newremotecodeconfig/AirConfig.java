/*
 * Holds one air-conditioner setting as six int fields, with constants naming their values, and
 * buildCmd joins the fields into a command string. The KEY_VALUE constants use the same 0 to 4
 * numbering as AirCalculate's c_key.
 */
package com.renmeria.smartassistant.outsideremotelib.newremotecodeconfig;

// 空调配置
public class AirConfig {
    // 电源
    public static final int POWER_ON = 0;
    public static final int POWER_OFF = 1;
    // 运行模式
    public static final int RUN_MODE_AUTO = 0;
    public static final int RUN_MODE_COLD = 1;
    public static final int RUN_MODE_WET = 2;
    public static final int RUN_MODE_WIND = 3;
    public static final int RUN_MODE_HOT = 4;
    // 风速
    public static final int WIND_SPEED_AUTO = 0;
    public static final int WIND_SPEED_1 = 1;
    public static final int WIND_SPEED_2 = 2;
    public static final int WIND_SPEED_3 = 3;
    // 风向
    public static final int WIND_DIRECTION = 0;
    public static final int WIND_DIRECTION_1 = 1;
    public static final int WIND_DIRECTION_2 = 2;
    public static final int WIND_DIRECTION_3 = 3;
    // 键值范围
    public static final int KEY_VALUE_POWER = 0;
    public static final int KEY_VALUE_RUN_MODE = 1;
    public static final int KEY_VALUE_TEM = 2;
    public static final int KEY_VALUE_WIND_SPEED = 3;
    public static final int KEY_VALUE_WIND_DIRECTION = 4;
    /**
     * 电源开关
     */
    private int power;
    /**
     * 运行模式
     */
    private int runMode;
    /**
     * 温度
     */
    private int tem;
    /**
     * 风速
     */
    private int windSpeed;
    /**
     * 风向
     */
    private int windDirection;
    /**
     * 当前按键的键值  范围  0-4
     */
    private int keyValue;

    /**
     * Leaves every field 0, which is POWER_ON, RUN_MODE_AUTO, WIND_SPEED_AUTO, WIND_DIRECTION and
     * KEY_VALUE_POWER.
     */
    public AirConfig() {

    }

    /**
     * 按各项状态依次拼接生成指令
     */
    public String buildCmd() {
        // Joins the decimal digits of power, mode, temperature, speed, direction and key in that
        // order, unpadded: 0, 1, 8, 2, 0, 3 give "018203", but a temperature of 25 gives the
        // seven-character "0125203".
        return String.valueOf(power)
                + String.valueOf(runMode)
                + String.valueOf(tem)
                + String.valueOf(windSpeed)
                + String.valueOf(windDirection)
                + String.valueOf(keyValue);
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public int getRunMode() {
        return runMode;
    }

    public void setRunMode(int runMode) {
        this.runMode = runMode;
    }

    public int getTem() {
        return tem;
    }

    public void setTem(int tem) {
        this.tem = tem;
    }

    public int getWindSpeed() {
        return windSpeed;
    }

    public void setWindSpeed(int windSpeed) {
        this.windSpeed = windSpeed;
    }

    public int getWindDirection() {
        return windDirection;
    }

    public void setWindDirection(int windDirection) {
        this.windDirection = windDirection;
    }

    public int getKeyValue() {
        return keyValue;
    }

    /**
     * Stored without a range check, so keeping it within 0 to 4 is up to the caller.
     */
    public void setKeyValue(int keyValue) {
        this.keyValue = keyValue;
    }
}
