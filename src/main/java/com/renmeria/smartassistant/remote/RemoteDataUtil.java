package com.renmeria.smartassistant.remote;

import com.renmeria.smartassistant.utils.Constant.IconGlobal;
import com.renmeria.smartassistant.utils.Constant.SceneIconRelate;

/**
 * These lookups never return null. A missing entry gives "" for names and 0 for icons.
 */
public class RemoteDataUtil {

    /**
     * Get remote name.
     *
     * @param remoteType The remote type.
     * @return The remote name.
     */
    public static String getRemoteNameByType(int remoteType) {
        String remoteName = IconGlobal.SCENE_DEVICE_TYPE.get(remoteType);
        if (remoteName == null) {
            remoteName = "";
        }
        return remoteName;
    }


    /**
     * Get icon reference id.
     * @param remoteType The remote type.
     * @return The icon reference id.
     */
    public static int getRemoteIconGreyByType(String remoteType) {
        Integer iconId = SceneIconRelate.REMOTE_TYPE_ICONS_GREY.get(remoteType);
        if (iconId == null) {
            // 0 is never a valid Android resource id, so callers can treat it as "no icon".
            iconId = 0;
        }
        return iconId;
    }

    /**
     * Get icon reference id.
     * @param remoteType The remote type.
     * @return The icon reference id.
     */
    public static int getRemoteIconColorByType(String remoteType) {
        Integer iconId = SceneIconRelate.REMOTE_TYPE_ICONS_COLOR.get(remoteType);
        if (iconId == null) {
            iconId = 0;
        }
        return iconId;
    }


    /**
     * Get remote image reference id.
     *
     * @param remoteType The remote type.
     * @return The image reference id.
     */
    public static int getRemoteIconByType(int remoteType) {
        // This map is keyed by String, so the int type is converted first; type 3 looks up "3".
        Integer iconId = SceneIconRelate.SCENE_TYPE_ICON_MAP.get(remoteType + "");
        if (iconId == null) {
            iconId = 0;
        }
        return iconId;
    }

}
