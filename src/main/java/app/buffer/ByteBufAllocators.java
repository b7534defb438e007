/*
 * Supplies shared Netty allocators: a pooled one that prefers direct memory, an unpooled one, and
 * two heap allocators whose buffers ignore release and retain. DEFAULT_ALLOCATOR picks the
 * Unsafe-based heap variant when the platform offers Unsafe and the plain array variant otherwise.
 * Subclasses only supply heap buffers; direct requests are forwarded to UNPOOLED_ALLOCATOR.
 */
package app.buffer;

import io.netty.buffer.AbstractByteBufAllocator;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufAllocator;
import io.netty.buffer.PooledByteBufAllocator;
import io.netty.buffer.UnpooledByteBufAllocator;
import io.netty.util.internal.PlatformDependent;

public abstract class ByteBufAllocators extends AbstractByteBufAllocator {
        public static final ByteBufAllocator POOLED_ALLOCATOR = new PooledByteBufAllocator(true);
        public static final ByteBufAllocator UNPOOLED_ALLOCATOR = new UnpooledByteBufAllocator(false);
        public static final ByteBufAllocators UNSAFE_HEAP_ALLOCATOR = new ByteBufAllocators() {
            @Override
            public ByteBuf newHeapBuffer(int initialCapacity, int maxCapacity) {
                return new NonReleasableUnsafeHeapByteBuf(this, initialCapacity, maxCapacity);
            }
        };
        public static final ByteBufAllocators HEAP_ALLOCATOR = new ByteBufAllocators() {
            @Override
            public ByteBuf newHeapBuffer(int initialCapacity, int maxCapacity) {
                return new NonReleasableHeapByteBuf(this, initialCapacity, maxCapacity);
            }
        };
        /**
         * Both candidates are declared above, so they are initialized before this line runs;
         * moving this field above them would be an illegal forward reference and would not
         * compile.
         */
        public static final ByteBufAllocators DEFAULT_ALLOCATOR = !PlatformDependent.hasUnsafe() ? HEAP_ALLOCATOR : UNSAFE_HEAP_ALLOCATOR;

        @Override
        public boolean isDirectBufferPooled() {
            return false;
        }

        @Override
        public ByteBuf newDirectBuffer(int initialCapacity, int maxCapacity) {
            // Direct buffers come from the unpooled allocator, so they keep ordinary reference
            // counting, unlike the heap buffers created by the subclasses.
            return UNPOOLED_ALLOCATOR.directBuffer(initialCapacity, maxCapacity);
        }
    }
