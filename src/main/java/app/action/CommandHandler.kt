/*
 * Handles one typed request using the shared processor context.
 */
package app.action

import aicr.request.AicrRequest
import org.json.JSONException

internal interface CommandHandler {
    @Throws(JSONException::class)
    fun handle(type: Int, request: AicrRequest, context: ProcessorContext)
}
