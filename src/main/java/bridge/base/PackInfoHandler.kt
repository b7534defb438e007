package bridge.base

import app.instruction.MessageSender
import app.packet.PacketMessage

abstract class PackInfoHandler : MessageSender {

    abstract fun handlePack(packInfo: PacketMessage)

    /**
     * Handles the packets one at a time in array order. An empty array does nothing.
     */
    fun dispatchPacks(packInfoArray: Array<PacketMessage>) {
        packInfoArray.forEach { handlePack(it) }
    }
}
