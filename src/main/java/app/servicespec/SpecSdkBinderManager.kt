/*
 * Delivers packets to client publishers registered over binder, each keyed by the cookie
 * "moduleIID.serviceIID". dispatchMipPacket first tries a live publisher through
 * publishMipMessage. If none matches, it queues the packet in pendingMessages and binds the app
 * that declares the service id. registerSpecPublish later drains the queue for that key once a
 * publisher registers. The public methods are all synchronized on the manager, so queue changes
 * and broadcasts do not interleave.
 */
package app.servicespec

import aidl.spec.SpecPublish
import android.os.RemoteCallbackList
import app.proto.RootMessage
import com.google.protobuf.nano.MessageNano
import logging.PgLog

class SpecSdkBinderManager {
    private val appResolver = SpecServiceAppManager(appcontext.AppContextHolder.getContext())
    private val callbackList = BinderCallbackList()
    private val pendingMessages = mutableListOf<MipMessage>()

    /**
     * Logs the cookie, which is the service key, of a publisher whose process died.
     * RemoteCallbackList removes such a publisher from the list itself.
     */
    class BinderCallbackList : RemoteCallbackList<SpecPublish>() {
        override fun onCallbackDied(callback: SpecPublish?, cookie: Any) {
            PgLog.error("SpecSdkBinderManager", "onCallbackDied:$cookie")
            super.onCallbackDied(callback, cookie)
        }
    }

    @Synchronized
    fun publishMipMessage(mipPacket: RootMessage, serviceId: String): Boolean {
        PgLog.debug("SpecSdkBinderManager", "publishMipMessage:$mipPacket")
        var published = false
        try {
            try {
                // beginBroadcast must be paired with finishBroadcast. The outer finally ensures
                // that pairing even when a publish call throws.
                val callbackCount: Int = callbackList.beginBroadcast()
                if (callbackCount == 0) {
                    PgLog.error("SpecSdkBinderManager", "binder is 0 error")
                }
                var i = 0
                while (true) {
                    if (i >= callbackCount) {
                        break
                    }
                    // Only the first publisher whose cookie equals serviceId receives the packet;
                    // the loop stops after it.
                    if (callbackList.getBroadcastCookie(i) == serviceId) {
                        val publish = callbackList.getBroadcastItem(i)
                        publish.publish(MessageNano.toByteArray(mipPacket))
                        PgLog.debug("SpecSdkBinderManager", "publishMipMessage:" + mipPacket.type + " is finish")
                        published = true
                        break
                    }
                    i++
                }
            } catch (e: Exception) {
                PgLog.errorWithThrowable("SpecSdkBinderManager", "publishMipMessage error", e)
            }
            return published
        } finally {
            callbackList.finishBroadcast()
        }
    }

    @Synchronized
    fun dispatchMipPacket(mipPacket: RootMessage, serviceId: String) {
        if (publishMipMessage(mipPacket, serviceId)) {
            return
        }
        val app: SpecServiceApp? = appResolver.findByServiceId(serviceId)
        if (app == null) {
            PgLog.error("SpecSdkBinderManager", "no app that supports serviceId:$serviceId for packet ${mipPacket.type}")
            return
        }
        val message = MipMessage(mipPacket, serviceId)
        // The queue is capped at 100 entries. Beyond that the packet is dropped with an error, but
        // the app is still bound.
        if (pendingMessages.size >= 100) {
            PgLog.error("SpecSdkBinderManager", "!!!! pendingMipMessages size:" + pendingMessages.size + " is too large")
        } else {
            pendingMessages.add(message)
        }
        PgLog.info("SpecSdkBinderManager", "start app " + app.packageName + " that supports serviceId:" + serviceId)
        app.bind()
    }

    @Synchronized
    fun registerSpecPublish(moduleIID: String, serviceIID: String, specPublish: SpecPublish) {
        val key = "$moduleIID.$serviceIID"
        PgLog.info("SpecSdkBinderManager", "registerSpecPublish $key")
        callbackList.register(specPublish, key)
        // Matching is by exact key. A packet queued under "m.s" is released only when moduleIID
        // "m" and serviceIID "s" register.
        val list = pendingMessages.filter {
            it.serviceId == key
        }
        // Iterating a filtered copy lets entries be removed from pendingMessages inside the loop
        // without a concurrent modification error.
        for (message in list) {
            PgLog.info("SpecSdkBinderManager", "registerSpecPublish: send pending message: $message")
            pendingMessages.remove(message)
            publishMipMessage(message.mipPacket, message.serviceId)
        }
    }

    @Synchronized
    fun unregisterSpecPublish(moduleIID: String, serviceIID: String, specPublish: SpecPublish) {
        val key = "$moduleIID.$serviceIID"
        PgLog.info("SpecSdkBinderManager", "unregisterSpecPublish $key")
        callbackList.unregister(specPublish)
    }

    /**
     * A queue entry that pairs a packet with its target service key. Equality and hash ignore
     * createTime, which appears only in toString.
     */
    class MipMessage(val mipPacket: RootMessage, val serviceId: String) {
        private val createTime = System.currentTimeMillis()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MipMessage) return false
            if (this.mipPacket != other.mipPacket) return false
            if (this.serviceId != other.serviceId) return false
            return true
        }

        override fun hashCode(): Int {
            var result = mipPacket.hashCode()
            result = 31 * result + serviceId.hashCode()
            return result
        }

        override fun toString(): String {
            return "MipMessage{mipPacket=" + this.mipPacket + ", serviceId=" + this.serviceId + ", createTime=" + this.createTime + '}'
        }
    }

    companion object {
        val instance: SpecSdkBinderManager by lazy { SpecSdkBinderManager() }
    }
}
