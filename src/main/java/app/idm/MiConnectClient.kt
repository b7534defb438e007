/*
 * Binds to a remote AIDL service, keeps the resulting IMiConnect proxy, and holds per-client state
 * that subclasses share. bind() starts and binds the service; the ServiceConnection callbacks
 * store the proxy, check the version it reports, and report onConnected, onDisconnected or
 * onEndpointUpdated with an error code to the ConnectionListener. destroy() drops pending
 * callbacks, stops the private callback thread and unbinds. Connection records are keyed by client
 * and service id and carry one flag per level: addConnection sets a flag, and removeConnection
 * clears it and drops the record once no flag is left. Every listener call is posted to handler,
 * so it runs on looper rather than on the caller's thread.
 */
package app.idm

import app.codes.ConnectErrorCode
import app.futures.BlockTask
import app.futures.RecvBlockTask
import app.ipc.IMiConnect
import idm.connection.Connection
import logging.Logger

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.RemoteException
import android.util.Pair

import androidx.annotation.GuardedBy

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * Base client that binds to the MiConnect service and keeps the connection state
 * shared by the concrete clients.
 */
open class MiConnectClient @JvmOverloads constructor(
        val context: Context,
        private val clientId: String,
        val processCallback: ConnectionListener,
        initialLooper: Looper? = null
) {
    /**
     * True only between a successful bindService and the next unbind. It is read and written under
     * the instance lock in bind and unbind.
     */
    @GuardedBy("this")
    private var bound: Boolean = false

    private var service: IMiConnect? = null
    private var callbackThread: HandlerThread? = null

    /**
     * Either the looper passed to the constructor or, when none is given, the looper of the thread
     * started in init. The handler runs on it.
     */
    internal var looper: Looper? = initialLooper
        private set

    @JvmField
    val handler: Handler

    /**
     * Stays -1 until onServiceConnected reads it. readServiceVersion also yields -1 when the
     * service is null or the read throws.
     */
    var serviceVersion: Int = -1
        private set

    /**
     * Outgoing blocks. The addFirst and pollLast overrides keep sendBlockMemory in step: adding a
     * block with 100 data bytes raises the counter by 100, and polling that block from the tail
     * lowers it by 100. Other insertions and removals leave the counter unchanged.
     */
    @JvmField
    val sendBlocks: @JvmSuppressWildcards ConcurrentLinkedDeque<BlockTask> = object : ConcurrentLinkedDeque<BlockTask>() {
        override fun contains(o: BlockTask?): Boolean {
            return super.contains(o)
        }

        override val size: Int
            get() = super.size

        // getData()!! requires every block taken from the tail to carry data.
        override fun pollLast(): BlockTask? {
            val blockTask = super.pollLast()
            if (blockTask != null) {
                Logger.info(tag, "sendBlock memory usage = " + sendBlockMemory.addAndGet(-blockTask.getData()!!.size))
            }
            return blockTask
        }

        override fun remove(o: BlockTask?): Boolean {
            return super.remove(o)
        }

        // A block whose data is null is queued without changing the counter.
        override fun addFirst(o: BlockTask?) {
            super.addFirst(o)
            if (o != null) {
                val data = o.getData()
                if (data != null) {
                    val newSize = data.size
                    Logger.info(tag, "sendBlock memory usage = " + sendBlockMemory.addAndGet(newSize))
                }
            }
        }
    }
    /**
     * Running byte total of the blocks in sendBlocks, as adjusted by addFirst and pollLast.
     */
    val sendBlockMemory: AtomicInteger = AtomicInteger()
    @JvmField
    val pairs: ConcurrentHashMap<String, Pair<String, String>> = ConcurrentHashMap()
    @JvmField
    val blockMap: ConcurrentHashMap<String, RecvBlockTask> = ConcurrentHashMap()
    val connections: ConcurrentHashMap<String, Connection> = ConcurrentHashMap()
    /**
     * Counter behind nextId, so the first call to nextId returns "1".
     */
    val sequence = AtomicLong(0)

    /**
     * With no looper supplied, a HandlerThread named after the runtime class is started, for
     * example "MiConnectClient-callback-thread". destroy quits that thread later.
     */
    init {
        if (looper == null) {
            val threadName = javaClass.simpleName + "-callback-thread"
            callbackThread = HandlerThread(threadName)
            callbackThread!!.start()
            looper = callbackThread!!.looper
        }
        handler = Handler(looper!!)
    }

    fun addConnection(clientId: String, serviceId: String, connLevel: Int) {
        val peerId = makeConnectionKey(clientId, serviceId)
        synchronized(connections) {
            var connection: Connection? = connections[peerId]
            if (connection == null) {
                val newConnection = Connection(peerId)
                // putIfAbsent keeps any record already stored under the key, so only one
                // Connection exists per key. For example, level 2 on key "<c1>+<s1>" creates the
                // record and sets its closing flag.
                connection = connections.putIfAbsent(peerId, newConnection) ?: newConnection
            }
            // Levels 0..3 each own one flag. removeConnection clears the same flag for the same level.
            when (connLevel) {
                0 -> connection.paused = true
                1 -> connection.suspended = true
                2 -> connection.closing = true
                3 -> connection.interrupted = true
                else -> Logger.warn(tag, "addConnection: connectLevel=$connLevel not recognized")
            }
        }
    }

    /**
     * For example, client "c1" and service "s1" give the key "<c1>+<s1>".
     */
    internal fun makeConnectionKey(clientId: String, serviceId: String): String {
        return "<$clientId>+<$serviceId>"
    }

    /**
     * The explicit component makes startService and bindService target that one service class.
     */
    internal fun createServiceIntent(): Intent {
        val intent = Intent()
        intent.action = "com.xiaomi.mi_connect_service.MiConnectService"
        intent.component = ComponentName("com.xiaomi.mi_connect_service", "com.xiaomi.mi_connect_service.MiConnectService")
        return intent
    }

    /**
     * Shares the instance lock with bind and unbind. The onDestroy hook runs first; then listener
     * calls that were already posted are removed before the thread quits and the binding is
     * dropped.
     */
    @Synchronized
    fun destroy() {
        Logger.verbose(tag, "destroy: [$clientId]")
        onDestroy()
        handler.removeCallbacksAndMessages(null)
        if (callbackThread != null && callbackThread!!.isAlive) {
            callbackThread!!.quitSafely()
        }
        unbind()
    }

    open fun onDestroy() {}

    fun getClientId(): String {
        return clientId
    }

    fun getConnection(clientId: String, serviceId: String): Connection? {
        val peerId = makeConnectionKey(clientId, serviceId)
        return connections[peerId]
    }

    /**
     * When no proxy is held, this returns IMiConnect.Default() instead of null, so callers need no
     * null check; the error log records such calls.
     */
    fun getService(): IMiConnect {
        val service = this.service
        if (service == null) {
            Logger.error(tag, "IMiConnect null calling")
            return IMiConnect.Default()
        }
        return service
    }

    /**
     * Returns null when the binder is missing or dead, or when readSnapshot throws
     * RemoteException.
     */
    open fun getIdHash(): ByteArray? {
        Logger.debug(tag, "getIdHash")
        if (!isServiceAlive) {
            return null
        }
        var idHash: ByteArray? = null
        try {
            idHash = service?.readSnapshot()
        } catch (e: RemoteException) {
            Logger.logThrowable(tag, e.message, e)
        }
        return idHash
    }

    /**
     * False when no proxy is held or the remote process no longer answers pingBinder.
     */
    val isServiceAlive: Boolean
        get() = service?.asBinder()?.pingBinder() == true

    fun nextId(): String {
        return sequence.incrementAndGet().toString()
    }

    fun bind() {
        synchronized(this) {
            val ai: android.content.pm.ApplicationInfo = context.applicationInfo
            // Logging is enabled only when the host app is built debuggable.
            Logger.setEnabled(ai.flags.and(android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0)
            Logger.info(tag, "IDM SDK VERSION = 3.1.190.10")
            try {
                val intent: Intent = this.createServiceIntent()
                try {
                    // A failed startService is only logged, and binding is still attempted.
                    context.startService(intent)
                } catch (e: Throwable) {
                    Logger.logThrowable(tag, e.message, e)
                }
                bound = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE or Context.BIND_IMPORTANT)
            }
            catch (e: Throwable) {
                Logger.logThrowable(tag, e.message, e)
            }
            // When bindService returns false or throws, the listener receives
            // MI_CONNECT_ERR_NOT_FOUND on the handler thread.
            if (!bound) {
                handler.post(Runnable {
                    processCallback.onEndpointUpdated(ConnectErrorCode.MI_CONNECT_ERR_NOT_FOUND)
                })
            }
        }
    }

    internal fun unbind() {
        synchronized(this) {
            // The proxy is cleared even when not bound, so isServiceAlive turns false at once.
            // unbindService runs only while bound, and its errors are logged.
            service = null
            if (bound) {
                try {
                    context.unbindService(serviceConnection)
                } catch (e: Throwable) {
                    Logger.error(tag, "unbindService error: " + e.message)
                }
                bound = false
            }
        }
    }


    /**
     * Clears the flag for the given level and removes the record when no flag is left. For
     * example, after levels 0 and 1 are added, removing level 0 keeps the record, and then
     * removing level 1 deletes it. A missing record only logs a warning.
     */
    fun removeConnection(clientId: String, serviceId: String, connLevel: Int) {
        val peerId = makeConnectionKey(clientId, serviceId)
        synchronized(connections) {
            var connection: Connection? = this.connections[peerId]
            if (connection == null) {
                connection = null
            } else {
                when (connLevel) {
                    0 -> connection.paused = false
                    1 -> connection.suspended = false
                    2 -> connection.closing = false
                    3 -> connection.interrupted = false
                    else -> Logger.warn(tag, "connectLevel=$connLevel not recognized")
                }
                if (!connection.isAnyFlagSet) {
                    this.connections.remove(peerId)
                }
            }
            if (connection == null) {
                Logger.warn(MiConnectClient.tag, "removeConnection: could not found connection=$peerId")
            }
        }
    }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            Logger.verbose(tag, "Id[" + clientId + "]: onServiceConnected: "
                    + " name[" + name + "]"
                    + " service[" + service + "]")
            this@MiConnectClient.service = IMiConnect.Stub.asInterface(service)

            // A version below 6, including -1 from a failed read, sends
            // MI_CONNECT_ERR_VERSION_TOO_LOW and unbinds, and onConnected is never posted.
            serviceVersion = readServiceVersion(getService())
            if (serviceVersion < 6) {
                handler.post { processCallback.onEndpointUpdated(ConnectErrorCode.MI_CONNECT_ERR_VERSION_TOO_LOW) }
                unbind()
                return
            }
            handler.post { processCallback.onConnected() }
        }

        // Disconnect, dead binding and null binding each clear the proxy through unbind before the
        // listener is notified.
        override fun onServiceDisconnected(name: ComponentName) {
            Logger.verbose(tag, "Id[" + clientId + "]: onServiceDisconnected: "
                    + " name[" + name + "]")
            unbind()
            handler.post { processCallback.onDisconnected() }
        }

        override fun onBindingDied(name: ComponentName) {
            Logger.verbose(tag, "Id[" + clientId + "]: onBindingDied: "
                    + " name[" + name + "]")
            unbind()
            handler.post { processCallback.onEndpointUpdated(ConnectErrorCode.MI_CONNECT_ERR_ON_BINDING_DIED) }
        }

        override fun onNullBinding(name: ComponentName) {
            Logger.verbose(tag, "Id[" + clientId + "]: onNullBinding: "
                    + " name[" + name + "]")
            unbind()
            handler.post { processCallback.onEndpointUpdated(ConnectErrorCode.MI_CONNECT_ERR_ON_NULL_BINDING) }
        }

        // Any throwable, including a RemoteException from the binder call, yields -1, which
        // onServiceConnected treats as too low.
        private fun readServiceVersion(service: IMiConnect?): Int {
            try {
                return if (service != null) service.state else -1
            } catch (throwable: Throwable) {
                Logger.logThrowable(tag, throwable.message, throwable)
            }

            return -1
        }
    }

    companion object {
        private const val tag = "IDMBase"
    }
}
