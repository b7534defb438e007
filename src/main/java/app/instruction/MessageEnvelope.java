/*
 * Envelope bound to SimpleMessageHeader, carrying a payload of any type.
 */
package app.instruction;

public class MessageEnvelope<T> extends Envelope<SimpleMessageHeader, T> {
}
