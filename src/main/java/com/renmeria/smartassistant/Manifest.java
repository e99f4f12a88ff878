/*
 * Declares the app's custom push-message permission name as a constant.
 */
package com.renmeria.smartassistant;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE="com.renmeria.smartassistant.migood.permission.JPUSH_MESSAGE";
    }
}
