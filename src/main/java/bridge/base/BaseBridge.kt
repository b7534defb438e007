package bridge.base

import app.instruction.InstructionListener

/**
 * Combines packet handling with instruction listening. The companion object is empty.
 */
abstract class BaseBridge : PackInfoHandler(), InstructionListener {

    companion object
}
