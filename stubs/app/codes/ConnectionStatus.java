/*
 * Stand-in for the IDM SDK's connection status codes, which the tree lacks. The states connected,
 * disconnected and to-be-confirmed are 0 and up; rejections and errors are negative. fromCode
 * never returns null (callers switch on it): a code not listed here maps to UNKNOWN.
 */
package app.codes;

public enum ConnectionStatus {
    CONN_STAT_CONNECTED(0),
    CONN_STAT_DISCONNECT(1),
    CONN_STAT_TO_BE_CONFIRM(2),
    CONN_STAT_LOCAL_REJECTED(-1),
    CONN_STAT_REMOTE_REJECTED(-2),
    CONN_STAT_GENERAL_ERROR(-3),
    CONN_STAT_ERR_SERVICE_NOT_FOUND(-4),
    CONN_STAT_ERR_NOT_SUPPORT_OFFLINE_ACCOUNT(-5),
    CONN_STAT_ERR_ILLEGAL_PARAMETER(-6),
    CONN_STAT_ERR_CONNECTION_BUSY(-7),
    CONN_STAT_ERR_WLAN_CHANNEL_OCCUPIED(-8),
    CONN_STAT_ERR_LOCAL_ONLY_NOT_READY(-9),
    CONN_STAT_ERR_NO_ADVANCED_WO_BASIC(-10),
    CONN_STAT_ERR_SAME_ACCOUNT_CONNECTION_FAILED(-11),
    SA_NOT_VERIFIED(-12),
    SA_VERIFIED_FAILED(-13),
    SA_VERIFIED_UNKNOWN(-14),
    PHYSICAL_LINK_ERROR(-15),
    COMMUNICATION_ERROR(-16),
    UNKNOWN(-9999);

    private final int code;

    ConnectionStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name();
    }

    public String getDisplayName() {
        return name() + "(" + code + ")";
    }

    public static ConnectionStatus fromCode(int code) {
        for (ConnectionStatus s : values()) {
            if (s.code == code) {
                return s;
            }
        }
        return UNKNOWN;
    }
}
