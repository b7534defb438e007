package app.connection;

/**
 * Log names of the connection initiator codes: 1 QR code, 2 CLI_JOIN (the phone rejoins),
 * 3 SRV_JOIN (the car rejoins), 4 the car asks the phone's user, 5 the car retries.
 */
public final class InitiatorNames {

    private static final String[] NAMES = {"NONE", "QRCODE", "CLI_JOIN", "SRV_JOIN", "SRV_QUERY_USER", "SRV_RETRY"};

    private InitiatorNames() {
    }

    public static String nameOf(int initiator) {
        String name = initiator >= 0 && initiator < NAMES.length ? NAMES[initiator] : "UNKNOWN";
        return name + "(" + initiator + ")";
    }
}
