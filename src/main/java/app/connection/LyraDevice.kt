/*
 * Groups a device's master key with its optional channel, trusted-device info and user data.
 */
package app.connection

import com.xiaomi.continuity.channel.Channel
import com.xiaomi.continuity.networking.TrustedDeviceInfo

data class LyraDevice(val masterKey : String,
                      var channel: Channel? = null,
                      var deviceInfo: TrustedDeviceInfo? = null,
                      var userData: String? = null)
