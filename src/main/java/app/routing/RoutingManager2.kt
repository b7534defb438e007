/*
 * Encodes and decodes routing messages exchanged with gateways. buildPacket fills an Envelope2 for
 * one of four outgoing message types and wraps it in a RootMessage with a fresh sequence number.
 * receiveCmd switches on the envelope type of an incoming RootMessage and passes the parsed result
 * to a RoutingListener. Both paths read local state from the routingStore reached through
 * ServiceLocator, and incoming device lists are written back into its sub-device map.
 * notifyDeviceChange builds a one-record device message and dispatches it to a gateway through the
 * Router. buildPacket and receiveCmd are synchronized on this instance, so they never run at the
 * same time.
 */
package app.routing

import account.AccountUtils
import android.content.Context
import app.proto.Envelope2
import app.proto.RootMessage
import logging.appLogd
import logging.appLoge
import logging.appLogi
import logging.appLogw
import com.google.protobuf.nano.MessageNano
import miot.device.SubDevice
import miot.device.SubDeviceUtils
import routing.CommandDispatcher
import routing.RoutingConfig.CloudType
import routing.RoutingSessionManager.RoutingListener
import routing.SdRequest
import java.nio.charset.Charset
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.text.Charsets.UTF_8

/**
 * ServiceLocator creates one instance lazily, passing it the context given to ServiceLocator.init.
 */
class RoutingManager2(private val context: Context) : CommandDispatcher {

    /**
     * 构建发送消息方法
     * @param accountName 云端account name
     * @param msgType 消息类型
     * @param routeCloudType 云端类型
     * @param accountType 账号类型
     * @return 待发送消息
     */
    @Synchronized
    override fun buildPacket(accountName: String?, msgType: Int, routeCloudType: Int, accountType: Int): RootMessage {
        // The envelope starts empty, and each send helper sets its type and one payload field. An
        // unknown msgType leaves the envelope empty, but it is still wrapped and returned.
        val routingItem = Envelope2()
        when(msgType) {
            1 -> {
                appLogd(TAG_ROUTING, "sendCmd ROUTING_TABLE_IND")
                sendRoutingTableInd(accountName, routingItem, routeCloudType)
            }
            2 -> {
                appLogd(TAG_ROUTING, "sendCmd ROUTING_TABLE_CNF")
                sendRoutingTableCnf(routingItem)
            }
            3 -> {
                appLogd(TAG_ROUTING, "sendCmd DEVICE_INFO_IND")
                sendDeviceInfoInd(routingItem)
            }
            4 -> {
                appLogi(TAG_ROUTING, "sendCmd DEVICE_INFO_CNF")
                sendDeviceInfoCnf(routingItem, accountType)
            }
            else -> appLogi(TAG_ROUTING, "ignore sendCmd : $msgType")
        }
        // Every built packet gets a new sequence from DigestUtil.nextSequence in its type field,
        // plus subtype 16 and kind 5. notifyDeviceChange writes this same header.
        return RootMessage().apply {
            type = DigestUtil.nextSequence()
            subtype = 16
            kind = 5
            content = routingItem
        }
    }

    /**
     * 通知设备信息变化
     * @param subDevice              子设备信息
     * @param gatewayDeviceId        网关设备id
     */
    fun notifyDeviceChange(subDevice: SubDevice?, gatewayDeviceId: String?) {
        // A null or blank gateway id is logged as an error, and a null subDevice returns silently.
        // In both cases nothing is dispatched.
        if (gatewayDeviceId.isNullOrBlank()) {
            appLoge(TAG_ROUTING, "notifyDeviceChange gatewayId isNullOrBlank")
            return
        }
        if (subDevice == null) {
            return
        }
        val subDeviceItem = RootMessage()
        // Writes field for field what receiveDeviceInfoInd reads back: deviceId bytes go to data,
        // productId to comment, vendorId to note, model to label, and so on. A null uid or name
        // becomes an empty string.
        val deviceInfoItem = Envelope2.Record().apply {
            data = subDevice.deviceId?.toByteArray()
            tag = subDevice.ddfVersion
            label = subDevice.model
            extra = subDevice.firmwareVersion
            comment = subDevice.productId
            note = subDevice.vendorId
            source = subDevice.protocolVersion
            reference = subDevice.accountName.let { if(it.isEmpty()) "" else it }
            detail = subDevice.uid?: ""
            summary = subDevice.name?: ""
        }
        val deviceInfoHolderItem = Envelope2.Item().apply {
            record = deviceInfoItem
        }
        // This envelope carries a single record in item with type 5, not the holder group that
        // sendDeviceInfoInd fills.
        val routingItem = Envelope2().apply {
            type = 5
            item = deviceInfoHolderItem
        }
        subDeviceItem.type = DigestUtil.nextSequence()
        subDeviceItem.subtype = 16
        subDeviceItem.kind = 5
        subDeviceItem.content = routingItem
        // The serialized RootMessage is addressed to the gateway by did and handed to the Router.
        // The dispatch result only reaches DispatchResultListener.
        val commandMessage = SdRequest.Builder().run {
            setBytes(MessageNano.toByteArray(subDeviceItem))
            setDid(gatewayDeviceId)
            build()
        }
        ServiceLocator.getInstance().profileStoreAlias.dispatch(commandMessage, DispatchResultListener())
    }

    /**
     * mipPacket转Message的方法
     * @param sessionId         会话id
     * @param channelType       链路类型
     * @param mipPacket         待解析的消息
     * @param receiveCmdCallback 消息回调
     */
    @Synchronized
    fun receiveCmd(sessionId: String?, channelType: Int, mipPacket: RootMessage,
        receiveCmdCallback: RoutingListener) {
        // content is the Envelope2 whose own type picks the handler. The RootMessage type field
        // holds the sequence, which each handler passes back in its routing event.
        val routingMessage = mipPacket.content
        val msgSequence = mipPacket.type
        when (routingMessage.type){
            1 -> {
                appLogd(TAG_ROUTING, "receiveCmd ROUTING_TABLE_IND")
                receiveRoutingTableInd(sessionId, channelType, msgSequence, routingMessage, receiveCmdCallback)
            }
            2 -> {
                appLogd(TAG_ROUTING, "receiveCmd ROUTING_TABLE_CNF")
                receiveRoutingTableCnf(msgSequence, routingMessage, receiveCmdCallback)
            }
            3 -> {
                appLogd(TAG_ROUTING, "receiveCmd DEVICE_INFO_IND")
                receiveDeviceInfoInd(channelType, msgSequence, routingMessage, receiveCmdCallback)
            }
            4 -> {
                appLogd(TAG_ROUTING, "receiveCmd DEVICE_INFO_CNF")
                receiveDeviceInfoCnf(msgSequence, routingMessage, receiveCmdCallback)
            }
            else -> appLogi(TAG_ROUTING, "ignore receiveCmd : ${routingMessage.type}")
        }
    }

    private fun receiveDeviceInfoCnf(msgSequence: Int, mipPacketContent: Envelope2, receiveCmdCallback: RoutingListener) {
        // Any exception here is only logged, so the listener receives no event. The chunk kind
        // becomes the first event argument, and a null data field gives a null device id.
        try {
            val subRoutingType = mipPacketContent.type
            val deviceInfoChunkBean = mipPacketContent.chunk
            val deviceId = deviceInfoChunkBean.data?.let { String(it, UTF_8) }
            receiveCmdCallback.onRoutingEvent(
                deviceInfoChunkBean.kind, subRoutingType, msgSequence, deviceId, false
            )
        } catch (e: Exception) {
            appLoge(TAG_ROUTING, "receiveDeviceInfoCnf error : ${e.message}")
        }
    }

    private fun receiveDeviceInfoInd(channelType: Int, msgSequence: Int,
        mipPacketContent: Envelope2, receiveCmdCallback: RoutingListener) {
        try {
            // Reads the gateway id from the group data and rebuilds one SubDevice per record. For
            // example, a group with three records stores three SubDevices under that gateway id,
            // replacing any list cached there before, and then reports 0.
            val deviceInfoHolderBean = mipPacketContent.holder.group
            val gatewayDeviceId = String(deviceInfoHolderBean.data, UTF_8)

            val cacheSubDeviceMap = ServiceLocator.getInstance().routingStoreAlias.getSubDeviceMap()
            // The list is filled completely before it is put into the map, so readers of the map
            // never see it half built.
            val cacheDeviceInfoList = CopyOnWriteArrayList<SubDevice>()
            val deviceInfoItemList = deviceInfoHolderBean.records
            appLogi(TAG_ROUTING, "receiveDeviceInfoInd deviceInfoItemList size : ${deviceInfoItemList.size}")
            deviceInfoItemList.forEach { deviceInfoItem ->
                SubDevice(String(deviceInfoItem.data, UTF_8),
                    deviceInfoItem.comment?: "",
                    deviceInfoItem.note?: "").run {
                    model = deviceInfoItem.label
                    firmwareVersion = deviceInfoItem.extra
                    ddfVersion = deviceInfoItem.tag
                    protocolVersion = deviceInfoItem.source
                    uid = deviceInfoItem.detail
                    name = deviceInfoItem.summary
                    accountName = deviceInfoItem.reference
                    this.channelType = channelType
                    // deviceType is set only when the model label is non-empty. Otherwise it keeps
                    // the SubDevice default.
                    if (deviceInfoItem.label.isNotEmpty()) {
                        deviceType = SubDeviceUtils.stripLastSegment(deviceInfoItem.label)
                    }
                    cacheDeviceInfoList.add(this)
                }
            }
            cacheSubDeviceMap[gatewayDeviceId] = cacheDeviceInfoList
            appLogi(TAG_ROUTING, "cacheDeviceInfoList size : ${cacheDeviceInfoList.size}")
            receiveCmdCallback.onRoutingEvent(0, 4, msgSequence, gatewayDeviceId, true)
        } catch (e: Exception) {
            appLoge(TAG_ROUTING, "receiveDeviceInfoInd error : ${e.message}")
            // On any failure the listener still gets an event, with 1 and a null gateway id
            // instead of 0 and the id.
            receiveCmdCallback.onRoutingEvent(1, 4, msgSequence, null, true)
        }
    }

    private fun receiveRoutingTableCnf(msgSequence: Int, mipPacketContent: Envelope2, receiveCmdCallback: RoutingListener) {
        // Same shape as receiveDeviceInfoCnf but reads the blob field. Errors are logged at info
        // level, and no event is sent.
        try {
            val subRoutingType = mipPacketContent.type
            val routingTableChunkBean = mipPacketContent.blob
            val routingTableInfo = routingTableChunkBean.data?.let { String(it, UTF_8) }
            receiveCmdCallback.onRoutingEvent(
                routingTableChunkBean.kind, subRoutingType, msgSequence, routingTableInfo, false
            )
        } catch (e: Exception) {
            appLogi(TAG_ROUTING, "receiveRoutingTableCnf error : ${e.message}")
        }
    }

    private fun receiveRoutingTableInd(sessionId: String?, channelType: Int, msgSequence: Int, mipPacketContent: Envelope2,
        receiveCmdCallback: RoutingListener) {
        val itemMessageHolderBean = mipPacketContent.inner.node
        // Only nodes with flag 0 go through the account check: the remote text must equal the hex
        // MD5 of the local short account id. Otherwise the table is dropped without any listener
        // event. Nodes with any other flag skip the check.
        if (itemMessageHolderBean.flag == 0) {
            val cloudExtendInfo = itemMessageHolderBean.text
            if (cloudExtendInfo == null) {
                appLogw(TAG_ROUTING, "cloudExtendInfo=null sessionId:$sessionId ${mipPacketContent.toString()}")
            }
            // A missing text wrapper only triggers a warning. It then leaves account null, which
            // leads to the rejection path below.
            val account = cloudExtendInfo?.let { it.text }
            if (account == null) {
                appLoge(TAG_ROUTING, "remote routing table uidMd5 is null")
                appLoge(TAG_ROUTING, "ignore this routing table msg")
                return
            }
            val localUid = AccountUtils.getShortAccountId(context)
            appLogd(TAG_ROUTING, "localUid value : $localUid")
            if (localUid.isNotEmpty()) {
                // If md5 returns null, localUidMd5 is null and cannot equal the non-null remote
                // value, so the message is rejected.
                val localUidMd5 = DigestUtil.md5(localUid)
                    ?.let {
                        it.toHex()
                    }
                appLogd(TAG_ROUTING, "localUidMd5 value : $localUidMd5")
                if (localUidMd5 != account) {
                    appLoge(TAG_ROUTING, "account not fit, ignore cloud msg")
                    appLoge(TAG_ROUTING, "ignore this routing table msg")
                    return
                }
            } else {
                appLoge(TAG_ROUTING, "local Uid is null, ignore cloud msg")
                appLoge(TAG_ROUTING, "ignore this routing table msg")
                return
            }
        }
        // The routingStore is updated with a CHANGE, the decoded node data and the whole node
        // before the listener gets 0 and the node text.
        val nodeInfo = String(itemMessageHolderBean.data, UTF_8)
        ServiceLocator.getInstance().routingStoreAlias
            .onContainerDataChange(sessionId, OperationType.CHANGE, nodeInfo, channelType, itemMessageHolderBean)
        receiveCmdCallback.onRoutingEvent(0, 2, msgSequence, nodeInfo, true)
    }

    private fun sendDeviceInfoCnf(routingItem: Envelope2, accountType: Int) {
        // accountType is echoed in the chunk kind. The receiving side forwards that kind as the
        // first event argument in receiveDeviceInfoCnf.
        routingItem.type = DEVICE_INFO_CNF
        val chunkItem = Envelope2.Chunk().apply {
            kind = accountType
            val localGatewayDevice = ServiceLocator.getInstance().routingStoreAlias.gatewayDevice
            // Without a local gateway device, data stays unset and the envelope is still returned.
            if (localGatewayDevice == null) {
                appLoge(TAG_ROUTING, "sendDeviceInfoCnf error : get locale gatewayd id null")
            } else {
                data = localGatewayDevice.deviceId.toByteArray()
            }
        }
        routingItem.chunk = chunkItem
    }

    private fun sendDeviceInfoInd(routingItem: Envelope2) {
        routingItem.type = DEVICE_INFO_IND
        val deviceInfoHolder = Envelope2.Holder()
        val deviceInfoItemList = ServiceLocator.getInstance().routingStoreAlias.getDeviceInfoTable()
        // A null table leaves the holder without a group, but the holder is still attached to the
        // envelope.
        if (deviceInfoItemList == null) {
            appLoge(TAG_ROUTING, "sendDeviceInfoInd deviceInfoTable null")
        } else {
            deviceInfoHolder.group = deviceInfoItemList
        }
        routingItem.holder = deviceInfoHolder
    }

    private fun sendRoutingTableCnf(routingItem: Envelope2) {
        routingItem.type = ROUTING_TABLE_CNF
        // Mirrors sendDeviceInfoCnf, using the blob field with kind fixed at 0.
        val cnfChunk = Envelope2.Blob().apply {
            kind = 0
            val localGateway = ServiceLocator.getInstance().routingStoreAlias.gatewayDevice
            if (localGateway == null) {
                appLoge(TAG_ROUTING, "sendRoutingTableCnf error : get locale gatewayd id null")
            } else {
                data = localGateway.deviceId.toByteArray()
            }
        }
        routingItem.blob = cnfChunk
    }

    private fun sendRoutingTableInd(accountName: String?, routingItem: Envelope2, routeCloudType: Int) {
        routingItem.type = ROUTING_TABLE_IND
        val itemHolder = Envelope2.Inner()
        val indNode = Envelope2.Node().apply {
            // Flag 0 marks the car-cloud case, which is the only case given a hashed account in
            // text. receiveRoutingTableInd checks that hash only for flag 0.
            flag = if (routeCloudType == CloudType.CAR_CLOUD_TYPE.code()) 0 else 1
            appLogd(TAG_ROUTING, "sendRoutingTableInd: $flag")
        }
        if (routeCloudType == CloudType.CAR_CLOUD_TYPE.code()) {
            val cloudExtendInfo = Envelope2.Text()
            // This shadow exists only inside the if block. The hash uses the local user name,
            // while getRoutingItemList below still receives the accountName parameter.
            @Suppress("NAME_SHADOWING")
            val accountName = AccountUtils.getUserName(context)
            if (accountName.isNotEmpty()) {
                cloudExtendInfo.text = DigestUtil.md5(accountName)
                    ?.let {
                        it.toHex()
                    }
                indNode.text = cloudExtendInfo
            } else {
                appLoge(TAG_ROUTING, "sendRoutingTableInd accountName is null")
            }
        }
        // With no gateway device, the node data stays unset.
        ServiceLocator.getInstance().routingStoreAlias.gatewayDevice
            ?.let {
                indNode.data = it.deviceId?.toByteArray(Charset.defaultCharset())
            }
        with (ServiceLocator.getInstance().routingStoreAlias) {
            // Leaves are the routingStore items for the caller's accountName, converted to the
            // array the message field holds.
            indNode.leaves = getRoutingItemList(accountName).toTypedArray()
        }
        itemHolder.node = indNode
        routingItem.inner = itemHolder
    }
    class DispatchResultListener : Router.DispatchCallback {
        /**
         * Only logs the code; codeMsg is ignored.
         */
        override fun onResult(code: Int, codeMsg: String) {
            appLogd(TAG_ROUTING, "notifyDeviceChange onDispatchResult code: $code")
        }
    }
}
