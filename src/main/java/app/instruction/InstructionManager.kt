/*
 * Routes instruction envelopes to one of two InstructionExecHandler threads and maintains the
 * listener registry those handlers read. dispatch picks the thread from the payload's spec name
 * and posts a what-0 message, while register and unregister edit the shared map of listener sets.
 * A lazily created singleton owns both threads. They start on the first getInstance call and log
 * through a common uncaught-exception handler.
 */
package app.instruction

import android.os.Message
import app.packet.SpecPackInfo
import java.util.concurrent.ConcurrentHashMap
import java.util.function.BiFunction
import logging.PgLog

class InstructionManager {
    private val exceptionHandler = Thread.UncaughtExceptionHandler { t, e -> logUncaughtException(t, e) }

    private val misDispatcher: InstructionExecHandler = InstructionExecHandler("com.xiaomi.mis", this.exceptionHandler)

    private val defaultDispatcher: InstructionExecHandler = InstructionExecHandler("Default-Dispatcher",
        this.exceptionHandler)

    /**
     * One fixed spec name gets its own thread, and every other name, including null, shares the
     * default thread, so slow listeners on one thread do not delay the other.
     */
    private fun getDispatcher(packName: String?): InstructionExecHandler {
        return when (packName) {
            "com.xiaomi.mis" -> misDispatcher
            else -> defaultDispatcher
        }
    }


    fun dispatch(instruction: MessageEnvelope<*>) {
        // The cast sits outside runCatching, so a payload that is not a SpecPackInfo throws to the
        // caller instead of being logged.
        val specPackInfo = instruction.payload as SpecPackInfo
        val dispatcher = getDispatcher(specPackInfo.specName)
        val result = runCatching {
            val msg = Message.obtain()
            msg.what = 0
            msg.obj = instruction
            dispatcher.postMessage(msg)
        }
        result.onFailure {
            PgLog.warn(TAG, "${dispatcher.controllerId} postInstruction failed, ${it.message}")
        }
    }

    fun register(pkg: String, listener: InstructionListener) {
        PgLog.info(TAG, "register listener enter, to${pkg}, clazz:${listener.javaClass.name}")
        val listeners = InstructionExecHandler.getListeners()
        // computeIfAbsent creates the set atomically for a new key. The trailing add then repeats
        // the insert for a new key, and the set ignores the duplicate.
        listeners.computeIfAbsent(pkg) { _ ->
            val concurrentHashMap = ConcurrentHashMap.newKeySet<InstructionListener>()
            concurrentHashMap.add(listener)
            concurrentHashMap
        }.add(listener)
    }

    fun unregister(pkg: String, listener: InstructionListener) {
        PgLog.info(TAG, "remove listener enter, to${pkg}, clazz:${listener.javaClass.name}")
        val listeners = InstructionExecHandler.getListeners()
        listeners.computeIfPresent(pkg, BiFunction<String, ConcurrentHashMap.KeySetView<InstructionListener, Boolean>, ConcurrentHashMap.KeySetView<InstructionListener, Boolean>?> { _, instructionListeners ->
            instructionListeners.remove(listener)
            // Returning null from computeIfPresent removes the key, so an emptied set is dropped
            // and a later register builds a fresh one.
            if (instructionListeners.isEmpty()) null else instructionListeners
        })
    }

    companion object {
        private const val TAG = "InstructionManager"
        val instanceLazy = lazy { InstructionManager() }
        fun getLazyInstance() = instanceLazy
        @JvmStatic
        fun getInstance() = getLazyInstance().value
        private fun logUncaughtException(instructionThread: Thread?, throwable: Throwable?) {
            PgLog.warnWithThrowable(TAG,
                "${instructionThread?.name} instructionThread quited",
                throwable)
        }
    }
}
