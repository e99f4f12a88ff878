package com.renmeria.smartassistant;

import com.facebook.stetho.common.ProcessUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part: on Android the app's main process is named after its package, which Stetho's ProcessUtil reads
 * from /proc; under Robolectric that file names the JVM instead.
 */
@Implements(ProcessUtil.class)
public class ShadowProcessUtil {

    @Implementation
    public static String getProcessName() {
        return RuntimeEnvironment.getApplication().getPackageName();
    }
}
