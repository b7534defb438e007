package bridge.base

import app.packet.PacketMessage
import org.json.JSONException
import subdevice.SubDeviceManager
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Routes the instructions a bridge receives to the business services registered here.
 */
abstract class BusinessProxyManager {
    enum class InstructionType(val code: Int) {
        PROXY_TYPE(0),
        ROUTING_TYPE(1),
    }

    private val services = CopyOnWriteArrayList<PluginService>()

    /**
     * Registers the services that serve a local device of the given type.
     */
    abstract fun initInternalBusinessService(serviceType: String?)

    @Throws(JSONException::class)
    abstract fun publishInstruction(type: Int, packInfo: PacketMessage)

    fun addService(service: PluginService) {
        services.add(service)
    }

    /**
     * The first service that serves the device's pid and the iid, seen as a JsBridge. Null when
     * the device is unknown or no service serves it.
     */
    fun findBridge(did: String, iid: String): JsBridge? {
        val pid = SubDeviceManager.getInstance().getDevice(did)?.productId ?: return null
        val iidSplitValue = iid.split(".")
        val service = services.firstOrNull { it.isBusinessServiceFit(pid, iidSplitValue) } ?: return null
        return object : JsBridge {
            override fun callMethod(method: String, input: Array<Any?>?, callback: JsBridge.JsCallback) =
                service.setActionValue(method, input, callback)

            override fun putProperty(name: String, value: Any?) = service.setPropValue(name, value)

            override fun getProperty(name: String) = service.getPropValue(name)
        }
    }
}
