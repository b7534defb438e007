package app.misauto.server;

/**
 * Immutable pair of a device id and a connection initiator.
 */
public class TerminalKey {
    public final String deviceId;
    public final int initiator;

    public TerminalKey(String deviceId, int initiator) {
        this.deviceId = deviceId;
        this.initiator = initiator;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getInitiator() {
        return initiator;
    }
}
