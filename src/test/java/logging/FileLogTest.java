/*
 * Checks two parts of file logging. After AppLog.initFromConfig, lines from AppLogger and PhoneLog
 * at or above the file priority must reach the process log file in the cache directory.
 * Separately, FileStrategy must roll a full file over while keeping at most the configured number
 * of files. The first test reads its file by polling, because the file is checked as soon as the
 * log calls return.
 */
package logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;

import app.log.LogConfig;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import printer.FileStrategy;

@RunWith(RobolectricTestRunner.class)
public class FileLogTest {

    /**
     * Polls every 10 ms for up to 10 seconds and returns the whole file once it contains text. A
     * missing file counts as not written yet, and on timeout the method fails with an
     * AssertionError.
     */
    private static String waitForLine(File file, String text) throws Exception {
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            if (file.exists()) {
                String content = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                if (content.contains(text)) {
                    return content;
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError(text + " not in " + file);
    }

    @Test
    public void linesLoggedAfterInitGoToTheProcessLogFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The process name passed here becomes the log file name read below.
        AppLog.initFromConfig(new FileLogConfig(app), "com.xiaomi.mis", false);

        AppLogger.debug("Conn", "debug is below the file priority");
        PhoneLog.info("Car", "car found");
        AppLogger.errorWithThrowable("Conn", "link lost", new IllegalStateException("timeout"));

        File file = new File(app.getCacheDir(), "debug_log/com.xiaomi.mis.log");
        // Waits for the last of the three lines; the checks below assume the earlier lines are on
        // disk by then.
        String content = waitForLine(file, "link lost");
        assertTrue(content.contains("INFO ICT: MIS-PHONE-Car:car found"));
        // The throwable follows its message on the next line, as class name and message.
        assertTrue(content.contains("ERROR ICT-Conn: link lost\njava.lang.IllegalStateException: timeout"));
        assertFalse(content.contains("debug is below"));
    }

    @Test
    public void fullFileRollsOverKeepingTheFileCount() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "roll");
        LogConfig config = new LogConfig.Builder().setPrefix(dir.getPath()).build();
        // With a 10-byte limit, each write is expected to find the current file full. line0 goes
        // to app.log. line1 moves it to app.1.log. line2 moves app.log (holding line1) to
        // app.1.log and drops line0, which leaves two files.
        FileStrategy strategy = FileStrategy.create(config).setFileName("app").setMaxFileCount(2).setMaxFileSize(10);

        for (int i = 0; i < 3; i++) {
            strategy.write(Log.INFO, "T", "line" + i);
        }

        assertTrue(new String(Files.readAllBytes(new File(dir, "app.log").toPath())).contains("line2"));
        assertTrue(new String(Files.readAllBytes(new File(dir, "app.1.log").toPath())).contains("line1"));
        assertEquals(2, dir.list().length);
    }
}
