/*
 * Handles an action request in two service calls. It turns an AicrCommand's params into JSON and
 * passes them with the action type to executeAction, then gives the returned input to
 * executeActionWithCallback with a bundle. Requests with another type code or class are dropped
 * without any callback.
 */
package aicr.command

import android.os.Bundle
import app.action.ActionType
import app.action.CommandHandler
import app.action.ProcessorContext
import aicr.request.AicrCommand
import aicr.request.AicrRequest
import logging.MisCommonLog

internal class AicrActionHandler : CommandHandler {
    override fun handle(type: Int, data: AicrRequest, aicrProxyCxt: ProcessorContext) {
        MisCommonLog.debug(TAG, "AicrActionCommand processCommand enter")
        if (type != ActionType.TYPE_ACTION.code) {
            return
        }
        if (data !is AicrCommand) {
            return
        }
        val aicrCmd = data.actionParams
        // The type string and the iid used below both come from the ActionRequest, whose iid holds
        // the builder's requestId.
        val actionInput = aicrProxyCxt.aicrService.executeAction(aicrCmd.type, data.toJsonObject())
        MisCommonLog.info(TAG, "AicrActionCommand actionInput: $actionInput")
        val callbackBundle = Bundle()
        callbackBundle.putBinder("callback", aicrProxyCxt.aicrService.asBinder())
        aicrProxyCxt.aicrService.executeActionWithCallback(
            actionInput, callbackBundle, aicrCmd.iid, null
        )
    }

    companion object {
        const val TAG = "Mis_AicrProxy"
    }
}
