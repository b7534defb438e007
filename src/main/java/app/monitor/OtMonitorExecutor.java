/*
 * Runs monitoring reports off the caller's thread. report consults ReportFilter synchronously and
 * queues only accepted reports as ReportTask on one lazily started HandlerThread, so tasks run one
 * at a time in posting order.
 */
package app.monitor;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

public class OtMonitorExecutor {

    public static Handler handler;
    /**
     * Read only when the thread is first created, so changing it afterwards has no effect.
     */
    public static String threadName = "ot_monitor_executor";

    public static void ensureHandler() {
        if (handler == null) {
            synchronized (OtMonitorExecutor.class) {
                if (handler == null) {
                    HandlerThread handlerThread = new HandlerThread(threadName);
                    handlerThread.start();
                    handler = new Handler(handlerThread.getLooper());
                }
            }
        }
    }

    /**
     * 模拟线程池操作
     */
    public static void executeSafely(Runnable task) {
        try {
            ensureHandler();
            handler.post(task);
        } catch (Exception e) {
            // Only failures while creating the thread or posting are caught here; exceptions
            // thrown by the task itself happen later, on the handler thread.
            Log.e("OTMonitorExecutor", "execute failed,", e);
        }
    }

    /**
     * 上报数据
     */
    public static void report(String deviceId, String eventId, String type, String subType, int count) {
        // 做拦截操作，满足条件才上报数据
        boolean flag = reportfilter.ReportFilter.getInstance().shouldReport(deviceId, eventId);
        if (!flag) return;
        // subType, count and eventId become the task's source, level and extra fields, in that
        // order.
        executeSafely(new ReportTask(deviceId, type, subType, count, eventId));
    }
}
