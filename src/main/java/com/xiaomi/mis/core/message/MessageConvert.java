/*
 * Frames messages for a byte stream. encodeMsg serializes one of four payload classes with
 * protobuf and puts a one-byte type code and a four-byte little-endian body length in front of the
 * body; decodeMsg reverses this. Encoding reuses one set of builders and one output buffer.
 * Decoding keeps the header it has read in a shared context, so later calls can finish a frame
 * that was split across buffers. Both methods are synchronized on the class, and there is only one
 * decoder context, so there is only one partial frame state for all callers.
 */
package com.xiaomi.mis.core.message;

import logging.MisCommonLog;

import androidx.annotation.NonNull;

import com.google.protobuf.InvalidProtocolBufferException;
import com.xiaomi.mis.PhoneCarServiceProto$BtBondChange;
import com.xiaomi.mis.PhoneCarServiceProto$DialogDismiss;
import com.xiaomi.mis.PhoneCarServiceProto$Heartbeat;
import com.xiaomi.mis.PhoneCarServiceProto$MipMessage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class MessageConvert {
    private static final String TAG = "MessageConvert";
    /**
     * Both contexts are static and mutable, so encodeMsg and decodeMsg are synchronized: calls
     * from several threads take turns.
     */
    private static EncoderContext sEncoderContext = new EncoderContext();
    /**
     * Holds a partly read frame header between decodeMsg calls. A type of TYPE_UNKNOWN and a len
     * of 0 mean no header is pending.
     */
    private static DecoderContext sDecoderContext = new DecoderContext();

    /**
     * encode
     * |---packetType(byte)----|----body length(int, little endian)--|-----body------|
     * |------------1----------|---------------4-----------------|--length--|
     */
    public static synchronized byte[] encodeMsg(Message message) {
        // Each branch fills its reused builder, builds the protobuf message and writes it into
        // baos, whose count then gives the body length.
        try {
            if (message instanceof BtBondChangeMessage) {
                sEncoderContext.type = MessageType.TYPE_BT_BOND_CHANGE;
                BtBondChangeMessage btBondChange = (BtBondChangeMessage) message;
                btBondChange.fill(sEncoderContext.btBondChangeBuilder);
                PhoneCarServiceProto$BtBondChange btBondChangePb = sEncoderContext.btBondChangeBuilder.build();
                btBondChangePb.writeTo(sEncoderContext.baos);
            } else if (message instanceof HeartbeatMessage) {
                sEncoderContext.type = MessageType.TYPE_HEARTBEAT;
                HeartbeatMessage heartbeat = (HeartbeatMessage) message;
                heartbeat.fill(sEncoderContext.heartbeatBuilder);
                PhoneCarServiceProto$Heartbeat heartbeatPb = sEncoderContext.heartbeatBuilder.build();
                heartbeatPb.writeTo(sEncoderContext.baos);
            } else if (message instanceof DialogDismissMessage) {
                sEncoderContext.type = MessageType.TYPE_DIALOG_DISMISS;
                DialogDismissMessage dialogDismiss = (DialogDismissMessage) message;
                dialogDismiss.fill(sEncoderContext.dialogDismissBuilder);
                PhoneCarServiceProto$DialogDismiss dialogDismissPb = sEncoderContext.dialogDismissBuilder.build();
                dialogDismissPb.writeTo(sEncoderContext.baos);
            } else if (message instanceof MipPacketMessage) {
                sEncoderContext.type = MessageType.TYPE_MIP_DISMISS;
                MipPacketMessage mipMessage = (MipPacketMessage) message;
                mipMessage.fill(sEncoderContext.mipMessageBuilder);
                PhoneCarServiceProto$MipMessage mipMessagePb = sEncoderContext.mipMessageBuilder.build();
                mipMessagePb.writeTo(sEncoderContext.baos);
            }
        } catch (IOException e) {
            MisCommonLog.warn(TAG, "encode fail, " + e.getMessage());
        }
        // The size must be read before reset(), which sets the count to zero so the next call
        // starts empty. The written bytes stay in the internal array that the overridden
        // toByteArray returns, and only the first totalSize bytes are copied because that array
        // can be longer.
        int totalSize = sEncoderContext.baos.size();
        sEncoderContext.baos.reset();
        // The 5 extra bytes hold the type code and the int length. For a 10-byte body the result
        // is 15 bytes: the type byte, then 0A 00 00 00, then the body.
        byte[] encodeMsg = ByteBuffer.allocate(totalSize + 5)
                .order(ByteOrder.LITTLE_ENDIAN)
                .put(sEncoderContext.type)
                .putInt(totalSize)
                .put(sEncoderContext.baos.toByteArray(), 0, totalSize)
                .array();
        MisCommonLog.debug(TAG, "encodeMsg, type = " + sEncoderContext.type + ", len = " + totalSize);

        return encodeMsg;
    }

    /**
     * Returns one message for each complete frame, or null when more bytes are needed or the
     * header is invalid. A complete frame with an unknown type or a body that fails to parse also
     * gives null, but that frame is still consumed.
     */
    public static synchronized Message decodeMsg(ByteBuffer byteBuffer) {
        // This order makes getInt read the length the same way encodeMsg wrote it. It also changes
        // the order of the caller's buffer.
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // Header bytes are consumed as soon as they arrive and are kept in the context, so the
        // next call's buffer must continue from where this one stopped. For example, a 3-byte
        // buffer gives up its type byte and returns null, and the next call starts by reading the
        // length.
        if (sDecoderContext.type == MessageType.TYPE_UNKNOWN) {
            if (!byteBuffer.hasRemaining()) {
                MisCommonLog.error(TAG, "buffer has no remaining, return null");
                return null;
            }
            sDecoderContext.type = byteBuffer.get();
        }
        // A len of 0 means the length has not been read yet. A frame whose declared length is 0 is
        // therefore completed in the same call that reads its length.
        if (sDecoderContext.len == 0) {
            if (byteBuffer.remaining() >= Integer.BYTES) {
                sDecoderContext.len = byteBuffer.getInt();
                MisCommonLog.debug(TAG, "decodeMsg, type = " + sDecoderContext.type + ", len = " + sDecoderContext.len);
                // A negative length cannot be used, so the header is dropped and the context is
                // reset. The bytes after it are read as a new header on the next call.
                if (sDecoderContext.len < 0) {
                    MisCommonLog.error(TAG, "invalid msg length " + sDecoderContext.len + ", return null");
                    sDecoderContext.type = MessageType.TYPE_UNKNOWN;
                    sDecoderContext.len = 0;
                    return null;
                }
            } else {
                MisCommonLog.error(TAG, "buffer remaining smaller than int, return null");
                return null;
            }
        }
        // If the body is incomplete, nothing more is consumed and the header stays in the context.
        // The next call then needs the buffer positioned at the body start, with more bytes added.
        if (byteBuffer.remaining() < sDecoderContext.len) {
            MisCommonLog.error(TAG, "buffer remaining smaller than msg length, return null");
            return null;
        }
        int bodyStart = byteBuffer.position();
        ByteBuffer contentBuffer = null;
        Message message = null;
        try {
            // The slice shares the buffer's content but starts at the body with its own position.
            // Its limit stops the protobuf parser at the end of this frame, so it does not read
            // into the next one.
            contentBuffer = byteBuffer.slice();
            contentBuffer.limit(sDecoderContext.len);

            if (sDecoderContext.type == MessageType.TYPE_BT_BOND_CHANGE) {
                message = BtBondChangeMessage.parse(contentBuffer);
            } else if (sDecoderContext.type == MessageType.TYPE_HEARTBEAT) {
                message = HeartbeatMessage.parse(contentBuffer);
            } else if (sDecoderContext.type == MessageType.TYPE_DIALOG_DISMISS) {
                message = DialogDismissMessage.parse(contentBuffer);
            } else if (sDecoderContext.type == MessageType.TYPE_MIP_DISMISS) {
                message = MipPacketMessage.parse(contentBuffer);
            } else {
                MisCommonLog.warn(TAG, "unknown type:" + sDecoderContext.type);
            }
        } catch (InvalidProtocolBufferException e) {
            MisCommonLog.warn(TAG, "parse message failed, " + e.getMessage());
        }

        // The buffer moves past the body whether parsing succeeded, failed or met an unknown type.
        // The context is then reset so the next call starts at a new header.
        byteBuffer.position(bodyStart + sDecoderContext.len);
        sDecoderContext.type = MessageType.TYPE_UNKNOWN;
        sDecoderContext.len = 0;
        return message;
    }

    /**
     * Decoder state in which type TYPE_UNKNOWN and len 0 stand for "not read yet"; the private
     * constructor limits creation to code inside MessageConvert.
     */
    public static class DecoderContext {
        byte type;
        int len;

        private DecoderContext() {}
    }

    /**
     * Reusable encoder state: the type code of the message being encoded, one builder for each
     * payload kind, and the body buffer.
     */
    public static class EncoderContext {
        public byte type;
        PhoneCarServiceProto$BtBondChange.Builder btBondChangeBuilder = PhoneCarServiceProto$BtBondChange.newBuilder();
        PhoneCarServiceProto$Heartbeat.Builder heartbeatBuilder = PhoneCarServiceProto$Heartbeat.newBuilder();
        PhoneCarServiceProto$DialogDismiss.Builder dialogDismissBuilder = PhoneCarServiceProto$DialogDismiss.newBuilder();
        PhoneCarServiceProto$MipMessage.Builder mipMessageBuilder = PhoneCarServiceProto$MipMessage.newBuilder();
        // exposes the internal buffer so its content can still be read after reset()
        public ByteArrayOutputStream baos = new ByteArrayOutputStream() {
            @NonNull
            @Override
            public synchronized byte[] toByteArray() {
                // Returns the backing array without copying it; the array's length is its
                // capacity, not the number of bytes written.
                return this.buf;
            }
        };

        private EncoderContext() {}
    }
}
