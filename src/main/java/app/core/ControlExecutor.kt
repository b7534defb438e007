/*
 * Runs submitted tasks one at a time on a dedicated background looper thread, either right away
 * through execute or after a delay through postDelayed. Both paths post to the same handler.
 * Uncaught exceptions on that thread are passed to logUncaught, which logs them.
 */
package app.core

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import logging.PgLog
import java.util.concurrent.Executor

class ControlExecutor : Executor {
    private var handler: LooperHandler? = null
    init {
        val handlerThread = HandlerThread("quick-control-td").apply {
            // Set before start so it is already in place for any task that throws on the looper
            // thread.
            uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { t, e -> logUncaught(t, e) }
            start()
        }
        handler = LooperHandler(handlerThread.looper)
    }

    private class LooperHandler(looper: Looper) : Handler(looper)

    fun postDelayed(command: Runnable, delayMillis: Long) {
        handler?.postDelayed(command, delayMillis)
    }

    /**
     * A null command is dropped silently instead of being posted.
     */
    override fun execute(command: Runnable?) {
        if (command != null) {
            handler?.post(command)
        }
    }

    companion object {
        private fun logUncaught(t: Thread, e: Throwable) {
            PgLog.infoWithThrowable(
                "Sdkxxx", "exception : " + e.message, e
            )
        }
    }
}
