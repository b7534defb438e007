/*
 * Gives a command handler the service and this command's callback.
 */
package app.action

import aicr.service.AicrService

internal interface ProcessorContext {
    val aicrService: AicrService

    val callback: ResultCallback
}
