/*
 * Maps a security mode code to its display label.
 */
package com.renmeria.smartassistant.awbean;

import java.io.Serializable;

public class AWSecurityStatus implements Serializable {
    /**
     * 0 gives the away-arming label, 1 the home-arming label and 2 the disarmed label; any other
     * code returns an empty string.
     */
    public static String getStatus(int i){
        String status="";
        switch (i){
            case 0:
                status="外出布防";
                break;
            case 1:
                status="居家布防";
                break;
            case 2:
                status="撤防";
                break;
        }
        return status;
    }
}
