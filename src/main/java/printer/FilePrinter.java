/*
 * Forwards log entries to the FileStrategy registered in the shared LogConfig under
 * FileStrategy.NAME, after filtering by this printer's own level. The strategy is looked up on
 * every print, so it may be registered after this printer is created.
 */
package printer;

import app.log.LogConfig;
import app.log.LogUtils;
import logprinter.NamedPrinter;

/**
 * Passes entries at or above its level to the file strategy registered in the same config.
 */
public class FilePrinter implements NamedPrinter {
    public static final String NAME = "file";
    private final LogConfig config;
    /**
     * Stays 0 until setLevel is called.
     */
    private int level;

    private FilePrinter(LogConfig config) {
        this.config = config;
    }

    public static FilePrinter create(LogConfig config) {
        return new FilePrinter(config);
    }

    public FilePrinter setLevel(int level) {
        this.level = level;
        return this;
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void print(int level, String tag, String msg, Throwable throwable) {
        NamedPrinter strategy = config.getPrinter(FileStrategy.NAME);
        // Drops the entry when its level is below this printer's, or when nothing, or something
        // other than a FileStrategy, is registered under that name.
        if (level < this.level || !(strategy instanceof FileStrategy)) {
            return;
        }
        // The trace is appended on a new line only when it is non-empty.
        String trace = LogUtils.stackTraceToString(throwable);
        ((FileStrategy) strategy).write(level, tag, trace.isEmpty() ? msg : msg + "\n" + trace);
    }
}
