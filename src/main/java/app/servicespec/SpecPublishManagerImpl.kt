/*
 * Implements the binder-side SpecPublishManager interface that client processes call.
 * publishWithCallback decodes a device record into a SubDevice and passes its state to
 * SpecDevManager. check decodes a RootMessage and dispatches it through SpecDevManager, and
 * subscribe and register delegate to SpecSdkBinderManager. Calls return 0 when accepted. They
 * return -1 for undecodable input, for a missing callback, and from the calls that only log an
 * error.
 */
package app.servicespec

import account.MiAccountManager
import aidl.spec.MisDeviceCallback
import aidl.spec.SpecPublish
import aidl.spec.SpecPublishManager
import app.proto.Envelope2
import app.proto.RootMessage
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import miot.device.SubDevice
import logging.PgLog

class SpecPublishManagerImpl : SpecPublishManager.Stub() {
    override fun publishWithCallback(deviceItemBytes: ByteArray, state: Int, callback: MisDeviceCallback?): Int {
        val deviceItem: Envelope2.Record
        try {
            deviceItem = Envelope2.Record.parseFrom(deviceItemBytes)
        } catch (e: Throwable) {
            PgLog.error("SpecPublishManagerImpl", "reportMisDevice deviceItemBytes parse fail " + e.message)
            // Undecodable bytes are rejected before the null-callback check. Both cases return -1,
            // but only this one logs a parse error.
            return -1
        }
        PgLog.info("SpecPublishManagerImpl", "reportMisDevice $deviceItem $state")
        if (callback == null) {
            return -1
        }
        // Failures while building or reporting the device are only logged, so the caller still
        // gets 0.
        try {
            val manager = SpecDevManager.instance
            val subDevice = SubDevice(String(deviceItem.data), deviceItem.comment, deviceItem.note)
            subDevice.ddfVersion = deviceItem.tag
            subDevice.firmwareVersion = deviceItem.extra
            subDevice.status = state
            subDevice.model = deviceItem.label
            subDevice.uid = deviceItem.detail
            // A record with no uid whose model contains "watch" takes its uid and account name
            // from the current account. For example, model "x.watch.y" with uid "" gets the
            // account hash as its uid.
            if (subDevice.uid.isEmpty() && subDevice.model.contains("watch")) {
                val accountManager = MiAccountManager.getInstance()
                subDevice.uid = accountManager.accountHash
                subDevice.accountName = accountManager.miAccountName
            }
            // The access level is computed after the uid may have been filled in, so it reflects
            // the account-derived uid.
            subDevice.trustLevel = MiAccountManager.getInstance().getAccessLevel(subDevice.uid, 1)
            subDevice.name = deviceItem.summary
            manager.handleDeviceState(subDevice, state, callback)
        } catch (e: Throwable) {
            PgLog.warnWithThrowable("SpecPublishManagerImpl", "reportMisDevice error ", e)
        }
        return 0
    }

    override fun execute(mipSpecMessage: ByteArray): Int {
        try {
            RootMessage.parseFrom(mipSpecMessage)
            return 0
        } catch (e: InvalidProtocolBufferNanoException) {
            PgLog.errorWithThrowable("SpecPublishManagerImpl", "MipPacket parse failed", e)
            return -1
        }
    }

    override fun check(mipPacketMessage: ByteArray?): Int {
        PgLog.debug("SpecPublishManagerImpl", "mipPacketMessage len:" + mipPacketMessage?.size)
        val rootMessage: RootMessage
        try {
            // Any throwable from parsing returns -1, and the packet never reaches SpecDevManager.
            rootMessage = RootMessage.parseFrom(mipPacketMessage)
        } catch (e: Throwable) {
            PgLog.warn("SpecPublishManagerImpl", "mipPacketMessage parse err, " + e.message)
            return -1
        }
        val manager = SpecDevManager.instance
        manager.dispatchDevMessage(rootMessage)
        return 0
    }

    override fun getInfo(): ByteArray {
        return ByteArray(0)
    }

    override fun subscribe(moduleIID: String, serviceIID: String, specPublish: SpecPublish): Int {
        // The publisher is stored under the key "moduleIID.serviceIID". Storing it also releases
        // any messages queued for that key.
        val specSdkBinderManager = SpecSdkBinderManager.instance
        specSdkBinderManager.registerSpecPublish(moduleIID, serviceIID, specPublish)
        return 0
    }

    override fun unregister(specPublish: SpecPublish?): Int {
        PgLog.error("SpecPublishManagerImpl", "unregisterSpecPublish2:Not yet implemented")
        return -1
    }

    override fun register(moduleIID: String, serviceIID: String, specPublish: SpecPublish): Int {
        PgLog.debug("SpecPublishManagerImpl", "unregisterSpecPublish: $moduleIID,$serviceIID")
        val manager = SpecSdkBinderManager.instance
        manager.unregisterSpecPublish(moduleIID, serviceIID, specPublish)
        return 0
    }

    override fun connect(specPublish: SpecPublish?, moduleIID: String?, serviceIID: List<String>?, extra: List<String>?): Int {
        PgLog.error("SpecPublishManagerImpl", "registerSpecPublish2:Not yet implemented")
        return -1
    }
}
