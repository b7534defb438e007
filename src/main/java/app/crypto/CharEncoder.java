/*
 * Contract for a named conversion of a char array into bytes.
 */
package app.crypto;

public interface CharEncoder {
    String getName();

    byte[] encode(char[] value);
}
