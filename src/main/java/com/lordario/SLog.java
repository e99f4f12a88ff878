/*
 * Sends each formatted message to logcat when debug is on and, when writeToFile is on, to a
 * per-day file through a WriteToFile built on first use from the shared Settings. init swaps in
 * new Settings and drops the writer, so the next file write rebuilds it and clears old files
 * first. Before init, messages go only to logcat under the tag "SLog".
 */
package com.lordario;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.IllegalFormatException;
import java.util.Locale;

/**
 * 日志工具：SLog.init(tag) 配置后，日志按天写入 logDir 下的文件（超过 saveDay 天的文件会被删除），
 * 调试模式下同时输出到 logcat。消息可带 String.format 参数。
 */
public class SLog {

    /**
     * Null until init; log and the crash handler copy it into a local so one call works with a
     * single Settings object.
     */
    private static Settings settings;
    private static WriteToFile writer;
    private static boolean crashHandlerInstalled;

    public static synchronized Settings init(String tag) {
        settings = new Settings(tag);
        // 新的配置用新的文件写入器
        writer = null;
        return settings;
    }

    public static void d(String msg, Object... args) {
        log(Log.DEBUG, "D", format(msg, args));
    }

    public static void i(String msg, Object... args) {
        log(Log.INFO, "I", format(msg, args));
    }

    public static void w(String msg, Object... args) {
        log(Log.WARN, "W", format(msg, args));
    }

    public static void e(String msg, Object... args) {
        log(Log.ERROR, "E", format(msg, args));
    }

    public static void e(Throwable tr, String msg, Object... args) {
        log(Log.ERROR, "E", format(msg, args) + '\n' + Log.getStackTraceString(tr));
    }

    /**
     * Formats only when there are arguments, so d("50%") logs "50%" instead of throwing. A pattern
     * that fails, such as "%d" with a String argument, is logged as written.
     */
    private static String format(String msg, Object... args) {
        if (msg == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return msg;
        }
        try {
            return String.format(msg, args);
        } catch (IllegalFormatException e) {
            return msg;
        }
    }

    private static void log(int priority, String level, String msg) {
        Settings s = settings;
        if (s == null) {
            Log.println(priority, "SLog", msg);
            return;
        }
        if (s.debug) {
            Log.println(priority, s.tag, msg);
        }
        if (s.writeToFile) {
            WriteToFile w = getWriter(s);
            if (w != null) {
                // The writer gets level and tag joined, e.g. "D/App" for d() when the tag is App.
                w.write(level + "/" + s.tag, msg);
            }
        }
    }

    private static synchronized WriteToFile getWriter(Settings s) {
        // Synchronized so concurrent first writes build one writer. With an empty logDir nothing
        // is built and null is returned, so log skips the file write.
        if (writer == null && !TextUtils.isEmpty(s.logDir)) {
            writer = new WriteToFile(s);
            // 启动时先清理过期的日志文件
            writer.delFileBefore();
        }
        return writer;
    }

    /**
     * 安装崩溃处理：记下异常后交给原来的处理器。崩溃时进程马上结束，所以这里同步写文件。
     */
    static synchronized void useCrashHandler() {
        // A second call does nothing, so the handler is never chained to itself.
        if (crashHandlerInstalled) {
            return;
        }
        crashHandlerInstalled = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> {
            String msg = "crash in thread " + thread.getName() + '\n' + Log.getStackTraceString(ex);
            Settings s = settings;
            String tag = s == null ? "SLog" : s.tag;
            Log.e(tag, msg);
            if (s != null && s.writeToFile && !TextUtils.isEmpty(s.logDir)) {
                writeNow(s, "E/" + tag, msg);
            }
            if (previous != null) {
                previous.uncaughtException(thread, ex);
            }
        });
    }

    private static void writeNow(Settings s, String tag, String msg) {
        long now = System.currentTimeMillis();
        File dir = new File(s.logDir);
        dir.mkdirs();
        // The name is the day as yyyyMMdd followed by fileName, e.g. ending "_App.txt" for tag
        // App. Append mode keeps that day's earlier lines.
        File file = new File(dir, new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(now) + s.fileName);
        try (FileWriter fw = new FileWriter(file, true)) {
            fw.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault()).format(now) + " " + tag + ":" + msg + "\n");
        } catch (IOException e) {
            // The failure is only printed, so the previous handler still runs.
            e.printStackTrace();
        }
    }
}
