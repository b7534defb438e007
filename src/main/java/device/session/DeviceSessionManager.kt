/*
 * Runs a device channel session. initAsync builds a channel context on the module executor and
 * registers deviceListener. The listener turns device appear, data and lost events into
 * sessionCallback notifications or message routing. attachSession must supply the callback and
 * session id first: each notification path reads sessionId with a non-null assertion once a
 * callback is set. A separate path, onDeviceOnline, records sub-devices and adds routing items
 * that tie a matching sub-device to every gateway sub-device already recorded.
 */
package device.session

import android.os.Bundle
import android.text.TextUtils
import app.connection.ChannelBridge
import app.connection.ChannelOperations
import app.connection.ConfirmCallback
import app.connection.LyraSessionBuilder
import app.core.getDeviceType
import app.core.SelveRexModule
import app.proto.RootMessage
import app.routing.ServiceLocator
import com.xiaomi.mis.core.Core
import com.xiaomi.mis.core.event.EventFuncInfo
import logging.MisCommonLog
import miot.device.SubDevice
import routing.RoutingProvider
import java.util.Arrays

class DeviceSessionManager : ExtendedSessionHost {
    /**
     * Kept unique by deviceId: onDeviceOnline adds only ids not yet present, and removeSubDevice
     * drops every entry whose id matches.
     */
    private val subDevices = mutableListOf<SubDevice>()

    /** 设备会话上下文，异步初始化后赋值 */
    var core: ChannelOperations? = null

    /**
     * Set together by attachSession; events are reported only while this is non-null, and
     * sessionId must then be non-null too.
     */
    var sessionCallback: RoutingProvider.SessionCallback? = null
    var sessionId: String? = null

    /**
     * 绑定会话回调。
     */
    override fun attachSession(callback: RoutingProvider.SessionCallback, sessionId: String) {
        this.sessionCallback = callback
        this.sessionId = sessionId
    }

    /**
     * Returns at once; core stays null until the executor runs initCore, so sessionContext can be
     * null right after this call.
     */
    fun initAsync(context: android.content.Context) {
        SelveRexModule.instance.executor.execute { initCore(context) }
    }

    private fun initCore(context: android.content.Context) {
        val core = LyraSessionBuilder(context).build()
        // Stored before connect() so sessionContext returns the context as soon as it is built.
        this.core = core

        // 注册设备通道事件监听
        core.connect()
            .withEventHandler(deviceListener)
    }

    val deviceListener = object : ChannelBridge.ChannelEventHandler {

        override fun onDeviceAppear(deviceId: String, bundle: Bundle) {
            MisCommonLog.info("Sdkxxx", "onDeviceConnected : $deviceId")
            onControlDeviceAppear(deviceId, bundle)
        }

        override fun onDeviceReceive(deviceId: String, bundle: Bundle) {

        }

        // This callback carries incoming data: the protocol byte (0 if the key is absent, per
        // Bundle) and the payload bytes; a missing payload is logged and dropped.
        override fun onDeviceRelease(deviceId: String, bundle: Bundle) {
            MisCommonLog.info("Sdkxxx", "onReceiveDeviceData： $deviceId")
            bundle.let {
                val modelType = it.getByte("key_msg_protocol_v1")
                val msg = it.getByteArray("key_receive_data")
                if (msg == null) {
                    MisCommonLog.info("Sdkxxx", "onReceiveDeviceData error : msg is null")
                } else {
                    onRoutingMessage( modelType, deviceId, msg)
                }
            }
        }

        override fun onDeviceLost(deviceId: String, bundle: Bundle) {
            // Both types default to 0 when their keys are missing, which never matches the pair
            // checked below.
            val deviceType = bundle.getInt("key_remote_device_type", 0)
            val localDeviceType = bundle.getInt("key_local_device_type", 0)
            MisCommonLog.debug(
                "Sdkxxx",
                "onConnectLost error deviceType: $deviceType, localDeviceType: $localDeviceType"
            )

            // Only this pair of type values pushes a disconnect event with a false flag to Core;
            // onConnectLost runs for every lost device either way.
            if (deviceType == 8 && localDeviceType == 2) {
                val eventFuncInfo = EventFuncInfo(
                    EventFuncInfo.FuncInfo.TYPE_CONNECT_DISCONNECT_EVENT.getType(),
                    false
                )
                Core.instance().push(eventFuncInfo)
            }
            onConnectLost(deviceId, bundle)
        }

        override fun onDeviceConfirm(deviceId: String, callback: ConfirmCallback) {
            // Every confirmation request is accepted without checks.
            callback.onConfirmResult(true, null)
        }

    }

    fun removeSubDevice(subDevice: SubDevice){
        subDevices.removeIf { TextUtils.equals(it.deviceId, subDevice.deviceId) }
    }

    override val sessionContext: ChannelOperations? get() = core

    fun onDeviceOnline(subDevice: SubDevice) {
        MisCommonLog.debug("Sdkxxx", "notifyDeviceOnline subDevice: $subDevice")
        // The sub-device is recorded before the type check, so unsupported types still stay in
        // subDevices.
        if (subDevices.none { TextUtils.equals(it.deviceId, subDevice.deviceId) }) {
            subDevices.add(subDevice)
        }
        val deviceType = subDevice.getDeviceType()
        if (deviceType != 999) {
            MisCommonLog.warn("Sdkxxx", "not support, check it")
            return
        }
        val routingStore = ServiceLocator.getInstance().routingStoreAlias
        val lookupApi = routingStore.getLookupApi()
        val deviceInfo = lookupApi.getLocalDevice()
        // Without a local device, or with no routing items for it, nothing is added.
        if (deviceInfo == null) return

        // 路由列表
        val routingItems = lookupApi.getRoutingItems(deviceInfo.deviceId)
        if (routingItems.isEmpty()) {
            MisCommonLog.warn("Sdkxxx", "notifyDeviceOnline routingItems is isEmpty")
            return
        } else {
            // Picks the first item whose data equals the sub-device id in UTF-8 bytes and whose
            // count is 1; for id "ab" the data must be exactly [0x61, 0x62]. The match itself is
            // not used further, it only gates the loop below.
            val carGatewayOptional = routingItems.firstOrNull {
                Arrays.equals(
                    it.data,
                    subDevice.deviceId.toByteArray(Charsets.UTF_8)
                ) && it.count == 1
            }
                ?: return

            // One addRoutingItem call per recorded gateway: with two gateways, the sub-device is
            // routed against both ids.
            val carGatewayList = subDevices.filter {
                TextUtils.equals(it.model, "micar.car.ms11")
            }
            if (carGatewayList.isNotEmpty()) {
                for (carGateway in carGatewayList) {
                    ServiceLocator.getInstance().routingStoreAlias.addRoutingItem(subDevice, carGateway.deviceId)
                }
            } else {
                MisCommonLog.error("Sdkxxx", "notifyDeviceChange ignore, not fond car gateway")
            }
        }
    }

    /**
     * 控制设备出现，通过会话回调通知。
     */
    fun onControlDeviceAppear(deviceId: String, bundle: Bundle) {
        val deviceInfo = ServiceLocator.getInstance().routingStoreAlias.getLookupApi().getLocalDevice()
        // A null local device yields false, so the session type falls back to QUICK_CONTROL_TYPE.
        val isHandcar = deviceInfo?.model == "miot.mobphone.p2"
        val sessionType = if (isHandcar) RoutingProvider.SessionType.HANDCAR_TYPE else RoutingProvider.SessionType.QUICK_CONTROL_TYPE
        MisCommonLog.warn("Sdkxxx", "onControlDeviceAppear enter, deviceId: $deviceId, sessionType: $sessionType")

        val callback = sessionCallback
        if (callback != null) {
            val eventBundle = Bundle()
            // The device id goes under "did" here but under "key_device_id" in onConnectLost, so
            // receivers must read the key that matches the change type.
            eventBundle.putString("did", deviceId)
            callback.onSessionChanged(
                RoutingProvider.ChangeType.APPEAR,
                sessionType,
                sessionId!!,
                eventBundle
            )
        }
    }

    /**
     * 连接丢失，通过会话回调通知。
     */
    fun onConnectLost(deviceId: String, bundle: Bundle) {
        MisCommonLog.info("Sdkxxx", "onConnectLost enter")
        val callback = sessionCallback
        if (callback != null) {
            val eventBundle = Bundle()
            eventBundle.putString("key_device_id", deviceId)
            // LOST is always reported as QUICK_CONTROL_TYPE, whatever session type the matching
            // APPEAR used.
            callback.onSessionChanged(
                RoutingProvider.ChangeType.LOST,
                RoutingProvider.SessionType.QUICK_CONTROL_TYPE,
                sessionId!!,
                eventBundle
            )
        }
    }

    /**
     * 接收路由消息。
     *
     * 解析原始消息为 RootMessage，类型 5 交给会话回调，其余转发给分发器。
     */
    fun onRoutingMessage(modelType: Byte, did: String, msg: ByteArray) {
        try {
            // An empty payload returns before parsing, so RootMessage.parseFrom only sees
            // non-empty input.
            if (msg.isEmpty()) {
                MisCommonLog.warn("Sdkxxx", "onInterceptLocalRoutingMsg msg is null")
                return
            }
            val rootMsg = RootMessage.parseFrom(msg)
            MisCommonLog.debug("Sdkxxx", "onResponseControl: $rootMsg")

            // Kind 5 goes only to the callback with an empty third argument; if no callback is
            // attached, the message is dropped rather than forwarded.
            if (rootMsg.kind == 5) {
                val callback = sessionCallback
                if (callback != null) {
                    val bundle = Bundle()
                    bundle.putString("did", did)
                    callback.onMessageReceived(
                        RoutingProvider.SessionType.QUICK_CONTROL_TYPE,
                        sessionId!!,
                        "",
                        rootMsg,
                        bundle
                    )
                }
            } else {
                ServiceLocator.getInstance().configStore.forwardMipPacket(rootMsg)
            }
        } catch (e: Exception) {
            // Catches parse errors and any exception thrown by the callback or the forwarder,
            // logging only the exception message.
            MisCommonLog.error("Sdkxxx", "onInterceptLocalRoutingMsg parse failed, " + e.message)
        }
    }


}
