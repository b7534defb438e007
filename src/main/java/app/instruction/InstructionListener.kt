/*
 * Defines the single callback that receives instruction envelopes, plus a registrar that forwards
 * register and unregister calls to the InstructionManager singleton under the given pkgOrDid key.
 */
package app.instruction

import org.json.JSONException

fun interface InstructionListener {
    @Throws(JSONException::class)
    fun onInstruction(instruction: MessageEnvelope<*>)

    object ListenerRegistrar {
        @JvmStatic
        fun register(listener: InstructionListener, pkgOrDid: String) {
            InstructionManager.getInstance().register(pkgOrDid, listener)
        }

        @JvmStatic
        fun unregister(listener: InstructionListener, pkgOrDid: String) {
            InstructionManager.getInstance().unregister(pkgOrDid, listener)
        }
    }
}
