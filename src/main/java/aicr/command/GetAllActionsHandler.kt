/*
 * Answers whether a named action is known: for a matching AllActionsRequest it fetches the
 * service's full action list and reports the membership test through the context callback.
 */
package aicr.command

import app.action.ActionType
import app.action.CommandHandler
import app.action.ProcessorContext
import aicr.request.AicrRequest
import aicr.request.AllActionsRequest
import logging.MisCommonLog

internal class GetAllActionsHandler : CommandHandler {
    override fun handle(type: Int, data: AicrRequest, aicrProxyCxt: ProcessorContext) {
        MisCommonLog.debug(TAG, "GetAllActionsCommand processCommand enter: $type")
        if (type != ActionType.TYPE_GET_ALL_ACTIONS.code) {
            return
        }
        if (data !is AllActionsRequest) {
            return
        }
        val actionName = data.data
        val allActions = aicrProxyCxt.aicrService.getAllActions()
        val result =
            allActions != null && allActions.isNotEmpty() && allActions.contains(actionName)
        aicrProxyCxt.callback.onResult(0, result)
    }

    companion object {
        const val TAG = "Mis_AicrProxy"
    }
}
