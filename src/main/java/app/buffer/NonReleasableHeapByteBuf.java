/*
 * Array-backed unpooled heap buffer with a fixed reference count: release never decrements or
 * frees it, and retain and touch return the same buffer unchanged.
 */
package app.buffer;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufAllocator;
import io.netty.buffer.UnpooledHeapByteBuf;

public final class NonReleasableHeapByteBuf extends UnpooledHeapByteBuf {


    public NonReleasableHeapByteBuf(ByteBufAllocator alloc, int initialCapacity, int maxCapacity) {
        super(alloc, initialCapacity, maxCapacity);
    }

    @Override
    public boolean release() {
        // Returning false without calling super keeps refCnt at its initial value, so the buffer
        // stays readable after any number of release calls and its array is left to garbage
        // collection.
        return false;
    }

    @Override
    public boolean release(int n) {
        return false;
    }

    @Override
    public ByteBuf touch() {
        return this;
    }

    @Override
    public ByteBuf retain(int n) {
        return this;
    }


    @Override
    public ByteBuf touch(Object hint) {
        return this;
    }

    @Override
    public ByteBuf retain() {
        return this;
    }
}
