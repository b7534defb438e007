/*
 * Wraps an ActionRequest as a handler request and renders its params as a flat JSON object of
 * string values.
 */
package aicr.request

import logging.MisCommonLog
import org.json.JSONObject

class AicrCommand(val actionParams: ActionRequest, private val iid: String) : AicrRequest {
    fun toJsonObject(): JSONObject {
        val payload = JSONObject()
        // Empty params still yield an empty object, with only a logged warning.
        if (actionParams.params.isNotEmpty()) {
            actionParams.params.forEach {
                payload.put(it.key, it.value)
            }
        } else {
            MisCommonLog.warn(TAG, "convertToAicrData params is empty")
        }
        return payload
    }

    companion object {
        const val TAG = "Mis_AicrProxy"
    }
}
