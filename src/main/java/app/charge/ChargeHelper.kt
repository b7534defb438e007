package app.charge

/**
 * The pogo-pin charge state the rear screen reports: 1 while the pin is connected, 0 otherwise.
 */
class ChargeHelper {
    private var state = 0

    fun getState(): Int = state

    fun setState(state: Int) {
        this.state = state
    }

    fun reset() {
        state = 0
    }
}
