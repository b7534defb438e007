package com.xiaomi.mis.proxy_device;

/**
 * The type of InternalData. Its file is missing from the sources; the one name the code uses is
 * INTERNAL_TYPE_MIP (a MIP packet, i.e. RootMessage bytes). The numbers are the app's own:
 * 0 unknown, 1 MIP.
 */
public enum ProxyCmdProto$MessageType
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>INTERNAL_TYPE_UNKNOWN = 0;</code>
     */
    INTERNAL_TYPE_UNKNOWN(0),
    /**
     * <code>INTERNAL_TYPE_MIP = 1;</code>
     */
    INTERNAL_TYPE_MIP(1),
    UNRECOGNIZED(-1);

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public final int value;

    ProxyCmdProto$MessageType(int value) {
        this.value = value;
    }

    public static ProxyCmdProto$MessageType forNumber(int value) {
        switch (value) {
            case 0:
                return INTERNAL_TYPE_UNKNOWN;
            case 1:
                return INTERNAL_TYPE_MIP;
            default:
                return null;
        }
    }
}
