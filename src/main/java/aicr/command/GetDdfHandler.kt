/*
 * Looks up one string per id in a DdfRequest by calling getDdf for each id, and returns the list
 * through the context callback in input order.
 */
package aicr.command

import app.action.ActionType
import app.action.CommandHandler
import app.action.ProcessorContext
import aicr.request.AicrRequest
import aicr.request.DdfRequest
import logging.MisCommonLog

internal class GetDdfHandler : CommandHandler {
    override fun handle(type: Int, data: AicrRequest, aicrProxyCxt: ProcessorContext) {
        MisCommonLog.debug(TAG, "GetDdfComand processCommand enter")
        if (type != ActionType.TYPE_GETDDF.code) {
            return
        }
        if (data !is DdfRequest) {
            return
        }
        val ddfs = ArrayList<String>()
        data.data.forEach { tid ->
            val ddf = aicrProxyCxt.aicrService.getDdf(tid)
            // A null lookup throws IllegalStateException, which ends the whole request with no
            // callback; an empty id array returns an empty list.
            checkNotNull(ddf)
            ddfs.add(ddf)
        }
        MisCommonLog.info(TAG, "GetDdfComand data size:  ${ddfs.size}")
        aicrProxyCxt.callback.onResult(0, ddfs)
    }

    companion object {
        const val TAG = "Mis_AicrProxy"
    }
}
