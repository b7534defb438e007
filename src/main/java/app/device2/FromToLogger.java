/*
 * Logs a "fromTo" line under the given tag, splitting a from value of the form "source#encoded"
 * into the source and a command decoded by StringUtils.
 */
package app.device2;

import logging.PgLog;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.bluetooth.StringUtils;

public class FromToLogger extends PgLog {

    /**
     * @param tag  debugTag
     * @param from 要输出的debugTag，中带#的要分开
     * @param msg  要输出的log信息
     */
    public static void logFromTo(@NonNull String tag, String from, String msg) {
        String tagFrom = from;
        if (TextUtils.isEmpty(from)) {
            tagFrom = "null";
        }
        String cmd = "";
        // An empty from is only replaced by "null" for this check, so the logged from keeps its
        // original value. The -1 limit keeps a trailing empty part, so split[1] always exists.
        if (tagFrom.contains("#")) {
            String[] split = tagFrom.split("#", -1);
            from = split[0];
            cmd = StringUtils.decode(split[1]);
        }
        PgLog.info(tag, String.format("fromTo:%s %s, %s", from, cmd, msg));
    }
}
