/*
 * Fetches every id from the service, converts each to its string form and returns the list through
 * the context callback; the DdfIdRequest supplies no input.
 */
package aicr.command

import app.action.ActionType
import app.action.CommandHandler
import app.action.ProcessorContext
import aicr.request.AicrRequest
import aicr.request.DdfIdRequest
import logging.MisCommonLog

internal class GetDdfIdHandler : CommandHandler {
    override fun handle(type: Int, data: AicrRequest, aicrProxyCxt: ProcessorContext) {
        MisCommonLog.debug(TAG, "GetDdfIdComand processCommand enter")
        if (type != ActionType.TYPE_GETDDF_ID.code) {
            return
        }
        if (data !is DdfIdRequest) {
            return
        }
        // A null result from the service throws IllegalStateException, and no callback is sent.
        val ddfIds = checkNotNull(aicrProxyCxt.aicrService.getDdfIds())
        // 10 is only the starting capacity; the list grows as needed.
        val ids = ArrayList<String>(10)
        ddfIds.forEach { ids.add(it.toString()) }
        MisCommonLog.info(TAG, "GetDdfIdComand processCommand data: $ids")
        aicrProxyCxt.callback.onResult(0, ids)
    }

    companion object {
        const val TAG = "Mis_AicrProxy"
    }
}
