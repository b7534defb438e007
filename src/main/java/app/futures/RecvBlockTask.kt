/*
 * Reassembles a received block into a buffer preallocated to the announced size, copying each
 * validated fragment at its offset and completing with the buffer once the accepted lengths add up
 * to that size. A TimeoutTimer fails the block with SEND_BLOCK_ERR_TIMEOUT; it is restarted after
 * each accepted fragment that leaves the block incomplete and stopped on completion. Both
 * completion paths log the time since construction.
 */
package app.futures

import logging.Logger
import logutil.TimeoutTimer
import app.codes.BlockSendStatus

/**
 * A block on the receiver side
 */
class RecvBlockTask(
    private val hostId: String,
    private val blockId: Int,
    size: Int
) : CallbackFuture<ByteArray>() {
    private val data: ByteArray
    private var received: Int
    private val startTime = System.currentTimeMillis()
    private val timer: TimeoutTimer

    init {
        data = ByteArray(size)
        received = 0
        //received big packet timeout
        timer = TimeoutTimer {
            Logger.error(
                TAG, "time out: hostId=$hostId blockId=$blockId data.len=" + data.size + " received=" + received
            )
            setFailure(BlockSendStatus.SEND_BLOCK_ERR_TIMEOUT.toException())
        }
    }

    override fun setFailure(e: Throwable?): CallbackFuture<ByteArray> {
        recordTimeConsumed()
        return super.setFailure(e)
    }

    /**
     * Receive a fragment and copy it into the block
     *
     * @param offset   Segmented offset in a block
     * @param len      Fragment Length
     * @param fragment Segmentation content
     */
    @Synchronized
    fun receiveFragment(offset: Int, len: Int, fragment: ByteArray) {
        // Any rejected fragment fails the whole block instead of being skipped.
        if (fragment.size != len) {
            Logger.error(
                TAG, "receive: blockId[$blockId] fragment len validate failed,offset=$offset len=$len real=" + fragment.size
            )
            setFailure(BlockSendStatus.SEND_BLOCK_ERR_PARAM_ILLEGAL.toException())
            return
        }
        if (received > data.size) {
            Logger.error(TAG, "receive:[$blockId] received=$received is over total len=" + data.size)
            setFailure(BlockSendStatus.SEND_BLOCK_ERR_PARAM_ILLEGAL.toException())
            return
        }
        // Written as offset > data.size - len so no addition can overflow: with 100 bytes, offset
        // 90 and len 20 is rejected because 90 > 80. The last term refuses a fragment longer than
        // what is still missing.
        if (offset < 0 || len < 0 || offset > data.size - len || len > data.size - received) {
            Logger.error(
                TAG, "receive:[$blockId] fragment out of range, offset=$offset len=$len received=$received total len=" + data.size
            )
            setFailure(BlockSendStatus.SEND_BLOCK_ERR_PARAM_ILLEGAL.toException())
            return
        }
        System.arraycopy(fragment, 0, data, offset, len)
        // received sums accepted lengths without tracking which offsets were filled, so completion
        // is declared as soon as the total reaches the block size; a zero-size block completes on
        // its first zero-length fragment.
        received += len
        if (received == data.size) {
            setResult(data)
            timer.stop()
            return
        } else if (received > data.size) {
            Logger.error(TAG, "receive:[$blockId] received=$received is over total len=" + data.size)
            setFailure(BlockSendStatus.SEND_BLOCK_ERR_PARAM_ILLEGAL.toException())
        }
        timer.restart()
    }

    fun recordTimeConsumed() {
        Logger.verbose(
            TAG, "recordTimeConsumed: hostId=$hostId blockId=$blockId timeConsumed=" + (System.currentTimeMillis() - startTime)
        )
    }

    override fun setResult(response: ByteArray?): CallbackFuture<ByteArray> {
        recordTimeConsumed()
        return super.setResult(response)
    }

    companion object {
        private const val TAG = "RecvBlockTask"
    }
}
