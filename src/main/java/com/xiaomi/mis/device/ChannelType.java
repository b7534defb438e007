/*
 * Protobuf-lite enum of channel kinds that maps numbers to constants through forNumber and
 * CONVERTER; only 0 and 1 are known numbers.
 */
package com.xiaomi.mis.device;

public enum ChannelType
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>CHANNEL_TYPE_UNKNOWN = 0;</code>
     */
    CHANNEL_TYPE_UNKNOWN(0),
    /**
     * <code>CHANNEL_TYPE_NETTY = 1;</code>
     */
    CHANNEL_TYPE_NETTY(1),
    UNRECOGNIZED(-1);

    @Override
    public final int getNumber() {
        // Throws for UNRECOGNIZED because -1 is a placeholder, not a value to serialize.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public final int value;

    ChannelType(int value) {
        this.value = value;
    }

    public static ChannelType forNumber(int value) {
        switch (value) {
            case 0:
                return CHANNEL_TYPE_UNKNOWN;
            case 1:
                return CHANNEL_TYPE_NETTY;
            default:
                // Any number other than 0 or 1 yields null, not UNRECOGNIZED.
                return null;
        }
    }

    public static final com.google.protobuf.Internal.EnumLiteMap<ChannelType>
            CONVERTER = new com.google.protobuf.Internal.EnumLiteMap<ChannelType>() {
        @Override
        public ChannelType findValueByNumber(int value) {
            return ChannelType.forNumber(value);
        }
    };

}
