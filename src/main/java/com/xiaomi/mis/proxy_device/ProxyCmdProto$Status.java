package com.xiaomi.mis.proxy_device;

/**
 * The status of SubDevRsp and UnSubDevRsp. Its file is missing from the sources and no code reads
 * the values, so the two constants are the app's own: 0 success, 1 failure.
 */
public enum ProxyCmdProto$Status
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>STATUS_SUCCESS = 0;</code>
     */
    STATUS_SUCCESS(0),
    /**
     * <code>STATUS_FAILED = 1;</code>
     */
    STATUS_FAILED(1),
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

    ProxyCmdProto$Status(int value) {
        this.value = value;
    }

    public static ProxyCmdProto$Status forNumber(int value) {
        switch (value) {
            case 0:
                return STATUS_SUCCESS;
            case 1:
                return STATUS_FAILED;
            default:
                return null;
        }
    }
}
