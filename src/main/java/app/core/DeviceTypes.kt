/*
 * Provides a shared message sequence counter guarded by a lock, and maps sub-device model strings
 * to numeric device type codes.
 */
@file:JvmName("DeviceTypes")

package app.core

import android.text.TextUtils
import miot.device.SubDevice

private val lock = Any()
private var sequence = 0

/**
 * Returns the current value and then advances it. The first call yields 0, then values run 1 to
 * 255; at 255 the next value is 255 % 255 + 1, which wraps to 1.
 */
fun nextSequence(): Int {
    synchronized(lock) {
        val value = sequence
        sequence = value % 255 + 1
        return value
    }
}

fun SubDevice.getDeviceType(): Int {
    if (TextUtils.equals(this.model, "miot.mobphone.p2")) {
        // 手机
        return 1
    } else if (TextUtils.equals(this.model, "miot.pad.padst2")) {
        //pad
        return 2
    } else {
        val model = this.model
        // Any model other than the two exact matches that contains watch gives 999; everything
        // else gives -999.
        if (model.contains("watch")) {
            // 穿戴设备
            return 999
        }
    }
    // other device
    return -999
}
