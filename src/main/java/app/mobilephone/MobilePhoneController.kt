/*
 * Watches the phone's interruption filter and battery level and pushes changes to the Reporter
 * under fixed property keys. Construction takes the app context and registers this object as a
 * broadcast receiver for both actions, so onReceive is the entry point for system changes.
 * Do-not-disturb is read from and written to a lazily cached NotificationManager. The battery
 * percentage is cached in batteryLevel, so only changed values are reported and getBatteryLevel
 * can answer without a query.
 */
package app.mobilephone

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.provider.Settings
import android.text.TextUtils
import bridge.base.Reporter
import logging.MisCommonLog
import appcontext.AppContextHolder

internal class MobilePhoneController(private val reporter: Reporter) : BroadcastReceiver() {

    /**
     * Taken from AppContextHolder at construction. Every method here depends on it: with no
     * context the DND calls do nothing or return false.
     */
    private var context: Context? = null
    private var notificationManager: NotificationManager? = null
    /**
     * Holds the last percentage computed in onReceive. It starts at 0, so the first battery
     * broadcast with a non-zero level is always reported.
     */
    private var batteryLevel = 0

    /**
     * context must be assigned before registerReceivers, which dereferences it. The field
     * initializers above run first, so batteryLevel is already 0 before any broadcast can arrive.
     */
    init {
        context = AppContextHolder.getContext()
        registerReceivers()
    }

    fun isDndEnabled(): Boolean {
        return try {
            // Only the priority filter counts as enabled; FILTER_ALL, alarms-only and none all
            // read as false. A missing manager makes the !! throw, and the catch turns that into
            // false.
            getNotificationManager()!!.currentInterruptionFilter == NotificationManager.INTERRUPTION_FILTER_PRIORITY
        } catch (t: Throwable) {
            MisCommonLog.errorWithThrowable(
                TAG,
                "error occurred while getting DND mode", t
            )
            false
        }
    }

    @SuppressLint("WrongConstant")
    fun setNoDisturb(enable: Boolean) {
        MisCommonLog.debug(
            TAG,
            "setNoDisturb dnd=$enable"
        )
        try {
            if (null != context) {
                val manager: NotificationManager? = getNotificationManager()
                if (manager != null) {
                    if (enable) {
                        // Enabling without notification-policy access opens the system access
                        // screen instead of changing the filter, so the caller must invoke this
                        // again once access is granted.
                        if (!manager.isNotificationPolicyAccessGranted) {
                            val intent = Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)
                            // Starting an activity from a non-Activity context requires a new
                            // task.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            context!!.startActivity(intent)
                        } else {
                            manager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_PRIORITY)
                        }
                    } else {
                        // Disabling restores the filter that lets every notification through.
                        manager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL)
                    }
                }
            }
        } catch (t: Throwable) {
            MisCommonLog.errorWithThrowable(
                TAG,
                "error occurred while setting DND mode", t
            )
        }
    }

    fun getNotificationManager(): NotificationManager? {
        // Fetched once and then cached. Returns null while context is null.
        if (notificationManager == null && context != null) {
            notificationManager =
                context!!.getSystemService(NotificationManager::class.java)
        }
        return notificationManager
    }


    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        MisCommonLog.info(
            TAG,
            "onReceive action=" + intent.action
        )
        // Broadcasts without an action are ignored, which also keeps the !! below from throwing.
        if (TextUtils.isEmpty(intent.action)) {
            return
        }
        val intentAction: String = intent.action!!
        if (NotificationManager.ACTION_INTERRUPTION_FILTER_CHANGED == intentAction) {
            // DND 模式更改
            val dndEnabled: Boolean = isDndEnabled()
            // The value is re-read from the manager rather than from the intent, so the report
            // follows isDndEnabled's priority-only rule.
            notifyNoDisturbChanged(dndEnabled)

            MisCommonLog.debug(
                TAG,
                "onReceive: interruptionFilter = $dndEnabled"
            )
        } else if (Intent.ACTION_BATTERY_CHANGED == intentAction) {
            // Scales the raw level to a percentage using integer division. For example, level 150
            // of scale 200 gives 75, and level 1 of scale 3 gives 33.
            val newLevel: Int =
                intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 /
                        intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
            // Only a changed percentage is stored and reported, so repeated broadcasts at the same
            // level produce no report.
            if (newLevel != batteryLevel) {
                batteryLevel = newLevel
                notifyBatteryChanged(newLevel)
            }

            MisCommonLog.debug(
                TAG,
                "onReceive: batteryLevel = $batteryLevel"
            )
        }
    }

    fun getBatteryLevel(): Int {
        return batteryLevel
    }

    fun notifyNoDisturbChanged(dnd: Boolean) {
        MisCommonLog.debug(
            TAG,
            "notifyNoDisturbChanged dnd=$dnd"
        )
        // Published under the no-disturb key with the boolean as its single value.
        // MobilePhoneService uses the same key for get and set.
        reporter.report(arrayOf("Mobile Phone.Sound And Touch.No Disturb"), arrayOf(dnd), "com.mi.phone")
    }

    fun notifyBatteryChanged(batteryLevel: Int) {
        try {
            // Sends the percentage under the charging-state key. Reporter failures are logged and
            // swallowed, so onReceive continues.
            reporter.report(arrayOf("Mobile Phone.Battery.Charging State"), arrayOf(batteryLevel), "com.mi.phone")
        } catch (e: Throwable) {
            MisCommonLog.errorWithThrowable(TAG, "error occurred while battery changed:", e)
        }
    }


    fun registerReceivers() {
        val filter = IntentFilter()
        filter.addAction(NotificationManager.ACTION_INTERRUPTION_FILTER_CHANGED)
        filter.addAction(Intent.ACTION_BATTERY_CHANGED)
        // Both actions share one receiver, and onReceive tells them apart by action string.
        context!!.registerReceiver(this, filter)
    }

    private companion object {
        const val TAG = "MobilePhone:MobilePhoneController"
    }
}
