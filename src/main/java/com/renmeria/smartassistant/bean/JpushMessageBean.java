package com.renmeria.smartassistant.bean;

import java.io.Serializable;

/**
 * A JPush message as MyJpushReceiver hands it on: the text, and the extras type it came with
 * (0 安防记录, 1 情景/预定消息). Serializable because it is passed as an Intent extra.
 */
public class JpushMessageBean implements Serializable {

    private String msg;     // 推送内容
    private int type;       // 推送类型

    public JpushMessageBean(String msg, int type) {
        this.msg = msg;
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }
}
