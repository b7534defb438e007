/*
 * Stand-in for the IDM SDK's discovery result codes, which the tree lacks. START_DISCOVERY_SUCCESS
 * is 0; the other states are distinct positive codes. fromCode never returns null: a code not
 * listed here (an error such as DiscoveryErrorCode's) maps to UNKNOWN.
 */
package app.codes;

public enum DiscoveryStatus {
    START_DISCOVERY_SUCCESS(0),
    STOP_DISCOVERY_SUCCESS(1),
    ALREADY_DISCOVERY(2),
    NOT_IN_DISCOVERY(3),
    UNKNOWN(-9999);

    private final int code;

    DiscoveryStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name();
    }

    public static DiscoveryStatus fromCode(int code) {
        for (DiscoveryStatus s : values()) {
            if (s.code == code) {
                return s;
            }
        }
        return UNKNOWN;
    }
}
