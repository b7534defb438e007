package app.networking;

import com.xiaomi.continuity.networking.BusinessServiceInfo;
import com.xiaomi.continuity.networking.TrustedDeviceInfo;

/**
 * Callbacks for device and service status changes.
 * <p>
 * {@link TrustedDeviceManager#addServiceListener(ServiceQuery, NetworkingListener)} to register,
 * and {@link TrustedDeviceManager#removeServiceListener(NetworkingListener)} to unregister
 */
public interface NetworkingListener {
    /**
     * Called when a trusted device changes
     *
     * @param deviceInfo The changed device information
     */
    void onDeviceChanged(TrustedDeviceInfo deviceInfo);

    /**
     * Called when the service is online
     *
     * @param serviceInfo The service which is online
     * @param deviceInfo  The device of the service's provider
     */
    void onServiceOnline(BusinessServiceInfo serviceInfo, TrustedDeviceInfo deviceInfo);

    /**
     * Called when the service is offline
     *
     * @param serviceInfo  The service which is offline
     * @param deviceInfo   The device of the service's provider
     * @param offlineCause The reason of offline
     */
    void onServiceOffline(BusinessServiceInfo serviceInfo, TrustedDeviceInfo deviceInfo, int offlineCause);

    /**
     * Called when the service changes
     *
     * @param serviceInfo The service which is changed
     * @param deviceInfo  The device of the service's provider
     */
    void onServiceChanged(BusinessServiceInfo serviceInfo, TrustedDeviceInfo deviceInfo);
}
