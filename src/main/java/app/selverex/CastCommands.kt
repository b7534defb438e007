/*
 * Builds casting commands as spec requests and sends them through SpecSender, each addressed by a
 * fixed identifier string. The update and toggle methods choose between a local path, which sends
 * a device-specific command, and a remote path, which goes through sendSpec. Each request map puts
 * did first, so SpecSender builds the request before it appends any argument values.
 */
package app.selverex

import android.content.Context
import com.mi.systemui.appflow.DeviceInfo
import device.seek.DeviceCardManager
import device.session.SelveRexController
import logging.AppLogger

object CastCommands {
    /**
     * Every identifier that the methods below send or subscribe to appears in this set.
     */
    val supportedVersions = setOf(
        "23.1.3",
        "23.3.1",
        "23.3.2",
        "23.3.21",
        "23.3.22",
        "23.2.1",
        "23.2.2",
        "23.2.3",
        "23.2.4",
        "23.2.5",
        "23.2.23",
        "23.2.21",
        "23.2.22",
        "23.2.24"
    )

    val specDevices = mutableListOf<SpecDeviceInfo>()

    fun sendMirrorClick(context: Context?, sourceDid: String, destDid: String) {
        // Spec type 1 makes an action, and the two list strings are appended in order as string
        // values, destination id first.
        SpecSender.send("23.1.3", 1, buildMap<Any, Any> {
            put("did", sourceDid)
            put("from", "com.xiaomi.quick_control")
            put("argument", mutableListOf<Any>(destDid, "quick_control_click_mirror"))
        }, object : SendCallback {})
    }

    fun updateDevice(isLocal: Boolean, enabled: Boolean, device: DeviceInfo, sourceDid: String, controller: DeviceCardManager?) {
        val token = device.token
        if (isLocal) {
            // The local path passes the device token as the destination id, so a null token throws
            // NullPointerException here; the remote path never reads the token.
            sendDeviceFlag(enabled, token!!, sourceDid, controller)
        } else {
            sendSpec(1, sourceDid, object : SpecCallback {})
        }
    }

    fun toggleMirror(isLocal: Boolean, destDid: String, sourceDid: String, controller: DeviceCardManager?) {
        val callback = object : SelveRexController.CardCallback {}
        // Local asks for the destination's state through 23.3.2; remote uses sendSpec type 2,
        // which selects 23.3.1.
        if (isLocal) requestDeviceState(destDid, sourceDid, callback) else sendSpec(2, sourceDid, object : SpecCallback {})
    }

    fun updateDeviceSetting(isLocal: Boolean, enabled: Boolean, device: DeviceInfo, sourceDid: String, controller: DeviceCardManager?) {
        val token = device.token
        val callback = object : SelveRexController.CardCallback {}
        // Local picks the on or off identifier from enabled; remote sends sendSpec type 1,
        // identifier 23.2.1.
        if (isLocal) sendDeviceSetting(enabled, token!!, sourceDid, callback) else sendSpec(1, sourceDid, object : SpecCallback {})
    }

    fun sendSpec(type: Int, sourceDid: String, callback: SpecCallback, errorCallback: ErrorCallback? = null) {
        // Type 2 selects 23.3.1 and every other value selects 23.2.1; no argument entry is added,
        // so the action carries only the did.
        SpecSender.send(if (type == 2) "23.3.1" else "23.2.1", 1, buildMap<Any, Any> {
            put("did", sourceDid)
            put("from", "com.xiaomi.quick_control")
        }, object : SendCallback {}, errorCallback)
    }

    fun sendDeviceFlag(enabled: Boolean, destDid: String, sourceDid: String, controller: DeviceCardManager?) {
        SpecSender.send("23.2.4", 1, buildMap<Any, Any> {
            put("did", sourceDid)
            put("from", "com.xiaomi.quick_control")
            put("argument", mutableListOf<Any>(destDid, enabled))
        }, object : SendCallback {})
    }

    fun requestDeviceState(destDid: String, sourceDid: String, callback: SelveRexController.CardCallback) {
        SpecSender.send("23.3.2", 1, buildMap<Any, Any> {
            put("did", sourceDid)
            put("from", "com.xiaomi.quick_control")
            put("argument", mutableListOf<Any>(destDid))
        }, object : SendCallback {})
    }

    fun sendDeviceSetting(enabled: Boolean, token: String, sourceDid: String, callback: SelveRexController.CardCallback) {
        SpecSender.send(if (enabled) "23.2.2" else "23.2.3", 1, buildMap<Any, Any> {
            put("did", sourceDid)
            put("from", "com.xiaomi.mis")
            put("argument", mutableListOf<Any>(token))
        }, object : SendCallback {})
    }

    fun subscribeLocal(type: Int, did: String, callback: SelveRexController.CardCallback?) {
        AppLogger.info("Sdkxxx", "subscribe localDid : $did")
        // Type 6 builds an event subscription for 23.2.23. The five listed identifiers then reach
        // addStringArgument, whose SubscribeRequest branch adds each one as a further event.
        SpecSender.send("23.2.23", 6, buildMap<Any, Any> {
            put("did", did)
            put("from", "com.xiaomi.quick_control")
            put("argument", mutableListOf<Any>("23.2.21", "23.2.22", "23.2.24", "23.3.21", "23.3.22"))
        }, object : SendCallback {})
    }
}
