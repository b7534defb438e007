/*
 * Has the same no-op reference counting as NonReleasableHeapByteBuf, but over Netty's heap buffer
 * that reaches its array through Unsafe; ByteBufAllocators.UNSAFE_HEAP_ALLOCATOR creates it.
 */
package app.buffer;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufAllocator;
import io.netty.buffer.UnpooledUnsafeHeapByteBuf;

public final class NonReleasableUnsafeHeapByteBuf extends UnpooledUnsafeHeapByteBuf {
    public NonReleasableUnsafeHeapByteBuf(ByteBufAllocator alloc, int initialCapacity, int maxCapacity) {
        super(alloc, initialCapacity, maxCapacity);
    }

    @Override
    public boolean release() {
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
        // Because n is ignored and super is never called, no count overflow or reference count
        // exception can arise however often callers retain.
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
