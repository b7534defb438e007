/*
 * Both outputs get the config tag combined with the caller's tag, and the printers are fed even
 * while logcat output is disabled.
 */
package logprinter;

import android.util.Log;

import app.log.LogConfig;
import app.log.LogManager;
import app.log.LogPrinter;
import app.log.LogUtils;

/**
 * Sends each entry to logcat while the config is enabled, and to every printer the config holds.
 */
public class DefaultLogPrinter implements LogPrinter {
    private LogConfig config = LogManager.config;

    @Override
    public void configure(LogConfig logConfig) {
        config = logConfig;
    }

    @Override
    public void print(int level, String tag, StackInfo stackInfo, String message, Throwable throwable) {
        // Read once, so every step of this entry uses the same config object.
        LogConfig cfg = config;
        String fullTag = LogUtils.combineTag(cfg.tag, tag);
        if (cfg.enabled) {
            String trace = LogUtils.stackTraceToString(throwable);
            // With an empty trace the message alone is logged, a null one as "null"; otherwise the
            // trace follows on a new line.
            Log.println(level, fullTag, trace.isEmpty() ? String.valueOf(message) : message + "\n" + trace);
        }
        for (NamedPrinter printer : cfg.printers.values()) {
            printer.print(level, fullTag, message, throwable);
        }
    }
}
