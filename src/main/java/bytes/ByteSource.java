package bytes;

/**
 * Something whose content can be copied out as a byte array (PooledByteArray).
 */
public interface ByteSource {
    byte[] toByteArray();
}
