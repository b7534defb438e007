package aicr.request

/**
 * A request built by AicrProxyProcessor.processCommand and handed to the CommandHandler of its type.
 */
interface AicrRequest
