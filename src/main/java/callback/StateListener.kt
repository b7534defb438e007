/*
 * Lifecycle hooks with empty defaults, so implementers override only those they need.
 */
package callback

interface StateListener {
    fun onStart() {
    }

    fun onStop() {
    }

    fun onDestroy() {
    }
}
