/*
 * Runs instructions on a dedicated looper thread. postMessage queues a Message, the callback hands
 * it to handleMessage on that thread, and dispatchInstruction looks up listeners by the envelope
 * header's to field and calls each one. The listener registry lives in the companion object, so
 * every instance shares it, and InstructionManager fills it through getListeners.
 */
package app.instruction

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import app.core.CoreApplication
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import logging.PgLog

class InstructionExecHandler(
    val controllerId: String,
    exceptionCallback: Thread.UncaughtExceptionHandler,
) {
    /**
     * Returning true marks each message as consumed, so the Handler's own handleMessage is not
     * invoked.
     */
    private val callback = Handler.Callback { msg: Message ->
        this.handleMessage(msg)
        true
    }
    private val handlerThread = HandlerThread(controllerId)
    private val handler: Handler
    private val executor = Executor { r: Runnable? ->
        if (r == null) return@Executor
        handler.post(r)
    }

    /**
     * The thread has to start before the Handler is built, because HandlerThread.getLooper returns
     * null for a thread that is not alive.
     */
    init {
        this.handlerThread.start()
        this.handlerThread.uncaughtExceptionHandler = exceptionCallback
        this.handler = Handler(this.handlerThread.looper, this.callback)
    }

    fun dispatchInstruction(msg: Message) {
        val instruction = msg.obj as MessageEnvelope<*>?
        if (instruction == null) {
            PgLog.info(TAG, "handleInstruction instruction null return")
            return
        }
        val name = instruction.header.to
        if (name == null) {
            PgLog.debug(TAG, "dispatchInstruction to is null")
            return
        }
        val listeners = listeners[name]
        if (!listeners.isNullOrEmpty()) {
            for (l in listeners) {
                if (l != null) {
                    // When one listener throws, the error is logged and the loop moves on, so the
                    // rest of the set still receives the instruction.
                    try {
                        l.onInstruction(instruction)
                    } catch (ex: Exception) {
                        PgLog.warnWithThrowable(TAG, "handle instruction failed ", ex)
                    }
                }
            }
            return
        }
        PgLog.debug(TAG, "listeners not found, to: $name")
    }

    private fun handleMessage(msg: Message) {
        // Only what == 0 is routed, which is the value InstructionManager.dispatch sets; other
        // codes are logged and dropped.
        if (msg.what == 0) {
            try {
                this.dispatchInstruction(msg)
            } catch (ex: Exception) {
                PgLog.errorWithThrowable(TAG, "Exception in InstructionExecHandler handleMessage", ex)
                // In debug mode the exception escapes to the looper thread's uncaught handler and
                // ends that thread, so later posts to this handler are not delivered.
                if (CoreApplication.debugMode) {
                    throw ex
                }
            }
        } else {
            PgLog.error(TAG, "error logic! message.what:${msg.what}")
        }
    }

    fun postMessage(msg: Message) {
        this.handler.sendMessage(msg)
    }

    companion object {
        private const val TAG = "InstructionExecHandler"
        private val listeners = ConcurrentHashMap<String, ConcurrentHashMap.KeySetView<InstructionListener, Boolean>>()

        fun getListeners(): MutableMap<String, ConcurrentHashMap.KeySetView<InstructionListener, Boolean>> = listeners
    }
}
