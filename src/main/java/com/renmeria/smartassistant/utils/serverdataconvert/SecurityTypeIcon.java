package com.renmeria.smartassistant.utils.serverdataconvert;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 安防设备icon类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SecurityTypeIcon {
}
