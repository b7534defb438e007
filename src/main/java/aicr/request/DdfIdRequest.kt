/*
 * Marks a request for all ids; GetDdfIdHandler reads nothing from it.
 */
package aicr.request

class DdfIdRequest(private val iid: String, private val requestId: String) : AicrRequest
