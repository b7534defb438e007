/*
 * Protobuf-lite enum of image request kinds, with START as 0 and END as 255. forNumber maps known
 * numbers back to constants, and CONVERTER exposes that lookup to protobuf code.
 */
package com.xiaomi.mis.device;

public enum ImageRequestType
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>START = 0;</code>
     */
    START(0),
    /**
     * <code>MEDIA_IMAGE_BITMAP_BY_ID = 1;</code>
     */
    MEDIA_IMAGE_BITMAP_BY_ID(1),
    /**
     * <code>CAR_MODEL_IMAGE_BITMAP_BY_TYPE = 2;</code>
     */
    CAR_MODEL_IMAGE_BITMAP_BY_TYPE(2),
    /**
     * <code>END = 255;</code>
     */
    END(255),
    UNRECOGNIZED(-1);

    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no wire number, so getNumber throws for it.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public final int value;

    ImageRequestType(int value) {
        this.value = value;
    }

    public static ImageRequestType forNumber(int value) {
        switch (value) {
            case 0:
                return START;
            case 1:
                return MEDIA_IMAGE_BITMAP_BY_ID;
            case 2:
                return CAR_MODEL_IMAGE_BITMAP_BY_TYPE;
            // 255 maps to END; the numbers 3 to 254 are not known and fall to the default.
            case 255:
                return END;
            default:
                // An unknown number gives null, not UNRECOGNIZED.
                return null;
        }
    }

    public static final com.google.protobuf.Internal.EnumLiteMap<ImageRequestType>
            CONVERTER = new com.google.protobuf.Internal.EnumLiteMap<ImageRequestType>() {
        @Override
        public ImageRequestType findValueByNumber(int value) {
            return ImageRequestType.forNumber(value);
        }
    };

}
