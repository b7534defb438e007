/*
 * Protobuf-lite enum of channel connection states. Each constant carries its wire number,
 * forNumber maps a number back to a constant, and CONVERTER exposes that lookup to protobuf code.
 * UNRECOGNIZED stands for numbers this enum does not know.
 */
package com.xiaomi.mis.device;

public enum ChannelStatus
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>CHANNEL_STATUS_UNKNOWN = 0;</code>
     */
    CHANNEL_STATUS_UNKNOWN(0),
    /**
     * <code>CHANNEL_STATUS_CONNECTED = 1;</code>
     */
    CHANNEL_STATUS_CONNECTED(1),
    /**
     * <code>CHANNEL_STATUS_DISCONNECTED = 2;</code>
     */
    CHANNEL_STATUS_DISCONNECTED(2),
    UNRECOGNIZED(-1);

    @Override
    public final int getNumber() {
        // UNRECOGNIZED's -1 is not a real wire number, so asking for it throws instead of
        // returning it.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public final int value;

    ChannelStatus(int value) {
        this.value = value;
    }

    public static ChannelStatus forNumber(int value) {
        switch (value) {
            case 0:
                return CHANNEL_STATUS_UNKNOWN;
            case 1:
                return CHANNEL_STATUS_CONNECTED;
            case 2:
                return CHANNEL_STATUS_DISCONNECTED;
            default:
                // An unknown number such as 3 gives null here rather than UNRECOGNIZED, so callers
                // must handle null.
                return null;
        }
    }

    public static final com.google.protobuf.Internal.EnumLiteMap<ChannelStatus>
            CONVERTER = new com.google.protobuf.Internal.EnumLiteMap<ChannelStatus>() {
        @Override
        public ChannelStatus findValueByNumber(int value) {
            return ChannelStatus.forNumber(value);
        }
    };

}
