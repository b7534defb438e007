/*
 * Contract for log output: configure receives settings, and print emits one message with an
 * optional tag, stack info and throwable.
 */
package app.log;

import logprinter.StackInfo;

import androidx.annotation.Nullable;

public interface LogPrinter {
    void print(int level, @Nullable String tag, @Nullable StackInfo stackInfo, @Nullable String message, @Nullable Throwable throwable);

    void configure(LogConfig logConfig);
}
