/*
 * Holds one decoded PEM block: its type label, its list of headers and its binary content.
 */
package crypto.pem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PemObject {
    /**
     * A shared empty header list for blocks that have no headers.
     */
    public static final List EMPTY = Collections.unmodifiableList(new ArrayList());
    public byte[] content;
    public List headers;
    public String type;

    public PemObject(String type, List headers, byte[] content) {
        this.type = type;
        // Wraps the list in an unmodifiable view. A null list throws NullPointerException, so pass
        // EMPTY instead.
        this.headers = Collections.unmodifiableList(headers);
        this.content = content;
    }

    public byte[] getContent() {
        return this.content;
    }

    public List getHeaders() {
        return this.headers;
    }

    public String getType() {
        return this.type;
    }
}
