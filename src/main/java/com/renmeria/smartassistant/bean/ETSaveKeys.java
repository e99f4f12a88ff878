/*
 * Holds one string constant used as a storage key for the scene-learn model button click event.
 */
package com.renmeria.smartassistant.bean;

/**
 * 用于存储key
 */
public class ETSaveKeys {
    public static final String SCENE_LEARN_MODEL_CLICK_BTN_EVENT = "sceneLearnModelClickBtnEvent";
}
