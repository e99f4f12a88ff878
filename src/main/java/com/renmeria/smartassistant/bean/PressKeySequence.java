/*
 * Finds the row of a key within a device-specific key sequence. Each getRow overload picks one
 * GetSequence implementation, the first from a type name and the second from db_device_id, and
 * passes the key to that sequence's getRow. An unrecognized device returns -1 without consulting
 * any sequence.
 */
package com.renmeria.smartassistant.bean;

import com.renmeria.smartassistant.outsideremotelib.newremotecodeconfig.AirCleanSequence;
import com.renmeria.smartassistant.outsideremotelib.newremotecodeconfig.DVDSequence;
import com.renmeria.smartassistant.outsideremotelib.newremotecodeconfig.FansSequence;
import com.renmeria.smartassistant.outsideremotelib.newremotecodeconfig.GetSequence;
import com.renmeria.smartassistant.outsideremotelib.newremotecodeconfig.HotWaterSequence;
import com.renmeria.smartassistant.outsideremotelib.newremotecodeconfig.ProjectorSequence;
import com.renmeria.smartassistant.outsideremotelib.newremotecodeconfig.StbSequece;
import com.renmeria.smartassistant.outsideremotelib.newremotecodeconfig.TvBoxSequence;
import com.renmeria.smartassistant.outsideremotelib.newremotecodeconfig.TvSequence;
import com.renmeria.smartassistant.outsideremotelib.newremotecodeconfig.VoiceSequence;

public class PressKeySequence {

    @Deprecated
    public static int getRow(String typeName, String key) {


        // Names are matched exactly with equals, so any other spelling or added spaces fall
        // through to -1. Some pairs share one sequence: DVD and 影碟机 both use DVDSequence, 功放 and
        // 音响 both use VoiceSequence, and 电视盒子 and IPTV both use TvBoxSequence.
        GetSequence getSequence = null;
        if ("电视".equals(typeName)) {
            getSequence = new TvSequence();
        } else if ("机顶盒".equals(typeName)) {
            getSequence = new StbSequece();
        } else if ("DVD".equals(typeName)
                || "影碟机".equals(typeName)) {
            getSequence = new DVDSequence();
        } else if ("电风扇".equals(typeName)) {
            getSequence = new FansSequence();
        } else if ("空气净化器".equals(typeName)) {
            getSequence = new AirCleanSequence();
        } else if ("功放".equals(typeName)
                || "音响".equals(typeName)) {
            getSequence = new VoiceSequence();
        } else if ("电视盒子".equals(typeName)
                || "IPTV".equals(typeName)) {
            getSequence = new TvBoxSequence();
        } else if("投影仪".equals(typeName)){
            getSequence = new ProjectorSequence();
        } else if("热水器".equals(typeName)){
            getSequence = new HotWaterSequence();
        }

        // A null typeName matches none of the names and also returns -1.
        if (getSequence != null) {
            return getSequence.getRow(key);
        } else {
            return -1;
        }
    }

    /**
     * 按 db_device_id 查找按键所在的行，未知设备返回 -1
     *
     * @param db_device_id
     * @param key
     * @return
     */
    public static int getRow(int db_device_id, String key) {
        // Ids 2 through 10 each map to one sequence. The checks are not in numeric order (9 comes
        // before 7 and 8), but each id is tested only once, so the order does not change the
        // result. Id 1 and every other value return -1.
        GetSequence getSequence = null;
        if (db_device_id == 2) {
            getSequence = new TvSequence();
        } else if (db_device_id == 3) {
            getSequence = new StbSequece();
        } else if (db_device_id == 4) {
            getSequence = new DVDSequence();
        } else if (db_device_id == 5) {
            getSequence = new FansSequence();
        } else if (db_device_id == 6) {
            getSequence = new AirCleanSequence();
        } else if (db_device_id == 9) {
            getSequence = new VoiceSequence();
        } else if (db_device_id == 7) {
            getSequence = new TvBoxSequence();
        } else if (db_device_id == 8) {
            getSequence = new ProjectorSequence();
        } else if (db_device_id == 10) {
            getSequence = new HotWaterSequence();
        }

        if (getSequence != null) {
            // For a known device the result is whatever that sequence's getRow returns, including
            // for a key it does not contain.
            return getSequence.getRow(key);
        } else {
            return -1;
        }
    }

}
