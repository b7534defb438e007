package app.instruction;

import app.packet.SpecPackInfo;

public interface MessageSender {
    final class MessageSenderImpl {
        public static void send(MessageSender target, SpecPackInfo message) {
            MessageEnvelope<SpecPackInfo> messageEnvelope = new MessageEnvelope<>();
            // Null message: nothing is dispatched.
            if (message == null) {
                return;
            }
            messageEnvelope.setPayload(message);
            // Header addresses mirror the payload's to and from.
            messageEnvelope.setHeader(SimpleMessageHeader.create(message.to, message.from));
            InstructionManager.Companion.getInstance().dispatch(messageEnvelope);
        }
    }
}
