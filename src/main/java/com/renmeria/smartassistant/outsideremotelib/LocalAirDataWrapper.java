/*
 * Gives an air-conditioner remote a readable API by forwarding each call to the one AirCalculate
 * it creates, so all calls on one wrapper share the same state.
 */
package com.renmeria.smartassistant.outsideremotelib;

public class LocalAirDataWrapper {
    private AirCalculate airCalculate;
    
    public LocalAirDataWrapper() {
        airCalculate = new AirCalculate();
    }
    
    public void temperatureAdd() {
        airCalculate.BtempPlus_CLICK();
    }
    
    public void temperatureReduce() {
        airCalculate.BtempSub_CLICK();
    }
    
    public void temperature(int temperature) {
        airCalculate.Btemp_CLICK(temperature);
    }
    
    public void modeChange() {
        airCalculate.Bmode_CLICK();
    }
    
    public void modeChangeVoice(int mode) {
        airCalculate.Bmode_CLICK_VOICE(mode);
    }
    
    public void powerChange() {
        airCalculate.Bonoff_CLICK();
    }
    
    public void powerChangeVoice(int key) {
        // Sets the power counter to the given value as is, without wrapping it.
        airCalculate.Bonoff_CLICK_VOICE(key);
    }
    
    public void windDirectorChange() {
        airCalculate.Bwinddir_CLICK();
    }
    
    public void windSpeedChange() {
        airCalculate.Bwind_CLICK();
    }
    
    public int getTemperature() {
        // Converts the 0-14 offset to degrees, e.g. 8 becomes 24.
        return airCalculate.getC_temp() + AirCalculate.BASE_TEMP;
    }
    
    public int getMode() {
        return airCalculate.getC_mode();
    }
    
    public String getFIndexByRemoteKeySequence(int remoteSequence) {
        // Returns the index as text; unknown sequence sizes give "0".
        return airCalculate.ACgetKIndex(remoteSequence) + "";
    }
    
}
