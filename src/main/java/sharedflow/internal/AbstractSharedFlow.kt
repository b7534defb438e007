package sharedflow.internal

import kotlin.coroutines.resume

abstract class AbstractSharedFlow<S : AbstractSharedFlowSlot<*>> {
    /**
     * Array of slots. It doubles in size when all of its slots are taken.
     */
    @JvmField
    var slots: Array<S?>? = null

    /**
     * Number of allocated slots.
     */
    @JvmField
    var _slotCount = 0

    /**
     * Index at which the search for a free slot starts.
     */
    @JvmField
    var nextIndex = 0

    /**
     * Allocates a slot for a flow collector, growing the slot array when it is full.
     */
    @Suppress("UNCHECKED_CAST")
    fun allocateSlot(): S = synchronized(this) {
        var slotArray = slots
        if (slotArray == null) {
            slotArray = newSlotArray(2)
            slots = slotArray
        } else if (_slotCount >= slotArray.size) {
            // Doubles capacity when every slot is taken, e.g. 2 to 4; the new entries start null
            // and are created on first visit.
            slotArray = slotArray.copyOf(slotArray.size * 2)
            slots = slotArray
        }
        var index = nextIndex
        var slot: S
        do {
            // Slots are created lazily and reused. The search wraps around, and after the growth
            // above, _slotCount is below the array size.
            slot = slotArray[index] ?: createSlot().also { slotArray[index] = it }
            index++
            if (index >= slotArray.size) {
                index = 0 // wrap around
            }
        } while (!(slot as AbstractSharedFlowSlot<Any>).tryAllocate(this@AbstractSharedFlow))
        // The next search starts just past the slot handed out.
        nextIndex = index
        ++_slotCount
        slot
    }

    /**
     * Frees slot for flow collector and resumes the continuations it returns after the lock.
     */
    @Suppress("UNCHECKED_CAST")
    fun freeSlot(slot: S) {
        val resumes = synchronized(this) {
            --_slotCount
            // With no collectors left, the search restarts from index 0.
            if (_slotCount == 0) nextIndex = 0
            (slot as AbstractSharedFlowSlot<Any>).freeLocked(this)
        }
        // resume outside of the lock
        for (cont in resumes)
            // Null entries are skipped. Resuming after the lock is released keeps resumed code
            // from running inside this flow's monitor.
            cont?.resume(Unit)
    }

    /**
     * Creates a new slot array of the given [size] for subclasses.
     */
    abstract fun newSlotArray(size: Int): Array<S?>

    /**
     * Creates a new slot for subclasses.
     */
    abstract fun createSlot(): S

    /**
     * Returns current value of [slots] property.
     */
    fun getSlots(): Array<S?>? = slots
}
