/*
 * Wraps a growable heap ByteBuf from DEFAULT_ALLOCATOR as a ByteSource, so its buffers are not
 * pooled and release on them does nothing. Equality, hashing and text use the buffer's readable
 * bytes, while toByteArray copies from index 0.
 */
package app.buffer;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.Objects;

public class PooledByteArray implements bytes.ByteSource {

    public ByteBuf buffer;

    public PooledByteArray() {
        this(0);
    }

    public PooledByteArray(int initialCapacity) {
        // A max capacity of Integer.MAX_VALUE lets later writes grow the buffer past
        // initialCapacity; a capacity of zero is allowed.
        this.buffer = ByteBufAllocators.DEFAULT_ALLOCATOR.heapBuffer(initialCapacity, Integer.MAX_VALUE);
    }

    public static bytes.ByteSource wrap(byte[] bytes) {
        return new PooledByteArray(bytes);
    }

    public PooledByteArray(byte[] bytes) {
        // Capacity equals the array length, so writeBytes needs no growth and writerIndex ends at
        // bytes.length.
        this.buffer = ByteBufAllocators.DEFAULT_ALLOCATOR.heapBuffer(bytes.length, Integer.MAX_VALUE).writeBytes(bytes);
    }


    @Override
    public byte[] toByteArray() {
        // Copies from index 0 up to writerIndex regardless of readerIndex; for example, after 5
        // bytes are written and 2 are read, it still returns all 5.
        byte[] bytes = new byte[buffer.writerIndex()];
        buffer.getBytes(0, bytes);
        return bytes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PooledByteArray that = (PooledByteArray) o;
        // Netty buffers compare by readable content, so two instances with the same remaining
        // bytes are equal even if their capacities differ.
        return Objects.equals(buffer, that.buffer);
    }

    @Override
    public int hashCode() {
        return buffer != null ? buffer.hashCode() : 0;
    }

    @Override
    public String toString() {
        return buffer.toString(StandardCharsets.UTF_8);
    }
}
