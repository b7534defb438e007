/*
 * Represents the local device in the sub-device routing layer. register sets the route target to
 * "Local", subscribes to account changes, builds the local SubDevice and starts the proxy router's
 * internal business service for its device type. Every account event rebuilds that device and
 * hands it to the SubDeviceCallback given through setListener, which must be set before register.
 * Instructions addressed to "Local" are checked against SubDeviceManager and either handled as
 * packets or republished through the proxy router. handlePack sends a packet to local dispatch or
 * to the config store, depending on whether its target device is remote.
 */
package app.netty

import android.accounts.Account
import android.content.Context
import app.bluetooth.MipUtils
import app.instruction.MessageEnvelope
import app.packet.PacketMessage
import app.routing.ServiceLocator
import account.AccountObserver
import account.MiAccountManager
import bridge.base.BaseBridge
import bridge.base.BusinessProxyManager
import com.xiaomi.mis.device.DeviceUtils2
import logging.AppLogger.PgLog
import miot.device.SubDevice
import miot.device.SubDeviceCallback
import miui.os.SystemProperties
import appcontext.AppContextHolder
import subdevice.SubDeviceManager

class PhoneBusinessProvider(private val context: Context) : BaseBridge() {
    private var listener: SubDeviceCallback? = null
    private var cachedDeviceName: String? = null
    private var localDevice: SubDevice? = null
    private val accountListener = object : AccountObserver {
        override fun onAccountSwitched(oldAccount: Account, newAccount: Account) {
            refreshLocalDevice()
        }

        override fun onAccountAdded(newAccount: Account) {
            PgLog.debug(TAG, "onAccountLogin")
            refreshLocalDevice()
        }

        // After the rebuild, the watch device's account name is updated and the routing manager is
        // notified once per online car device; without a watch nothing more happens.
        override fun onUserNameChanged(newName: String) {
            refreshLocalDevice()
            val watchDevice = SubDeviceManager.getInstance().getWatchDevice()
            if (watchDevice != null) {
                PgLog.debug(TAG, "update watch account name and notify routing changed")
                watchDevice.accountName = newName
                for (carDevice in SubDeviceManager.getInstance().getOnlineCarDevices()) {
                    ServiceLocator.getInstance().routingManagerAlias
                        .notifyDeviceChange(watchDevice, carDevice.deviceId)
                }
            }
        }

        override fun onAccountRemoved(oldAccount: Account) {
            refreshLocalDevice()
        }
    }

    override fun handlePack(packInfo: PacketMessage) {
        PgLog.debug(
            TAG,
            "reportMipPackInfo mipPacket " + packInfo.mipPacket
        )
        val forwardTo =
            packInfo.mipPacket.extraBytes
        // extraBytes are decoded with the default charset into a device id, and an empty id
        // resolves to the local device in findDevice.
        val subDevice = findDevice(String(forwardTo))
        // Unknown or non-remote targets are dispatched locally, addressed to the metadata summary,
        // and remote targets go to the config store.
        if (subDevice == null || subDevice.isRemote == false) {
            packInfo.to = packInfo.mipPacket.metadata.summary
            dispatchPack(packInfo)
        } else
            ServiceLocator.getInstance().configStore.onPackInfo(packInfo);
    }

    override fun onInstruction(instruction: MessageEnvelope<*>) {
        // The payload must be a PacketMessage; any other type makes this cast throw
        // ClassCastException.
        val pkgInfo = instruction.payload as PacketMessage
        if (pkgInfo.to == "Local") {
            // ret becomes 1 only when metadata exists and its kind is a known spec type, and only
            // then is the packet handled by handlePack instead of being republished.
            var ret = 0
            val metadata = pkgInfo.mipPacket.metadata
            if (metadata != null) {
                if (MipUtils.isKnownSpecType(metadata.kind)) {
                    ret = 1;
                    pkgInfo.to = metadata.summary
                }else
                    pkgInfo.to =  pkgInfo.did
                // If the did matches no device, the instruction is dropped even for known kinds;
                // otherwise pid takes the device's productId.
                val subDevice = findDevice(pkgInfo.did)
                if (subDevice == null) {
                    PgLog.warn(
                        TAG,
                        "handleInstruction to:" + pkgInfo.to + ", did=" + pkgInfo.did + " not found"
                    )
                    return
                }
                pkgInfo.pid = subDevice.productId
            }

            if (ret != 0)
                handlePack(pkgInfo)
            else
                proxyRouter.publishInstruction(BusinessProxyManager.InstructionType.PROXY_TYPE.code, pkgInfo)
        } else {
            proxyRouter.publishInstruction(BusinessProxyManager.InstructionType.PROXY_TYPE.code, pkgInfo)
        }
    }

    /**
     * Reuses the cached local device when there is one and refreshes only its name; otherwise it
     * builds a new one. For example, a phone whose product device is "konghou" gets type
     * mirear.screen and model mirear.screen.rear-phone, while a non-phone gets miot.mobpad and
     * miot.pad.padst2.
     */
    fun buildLocalDevice(): SubDevice {
        val productDevice = productDeviceName
        var device = localDevice
        if (device == null) {
            device = SubDevice(localDeviceId, productId, deviceIdentifier)
            device.deviceType = if (DeviceUtils2.isMiuiPhone()) {
                if (productDevice == "konghou") "mirear.screen" else "miot.mobphone"
            } else {
                "miot.mobpad"
            }
            device.model = if (DeviceUtils2.isMiuiPhone()) {
                if (productDevice == "konghou") "mirear.screen.rear-phone" else "miot.mobphone.p2"
            } else {
                "miot.pad.padst2"
            }
        }
        device.name =
            DeviceUtils2.getMarketDeviceName()
        return device
    }

    override val proxyRouter: BusinessProxyManager
        get() = PhoneBusinessProxyManager

    val localDeviceId: String
        get() = DeviceUtils2.getDeviceId(context)

    val productId: String
        get() = productModel

    private val deviceIdentifier: String
        get() = localDeviceId

    val productModel: String
        get() {
            // Phones are checked before tablets, and any other device gets "unknown".
            return if (DeviceUtils2.isMiuiPhone()) {
                "20681"
            } else if (DeviceUtils2.isTablet()) {
                "3004309"
            } else {
                "unknown"
            }
        }

    val productDeviceName: String
        get() {            return try {
            // Any exception while reading the system property is logged and turns into an empty
            // name.
            cachedDeviceName?: SystemProperties.get("ro.product.device")
        } catch (e: Exception) {
            PgLog.debug(TAG, "getLocalProductDeviceName error: ${e.message}")
            ""
        }
        }

    fun findDevice(deviceId: String): SubDevice? {
        // An empty id stands for this device.
        val id = if (deviceId.isEmpty()) localDeviceId else deviceId
        return SubDeviceManager.getInstance().getDevice(id)
    }

    fun register() {
        routeTarget = "Local"

        MiAccountManager.getInstance().addListener(accountListener)
        refreshLocalDevice()
        // refreshLocalDevice has just assigned localDevice, so the service starts with the rebuilt
        // device's type.
        proxyRouter.initInternalBusinessService(localDevice?.deviceType)

    }

    /**
     * Stamps the current account's hash and name and a fixed trust level of 8 onto the rebuilt
     * device. It then reports the device, which throws NullPointerException if no listener has
     * been set.
     */
    private fun refreshLocalDevice() {
        val device = buildLocalDevice()
        val mgr = MiAccountManager.getInstance()
        device.uid = mgr.accountHash
        device.accountName = mgr.miAccountName
        device.trustLevel = 8
        localDevice = device

        PgLog.info(TAG, "misPhone: " + localDevice?.uid);
        listener!!.onDevice(localDevice)
    }

    fun setListener(listener: SubDeviceCallback?) {
        this.listener = listener
    }

    companion object {
        private const val TAG: String = "PhoneBusinessProvider"
        /**
         * Created with the application context on first access to instance.
         */
        private val instanceHolder = lazy { PhoneBusinessProvider(AppContextHolder.getContext()) }

        @JvmStatic
        val instance: PhoneBusinessProvider
            get() = instanceHolder.value
    }

}
