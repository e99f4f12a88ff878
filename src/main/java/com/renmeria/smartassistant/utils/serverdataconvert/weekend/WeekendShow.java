/*
 * Contract for objects that produce a repeat-day display string through show().
 */
package com.renmeria.smartassistant.utils.serverdataconvert.weekend;

/**
 * 每天/星期一/工作日/周末
 */

public interface WeekendShow {
     String show();
}
