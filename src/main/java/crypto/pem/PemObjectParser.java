/*
 * Turns a decoded PEM block into some parsed object and may fail with IOException.
 */
package crypto.pem;

import java.io.IOException;

public interface PemObjectParser {
    Object parse(PemObject pemObject) throws IOException;
}
