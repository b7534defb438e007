/*
 * Builds one RPC request per spec and hands it to the proxy handler registered under
 * from_quick_module. A SpecBuilder is used in order: setSpec picks the request kind and draws a
 * sequence number, and the add methods append values according to that kind. publishSpec then
 * serializes the request to JSON and wraps it with the from package, flag count and listener.
 */
package app.selverex

import android.text.TextUtils
import app.core.nextSequence
import app.device2.ProxyRegistry
import app.device2.PublishListener
import app.device2.PublishSpecData
import app.rpc.ActionRequest
import app.rpc.PropertyRequest
import app.rpc.RpcRequest
import app.rpc.SubscribeRequest
import logging.AppLogger

class SpecPublisher {
    companion object

    /**
     * The iid serves as the action id, as the property name for every set or get, and as the first
     * subscribed event.
     */
    class SpecBuilder(private val iid: String) {
        private var fromPackage: String? = null
        /**
         * Copied into the published flags field.
         */
        var argumentCount = 0
        private var callback: PublishListener? = null
        private var specType: RpcRequest? = null
        /**
         * Stays -1 until setSpec runs; after that it holds the sequence number of the latest
         * request.
         */
        private var requestId = -1

        // Builds the request for the given spec type; other types keep the current request.
        fun setSpec(type: Int, did: String) {
            // A new sequence number is drawn and requestId is updated on every call, even for a
            // type that keeps the current request.
            val nextSequence = nextSequence()
            requestId = nextSequence
            this.specType = when (type) {
                1 -> ActionRequest.create(nextSequence, did, this.iid)
                2 -> PropertyRequest.setProperties(nextSequence, did)
                3 -> PropertyRequest.getProperties(nextSequence, did).addGetProperty(this.iid)
                4 -> if (TextUtils.isEmpty(this.iid)) {
                    SubscribeRequest.subscribeProperties(requestId, did)
                } else {
                    SubscribeRequest.subscribeProperties(requestId, did).addEvent(this.iid)
                }
                6 -> SubscribeRequest.subscribeEvents(requestId, did).addEvent(this.iid)
                7 -> SubscribeRequest.unsubscribeEvents(requestId, did).addEvent(this.iid)
                else -> this.specType
            }
        }

        fun addIntArgument(value: Int) {
            // Does nothing before setSpec has built a request; for a subscription request, the
            // value is logged and dropped.
            this.specType?.let { specType ->
                when (specType) {
                    is ActionRequest -> specType.addIntValue(value)
                    is PropertyRequest -> specType.addSetIntProperty(this.iid, value)
                    else -> AppLogger.error("Sdkxxx", "addArgument ignore, check it")
                }
            }
        }

        fun addStringArgument(value: String) {
            // Only strings can extend a subscription, with each one becoming an extra event, for
            // example 23.2.21 after 23.2.23.
            this.specType?.let { specType ->
                when (specType) {
                    is ActionRequest -> specType.addStringValue(value)
                    is PropertyRequest -> specType.addSetStringProperty(this.iid, value)
                    is SubscribeRequest -> specType.addEvent(value)
                    else -> AppLogger.error("Sdkxxx", "addArgument ignore, check it")
                }
            }
        }

        fun addBooleanArgument(value: Boolean) {
            // Only actions and property writes accept booleans; anything else is logged as a
            // warning and dropped.
            this.specType?.let { specType ->
                when (specType) {
                    is ActionRequest -> specType.addBoolValue(value)
                    is PropertyRequest -> specType.addSetBoolProperty(this.iid, value)
                    else -> AppLogger.warn("Sdkxxx", "addArgument error, check it")
                }
            }
        }

        fun setCallback(callback: PublishListener) {
            this.callback = callback
        }

        fun setFrom(from: String) {
            fromPackage = from
        }

        fun publishSpec() {
            AppLogger.info("Sdkxxx", "toPublishSpec enter")
            // Without an earlier setSpec there is nothing to serialize, so the call logs and
            // returns without publishing.
            val rpcRequest = specType ?: run {
                AppLogger.error("Sdkxxx", "error, please invoke setSpecType method")
                return
            }
            val specJson = rpcRequest.toJsonString()
            AppLogger.info("Sdkxxx", "toPublishSpec spec : $specJson")
            val specData = PublishSpecData().apply {
                spec = specJson
                flags = argumentCount
                from = fromPackage
                listener = callback
            }
            val proxyHandler = ProxyRegistry.getProxyHandler("from_quick_module")
            // With no handler registered under that key, the spec is only logged and the listener
            // is never passed on.
            if (proxyHandler != null) proxyHandler.onPublish(specData) else AppLogger.info("Sdkxxx", "toPublishSpec spec : specProxy is null")
        }
    }
}
