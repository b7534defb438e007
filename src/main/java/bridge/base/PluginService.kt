package bridge.base

/**
 * A business service behind the bridge. The proxy manager asks each service whether it serves a
 * device pid and iid, then calls it with the DDF description of that iid.
 */
interface PluginService {
    fun isBusinessServiceFit(pid: String, iidSplitValue: List<String>): Boolean

    fun getServiceType(): Int

    fun setActionValue(description: String, values: Array<Any?>?, listener: JsBridge.JsCallback)

    fun setPropValue(description: String, value: Any?): Int

    fun getPropValue(description: String): JsBridge.GetPropResponse?
}
