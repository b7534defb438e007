package app.mobpad

import app.mobilephone.MobilePhoneService
import bridge.base.PluginService
import bridge.base.Reporter

/**
 * The pad's business service (pid "3004309"). A pad answers the same "Mobile Phone" keys as a
 * phone, so everything but the pid check is the phone service's.
 */
class MobilePadService(reporter: Reporter) : PluginService by MobilePhoneService(reporter) {
    override fun isBusinessServiceFit(pid: String, iidSplitValue: List<String>): Boolean =
        "3004309" == pid && iidSplitValue[0] == "2"
}
