/*
 * Common type for the payloads MessageConvert frames; getClassType returns -1 unless a class
 * overrides it.
 */
package com.xiaomi.mis.core.message;

public interface Message {
    int UNKNOWN_TYPE = -1;

    default int getClassType() {
        return UNKNOWN_TYPE;
    }
}
