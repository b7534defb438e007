/*
 * Carries the action name that GetAllActionsHandler checks against the service's list.
 */
package aicr.request

class AllActionsRequest(val data: String, private val iid: String, private val requestId: String) : AicrRequest
