/*
 * Lists the Android platform drawables that custom remote buttons may use as icons.
 */
package com.renmeria.smartassistant.outsideremotelib.newremotecodeconfig;

/**
 * 码库公共常量。
 * mAddButtonImages：自定义遥控可选的按键图标。DIY 按键保存的是图标在此数组中的下标
 * （KeyListBean.img），所以只能在末尾追加，不能调整顺序。
 */
public class ETGlobal {

    /**
     * There are sixteen entries, indices 0 to 15. A stored img of 0 draws the power icon and 15
     * the rotate icon, and an appended icon would take index 16. Platform drawables need no app
     * resources, but their look follows the device's Android version.
     */
    public static final int[] mAddButtonImages = {
            android.R.drawable.ic_lock_power_off,       // 电源
            android.R.drawable.ic_lock_silent_mode,     // 静音
            android.R.drawable.ic_lock_silent_mode_off, // 声音
            android.R.drawable.arrow_up_float,          // 上 / 加
            android.R.drawable.arrow_down_float,        // 下 / 减
            android.R.drawable.ic_input_add,            // +
            android.R.drawable.ic_media_play,           // 播放
            android.R.drawable.ic_media_pause,          // 暂停
            android.R.drawable.ic_media_previous,       // 上一曲
            android.R.drawable.ic_media_next,           // 下一曲
            android.R.drawable.ic_media_rew,            // 快退
            android.R.drawable.ic_media_ff,             // 快进
            android.R.drawable.ic_menu_revert,          // 返回
            android.R.drawable.ic_menu_more,            // 菜单
            android.R.drawable.ic_menu_preferences,     // 设置
            android.R.drawable.ic_menu_rotate,          // 摇头
    };
}
