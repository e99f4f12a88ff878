/*
 * Holds string constants naming the keys under which user, login, security-alert and push-record
 * values are stored and read back.
 */
package com.renmeria.smartassistant.utils.Constant;

/**
 * @说明 sp key
 */
public class SpKey {

    /**
     * Only the four user keys carry the "xr_" prefix. Changing any value string leaves data saved
     * under the old key unreadable.
     */
    public static final String USERNAME = "xr_userName";
    public static final String IS_FIRST_LOGIN = "xr_isLogin";
    public static final String USERAVATAR = "xr_userAvatar";
    public static final String USERPHONE = "xr_userPhone";
    public static final String SECURITY_RING = "security_ring";
    public static final String SECURITY_VIBRATE = "security_vibrate";
    public static final String JPUSH_SECURITY_RECORD_UN_READ = "jpush_security_record_un_read";
    public static final String USEINFO = "useinfo";
    public static final String PASSWORD = "password";

}
