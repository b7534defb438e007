/*
 * Formats each entry into a timestamped line and appends it to a log file under config.prefix.
 * Lines are written either on the caller's thread or, when async, through a queue drained by one
 * lazily created daemon thread. append is synchronized, so a direct write and the background drain
 * never touch the file at once. Before appending, a file that has reached maxFileSize is rotated:
 * numbered backups shift up by one, the oldest is deleted, and the current file becomes backup 1,
 * gzipped when compressed.
 */
package printer;

import android.util.Log;

import app.log.LogConfig;
import app.log.LogUtils;
import logprinter.NamedPrinter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.zip.GZIPOutputStream;

/**
 * Writes "date LEVEL tag: message" lines to <prefix>/<fileName>.log. A file that reaches the size
 * limit rolls over to <fileName>.1.log (gzipped when compressed), keeping maxFileCount files in all.
 * When async, one background thread writes the lines, up to queueSize of them per append.
 */
public class FileStrategy implements NamedPrinter {
    public static final String NAME = "file_strategy";
    private static final String DEFAULT_FILE_NAME = "app";
    private final LogConfig config;
    /**
     * Lines waiting for the background thread; used only when async.
     */
    private final LinkedBlockingQueue<String> pending = new LinkedBlockingQueue<>();
    private ExecutorService writer;
    /**
     * At the default of 1 no backup is kept: a full file is deleted and logging starts over in a
     * new one.
     */
    private int maxFileCount = 1;
    private String fileName;
    /**
     * With Long.MAX_VALUE, rotation never triggers.
     */
    private long maxFileSize = Long.MAX_VALUE;
    private boolean compressed;
    /**
     * Minimum level this strategy writes, 0 until setPriority. It is checked separately from
     * FilePrinter's level, so an entry must pass both.
     */
    private int priority;
    /**
     * Maximum number of lines per append call in drain; values below 1 act as 1.
     */
    private int queueSize = 1;
    private String datePattern = "MM-dd HH:mm:ss.SSS";
    private boolean async;

    private FileStrategy(LogConfig config) {
        this.config = config;
    }

    public static FileStrategy create(LogConfig config) {
        return new FileStrategy(config);
    }

    public FileStrategy setMaxFileCount(int maxFileCount) {
        this.maxFileCount = maxFileCount;
        return this;
    }

    public FileStrategy setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public FileStrategy setMaxFileSize(long maxFileSize) {
        this.maxFileSize = maxFileSize;
        return this;
    }

    public FileStrategy setCompressed(boolean compressed) {
        this.compressed = compressed;
        return this;
    }

    public FileStrategy setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public FileStrategy setQueueSize(int queueSize) {
        this.queueSize = queueSize;
        return this;
    }

    public FileStrategy setDatePattern(String datePattern) {
        this.datePattern = datePattern;
        return this;
    }

    public FileStrategy setAsync(boolean async) {
        this.async = async;
        return this;
    }

    @Override
    public String getName() {
        return NAME;
    }

    public void write(int level, String tag, String msg) {
        if (level < priority) {
            return;
        }
        // A new SimpleDateFormat per call means no formatter instance is shared between threads.
        String line = new SimpleDateFormat(datePattern, Locale.US).format(new Date()) + " "
                + LogUtils.levelToName(level) + " " + tag + ": " + msg + "\n";
        if (!async) {
            append(Collections.singletonList(line));
            return;
        }
        // Each async write queues its line and then submits one drain task. A task that finds the
        // queue already emptied by an earlier one does nothing.
        pending.offer(line);
        synchronized (this) {
            // The check and creation run under the lock, so concurrent first writes create a
            // single executor.
            if (writer == null) {
                writer = Executors.newSingleThreadExecutor(r -> {
                    Thread thread = new Thread(r, "FileLog");
                    // As a daemon thread it does not keep the process alive.
                    thread.setDaemon(true);
                    return thread;
                });
            }
        }
        writer.execute(this::drain);
    }

    private void drain() {
        List<String> batch = new ArrayList<>();
        // Takes at most queueSize lines per pass until the queue is empty. For example, with
        // queueSize 2 and five queued lines, append runs with 2, 2, then 1 lines; queueSize 0
        // becomes 1 through Math.max.
        while (pending.drainTo(batch, Math.max(1, queueSize)) > 0) {
            append(batch);
            batch.clear();
        }
    }

    private synchronized void append(List<String> lines) {
        File dir = new File(config.prefix);
        String name = fileName == null ? DEFAULT_FILE_NAME : fileName;
        File file = new File(dir, name + ".log");
        try {
            dir.mkdirs();
            // The length check keeps a missing or empty file from being rotated, even when
            // maxFileSize is 0.
            if (file.length() > 0 && file.length() >= maxFileSize) {
                rollOver(dir, name, file);
            }
            try (Writer out = new FileWriter(file, true)) {
                for (String line : lines) {
                    out.write(line);
                }
            }
        } catch (IOException e) {
            // On an I/O failure the whole batch is dropped after a warning, and the caller is not
            // told.
            Log.w("FileStrategy", "write " + file, e);
        }
    }

    private void rollOver(File dir, String name, File file) throws IOException {
        String ext = compressed ? ".log.gz" : ".log";
        // Example with maxFileCount 3: delete name.2, rename name.1 to name.2, then the current
        // file becomes name.1. With maxFileCount 1 the loop does not run and neither branch below
        // applies.
        new File(dir, name + "." + (maxFileCount - 1) + ext).delete();
        for (int i = maxFileCount - 2; i >= 1; i--) {
            new File(dir, name + "." + i + ext).renameTo(new File(dir, name + "." + (i + 1) + ext));
        }
        // The compressed branch copies the current file through gzip into the .1 file; the
        // original is removed by the delete below.
        if (maxFileCount > 1 && compressed) {
            try (InputStream in = new FileInputStream(file);
                 OutputStream out = new GZIPOutputStream(new FileOutputStream(new File(dir, name + ".1" + ext)))) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
        } else if (maxFileCount > 1) {
            file.renameTo(new File(dir, name + ".1" + ext));
        }
        // After the rename, no file is left under the old name. After a gzip copy, or with
        // maxFileCount 1, this removes the full log so appending starts in an empty file.
        file.delete();
    }
}
