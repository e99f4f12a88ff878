/*
 * Maps a device type and a key name to a row number by choosing the matching GetSequence table and
 * asking it for the key. Two entry points exist, one keyed by Chinese device name and one by
 * numeric type id; both build a new sequence object on each call and return -1 when the device is
 * not recognized.
 */
package com.renmeria.smartassistant.outsideremotelib;

import com.renmeria.smartassistant.outsideremotelib.newremotecodeconfig.AirCleanSequence;
import com.renmeria.smartassistant.outsideremotelib.newremotecodeconfig.DVDSequence;
import com.renmeria.smartassistant.outsideremotelib.newremotecodeconfig.FansSequence;
import com.renmeria.smartassistant.outsideremotelib.newremotecodeconfig.GetSequence;
import com.renmeria.smartassistant.outsideremotelib.newremotecodeconfig.HotWaterSequence;
import com.renmeria.smartassistant.outsideremotelib.newremotecodeconfig.StbSequece;
import com.renmeria.smartassistant.outsideremotelib.newremotecodeconfig.TvBoxSequence;
import com.renmeria.smartassistant.outsideremotelib.newremotecodeconfig.TvSequence;
import com.renmeria.smartassistant.outsideremotelib.newremotecodeconfig.VoiceSequence;

public class PressKeySequence {
    
    @Deprecated
    public static int getRow(String deviceName, String key) {
        GetSequence getSequence = null;
        
        if ("电视".equals(deviceName)) {
            getSequence = new TvSequence();
        } else if ("机顶盒".equals(deviceName)) {
            getSequence = new StbSequece();
        } else if ("DVD".equals(deviceName) || "影碟机".equals(deviceName)) {
            getSequence = new DVDSequence();
        } else if ("电风扇".equals(deviceName)) {
            getSequence = new FansSequence();
        } else if ("空气净化器".equals(deviceName)) {
            getSequence = new AirCleanSequence();
        } else if ("功放".equals(deviceName) || "音响".equals(deviceName)) {
            getSequence = new VoiceSequence();
        } else if ("电视盒子".equals(deviceName) || "IPTV".equals(deviceName)) {
            getSequence = new TvBoxSequence();
        } else if ("投影仪".equals(deviceName)) {
            getSequence = new ProjectorSequence();
        } else if ("热水器".equals(deviceName)) {
            getSequence = new HotWaterSequence();
        }
        return getSequence == null ? -1 : getSequence.getRow(key);
    }
    
    public static int getRow(int deviceTypeId, String key) {
        GetSequence getSequence = null;
        
        // Ids follow the numbering listed in RemoteKeyTestUiConfig, where 7 is IPTV and 9 the
        // amplifier; id 1 has no table here and returns -1.
        if (deviceTypeId == 2) {
            getSequence = new TvSequence();
        } else if (deviceTypeId == 3) {
            getSequence = new StbSequece();
        } else if (deviceTypeId == 4) {
            getSequence = new DVDSequence();
        } else if (deviceTypeId == 5) {
            getSequence = new FansSequence();
        } else if (deviceTypeId == 6) {
            getSequence = new AirCleanSequence();
        } else if (deviceTypeId == 9) {
            getSequence = new VoiceSequence();
        } else if (deviceTypeId == 7) {
            getSequence = new TvBoxSequence();
        } else if (deviceTypeId == 8) {
            getSequence = new ProjectorSequence();
        } else if (deviceTypeId == 10) {
            getSequence = new HotWaterSequence();
        }
        // The chosen table decides what an unknown key gives; ProjectorSequence returns -1.
        return getSequence == null ? -1 : getSequence.getRow(key);
    }
    
}
