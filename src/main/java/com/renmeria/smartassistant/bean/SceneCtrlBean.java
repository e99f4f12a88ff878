/*
 * Holds one command step of a scene: the place it acts on (id and name), the command code it
 * sends, its delay and title, device and key names, and transient flags for the focus, touch and
 * clickability of the row that shows it. The short constructor fills the core fields, and the long
 * one chains to it before adding the optional names, remote id and type. Equality and hashing use
 * only id, title, delay, place id, command code and place name, so steps that differ only in
 * device, key, image, serial id, rc_id, type or UI flags compare equal.
 */
package com.renmeria.smartassistant.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class SceneCtrlBean implements Serializable {

    private long id;

    private String title;  //标题

    private int rc_id;
    private int type;
    /**
     * Stored as a float, but both constructors take an int, so a step built through them starts
     * with a whole-number delay.
     */
    private float delay;

    private long PlaceID;     //地点id
    private String cmd_code;  //指令码
    private String PlaceName;
    private int         SerialId;
    /**
     * Both default to an empty string rather than null, and the long constructor replaces them
     * only with non-empty input.
     */
    private String       deviceName="";
    private String       keyName="";
    private String       img;

    /**
     * These are transient, so Java serialization skips them. Deserialization does not rerun field
     * initializers, so all of these flags come back false, clickAble included.
     */
    private transient boolean focus = false;  //卡槽焦点
    private transient boolean timeHasFocus = false;  //编辑框焦点
    private transient boolean timeOnTouched = false; //编辑框触摸焦点
    private transient boolean nameHasFocus = false;  //edittext   焦点
    private transient boolean nameOnTouched = false; //edittext   触摸焦点
    private transient boolean clickAble = true;  //选择框是否可以点击

    public SceneCtrlBean() {

    }

    /**
     * Sets only title, delay, place id and command code; every other field keeps its default.
     */
    public SceneCtrlBean(String title, int delay, long placeId, String cmdCode) {
        this.title   = title;
        this.delay   = delay;
        this.PlaceID = placeId;
        this.cmd_code = cmdCode;
    }

    /**
     * Chains to the short constructor first, so the core fields are set before the optional ones.
     * A null or empty placeName leaves PlaceName null, while an empty devName or keyName leaves
     * the empty-string default.
     */
    public SceneCtrlBean(String title, int delay, long placeId, int rcId, int type, String cmdCode, String placeName,String devName,String keyName) {
        this(title, delay, placeId, cmdCode);
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(placeName)) {
            this.PlaceName = placeName;
        }
        if (!TextUtils.isEmpty(devName)) {
            stringBuilder.append(devName);
            this.deviceName=devName;
        }
        if (!TextUtils.isEmpty(keyName)) {
            stringBuilder.append(keyName);
            this.keyName=keyName;
        }
        this.title = title;


        this.rc_id = rcId;
        this.type = type;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }



    public int getRc_id() {
        return rc_id;
    }

    public void setRc_id(int rc_id) {
        this.rc_id = rc_id;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public float getDelay() {
        return delay;
    }

    public void setDelay(float delay) {
        this.delay = delay;
    }

    public long getPlaceID() {
        return PlaceID;
    }

    public void setPlaceID(long placeID) {
        PlaceID = placeID;
    }

    public String getCmd_code() {
        return cmd_code;
    }

    public void setCmd_code(String cmd_code) {
        this.cmd_code = cmd_code;
    }

    public String getPlaceName() {
        return PlaceName;
    }

    public void setPlaceName(String placeName) {
        PlaceName = placeName;
    }


    public boolean isFocus() {
        return focus;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }

    public boolean isTimeHasFocus() {
        return timeHasFocus;
    }

    public void setTimeHasFocus(boolean timeHasFocus) {
        this.timeHasFocus = timeHasFocus;
    }

    public boolean isNameHasFocus() {
        return nameHasFocus;
    }

    public void setNameHasFocus(boolean nameHasFocus) {
        this.nameHasFocus = nameHasFocus;
    }

    public boolean isClickAble() {
        return clickAble;
    }

    public void setClickAble(boolean clickAble) {
        this.clickAble = clickAble;
    }



    public boolean isTimeOnTouched() {
        return timeOnTouched;
    }

    public void setTimeOnTouched(boolean timeOnTouched) {
        this.timeOnTouched = timeOnTouched;
    }

    public boolean isNameOnTouched() {
        return nameOnTouched;
    }

    public void setNameOnTouched(boolean nameOnTouched) {
        this.nameOnTouched = nameOnTouched;
    }
    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getSerialId() {
        return SerialId;
    }

    public void setSerialId(int serialId) {
        SerialId = serialId;
    }

    /**
     * Prints exactly the fields that equals compares and leaves out the names, ids, image and UI
     * flags.
     */
    @Override
    public String toString() {
        return "SceneCtrlBean{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", delay=" + delay +
                ", PlaceID=" + PlaceID +
                ", cmd_code='" + cmd_code + '\'' +
                ", PlaceName='" + PlaceName + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SceneCtrlBean that = (SceneCtrlBean) o;

        if (id != that.id) return false;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, unlike the
        // == operator.
        if (Float.compare(that.delay, delay) != 0) return false;
        if (PlaceID != that.PlaceID) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (cmd_code != null ? !cmd_code.equals(that.cmd_code) : that.cmd_code != null)
            return false;
        return PlaceName != null ? PlaceName.equals(that.PlaceName) : that.PlaceName == null;

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by xoring its two halves. For example, id 4294967301
        // (2^32 + 5) gives 4294967301 ^ 1 = 4294967300, whose low int is 4. Each later field is
        // mixed in as 31 * result + its hash.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (title != null ? title.hashCode() : 0);
        // -0.0f == +0.0f is true, so both zero delays hash to 0; NaN fails the test and hashes
        // through floatToIntBits.
        result = 31 * result + (delay != +0.0f ? Float.floatToIntBits(delay) : 0);
        result = 31 * result + (int) (PlaceID ^ (PlaceID >>> 32));
        result = 31 * result + (cmd_code != null ? cmd_code.hashCode() : 0);
        result = 31 * result + (PlaceName != null ? PlaceName.hashCode() : 0);
        return result;
    }
}
