/*
 * Routes JS actions for pid 20681 to an AicrProxyProcessor, answers pogo-pin state from a
 * ChargeHelper and reacts to core events. Construction registers the service as a Core event
 * listener; the processor and helper are created lazily on first use. setActionValue maps the
 * caller's iid to an action type, packs the parameters into a Bundle and wraps the JS callback in
 * ListenerAdapter, which converts the processor's results into arrays. onEvent updates and reports
 * the pogo-pin state. On connect or disconnect events it checks the child lock and turns it off
 * when it is on.
 */
package app.mobilephone

import android.os.Bundle
import app.action.ActionType
import app.action.AicrProxyProcessor
import app.action.ResultCallback
import app.charge.ChargeHelper
import bridge.base.JsBridge.GetPropResponse
import bridge.base.JsBridge.JsCallback
import bridge.base.PluginService
import bridge.base.Reporter
import com.xiaomi.mis.core.Core
import com.xiaomi.mis.core.event.EventFuncInfo
import com.xiaomi.mis.core.model.Event
import com.xiaomi.mis.core.model.EventListener
import logging.MisCommonLog
import org.json.JSONObject
import appcontext.AppContextHolder

class RearScreenService(private val reporter: Reporter) : PluginService, EventListener {
    /**
     * Built on first access with the app context, so a service that never handles a supported
     * action or connect event never creates the processor.
     */
    private val clientLazy = lazy { AicrProxyProcessor(AppContextHolder.getContext()) }
    private val client by clientLazy
    private val helperLazy = lazy { ChargeHelper() }
    /**
     * The pogo charge state this service reports.
     */
    val helper by helperLazy

    init {
        Core.instance().addListener("lg://background", this)
    }

    // Checks the pid, then asks the AICR proxy whether it supports the joined iid
    override fun isBusinessServiceFit(pid: String, iidSplitValue: List<String>): Boolean {
        MisCommonLog.debug(TAG, "RearScreenService isBusinessServiceFit: $pid, iidSplitValue: $iidSplitValue")
        if (pid != "20681") {
            MisCommonLog.error(TAG, "isBusinessServiceFit pid error")
            return false
        }
        // Segments are rejoined with dots before the support check; for example, [4, 5, 2] becomes
        // "4.5.2".
        val iid = iidSplitValue.joinToString(separator = ".")
        MisCommonLog.info(TAG, "RearScreenService isBusinessServiceFit: $pid, iid: $iid")
        return client.isSupportedVersion(iid)
    }

    override fun getServiceType(): Int {
        return 1
    }

    override fun setActionValue(
        description: String,
        values: Array<Any?>?,
        listener: JsCallback
    ) {
        MisCommonLog.info(TAG, "RearScreenService setActionValue enter")
        // The callback's name carries the iid, which selects both the action type and the aicr_iid
        // parameter.
        val iid = listener.getName()
        val type = when (iid) {
                "0.1.2" -> ActionType.TYPE_GETDDF.type
                "0.1.3" -> ActionType.TYPE_GETDDF_ID.type
                "0.1.4" -> {
                    // Answered locally from the helper with code 0, without contacting the
                    // processor.
                    val res = arrayListOf<Any?>().apply {
                        add(helper.getState())
                    }.toArray()
                    listener.onResult(res, 0)
                    return
                }
                else -> ActionType.TYPE_ACTION.type
            }
        // Only a String first value becomes aicr_params. Null values, an empty array or a
        // non-String first value leave it null, and the command is still sent without it.
        val aicrParams = values?.let {
            when {
                it.isNotEmpty() -> {
                    if (it[0] is String) {
                        it[0] as String
                    } else {
                        MisCommonLog.info(TAG, "ignore, not support")
                        null
                    }
                }
                else -> {
                    MisCommonLog.info(TAG, "valueList is null")
                    null
                }
            }
        }
        // aicr_iid is always set, and aicr_params only when present. For example, iid "0.1.2" with
        // values ["{}"] sends TYPE_GETDDF with both keys.
        client.processCommand(type, Bundle().also { params ->
            aicrParams?.let { params.putString("aicr_params", it) }
            params.putString("aicr_iid", iid)
        }, ListenerAdapter(listener))
    }

    override fun setPropValue(description: String, value: Any?): Int {
        MisCommonLog.debug(TAG, "RearScreenService setPropValue not impl")
        return 0
    }

    override fun getPropValue(description: String): GetPropResponse? {
        MisCommonLog.debug(TAG, "RearScreenService getPropValue not impl")
        return null
    }

    /**
     * Creates the helper first if it has not been used yet.
     */
    fun resetHelper() {
        helper.reset()
    }

    override fun onEvent(event: Event?) {
        if (event == null) {
            return
        }
        // Only EventFuncInfo events are handled. Other event classes, and func types other than
        // the two below, are ignored.
        if (event is EventFuncInfo) {
            MisCommonLog.warn(TAG, "onEvent type : ${event.type}")
            when (event.type) {
                EventFuncInfo.FuncInfo.TYPE_POGOPIN_EVENT.type -> {
                    // Maps enabled to 1 and disabled to 0, then pushes the new state under the
                    // same 0.1.4 key that setActionValue answers.
                    if (event.enabled) {
                        helper.setState(1)
                    } else {
                        helper.setState(0)
                    }
                    reporter.report(arrayOf("0.1.4"), arrayOf(helper.getState()), "com.xiaomi.quick_control")
                }
                EventFuncInfo.FuncInfo.TYPE_CONNECT_DISCONNECT_EVENT.type -> {
                    val paramsTemp = JSONObject()
                    // Queries the child-lock state through iid 4.5.2 before deciding whether to
                    // turn it off.
                    paramsTemp.put("type", "urn:aiot-spec-v3:com.mi.phones:action:[com.xiaomi.aicr/car/get_child_lock]:0:1.0")
                    client.processCommand(
                        ActionType.TYPE_ACTION.type,
                        Bundle().also { params ->
                            params.putString("aicr_params", paramsTemp.toString())
                            params.putString("aicr_iid", "4.5.2")
                        },
                        object : ResultCallback {
                            override fun onResult(code: Int, value: Any?) {
                                // A failed query or a non-String result leaves the lock untouched.
                                if (code != 0 || value !is String) {
                                    return
                                }
                                // A result of "1" triggers disableChildLock; any other number is
                                // only logged.
                                if (Integer.parseInt(value) == 1) {
                                    MisCommonLog.info(TAG, "onEvent need close lock")
                                    client.disableChildLock()
                                } else {
                                    MisCommonLog.info(TAG, "ignore, not need close lock")
                                }
                            }
                        }
                    )
                }
                else -> {}
            }
        } else {
            MisCommonLog.warn(TAG, "ignore, onEvent not support")
        }
    }

    /**
     * Converts processor results into the array form JsCallback expects. The original code is kept
     * except for unsupported result types.
     */
    class ListenerAdapter (private val listener: JsCallback) : ResultCallback {
        override fun onResult(code: Int, value: Any?) {
            // A null result still reports the code, with an empty array.
            if (value == null) {
                listener.onResult(arrayOf(), code)
            } else {
                if (value is String) {
                    listener.onResult(arrayListOf<Any?>().apply { add(value) }.toArray(), code)
                }else if (value is List<*>) {
                    // Null entries are dropped; for example, [a, null, b] is passed on as [a, b].
                    listener.onResult(arrayListOf<Any?>().apply {
                        for (entry in value) {
                            if (entry != null) {
                                add(entry)
                            }
                        }
                    }.toArray(), code)
                } else {
                    MisCommonLog.error(TAG, "onResult error, check it")
                    // Unsupported result types are reported as an empty array with code -1,
                    // replacing the processor's code.
                    listener.onResult(arrayOf(), -1)
                }
            }
        }
    }

    private companion object {
        const val TAG = "Mis_AicrProxy"
    }
}
