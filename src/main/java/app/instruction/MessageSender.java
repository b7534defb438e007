/*
 * Lets any implementer send a packet. The default method hands off to a static helper, which wraps
 * the packet in a MessageEnvelope, builds the header from the packet's own to and from fields, and
 * dispatches it through the InstructionManager instance.
 */
package app.instruction;

import app.packet.SpecPackInfo;

public interface MessageSender {
    /**
     * Hands the packet to the instruction bus, addressed to its own to and from.
     */
    default void send(SpecPackInfo message) {
        MessageSenderImpl.send(this, message);
    }

    final class MessageSenderImpl {
        public static void send(MessageSender target, SpecPackInfo message) {
            MessageEnvelope<SpecPackInfo> messageEnvelope = new MessageEnvelope<>();
            // A null packet returns here and nothing is dispatched.
            if (message == null) {
                return;
            }
            messageEnvelope.setPayload(message);
            // Argument order is destination first, then source, matching
            // SimpleMessageHeader.create.
            messageEnvelope.setHeader(SimpleMessageHeader.create(message.to, message.from));
            InstructionManager.Companion.getInstance().dispatch(messageEnvelope);
        }
    }
}
