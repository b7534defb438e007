/*
 * Coordinates closing the IDM nearby connection with work that must follow it.
 * closeIdmAdvConnection asks the nearby provider to disconnect, then blocks on idmLock until
 * wakeIdmWaiter notifies or 3 seconds pass. runWithIdmClosed moves that wait onto an executor, and
 * the readiness checks query ConnectionManager's providers.
 */
package app.netty;

import logging.MisCommonLog;

import app.connect.IDMProvider;

import app.misauto.server.LyraProvider;

import app.bluetooth.ExecutorFactory;

import app.connection.ConnectionManager;

import com.xiaomi.mis.device.Terminal;

public class FusionUtils {

    /**
     * Monitor shared by the wait in closeIdmAdvConnection and the notify in wakeIdmWaiter; both
     * must lock this same object.
     */
    public static final Object idmLock = new Object();

    /**
     * 关闭IDM广播连接，最多等待3秒
     */
    public static void closeIdmAdvConnection() {
        ConnectionManager.getInstance().getNearbyProvider().disconnectActive();
        synchronized (idmLock) {
            try {
                // A notify sent before this thread enters wait is not remembered, so the wait then
                // lasts the full 3000 ms. An interrupt is only logged, and the method carries on.
                idmLock.wait(3 * 1000);
            } catch (InterruptedException e) {
                MisCommonLog.warn("FusionUtils", e.getMessage());
            }
        }
        MisCommonLog.info("FusionUtils", "closeIDMAdvConnection done");
    }

    public static void runWithIdmClosed(Runnable runnable) {
        // The up-to-3 s wait runs on the executor's thread, not on the caller's.
        ExecutorFactory.getSingleExecutor().execute(() -> {
            closeIdmAndRun(runnable);
        });
    }

    public static boolean isIdmReady() {
        IDMProvider provider = ConnectionManager.getInstance().getNearbyProvider();
        if (!provider.isInitialized()) {
            MisCommonLog.info("FusionUtils", "idmProvider is not init");
            return false;
        }
        Terminal terminal = provider.getCurrentTerminal();
        // Ready only when the provider is initialized and a current terminal exists and reports
        // paired.
        return terminal != null && terminal.isPaired();
    }

    public static boolean isLyraReady() {
        LyraProvider lyraProvider = ConnectionManager.getInstance().getSoftBusProvider();
        if (lyraProvider == null) {
            MisCommonLog.error("FusionUtils", "lyraProvider is null");
            return false;
        }
        return lyraProvider.isServerRunning();
    }

    public static boolean isLyraCode(int rejectCode) {
        // Codes from 20000 up count, so 52008 gives true while 15006 and 17007 give false.
        return rejectCode >= 20000;
    }

    /**
     * 关闭IDM广播连接后执行任务
     * @param job 关闭广播后回调
     */
    public static void closeIdmAndRun(Runnable job) {
        FusionUtils.closeIdmAdvConnection();
        if (job != null) {
            job.run();
        }
    }

    public static void wakeIdmWaiter() {
        synchronized (idmLock) {
           // notify wakes at most one waiting thread, and any other waiter runs to its own
           // timeout.
           idmLock.notify();
        }
    }
}
