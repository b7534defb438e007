/*
 * Pushes the device info table over each routing session on a fixed 30-second schedule. Each pass
 * snapshots the dispatcher's session map and hashes the routing container. A pass sends only when
 * the hash differs from the stored one or some session key is missing from syncedKeys. A hash
 * change clears syncedKeys, so every eligible session is sent again. Sessions that are null, have
 * no bound dids, lack sync support or are disconnected are not marked, so they are retried on each
 * later pass.
 */
package app.routing2

import android.content.Context
import app.proto.Envelope2
import app.proto.RootMessage
import app.routing.DigestUtil
import app.routing.ServiceLocator
import com.google.protobuf.nano.MessageNano
import logging.PgLog
import java.util.Collections
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * 路由同步定时器
 */
class RoutingSyncTask(val context: Context) : Runnable {
    /**
     * Requests go out when the routing container's hash differs from the hash recorded at the
     * last send, or to sessions not yet sent the current routing.
     */
    companion object {
        private const val PERIOD_SECOND = 30
        private const val TAG = "Tag_routing_RoutingSyncTask"
    }

    /**
     * Volatile, so a hash written by the scheduler thread is visible to other threads that read
     * this public property. Starting at 0 still triggers a first send even if the container hash
     * is 0, because syncedKeys starts empty and containsAll then fails for any non-empty map.
     */
    @Volatile
    var lastRoutingHash: Int? = 0

    /**
     * Wrapped by Collections.synchronizedSet, so each single call on it is synchronized.
     */
    private val syncedKeys: MutableSet<Any?> = Collections.synchronizedSet(HashSet<Any?>())

    /**
     * Each call creates its own single-thread scheduler, which runs immediately and then every
     * PERIOD_SECOND seconds.
     */
    fun scheduleSync() {
        Executors.newScheduledThreadPool(1)
            .scheduleAtFixedRate(this, 0, PERIOD_SECOND.toLong(), TimeUnit.SECONDS)
    }

    /**
     * Builds a type 3 envelope carrying the full device info table and wraps it in a RootMessage
     * with a freshly drawn sequence as its type.
     */
    fun buildSyncRequest(syncRoutingGwDid: String): RootMessage {
        PgLog.debug(TAG, "syncRoutingItems : $syncRoutingGwDid")
        val msg = Envelope2()
        msg.type = 3
        val holder = Envelope2.Holder()
        holder.group = ServiceLocator.getInstance().routingStore.getDeviceInfoTable()
        msg.setHolder(holder)
        val rootMessage = RootMessage()
        rootMessage.type = DigestUtil.nextSequence()
        rootMessage.subtype = 16
        rootMessage.kind = 5
        rootMessage.content = msg
        return rootMessage
    }

    override fun run() {
        // Copies the map while holding its own lock, so the loop below iterates a snapshot rather
        // than the live map.
        val deviceDidToSessionMap = ServiceLocator.getInstance().commandDispatcher.getRoutingSessionMap().let { synchronized(it) { LinkedHashMap(it) } }
        if (deviceDidToSessionMap.isEmpty()) return
        // The container's hashCode is the only signal of a routing change; an equal hash is
        // treated as no change.
        val routingHash = ServiceLocator.getInstance().routingStore.routingContainer.hashCode()
        PgLog.debug(
            TAG,
            "RoutingSyncTask ContainerHashCode current value: " + routingHash + ", previous value: " + lastRoutingHash
        )
        // Example: the hash is unchanged and one new session joined, so syncedKeys is kept and
        // only that session passes the contains check below.
        if (lastRoutingHash == null || lastRoutingHash != routingHash ||
            !syncedKeys.containsAll(deviceDidToSessionMap.keys)) {
            // The hash is recorded before any send. A session skipped in this pass is tried
            // again on later runs until it has been sent the current routing.
            if (lastRoutingHash != routingHash) syncedKeys.clear()
            lastRoutingHash = routingHash
            for ((key, routingEntry) in deviceDidToSessionMap) {
                if (syncedKeys.contains(key)) continue
                val deviceDids = routingEntry.bindDidList
                val routingSession = routingEntry.channel
                if (routingSession == null) {
                    PgLog.debug(
                        TAG,
                        "RoutingSyncTask ignore, session is null, check it"
                    )
                    continue
                }
                if (deviceDids.isEmpty()) {
                    PgLog.debug(TAG, "RoutingSyncTask ignore, deviceDidList empty")
                    continue
                }
                if (!routingSession.supportsSyncRouting()) {
                    PgLog.debug(
                        TAG,
                        "RoutingSyncTask ignore, not support sync routing session"
                    )
                    continue
                }
                if (!routingSession.isConnected()) {
                    PgLog.debug(
                        TAG,
                        "RoutingSyncTask ignore, session is not connected : " + routingSession.getSessionId()
                    )
                    continue
                }
                // With several bound dids, each non-null did gets its own addressed sendData; null
                // entries are skipped, and the key is still marked as synced.
                if (deviceDids.size > 1) {
                    for (did in deviceDids) {
                        if (did != null) {
                            val bytes: ByteArray = MessageNano.toByteArray(buildSyncRequest(did))
                            routingSession.sendData(
                                did, bytes, DigestUtil.nextSequence().toString()
                            )
                        }
                    }
                    syncedKeys.add(key)
                } else {
                    // With exactly one bound did, the request is sent through sendPacket with no
                    // address.
                    val syncRoutingGwDid = deviceDids[0]
                    if (syncRoutingGwDid == null) {
                        PgLog.debug(TAG, "syncRoutingGwDid is null, return")
                        continue
                    }
                    val bytes: ByteArray = MessageNano.toByteArray(buildSyncRequest(syncRoutingGwDid))
                    routingSession.sendPacket(bytes, DigestUtil.nextSequence().toString())
                    syncedKeys.add(key)
                }
            }
        }
    }
}
