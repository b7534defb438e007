package routing

/**
 * Result of Router.dispatch, passed to its callback as code and message. 0 is success.
 */
enum class SdResult(val code: Int, val message: String) {
    DISPATCH_SUCCESS(0, "dispatch success"),
    DISPATCH_FAIL(-1, "dispatch fail"),
    DISPATCH_PARAMETER_ERROR(-2, "parameter error"),
    DISPATCH_NOT_LISTENER_REGISTERED(-3, "no listener registered"),
    DISPATCH_NOT_GET_SELF_DEVICE_INFO(-4, "local device info not found");

    companion object {
        /**
         * Unknown codes map to DISPATCH_FAIL.
         */
        @JvmStatic
        fun fromCode(code: Int): SdResult = entries.firstOrNull { it.code == code } ?: DISPATCH_FAIL
    }
}
