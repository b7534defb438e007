/*
 * Keeps the process-wide logging config and printer in static fields; setConfig swaps the config
 * and reconfigures the printer, and log forwards each message to that printer without stack info.
 */
package app.log;

import logprinter.DefaultLogPrinter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LogManager {
    public static LogConfig config = LogConfig.createDefault();
    @NonNull
    public static LogPrinter printer = new DefaultLogPrinter();

    public LogManager() {
    }

    public static void setConfig(LogConfig config) {
        LogUtils.requireNonNull(config);
        LogManager.config = config;
        printer.configure(config);
    }

    public static void log(int type, @Nullable String tag, @Nullable String msg, @Nullable Throwable throwable) {
        printer.print(type, tag, null, msg, throwable);
    }

}
