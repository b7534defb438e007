/*
 * Abstract holder for one spec packet: public routing fields for sender and receiver, content
 * fields, and an integer bit set, with each subclass naming its spec through getSpecName.
 */
package app.packet;

public abstract class SpecPackInfo {
    // Packet communication
    public String from;
    public String to;

    // Packet content
    public String did;
    public String pid;
    public String method;
    public String session;

    /**
     * Bit flags; SpecUtils has tests for the lowest two bits of such an int.
     */
    public int flags;

    public abstract String getSpecName();

    @Override
    public String toString() {
        return "SpecPackInfo{" +
                "from='" + from + '\'' +
                ", to='" + to + '\'' +
                ", did='" + did + '\'' +
                ", pid='" + pid + '\'' +
                ", method='" + method + '\'' +
                ", flags=" + flags +
                '}';
    }
}
