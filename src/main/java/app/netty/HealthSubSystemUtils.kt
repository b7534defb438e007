/*
 * Wraps ContentResolver.call against one fixed provider authority. On qualifying devices it posts
 * two identical "isRelayEnable" calls to the background handler, one at once and one two seconds
 * later, and discards their results.
 */
package app.netty

import android.content.ContentResolver
import android.os.Bundle
import app.bluetooth.BackgroundThread
import com.xiaomi.mis.device.DeviceUtils2
import logging.AppLogger.PgLog

object HealthSubSystemUtils {
    @JvmStatic
    fun callProvider(cr: ContentResolver, method: String, arg: String?, extras: Bundle?): Bundle? {
        var bundle: Bundle? = null
        try {
            bundle = cr.call(AUTHORITY, method, arg, extras)
        } catch (e: NullPointerException) {
            PgLog.warn(TAG, "doCall failed ${e.message}")
        } catch (e: IllegalArgumentException) {
            PgLog.warn(TAG, "doCall failed ${e.message}")
        }
        bundle?.let {
            PgLog.info(TAG, "doCall, bundle: $it")
        }
        return bundle
    }

    @JvmStatic
    fun launchSubSystem(cr: ContentResolver) {
        // On other devices nothing is posted and the method returns without effect.
        if (DeviceUtils2.isMiuiPhone()) {
            PgLog.info(TAG, "launchHealthSubSystem enter")
            BackgroundThread.getHandler().post { launchRelayCheckNow(cr) }
            // The delay is 2000 ms, so the second check runs about two seconds after the first is
            // queued.
            BackgroundThread.getHandler().postDelayed({ launchRelayCheckDelayed(cr) }, 2000)

        }
    }

    private fun launchRelayCheckNow(cr: ContentResolver) {
        callProvider(cr, "isRelayEnable", null, null)
    }

    private fun launchRelayCheckDelayed(cr: ContentResolver) {
        callProvider(cr, "isRelayEnable", null, null)
    }

    private const val TAG = "HealthSubSystemUtils"
    private const val AUTHORITY = "com.mi.health.subsystem.miscallprovider"
}
