/*
 * Pairs an icon key with a selection flag so a list of icons can mark the chosen one; new
 * instances start unselected.
 */
package com.renmeria.smartassistant.bean;

public class SceneIconBean {
    String iconKey;
    boolean isSelected=false;

    public SceneIconBean() {

    }

    public SceneIconBean(String iconKey) {
        this.iconKey = iconKey;
    }

    public String getIconKey() {
        return iconKey;
    }

    public void setIconKey(String iconKey) {
        this.iconKey = iconKey;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
