package app.servicespec

import aidl.spec.MisDeviceCallback
import miot.device.SubDevice
import miot.device.SubDeviceCallback
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Passes the devices that spec apps report (SpecPublishManager.publishWithCallback) to the
 * registered listeners (SubDeviceManager): online as onDevice, offline as onError with the id.
 */
class SpecDeviceManager private constructor() {
    private val listeners = CopyOnWriteArrayList<SubDeviceCallback>()

    fun registerListener(listener: SubDeviceCallback) {
        listeners.addIfAbsent(listener)
    }

    fun reportOnline(device: SubDevice, callback: MisDeviceCallback) {
        listeners.forEach { it.onDevice(device) }
    }

    fun reportOffline(deviceId: String, callback: MisDeviceCallback) {
        listeners.forEach { it.onError(deviceId) }
    }

    companion object {
        private val instance = SpecDeviceManager()

        @JvmStatic
        fun getInstance(): SpecDeviceManager = instance
    }
}
