/*
 * Sends a byte block as a sliding window of fragments and completes with the whole data once every
 * byte is acknowledged. sendNextFragments slices data at offset, registers a per-fragment future
 * in taskMap keyed by the offset string and passes each slice to sender until maxParallelTask
 * fragments are outstanding; completeTask and failTask resolve entries by that key. blockInfo,
 * taskMap and sender must be assigned and setData called first, as these lateinit fields are read
 * throughout.
 */
package app.futures

import com.xiaomi.idm.compat.proto.`IPCParam$BlockFragment`
import java.util.concurrent.ConcurrentHashMap
import idm.connection.Connection
import java.util.concurrent.atomic.AtomicInteger
import logging.Logger
import app.idm3.IdmException

class BlockTask : CallbackFuture<ByteArray>() {
	private var blockId = 0
	private lateinit var data: ByteArray
	lateinit var blockInfo: Connection
	lateinit var taskMap: ConcurrentHashMap<String, CallbackFuture<Boolean>>
	lateinit var sender: ((BlockTask, ByteArray, String, `IPCParam$BlockFragment`) -> Unit)
	var offset = 0
	private lateinit var sentBytes: AtomicInteger
	/**
	 * Volatile so a completion on another thread is seen; only the first setResult or setFailure
	 * logs and records elapsed time.
	 */
	@Volatile
	var finished = false
	var startTime: Long = 0

	private fun recordTimeConsumed() {
		Logger.verbose(TAG, "recordTimeConsumed: blockId=$blockId timeConsumed=" + (System.currentTimeMillis() - startTime))
	}

	override fun setFailure(e: Throwable): CallbackFuture<ByteArray> {
		if (!finished) {
			Logger.verbose(
				TAG, "sendBlock failed:\tblockId="+blockId+" \tdata(size)=" + getFragmentSize() +
						"\tsent="+sentBytes+"\ttotal=" + data.size + " message="+e.message
			)
			recordTimeConsumed()
		}
		finished = true
		return super.setFailure(e)
	}

	override fun setResult(response: ByteArray): CallbackFuture<ByteArray> {
		if (!finished) {
			Logger.verbose(
				TAG, "sendBlock success:\tblockId="+blockId+" \tdata(size)=" + getFragmentSize() +
						"\tsent="+sentBytes+"\ttotal=" + data.size + " message=e.message"
			)
			recordTimeConsumed()
		}
		finished = true
		return super.setResult(response)
	}

	/**
	 * The sentBytes check relies on the onSuccess callback attached in sendNextFragments having
	 * already added this fragment's length; while bytes remain, the freed window slot is refilled.
	 */
	fun completeTask(taskId: String) {
		val f = taskMap.remove(taskId)
		if (f != null)
			f.setResult(true)
		else
			Logger.warn(TAG, "setDone: could not find the task=$taskId in block=$blockId")
		if (sentBytes.get() == data.size) {
			setResult(data)
		} else {
			sendNextFragments()
		}
	}

	fun failTask(taskId: String, e: IdmException) {
		val f = taskMap.remove(taskId)
		if (f != null)
			f.setFailure(e)
		else
			Logger.warn(TAG, "setFailed: could not find the task=$taskId in block=$blockId")
	}

	// Sends fragments one after another until the window is full or the block is exhausted
	@Synchronized
	fun sendNextFragments() {
		if (taskMap.size >= getWindowSize()) {
			return
		}
		// Stops once past the end, while the offset > 0 term lets an empty block still send one
		// zero-length fragment at offset 0. With 2500 bytes, 1000-byte packets and a window of 2,
		// offsets 0 and 1000 go first, then 2000 carries 500 bytes and offset becomes 3000.
		if (offset > data.size || (offset == data.size && offset > 0)) {
			return
		}
		val length = getFragmentSize().coerceAtMost(data.size - offset)
		val fragment = data.copyOfRange(
			offset,
			offset + length
		)
		val remoteFuture = CallbackFuture<Boolean>()
		val offsetKey = offset.toString()
		remoteFuture.attachCallback(
			object : CallbackFuture.Callback<Boolean> {
				override fun onSuccess(callFuture: CallbackFuture<Boolean>, value: Boolean) {
					sentBytes.addAndGet(length)
				}

				override fun onFailure(callFuture: CallbackFuture<Boolean>, exception: Throwable) {
					setFailure(exception)
				}
			})
		taskMap[offsetKey] = remoteFuture
		val builder = `IPCParam$BlockFragment`.newBuilder()
		builder.setBlockId(getBlockId())
		builder.setBlockSize(getData().size)
		builder.setFragmentOffset(offset)
		builder.setFragmentSize(length)
		val fragmentPb = builder.build()
		sender(this, fragment, offsetKey, fragmentPb)
		// Advancing by the full packet size overshoots after a short last fragment, which the
		// offset > data.size check then catches; recursion depth is bounded by the window.
		offset += getFragmentSize()
		sendNextFragments()
	}

	fun getBlockId(): Int {
		return blockId
	}

	fun getData(): ByteArray {
		return data
	}

	/**
	 * Each block takes a fresh id from the counter shared by all instances, starting at 1000;
	 * offset is not reset here.
	 */
	fun setData(data: ByteArray) {
		blockId = idGenerator.getAndIncrement()
		sentBytes = AtomicInteger(0)
		finished = false
		this.data = data
	}

	fun getWindowSize(): Int {
		return blockInfo.maxParallelTask
	}

	fun getFragmentSize(): Int {
		return blockInfo.sizePerPacket
	}

	companion object {
		private const val TAG = "BlockTask"
		private val idGenerator = AtomicInteger(1000)
	}
}
