/*
 * Routes incoming proxy instructions for a phone-side device to property, action and subscription
 * handlers, and sends device property reports out to subscribers. publishInstruction hands proxy
 * packets to publishIotInstruction, which chooses a handler by the packet's method string. Each
 * handler asks a bridge, found with findBridge from the device id and an "a.b.c" iid, and a
 * description looked up in DdfManager. It then sends a reply through
 * PhoneBusinessProvider.handlePack with the request's forwardFrom and extraBytes swapped.
 * Subscriptions are kept in SubPubStation under "<forwardFrom>@<summary>" keys, and propsListener
 * later turns these back into report packets.
 */
package app.netty

import app.bluetooth.MipUtils
import app.device2.DdfManager
import app.device2.SubPubStation
import app.mobilephone.MobilePhoneService
import app.mobilephone.RearScreenService
import app.mobpad.MobilePadService
import app.packet.PacketMessage
import app.proto.RootMessage
import app.servicespec.SpecSdkBinderManager
import bridge.base.BusinessProxyManager
import bridge.base.JsBridge
import bridge.base.Reporter
import logging.MisCommonLog
import miot.device.SubDeviceUtils
import org.json.JSONException

/**
 * A single shared instance, so the counter and the listener given to every service added here are
 * shared by all callers.
 */
object PhoneBusinessProxyManager : BusinessProxyManager() {
    private const val TAG = "PhoneBusinessProxyManager"

    /**
     * Last sequence number handed out. It starts at 0, so the first report gets 1.
     */
    private var counter = 0

    // Sequence number cycling through 1..255
    private val nextCounter: Int
        get() {
            // Worked values: 0 gives 1, 254 gives 255, and 255 wraps to 1. The result stays in
            // 1..255, and 0 is never reused after the first call.
            this.counter = ((this.counter.toLong() % 255) + 1).toInt()
            return this.counter
        }

    /**
     * Passed to every service built in initInternalBusinessService. The from string picks which
     * report path a property change takes, and the device and product ids always come from
     * PhoneBusinessProvider.
     */
    private val propsListener: Reporter = object : Reporter {
        override fun reportPropsChanged(
            descriptions: Array<String>,
            valueList: Array<Any>,
            from: String,
            type: Int
        ) {
            // Here descriptions are passed whole, and subscribers are looked up by device, product
            // and descriptions.
            if (from == "com.mi.phone") {
                handleReportPropsChanged(
                    descriptions,
                    valueList,
                    PhoneBusinessProvider.instance
                        .localDeviceId,
                    PhoneBusinessProvider.instance
                        .productId
                )
            } else if (from == "com.xiaomi.quick_control") { // 清除第一个元素
                // On this path the first entry is an iid and is not a property description, so
                // descriptions must have at least one element. Only the entries after it reach the
                // handler, which looks up subscribers by that iid.
                val iid = descriptions.get(0)
                MisCommonLog.info(TAG, "reportPropsChanged iid is: $iid")
                handleReportPropsChangedSelveRex(
                    descriptions.drop(1).toTypedArray<String>(),
                    valueList,
                    PhoneBusinessProvider.instance
                        .localDeviceId,
                    PhoneBusinessProvider.instance
                        .productId,
                    iid
                )
            } else {
                // Reports from any other source are logged and dropped, and no packet is sent.
                MisCommonLog.error(
                    TAG,
                    "reportPropsChanged from is error: " + from
                )
            }
        }
    }

    /**
     * "mirear.screen" gets a RearScreenService whose helper is reset before it is added, and
     * "miot.mobpad" gets a MobilePadService. Any other value, null included, falls back to
     * MobilePhoneService. All three report through propsListener.
     */
    override fun initInternalBusinessService(serviceType: String?) {
        MisCommonLog.info(TAG, "initInternalBusinessService")
        if (serviceType == "mirear.screen") {
            addService(RearScreenService(propsListener).also { it.resetHelper() })
        } else if (serviceType == "miot.mobpad") {
            addService(MobilePadService(propsListener))
        } else {
            addService(MobilePhoneService(propsListener))
        }
    }

    /**
     * Only PROXY_TYPE packets are processed. ROUTING_TYPE is only logged, and any other code is
     * ignored without a log.
     */
    @Throws(JSONException::class)
    override fun publishInstruction(type: Int, packInfo: PacketMessage) {
        if (type == BusinessProxyManager.InstructionType.PROXY_TYPE.code) {
            MisCommonLog.debug(TAG, "publishInstruction PROXY_TYPE")
            this.publishIotInstruction(packInfo)
        } else if (type == BusinessProxyManager.InstructionType.ROUTING_TYPE.code) {
            MisCommonLog.debug(TAG, "publishInstruction ROUTING_TYPE")
        }
    }

    /**
     * Turns an asynchronous action result from a bridge into an action response packet. It keeps
     * the request's routing fields and the original message so the reply can be addressed back to
     * the requester.
     */
    private class ActionCallback(
        private val iid: String?,
        private val to: String?,
        private val type: Int,
        private val from: String?,
        private val summary: String?,
        private val message: RootMessage
    ) : JsBridge.JsCallback {
        override fun getName(): String? {
            return iid
        }

        /**
         * The response carries the action's iid, the target, the returned values, the result code
         * and the request's message type.
         */
        override fun onResult(valueList: Array<Any>, code: Int) {
            val reply = MessageBuilder.buildActionRsp(
                iid,
                to,
                valueList,
                code,
                type
            )


            // 配置message的extra
            reply.forwardFrom = message.extraBytes
            // The two routing byte fields are swapped relative to the request, matching what the
            // other handlers do with their replies, so the reply goes back along the path the
            // request came in on.
            reply.extraBytes = message.forwardFrom
            reply.metadata.summary = message.metadata.summary
            PhoneBusinessProvider.instance
                .handlePack(
                    PacketMessage(
                        reply,
                        from,
                        summary,
                        to
                    )
                )
        }
    }

    /**
     * Passes message.type on separately so the callback can stamp the response with the request's
     * type.
     */
    private fun createActionCallback(
        summary: String,
        from: String,
        to: String,
        iid: String,
        message: RootMessage
    ): JsBridge.JsCallback {
        return ActionCallback(iid, to, message.type, from, summary, message)
    }

    private fun isLocalService(did: String, iid: String): Boolean {
        return false
    }

    /**
     * Runs one action call. Every argument cell must convert to a value, and a bridge must exist
     * for the device and iid. The reply is sent later by ActionCallback, not by this method.
     */
    @Throws(JSONException::class)
    private fun executeAction(
        summary: String,
        from: String,
        to: String,
        did: String,
        pid: String,
        message: RootMessage
    ) {
        // The action's input arguments, one per cell, in the order the bridge will receive them.
        val body = message.metadata.header.extra.cells
        // The action key is the header's iid (startOffset.endOffset.flags). It selects both the
        // bridge and the action description.
        val action = MipUtils.toVersionString(
            message.metadata.header.startOffset,
            message.metadata.header.endOffset,
            message.metadata.header.flags
        )

        MisCommonLog.error(TAG, "executeGetPropsAndRsp iid :$action")
        if (isLocalService(did, action)) {
            message.metadata.label = summary
            message.metadata.uri = "com.mi.car.map"
            SpecSdkBinderManager.instance.dispatchMipPacket(
                message,
                "${message.metadata.header.startOffset}.${message.metadata.header.endOffset}"
            )
            return
        }
        // Each cell is converted in order, so argument positions match cell positions.
        val arguments = ArrayList<Any>()
        for (cell in body) {
            val value =
                MessageBuilder.toValue(cell)
            // If any cell cannot be converted, the whole action is dropped and no response is
            // sent, not even an error.
            if (value == null) {
                return
            }
            arguments.add(value)
        }
        try {
            // The same iid string selects both the bridge and the "action_v3" description, so they
            // always refer to the same action.
            val service = findBridge(did, action)
            if (service != null) {
                val description = DdfManager.getInstance()
                    .getAppDescription(pid, action, "action_v3")
                service.callMethod(
                    description,
                    arguments.toTypedArray<Any?>(),
                    createActionCallback(summary, from, to, action, message)
                )
            } else {
                MisCommonLog.warn(
                    TAG,
                    "getBusinessService error by $action"
                )
            }
        } catch (ex: ClassCastException) {
            // A ClassCastException from the bridge lookup or call is only logged, and the
            // requester gets no reply.
            MisCommonLog.error(
                TAG,
                "executeGetPropsAndRsp ClassCastException:" + ex.message
            )
        }
    }

    /**
     * Reads each requested property in order and replies once with all results.
     */
    private fun executeGetProperties(
        summary: String,
        from: String,
        to: String,
        did: String,
        pid: String,
        message: RootMessage
    ) {
        // Each item in this list is one requested property. MipUtils turns them into iid strings
        // in the same order.
        val params = message.metadata.itemList
        val actions = MipUtils.getPropertiesReqToStrings(params)
        val responses =
            Array(actions.size) { JsBridge.GetPropResponse() }
        try {
            for (i in actions.indices) {
                if (i == 0) {
                    if (isLocalService(did, actions[0])) {
                        message.metadata.label = summary
                        message.metadata.uri = ""
                        SpecSdkBinderManager.instance
                            .dispatchMipPacket(
                                message,
                                "${params.items[0].startOffset}.${params.items[0].endOffset}"
                            )
                        return
                    }
                }
                val response: JsBridge.GetPropResponse?
                val service = findBridge(did, actions[i])
                if (service != null) {
                    val description = DdfManager.getInstance()
                        .getAppDescription(pid, actions[i], "get_properties_v3")
                    response = service.getProperty(description)
                } else {
                    response = null
                }
                // When no bridge exists, an empty response is stored in that slot. This keeps
                // responses index-aligned with actions, so the reply always has one entry per
                // requested property.
                responses[i] = if ((response != null)) response else JsBridge.GetPropResponse()
            }
        } catch (ex: ClassCastException) {
            // A ClassCastException during any read stops the whole request with no reply, even if
            // earlier reads succeeded.
            MisCommonLog.errorWithThrowable(
                TAG,
                "executeGetPropsAndRsp ClassCastException",
                ex
            )
            return
        }
        // Sent only after every property was read, as a single reply built from the parallel
        // actions and responses arrays.
        PhoneBusinessProvider.instance.handlePack(
            PacketMessage(
                MessageBuilder.buildGetPropertiesRsp(
                    actions,
                    responses,
                    to,
                    message.type
                ).apply {
                    forwardFrom = message.extraBytes
                    extraBytes = message.forwardFrom
                    metadata.summary = message.metadata.summary
                },
                from,
                summary,
                to
            )
        )
    }

    /**
     * Handles subscribe and unsubscribe requests for properties and events. The branch is chosen
     * by request.kind, not by the method string, so one entry point covers all four methods.
     */
    private fun executeSubscribe(
        summary: String,
        from: String,
        to: String,
        message: RootMessage
    ) {
        // If the metadata is null, nothing is recorded and nothing is sent.
        val request = message.metadata ?: return
        val type = message.type
        MisCommonLog.info(TAG, "executeProxySubscribeAndRsp: $message")
        // Kind 21 subscribes properties, 23 unsubscribes properties, 25 subscribes events and 27
        // unsubscribes events. Each branch updates SubPubStation first and then acknowledges with
        // the matching builder.
        when (request.kind) {
            21 -> {
                val actions = MipUtils.unsubscribeReqToStrings(request.pointList)
                // This "<forwardFrom>@<summary>" key is the form handleReportPropsChanged splits
                // back apart. Unsubscribe builds the same string, so both sides must keep it
                // identical.
                val subscriber = String(message.forwardFrom) + "@" + summary
                MisCommonLog.info(TAG, "executeProxySubscribeAndRsp:  $subscriber")
                SubPubStation.getInstance().subscribeProps(
                    subscriber,
                    to,
                    *actions
                )

                PhoneBusinessProvider.instance
                    .handlePack(
                        PacketMessage(
                            MessageBuilder.buildSubscribeProps(
                                actions,
                                to,
                                type
                            ).apply {
                                forwardFrom = message.extraBytes
                                extraBytes = message.forwardFrom
                                metadata.summary = message.metadata.summary
                            },
                            from,
                            summary,
                            to
                        )
                    )
            }

            // This uses the same subscriber key form as kind 21, so an unsubscribe removes exactly
            // what that subscribe added.
            23 -> {
                val actions = MipUtils.eventReqToStrings(request.labelList)
                val subscriber = String(message.forwardFrom) + "@" + summary
                SubPubStation.getInstance().unSubscribeProps(
                    subscriber,
                    to,
                    *actions
                )

                PhoneBusinessProvider.instance
                    .handlePack(
                        PacketMessage(
                            MessageBuilder.buildUnsubscribeProps(
                                actions,
                                to,
                                type
                            ).apply {
                                forwardFrom = message.extraBytes
                                extraBytes = message.forwardFrom
                                metadata.summary = message.metadata.summary
                            },
                            from,
                            summary,
                            to
                        )
                    )
            }

            // Event subscriptions use the same key form as property subscriptions, but are stored
            // with subscribeEvents.
            25 -> {
                val actions = MipUtils.subscribeReqToStrings(request.shapeList)
                val subscriber = String(message.forwardFrom) + "@" + summary
                SubPubStation.getInstance().subscribeEvents(
                    subscriber,
                    to,
                    *actions
                )

                PhoneBusinessProvider.instance
                    .handlePack(
                        PacketMessage(
                            MessageBuilder.buildSubscribeEvents(
                                actions,
                                to,
                                type
                            ).apply {
                                forwardFrom = message.extraBytes
                                extraBytes = message.forwardFrom
                                metadata.summary = message.metadata.summary
                            },
                            from,
                            summary,
                            to
                        )
                    )
            }

            // This removes event subscriptions that were stored under the key built in the kind 25
            // branch.
            27 -> {
                val actions = MipUtils.setPropertiesReqToStrings(request.stopList)
                val subscriber = String(message.forwardFrom) + "@" + summary
                SubPubStation.getInstance().unSubscribeEvents(
                    subscriber,
                    to,
                    *actions
                )
                PhoneBusinessProvider.instance
                    .handlePack(
                        PacketMessage(
                            MessageBuilder.buildUnsubscribeEvents(
                                actions,
                                to,
                                type
                            ).apply {
                                forwardFrom = message.extraBytes
                                extraBytes = message.forwardFrom
                                metadata.summary = message.metadata.summary
                            },
                            from,
                            summary,
                            to
                        )
                    )
            }

            else -> {
                // For an unknown kind, only a log line is written. No subscription changes and no
                // reply is sent.
                MisCommonLog.error(
                    TAG,
                    "handleSpecSubscribe type is error:" + request.kind
                )
            }
        }
    }

    /**
     * Writes each property in order, collects a per-property error code, and replies once with all
     * codes.
     */
    private fun executeSetProperties(
        summary: String,
        from: String,
        to: String,
        did: String,
        pid: String,
        message: RootMessage
    ) {
        val params = message.metadata.annotationList.annotations
        // Every slot starts at 0 and is overwritten by the bridge's result or by -4013. Slot i
        // always belongs to actions[i].
        val errors = Array(params.size) { 0 }
        val actions = Array(params.size) { "" }

        for (i in actions.indices) {
            val param = params[i]
            val piid = MipUtils.toVersionString(param.startOffset, param.endOffset, param.flags)
            if (i == 0) {
                if (isLocalService(did, piid)) {
                    message.metadata.label = summary
                    message.metadata.uri = ""
                    SpecSdkBinderManager.instance
                        .dispatchMipPacket(
                            message,
                            params.get(0).startOffset.toString() + "." + params.get(0).endOffset
                        )
                    return
                }
            }
            actions[i] = piid

            try {
                var error: Int
                val service = findBridge(did, piid)
                if (service != null) {
                    val description = DdfManager.getInstance()
                        .getAppDescription(pid, piid, "set_properties_v3")
                    val value =
                        MessageBuilder.toSetValue(param)
                    // If a value cannot be converted, the method returns without a reply. Writes
                    // already made to earlier properties stay in place.
                    if (value == null) {
                        return
                    }
                    error = service.putProperty(
                        description,
                        value
                    )
                } else {
                    // A property with no bridge gets this code, while the other properties in the
                    // request are still attempted.
                    error = -4013
                }
                errors[i] = error
            } catch (ex: ClassCastException) {
                MisCommonLog.error(
                    TAG,
                    "executeGetPropsAndRsp ClassCastException:" + ex.message
                )
                return
            }
        }

        // Reached only when every property was handled. The reply pairs actions[i] with errors[i].
        PhoneBusinessProvider.instance
            .handlePack(
                PacketMessage(
                    MessageBuilder.buildSetPropsRsp(
                        actions,
                        errors,
                        to,
                        message.type
                    ).apply {
                        forwardFrom = message.extraBytes
                        extraBytes = message.forwardFrom
                        metadata.summary = message.metadata.summary
                    },
                    from,
                    summary,
                    to
                )
            )
    }

    /**
     * Builds one report packet per subscriber of the changed descriptions and hands all of them to
     * the provider in one handlePacks call.
     */
    private fun handleReportPropsChanged(
        descriptions: Array<String>,
        valueList: Array<Any>,
        deviceId: String,
        productId: String
    ) {
        // Each target is a subscriber key in the same form as those stored by executeSubscribe.
        val targets = MessageBuilder.getSubscribers(deviceId, productId, descriptions)
        MisCommonLog.info(
            TAG,
            "handleReportPropsChanged: valueList=" + valueList.contentToString() +
                " descriptions=" + descriptions.contentToString() + " to.size " + targets.size
        )
        val provider = PhoneBusinessProvider.instance
        // The array is sized to the number of targets and filled by index. If a report cannot be
        // built or a target is null, the method returns before handlePacks, and none of the
        // reports built so far are sent.
        val packets = arrayOfNulls<PacketMessage>(targets.size)
        for (i in targets.indices) {
            MisCommonLog.info(TAG, "handleReportPropsChanged: $i")
            // nextCounter is read once per target, so each subscriber's packet gets its own
            // sequence number.
            val report = MessageBuilder.buildPropsChanged(
                nextCounter,
                descriptions,
                valueList,
                deviceId,
                productId
            ) ?: return
            val target = targets[i] ?: return
            report.forwardFrom = deviceId.toByteArray()
            // A target is either "<forward>@<summary>" or just "<summary>"
            val parts = target.split("@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // Worked split: "abc@s1" gives extraBytes "abc" and summary "s1", and "s1" gives empty
            // extraBytes and summary "s1". Trailing empty parts are dropped, so "abc@" gives
            // summary "abc" with empty extraBytes. In "a@b@c", the part "c" is ignored.
            if (parts.size > 1) {
                report.extraBytes = parts[0].toByteArray()
                report.metadata.summary = parts[1]
            } else {
                report.extraBytes = ByteArray(0)
                report.metadata.summary = parts[0]
            }
            MisCommonLog.info(TAG, "handleReportPropsChanged: $report")
            packets[i] = PacketMessage(
                report,
                SubDeviceUtils.getToForPid(productId),
                report.metadata.summary,
                deviceId
            )
        }
        provider.handlePacks(packets)
    }

    /**
     * Works the same way as handleReportPropsChanged. The difference is that subscribers are found
     * by iid, and the report is built from the iid, not from the descriptions.
     */
    private fun handleReportPropsChangedSelveRex(
        descriptions: Array<String>,
        valueList: Array<Any>,
        deviceId: String,
        productId: String,
        iid: String
    ) {
        // Lookup is by device id and iid only, so the product id here affects only the report
        // contents and the to address.
        val targets = MessageBuilder.getSelveRexSubscribers(deviceId, iid)
        MisCommonLog.info(
            TAG,
            "handleReportPropsChanged: valueList=" + valueList.contentToString() +
                " descriptions=" + descriptions.contentToString() + " to.size " + targets.size
        )
        val provider = PhoneBusinessProvider.instance
        val packets = arrayOfNulls<PacketMessage>(targets.size)
        for (i in targets.indices) {
            MisCommonLog.info(TAG, "handleReportPropsChanged: $i")
            val report = MessageBuilder.buildSelveRexPropsChanged(
                nextCounter,
                iid,
                valueList,
                deviceId,
                productId
            ) ?: return
            val target = targets[i] ?: return
            report.forwardFrom = deviceId.toByteArray()
            // A target is either "<forward>@<summary>" or just "<summary>"
            val parts = target.split("@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (parts.size > 1) {
                report.extraBytes = parts[0].toByteArray()
                report.metadata.summary = parts[1]
            } else {
                report.extraBytes = ByteArray(0)
                report.metadata.summary = parts[0]
            }
            MisCommonLog.info(TAG, "handleReportPropsChanged: $report")
            packets[i] = PacketMessage(
                report,
                SubDeviceUtils.getToForPid(productId),
                report.metadata.summary,
                deviceId
            )
        }
        provider.handlePacks(packets)
    }

    /**
     * Reads the routing fields from the packet and dispatches on its method string. The !! checks
     * throw a NullPointerException, and no handler runs, if summary, from, to or did is missing
     * for a method that needs them.
     */
    @Throws(JSONException::class)
    private fun publishIotInstruction(packInfo: PacketMessage) {
        MisCommonLog.debug(
            TAG,
            "publishIotInstruction:$packInfo"
        )
        val summary = packInfo.mipPacket.metadata.summary
        val from = packInfo.from
        val did = packInfo.did
        val to = packInfo.to
        val message = packInfo.mipPacket
        MisCommonLog.debug(
            TAG,
            "cccc publishIotInstruction " + packInfo.did + " " + packInfo.to + " " + packInfo.method
        )

        when (packInfo.method) {
            "get_properties_v3" -> {
                executeGetProperties(
                    summary!!,
                    from!!,
                    to!!,
                    did!!,
                    packInfo.pid,
                    message
                )
            }

            "unsubscribe_properties_v3", "subscribe_events_v3", "subscribe_properties_v3", "unsubscribe_events_v3" -> {
                // All four subscription methods share one handler, which tells them apart by the
                // request's kind code.
                executeSubscribe(summary!!, from!!, to!!, message)
            }

            "set_properties_v3" -> {
                executeSetProperties(
                    summary!!,
                    from!!,
                    to!!,
                    did!!,
                    packInfo.pid,
                    message
                )
            }

            "action_v3" -> {
                executeAction(summary!!, from!!, to!!, did!!, packInfo.pid, message)
            }

            else -> {
                // An unknown method is logged and gets no reply.
                MisCommonLog.error(
                    TAG,
                    "handleCarBusiness error method:" + packInfo.method
                )
                return
            }
        }
    }
}
