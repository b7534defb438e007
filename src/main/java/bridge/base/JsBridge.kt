/*
 * Describes a bridge that calls methods by name and delivers their results to a JsCallback. It
 * also reads and writes named properties, and a property read returns a GetPropResponse that pairs
 * the value with a code.
 */
package bridge.base

import org.json.JSONException

interface JsBridge {

    interface JsCallback {
        fun getName(): String?

        fun onResult(args: Array<Any>, code: Int)
    }

    /**
     * A fresh response has no value and code -4000 until its fields are set.
     */
    class GetPropResponse(
        var value: Any? = null,
        var code: Int = -4000,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GetPropResponse) return false
            if (value != other.value) return false
            if (code != other.code) return false
            return true
        }

        /**
         * Combines the value's hash (0 for null) with the code as hash*31+code.
         */
        override fun hashCode(): Int {
            var result = value?.hashCode() ?: 0
            result = result * 31 + code
            return result
        }

        override fun toString(): String {
            return "GetPropRsp(value=$value, code=$code)"
        }
    }

    @Throws(JSONException::class)
    fun callMethod(method: String, input: Array<Any?>?, callback: JsCallback): Unit

    fun putProperty(name: String, value: Any?): Int

    fun getProperty(name: String): GetPropResponse?
}
