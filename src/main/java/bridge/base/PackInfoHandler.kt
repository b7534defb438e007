package bridge.base

import app.instruction.MessageSender
import app.packet.PacketMessage

abstract class PackInfoHandler : MessageSender {

    abstract fun handlePack(packInfo: PacketMessage)

    /**
     * Handles the packets one at a time in array order, skipping null slots. An empty array does
     * nothing.
     */
    fun handlePacks(packInfoArray: Array<PacketMessage?>) {
        packInfoArray.forEach { it?.let { handlePack(it) } }
    }

    /**
     * Sends the packet on the instruction bus, to the listeners registered under its to.
     */
    fun dispatchPack(packInfo: PacketMessage) {
        MessageSender.MessageSenderImpl.send(this, packInfo)
    }
}
