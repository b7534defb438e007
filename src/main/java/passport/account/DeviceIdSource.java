/*
 * Enumerates where a device id came from; each constant carries an int code that is persisted in
 * preferences and mapped back with fromCode.
 */
package passport.account;

public enum DeviceIdSource {
    // 以下是系统帐号的来源
    SYSTEM_ACCOUNT_FROM_IOT_ID(1),
    SYSTEM_ACCOUNT_FROM_LOCAL_OAID(2),
    SYSTEM_ACCOUNT_FROM_FIND_DEVICE(3),
    SYSTEM_ACCOUNT_FROM_LOCAL_ANDROID_ID(4),
    SYSTEM_ACCOUNT_FROM_LOCAL_RANDOM(5),
    // 以下是SDK 本地生成方式
    SDK_LOCAL_FROM_TELEPHONY_SERVICE(6),
    SDK_LOCAL_FROM_OAID(7),
    SDK_LOCAL_FROM_ANDROID_ID(8),
    SDK_LOCAL_FROM_RANDOM(9),
    // 以下是老版本的可能来源
    SYSTEM_ACCOUNT_FROM_OLD_VERSION(100), //老版本的不知道来源，统一按这个来
    OLD_SDK_GENERATE_DEVICE_ID(101),
    ;

    /**
     * Codes are stored values: 1–5 are system account sources, 6–9 are SDK local sources and
     * 100–101 are legacy; changing one breaks reading ids already saved.
     */
    public final int code;

    DeviceIdSource(int code) {
        this.code = code;
    }

    public static DeviceIdSource[] getAllSources() {
        // Builds a new array on each call, in declaration order.
        return new DeviceIdSource[]{
                SYSTEM_ACCOUNT_FROM_IOT_ID,
                SYSTEM_ACCOUNT_FROM_LOCAL_OAID,
                SYSTEM_ACCOUNT_FROM_FIND_DEVICE,
                SYSTEM_ACCOUNT_FROM_LOCAL_ANDROID_ID,
                SYSTEM_ACCOUNT_FROM_LOCAL_RANDOM,
                // 以下是SDK 本地生成方式
                SDK_LOCAL_FROM_TELEPHONY_SERVICE,
                SDK_LOCAL_FROM_OAID,
                SDK_LOCAL_FROM_ANDROID_ID,
                SDK_LOCAL_FROM_RANDOM,
                // 以下是老版本的可能来源
                SYSTEM_ACCOUNT_FROM_OLD_VERSION,
                OLD_SDK_GENERATE_DEVICE_ID,
        };
    }

    public static DeviceIdSource fromCode(int code) {
        // Performs a linear search over the constants; an unknown code such as 0 returns null,
        // which the manager treats as grounds to regenerate.
        for (DeviceIdSource source : DeviceIdSource.values()) {
            if (source.code == code) {
                return source;
            }
        }
        return null;
    }
}
