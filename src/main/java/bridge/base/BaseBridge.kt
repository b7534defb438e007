package bridge.base

import app.instruction.InstructionListener

/**
 * Combines packet handling with instruction listening. The companion object is empty.
 */
abstract class BaseBridge : PackInfoHandler(), InstructionListener {
    abstract val proxyRouter: BusinessProxyManager

    /**
     * The instruction bus key this bridge listens under; setting it moves the registration.
     */
    var routeTarget: String? = null
        set(value) {
            field?.let { InstructionListener.ListenerRegistrar.unregister(this, it) }
            field = value
            value?.let { InstructionListener.ListenerRegistrar.register(this, it) }
        }

    companion object
}
