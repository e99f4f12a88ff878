/*
 * Holds an icon string and an icon resource id in two private fields with no accessors.
 */
package com.renmeria.smartassistant.bean;

public class AddSceneIconBean {
    private String iconStr;
    private int iconResId;
}
