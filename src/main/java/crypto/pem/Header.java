/*
 * A name and value pair for a PEM header line with value equality: both parts are compared
 * null-aware, and the hash combines them so equal headers hash alike.
 */
package crypto.pem;

public class Header {
    public String name;
    public String value;

    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public final int hashPart(String part) {
        return part == null ? 1 : part.hashCode();
    }

    public String getName() {
        return this.name;
    }

    public String getValue() {
        return this.value;
    }

    public final boolean equalPart(String first, String second) {
        if (first == second) {
            return true;
        }
        // Two nulls were already caught by the identity check above, so a single null here means
        // unequal.
        return (first == null || second == null || !first.equals(second)) ? false : true;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Header)) {
            return false;
        }
        Header header = (Header) o;
        return header == this || (equalPart(this.name, header.name) && equalPart(this.value, header.value));
    }

    @Override
    public int hashCode() {
        // A null part counts as 1, so a header whose name and value are both null hashes to 1 + 31
        // = 32.
        return hashPart(this.name) + (hashPart(this.value) * 31);
    }
}
