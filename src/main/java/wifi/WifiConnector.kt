/*
 * Joins a Wi-Fi access point by SSID and blocks until a network callback confirms it or a timeout
 * passes. connectAp adds a configuration, asks the system to connect, registers
 * WifiConnectCallback and then waits on the shared lock. The callback sets the shared BooleanRef
 * and notifies the lock when the connected SSID matches. The flag, not the wake-up, decides the
 * result.
 */
package wifi

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.text.TextUtils
import kotlin.jvm.internal.Ref
import logging.PhoneLog

object WifiConnector {

    private const val TAG = "NearbyConnect-JoinApUtils"

    /**
     * Monitor shared by the wait in connectAp and the notify in the callback.
     */
    private val lock = Object()

    private class WifiConnectCallback(
        private val ssid: String,
        private val wifiManager: WifiManager,
        private val isConnected: Ref.BooleanRef
    ) : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // WifiManager reports SSIDs in double quotes, so the plain name is quoted before
            // comparing; for example, home becomes "home".
            val linkSSID = "\"$ssid\""
            val connectedSSID: String? = wifiManager.connectionInfo?.ssid
            PhoneLog.debug(TAG, "onAvailable connectedSSID: $connectedSSID, linkSsid: $linkSSID")
            if (linkSSID == connectedSSID) {
                PhoneLog.info(TAG, "report connect ap connected")
                // The flag is set before notify, so a woken connectAp reads true.
                isConnected.element = true
                synchronized(lock) {
                    // 如果连接成功，通知连接
                    lock.notify()
                }
            }
        }
    }

    /**
     * connect ap
     *
     * @param context context
     * @param ssid ssid
     * @param pwd pwd
     * @return whether the ap was connected within the wait time
     */
    @SuppressLint("MissingPermission")
    @Synchronized
    fun connectAp(context: Context, ssid: String, pwd: String): Boolean {
        // @Synchronized on the object lets only one connectAp run at a time, so two calls never
        // share a wait.
        PhoneLog.debug(TAG, "connectAp enter")
        val isConnected = Ref.BooleanRef()
        val wifiMgr = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val config = WifiConfiguration().also {
            it.SSID = "\"$ssid\""
            // An empty password gives an open network with no key management; otherwise the
            // password is quoted and used as a PSK.
            if (!TextUtils.isEmpty(pwd)) {
                it.preSharedKey = "\"$pwd\""
                it.setSecurityParams(WifiConfiguration.SECURITY_TYPE_PSK)
            } else {
                it.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
            }
        }

        val connectingNetworkId = wifiMgr.addNetwork(config)
        PhoneLog.debug(TAG, "connectAp mConnectingNetworkId: $connectingNetworkId")
        // -1 means addNetwork failed; the flag is still false here, so the call returns false.
        if (connectingNetworkId == -1) {
            return isConnected.element
        }
        wifiMgr.enableNetwork(connectingNetworkId, true)
        wifiMgr.reconnect()

        val connectivityMgr =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A default request is not limited to Wi-Fi, so onAvailable may fire for other networks;
        // the SSID check filters them out.
        val request = NetworkRequest.Builder().build()
        val wifiConnectCallback = WifiConnectCallback(ssid, wifiMgr, isConnected)
        connectivityMgr.registerNetworkCallback(request, wifiConnectCallback)
        synchronized(lock) {
            try {
                // If the callback has already fired, the wait is skipped; otherwise it lasts at
                // most 15000 ms and ends early on notify.
                if (!isConnected.element) {
                    lock.wait(15000)
                }
            } catch (e: Exception) {
                PhoneLog.error(TAG, "connectAp exception: ${e.message}")
            }
        }
        // Unregisters whether or not the connection came up, so the callback stops firing after
        // the call returns.
        connectivityMgr.unregisterNetworkCallback(wifiConnectCallback)
        return isConnected.element
    }


}
