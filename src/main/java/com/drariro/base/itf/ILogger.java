package com.drariro.base.itf;

import android.util.Log;

import androidx.annotation.Keep;

/**
 * 参考 {@link android.util.Log}
 */
@Keep
public interface ILogger {

    int VERBOSE = Log.VERBOSE;

    int DEBUG = Log.DEBUG;

    int INFO = Log.INFO;

    int WARN = Log.WARN;

    int ERROR = Log.ERROR;

    /**
     * Passes a null Throwable, so implementations of the four-argument log must accept tr == null.
     */
    default void log(int logLevel, String tag, String msg) {
        log(logLevel, tag, msg, null);
    }

    /**
     * @param logLevel VERBOSE,DEBUG,INFO,WARN,ERROR
     * @param tag      TAG
     * @param msg      Message
     * @param tr       Throwable
     */
    void log(int logLevel, String tag, String msg, Throwable tr);
}
