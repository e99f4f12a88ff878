/*
 * Holds the options SLog reads on every call. Each setter returns this, so calls chain after init.
 */
package com.lordario;

import android.content.Context;
import android.text.TextUtils;

/**
 * SLog 的配置，SLog.init(tag) 返回它，可以链式设置。
 */
public class Settings {

    String tag;
    /** 日志保存目录，为空时不写文件 */
    String logDir = "";
    /** 每天一个文件：yyyyMMdd + fileName */
    String fileName;
    /** 日志文件保存天数 */
    int saveDay = 7;
    boolean writeToFile;
    boolean debug = true;
    /** 文件写入器，设置改变时通知它 */
    LogChange change;

    Settings(String tag) {
        // A null or empty tag becomes "SLog". fileName follows the final tag, so tag App gives
        // "_App.txt".
        this.tag = TextUtils.isEmpty(tag) ? "SLog" : tag;
        this.fileName = "_" + this.tag + ".txt";
    }

    public Settings setLogDir(String logDir) {
        // Null is stored as "", which SLog treats as no log directory, so no file is written.
        this.logDir = logDir == null ? "" : logDir;
        if (change != null) {
            change.change();
        }
        return this;
    }

    public Settings setSaveDay(int saveDay) {
        this.saveDay = saveDay;
        return this;
    }

    /**
     * 开启后，未捕获的异常先写入日志，再交给原来的处理器
     */
    public Settings useCrashHandler(Context context, boolean use) {
        // false does nothing; a handler installed earlier stays in place.
        if (use) {
            SLog.useCrashHandler();
        }
        return this;
    }

    public Settings setWriteToFile(boolean writeToFile) {
        this.writeToFile = writeToFile;
        return this;
    }

    /**
     * 调试模式下日志同时输出到 logcat
     */
    public Settings setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }
}
