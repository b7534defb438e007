/*
 * Exposes the phone's do-not-disturb state and battery level as properties for pid 20681. Every
 * read and write is delegated to one MobilePhoneController created with the service. Properties
 * are matched by their description string: known ones return status 200, and unknown ones are
 * logged and answered with -4017.
 */
package app.mobilephone

import bridge.base.JsBridge.GetPropResponse
import bridge.base.JsBridge.JsCallback
import bridge.base.PluginService
import bridge.base.Reporter
import logging.MisCommonLog

internal class MobilePhoneService(reporter: Reporter) : PluginService {
    private val controller: MobilePhoneController = MobilePhoneController(reporter)


    override fun isBusinessServiceFit(pid: String, iidSplitValue: List<String>): Boolean {
        if ("20681" != pid) return false
        // Only iids whose first segment is "2" belong to this service.
        when (iidSplitValue[0]) {
            "2" ->  return true
        }
        return false
    }

    override fun getServiceType(): Int {
        return 1
    }

    override fun setActionValue(
        description: String,
        values: Array<Any?>?,
        listener: JsCallback
    ) {
        TODO("Not yet implemented")
    }

    override fun setPropValue(description: String, value: Any?): Int {
        if (description == "Mobile Phone.Sound And Touch.No Disturb") {
            // Returns 200 even when setNoDisturb only opened the access settings or logged a
            // caught error.
            controller.setNoDisturb(value as Boolean)
            return 200
        }
        MisCommonLog.error(
            TAG,
            "setProperties, unknown description:$description"
        )
        return -4017
    }

    override fun getPropValue(description: String): GetPropResponse {
        if (description == "Mobile Phone.Sound And Touch.No Disturb") {
            // Both reads come from the controller. DND is queried live, while the battery level is
            // the last cached percentage.
            return GetPropResponse(controller.isDndEnabled(), 200)
        }
        if (description == "Mobile Phone.Battery.Charging State") {
            return GetPropResponse(controller.getBatteryLevel(), 200)
        }
        MisCommonLog.error(
            TAG,
            "getProperties, unknown description:$description"
        )
        return GetPropResponse(null, -4017)
    }

    private companion object {
        const val TAG = "MobilePhone:MobilePhoneService"
    }
}
