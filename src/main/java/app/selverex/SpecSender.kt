/*
 * Turns a keyed command map into SpecBuilder calls and publishes the result.
 */
package app.selverex

import android.text.TextUtils
import app.device2.PublishListener
import logging.AppLogger

object SpecSender {
    fun send(iid: String, specType: Int, map: Map<Any, Any>, callback: SendCallback, errorCallback: ErrorCallback? = null) {
        val builder = SpecPublisher.SpecBuilder(iid)
        builder.argumentCount = 0
        // Entries are applied in map order. The callers' buildMap keeps insertion order, so did
        // runs setSpec before argument values are appended; values appended earlier would be
        // skipped without a request.
        for ((key, value) in map) {
            // Non-String keys and unrecognized keys are ignored.
            if (key is String) {
                when {
                    TextUtils.equals(key, "did") -> builder.setSpec(specType, value as String)
                    TextUtils.equals(key, "from") -> builder.setFrom(value as String)
                    TextUtils.equals(key, "argument") -> {
                        @Suppress("UNCHECKED_CAST")
                        for (entry in value as MutableList<Any>) {
                            // Each value goes to the add method for its runtime type; any other
                            // type, such as a Long, is logged and skipped.
                            when (entry) {
                                is Int -> builder.addIntArgument(entry)
                                is String -> builder.addStringArgument(entry)
                                is Boolean -> builder.addBooleanArgument(entry)
                                else -> AppLogger.warn("Sdkxxx", "ignore, not support")
                            }
                        }
                    }
                }
            }
        }
        builder.setCallback(object : PublishListener {})
        builder.publishSpec()
    }
}
