package app.misauto.server;

/**
 * Immutable pair of a device id and a version.
 */
public class TerminalKey {
    public final String deviceId;
    public final int version;

    public TerminalKey(String deviceId, int version) {
        this.deviceId = deviceId;
        this.version = version;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getVersion() {
        return version;
    }
}
