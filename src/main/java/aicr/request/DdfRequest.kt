/*
 * Carries the ids that GetDdfHandler looks up one by one.
 */
package aicr.request

class DdfRequest(val data: LongArray, private val iid: String, private val requestId: String) : AicrRequest
