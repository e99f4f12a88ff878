/*
 * Public-field security device item whose instance initializer sets every field, msg included, to
 * fixed sample values on construction.
 */
package com.renmeria.smartassistant.di.module.pojo;

import com.renmeria.smartassistant.R;

public class SecurityPojo {
    public String deviceName;   // 设备名称
    public int iconRes;         // 状态icon
    public String zone;
    public boolean state;

    {
        iconRes = R.drawable.icon_confirm;
        deviceName = "aw设备";
        zone = "aw客厅";
        state = false;
        msg = "20180518 15:41:55 关闭";
    }

    // 扩展字段
    public String msg;  // 最后一次发生的信息
}
