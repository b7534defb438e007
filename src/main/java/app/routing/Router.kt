/*
 * Routes serialized packets by destination device id. Requests addressed to the local sub-device
 * go to every registered listener. All other requests are looked up in the routing store's
 * container and forwarded over connected sessions. dispatch reports exactly one result code per
 * request through its callback. Bound session ids may be a plain device id or a "gateway:peer"
 * pair, as CmdEventCallback binds them; for a pair, the part after the colon becomes the send
 * target.
 */
package app.routing

import android.text.TextUtils
import routing.SdRequest
import routing.SdResult
import app.proto.Envelope2.Leaf
import logging.AppLogger

class Router {

    /**
     * Receivers of locally addressed bytes, kept in registration order; addListener keeps
     * duplicates out, so each listener is called once per delivery.
     */
    private val listeners = mutableListOf<MessageListener>()

    /**
     * Checks run in a fixed order: empty destination, then a missing local device, then
     * self-addressed delivery, and only then the routing-table lookup; each branch calls callback
     * once.
     */
    fun dispatch(sdRequest: SdRequest, callback: DispatchCallback) {
        val destinationDid = sdRequest.did
        var result: SdResult
        if (destinationDid.isEmpty()) {
            result = SdResult.DISPATCH_PARAMETER_ERROR
            AppLogger.PgLog.error(tag, "dispatch DISPATCH_PARAMETER_ERROR")
            callback.onResult(result.code, result.message)
            return
        }
        val deviceProperty = ServiceLocator.getInstance().routingStoreAlias.deviceSource
        val localDevice = deviceProperty?.getLocalSubDevice()
        AppLogger.PgLog.debug(tag, "deviceProperty ${localDevice?.deviceId}  $destinationDid")
        if (localDevice != null) {
            val selfDid = localDevice.deviceId
            if (destinationDid == selfDid) {
                val msg = sdRequest.bytes
                // Return values of onMessage are ignored, so success only means at least one
                // listener was registered, not that any listener accepted the bytes.
                if (listeners.isNotEmpty()) {
                    for (listener in listeners) {
                        listener.onMessage(msg)
                    }
                    result = SdResult.DISPATCH_SUCCESS
                    AppLogger.PgLog.error(tag, "dispatch DISPATCH_SUCCESS")
                    callback.onResult(result.code, result.message)
                } else {
                    result = SdResult.DISPATCH_NOT_LISTENER_REGISTERED
                    AppLogger.PgLog.error(tag, "dispatch DISPATCH_NOT_LISTENER_REGISTERED")
                    callback.onResult(result.code, result.message)
                }
            } else {
                AppLogger.PgLog.info(tag, "dispatch intelligentDecision")
                // The code from intelligentDecision is passed through unchanged; SdResult.fromCode
                // only supplies its message.
                val code = intelligentDecision(destinationDid, sdRequest.bytes)
                result = SdResult.fromCode(code)
                callback.onResult(code, result.message)
            }
        } else {
            result = SdResult.DISPATCH_NOT_GET_SELF_DEVICE_INFO
            AppLogger.PgLog.error(tag, "dispatch DISPATCH_NOT_GET_SELF_DEVICE_INFO")
            callback.onResult(result.code, result.message)
        }
    }

    /**
     * Sends msgEncoded through at most one session and stops at the first send that returns true.
     * Failed sends fall through to the next bound id or session, and if none succeeds the method
     * ends without reporting anything.
     */
    fun forwardRoutingMessage(
        nextGwDid: String,
        destDid: String,
        msgEncoded: ByteArray
    ) {
        var toDid = nextGwDid
        AppLogger.PgLog.info(tag, "forwardRoutingMessage nextGwDid : $nextGwDid")
        val routingMap = ServiceLocator.getInstance().commandDispatcherAlias.getRoutingSessionMap()
        val deviceProperty = ServiceLocator.getInstance().routingStoreAlias.deviceSource
        val localDevice = deviceProperty?.getLocalSubDevice()
        // When the next hop is this device itself, the destination is addressed directly:
        // nextGwDid "A" equal to local id "A", with destDid "B", sends to "B".
        if (nextGwDid == localDevice?.deviceId) {
            toDid = destDid
        }
        AppLogger.PgLog.info(tag, "forwardRoutingMessage to: $toDid")
        // Sessions accepted by SessionEntryFilter are tried first
        val entries = synchronized(routingMap) { routingMap.entries.toList() }
        val entryList = entries.filter(SessionEntryFilter) + entries.filterNot(SessionEntryFilter)
        for (entry in entryList) {
            AppLogger.PgLog.debug(tag, "session routing ${entry.key}")
            val routingEntry = entry.value
            //获取当前session，需要判断是否连接
            if (routingEntry.bindDidList.isNotEmpty()
                && routingEntry.channel != null
                && routingEntry.channel?.isConnected() == true
            ) {
                for (did in routingEntry.bindDidList) {
                    if (TextUtils.equals(did, toDid)) {
                        // Each send attempt draws a fresh sequence from DigestUtil, so a retry
                        // over another session carries a different sequence string.
                        val result: Boolean =
                            routingEntry.channel?.sendData(
                                toDid, msgEncoded,
                                DigestUtil.nextSequence().toString()
                            ) ?: false
                        if (result) {
                            return
                        } else {
                            AppLogger.PgLog.debug(tag, "forwardRoutingMessage next")
                        }
                    } else {
                        // A bound id such as "G:P" matches when G equals toDid, and the packet is
                        // then sent to P on that session; ids without a colon that differ from
                        // toDid are skipped.
                        val needVirtual = (did!=null) && did.contains(":")
                        if (needVirtual) {
                            val didParts: List<String> = did.split(":")
                            if (didParts[0] == toDid) {
                                val sendResult=
                                    routingEntry.channel?.sendData(
                                        didParts[1],
                                        msgEncoded,
                                        DigestUtil.nextSequence().toString()
                                    )?:false
                                if (sendResult) {
                                    AppLogger.PgLog.debug(
                                        tag,
                                        "forwardRoutingMessage success by: " + entry.value.channel.getSessionId()
                                    )
                                    return
                                } else {
                                    AppLogger.PgLog.debug(
                                        tag,
                                        "forwardRoutingMessage error by : next"
                                    )
                                }
                            } else {
                                AppLogger.PgLog.debug(
                                    tag,
                                    "forwardRoutingMessage next getRealDid[0]: " + didParts + "[0]"
                                )
                            }
                        } else {
                            AppLogger.PgLog.warn(tag, "virtualDid no matched")
                        }
                    }
                }
            } else {
                AppLogger.PgLog.warn(tag, "bindPeerDidList empty")
            }
        }
    }

    /**
     * 根据路由表寻址
     */
    private fun intelligentDecision(destDid: String, msgEncoded: ByteArray): Int {
        // Returns DISPATCH_FAIL when no leaf's data equals destDid or when the nearest match has a
        // count of 16 or more; otherwise returns DISPATCH_SUCCESS, whether or not a forward was
        // actually sent.
        val routingContainer = ServiceLocator.getInstance()
            .routingStoreAlias.routingContainer
        // Keyed by the container key, which becomes the next-hop id; when one key holds several
        // matching leaves, the later leaf replaces the earlier one.
        var foundFitRoutingMap: MutableMap<String, Leaf> = LinkedHashMap()
        AppLogger.PgLog
            .debug(tag, "intelligentDecision des:  $destDid")
        for ((key, value) in routingContainer) {
            if (value != null && value.size > 0) {
                for (routingItem in value) {
                    AppLogger.PgLog
                        .debug(tag, "intelligentDecision routingItem : $routingItem")
                    if (String(routingItem.data) == destDid) {
                        foundFitRoutingMap[key] = routingItem
                    } else {
                        AppLogger.PgLog.debug(tag, " continue")
                        continue
                    }
                }
            }
        }
        if (foundFitRoutingMap.isNotEmpty()) {
            val sortList = ArrayList<Map.Entry<String, Leaf>>(foundFitRoutingMap.entries)
            // Sorting the list based on values
            if (sortList.size > 1) {
                // Ascending by count, so sortList[0] is the match with the fewest levels; counts 3
                // and 1 become 1, 3.
                sortList.sortWith(LevelComparator())
            }
            //如果级联层级超过16层 则设置失败
            if (sortList[0].value.count >= 16) {
                // Only the lowest count is checked, so counts 15 and 20 pass while 16 and 20 fail.
                AppLogger.PgLog
                    .error(tag, "error : The defined level has been exceeded")
                return SdResult.DISPATCH_FAIL.code
            }
            // 只有云端一条路由
            // 通知车机上云
            var foundedLevel = -1
            // The "mdcd" leaf is used only when it is the sole match, and then its hash string,
            // not the map key, becomes the next-hop id.
            if (String(sortList[0].value.hash) == "mdcd" && sortList.size == 1) {
                AppLogger.PgLog
                    .info(tag, "send to car cloud")
                forwardRoutingMessage(String(sortList[0].value.hash), destDid, msgEncoded)
            } else {
                // Walks the matches in count order, skipping "mdcd". The first other leaf sets
                // foundedLevel, leaves with an equal count are also forwarded, and the first
                // higher count stops the loop. Counts 1, 1, 3 forward to the first two keys only.
                // If every match is "mdcd", nothing is forwarded.
                for (i in sortList.indices) {
                    val sortItem = sortList[i]
                    val gatewayDid: String = String(sortItem.value.hash)
                    val level = sortItem.value.count
                    if (gatewayDid == "mdcd") {
                        //近场通讯优先级高，抛弃上云
                        AppLogger.PgLog
                            .info(tag, "near-field priority high， ignore cloud")
                    } else {
                        if (foundedLevel == -1) {
                            forwardRoutingMessage(sortItem.key, destDid, msgEncoded)
                            foundedLevel = level
                        } else if (foundedLevel == level) {
                            //当级联层级相同，则选择多个转发
                            forwardRoutingMessage(sortItem.key, destDid, msgEncoded)
                        } else if (level > foundedLevel) {
                            //当层级逐渐变大 跳出循环
                            break
                        }
                    }
                }
            }
            return SdResult.DISPATCH_SUCCESS.code
        } else {
            AppLogger.PgLog.error(tag, "intelligentDecision foundFitRoutingMap null")
        }
        return SdResult.DISPATCH_FAIL.code
    }

    /**
     * Delivers the bytes to every listener without the self-id check that dispatch applies; null
     * is dropped and listener results are ignored.
     */
    fun dispatchToListeners(msgData: ByteArray?) {
        if (msgData != null) {
            for (listener in listeners) {
                listener.onMessage(msgData)
            }
        }
    }

    fun addListener(listener: MessageListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        } else {
            AppLogger.PgLog.debug(tag, "listener is already exist")
        }
    }

    interface DispatchCallback {
        fun onResult(code: Int, codeMsg: String)
    }

    /**
     * Router never reads the returned Int; LocalGateway returns 0 for handled input and -1 for
     * rejected input.
     */
    interface MessageListener {
        fun onMessage(msgData: ByteArray?): Int
    }

    private companion object {
        private const val tag = "Tag_routing"
    }
}
