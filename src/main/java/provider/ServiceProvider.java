package provider;

/**
 * What the host app tells the connection code about this device. The default methods are the
 * names other parts of the code use for the same members.
 */
public interface ServiceProvider {
    void onReady();

    int getPermissionStatus(String name);

    /**
     * The first reason this device refuses a connection, as a ConnectStatus code; 0 when none.
     */
    int getRefuseReason();

    boolean isCarSupported();

    boolean isDebugMode();

    boolean isHandoffAllowed();

    String getSystemProperty(String key, String defaultValue);

    String getBluetoothAddress();

    String get(String key);

    default int getConnectState() {
        return getRefuseReason();
    }

    default int getConnectStatus() {
        return getRefuseReason();
    }

    default int getInterconnectStatus() {
        return getRefuseReason();
    }

    default int getState() {
        return getRefuseReason();
    }

    default boolean isInterconnectEnabled() {
        return isHandoffAllowed();
    }

    default boolean isMirror() {
        return isCarSupported();
    }

    default boolean isMirrorEnabled() {
        return isCarSupported();
    }

    default boolean isMonitorEnabled() {
        return isDebugMode();
    }

    default String getProperty(String key, String defaultValue) {
        return getSystemProperty(key, defaultValue);
    }

    default int getInterfaceState(String name) {
        return getPermissionStatus(name);
    }

    default void notifyDeviceListChanged() {
        onReady();
    }

    default boolean isCarSettingsShowing() {
        return false;
    }
}
