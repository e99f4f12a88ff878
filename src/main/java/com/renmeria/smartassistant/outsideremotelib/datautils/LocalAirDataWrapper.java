/*
 * Forwards air-conditioner key actions and state reads to one AirCalculate instance it owns, so
 * every call drives and reports the same remote state. Key methods change that state and getters
 * read it back, with temperature shifted into degrees.
 */
package com.renmeria.smartassistant.outsideremotelib.datautils;

import com.renmeria.smartassistant.outsideremotelib.newremotecodeconfig.AirCalculate;

public class LocalAirDataWrapper {
    /**
     * Created once per wrapper and never replaced, so all key presses on this wrapper build on
     * each other's state.
     */
    private AirCalculate airCalculate = new AirCalculate();

    public LocalAirDataWrapper() {

    }

    public void temperatureAdd() {
        airCalculate.BtempPlus_CLICK();
    }

    public void temperatureReduce() {
        airCalculate.BtempSub_CLICK();
    }

    public void temperature(int temp) {
        airCalculate.Btemp_CLICK(temp);
    }

    public void modeChange() {
        airCalculate.Bmode_CLICK();
    }

    public void upDownWind() {
        airCalculate.Bwinddir_Up_Down_CLICK();
    }

    public void leftRightWind() {
        airCalculate.Bwinddir_Left_Right_CLICK();
    }

    public void modeChangeVoice(int mode) {//控制空调模式改变
        airCalculate.Bmode_CLICK_VOICE(mode);
    }

    public void powerChange() {
        airCalculate.Bonoff_CLICK();
    }

    public void powerChangeVoice(int key) {
        airCalculate.Bonoff_CLICK_VOICE(key);
    }

    public void windDirectorChange() {
        airCalculate.Bwinddir_CLICK();
    }

    public void windSpeedChange() {
        airCalculate.Bwind_CLICK();
    }

    /**
     * The stored value is an offset from 16, so a stored 0 reads as 16 and a stored 10 reads as
     * 26.
     */
    public int getTemperature() {
        return airCalculate.getC_temp() + 16;
    }

    public int getMode() {
        return airCalculate.getC_mode();
    }

    public int getPower() {
        return airCalculate.getC_onoff();
    }

    public int getCurrentKeyPress() {
        return airCalculate.getC_key();
    }

    /**
     * The numeric index from AirCalculate is returned as its decimal text.
     */
    public String getFIndexByRemoteKeySequence(int m_key_squency) {
        return airCalculate.ACgetKIndex(m_key_squency) + "";
    }

    public AirCalculate getAirCalculate() {
        return airCalculate;
    }
}
