/*
 * Generic mutable holder that pairs a typed header with a payload; subclasses fix the header type,
 * and the fields can also be set directly.
 */
package app.instruction;

public abstract class Envelope<H extends MessageHeader<?>, P> {
    public H header;
    public P payload;

    public H getHeader() {
        return header;
    }

    public P getPayload() {
        return payload;
    }

    public void setHeader(H header) {
        this.header = header;
    }

    public void setPayload(P payload) {
        this.payload = payload;
    }
}
