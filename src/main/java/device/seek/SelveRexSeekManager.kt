/*
 * Tracks seek state per device and tile, so that a received value which differs from the user's
 * last change is reported to the listener after a seek ends. Each updateLastChange call records
 * the user's value and cancels any pending report. When seeking stops, it schedules a main-thread
 * coroutine that compares the two values after two seconds. clearAll and removeStatesFor cancel
 * pending reports when they drop states.
 */
package device.seek

import android.os.SystemClock
import com.mi.systemui.appflow.DeviceInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.PgLog

class SelveRexSeekManager(private val mListener: SeekListener) {

    interface SeekListener {
        fun onSeekChanged(device: DeviceInfo, tokenOfSeek: String, value: Int)
    }

    private var debugLogging = false

    /**
     * Mutable per-key state. A value field holding -1 means no value has been recorded yet.
     */
    class SeekState {
        var isSeeking = false
        var job: Job? = null
        var lastChangeValue = -1
        var lastReceiveValue = -1
        var lastChangeTime = 0L
    }

    // Keyed by "<device token>_<tile token>"
    private val seekStates: MutableMap<String, SeekState> = HashMap()

    fun clearAll() {
        // Cancels every pending report before dropping all states.
        for ((_, state) in seekStates) {
            state.job?.cancel()
        }
        seekStates.clear()
    }

    private fun getOrCreateState(device: DeviceInfo, tokenOfSeek: String): SeekState {
        // For example, device token A and tile token T give the key A_T.
        val key = "${device.token}_$tokenOfSeek"
        val state = seekStates[key]
        return if (state != null) state else {
            val newState = SeekState()
            seekStates[key] = newState
            newState
        }
    }

    fun removeStatesFor(device: DeviceInfo) {
        // Matching entries are first copied into a new map, so removing entries from seekStates
        // inside the loop does not modify the collection being iterated.
        val sub = seekStates.entries
            .filter { (key, _) -> key.startsWith("${device.token}_") }
            .associate { (key, value) -> key to value }
        for ((key, state) in sub) {
            state.job?.cancel()
            seekStates.remove(key)
        }
    }

    fun updateLastChange(device: DeviceInfo, tileToken: String, value: Int, isSeeking: Boolean) {
        if (debugLogging) {
            PgLog.debug(TAG, "updateLastChange, value: $value, isSeeking: $isSeeking")
        }
        val state = getOrCreateState(device, tileToken)
        state.isSeeking = isSeeking
        state.lastChangeValue = value
        state.lastChangeTime = SystemClock.elapsedRealtime()
        // Cancelling the earlier job means only the most recent stop can report. A change with
        // isSeeking true leaves nothing scheduled.
        state.job?.cancel()
        if (!isSeeking) {
            // Once seeking stops, report the latest received value if it differs from the last change
            state.job = CoroutineScope(Dispatchers.Main).launch {
                delay(2000L)
                // For example, a last change of 40 and a last receive of 55 reports 55 after 2000
                // ms. Equal values, or no value received yet, report nothing.
                if (state.lastChangeValue != state.lastReceiveValue && state.lastReceiveValue != -1) {
                    PgLog.debug(
                        TAG,
                        "updateLastChange --> delay run, lastChangeValue: ${state.lastChangeValue}, lastReceiveValue: ${state.lastReceiveValue}"
                    )
                    mListener.onSeekChanged(device, tileToken, state.lastReceiveValue)
                }
            }
        }
    }

    companion object {
        private const val TAG = "SelveRexSeekManager"
    }
}
