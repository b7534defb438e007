/*
 * Collects an action type and string parameters through Builder, then fixes them in an
 * ActionRequest whose iid is the builder's requestId.
 */
package aicr.request

class ActionRequest private constructor(val iid: String?, builder: Builder) {

    /**
     * Without setType this is the empty string; without putParam, params is an empty map.
     */
    val type: String = builder.type ?: ""

    val params: Map<String, String> = builder.params ?: LinkedHashMap()

    class Builder(private val requestId: String) {
        var type: String? = null
            private set

        var params: MutableMap<String, String>? = null
            private set

        fun putParam(key: String, value: String) {
            // Creates the map on the first call; a repeated key overwrites its earlier value.
            params?.let { it[key] = value } ?: run {
                params = mutableMapOf(key to value)
            }
        }

        fun build(): ActionRequest {
            return ActionRequest(requestId, this)
        }

        fun setType(type: String): Builder {
            this.type = type
            return this
        }
    }
}
