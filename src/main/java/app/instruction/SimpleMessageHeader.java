/*
 * Concrete header type with a factory that sets both addresses in one call.
 */
package app.instruction;

public class SimpleMessageHeader extends MessageHeader<SimpleMessageHeader> {
    /**
     * Takes the destination first and the source second.
     */
    public static SimpleMessageHeader create(String to, String from) {
        SimpleMessageHeader simpleMessageHeader = new SimpleMessageHeader();
        simpleMessageHeader.setTo(to);
        simpleMessageHeader.setFrom(from);
        return simpleMessageHeader;
    }
}
