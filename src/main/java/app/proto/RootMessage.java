package app.proto;

import java.io.IOException;
import java.util.Arrays;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * The MIP packet that carries a spec message (metadata) or a routing message (content) between
 * devices. Receivers branch on kind: 2 is a spec packet, 5 goes to the session callback and 6 to
 * the routing interceptor. type is the packet id (a sequence number that replies echo).
 * forwardFrom holds the sender's device id and extraBytes the device id the packet is forwarded
 * to (MipUtils.packetToString prints it as forwardTo), both as bytes of the id string.
 *
 * The field numbers are this project's own: the original schema's numbers are not in the
 * sources, so they were chosen here (kind 1, type 2, subtype 3, forwardFrom 4, extraBytes 5,
 * metadata 6, content 7). Bytes written by a peer that uses the original schema may not read back
 * correctly.
 */
public final class RootMessage extends MessageNano {
    public int kind;
    public int type;
    public int subtype;
    public byte[] forwardFrom;
    public byte[] extraBytes;
    /**
     * The spec message; null when absent.
     */
    public QueryEnvelope metadata;
    /**
     * The routing message; null when absent.
     */
    public Envelope2 content;

    public RootMessage clear() {
        kind = 0;
        type = 0;
        subtype = 0;
        forwardFrom = WireFormatNano.EMPTY_BYTES;
        extraBytes = WireFormatNano.EMPTY_BYTES;
        metadata = null;
        content = null;
        cachedSize = -1;
        return this;
    }

    public QueryEnvelope getMetadata() {
        return metadata;
    }

    /**
     * A null value clears the field.
     */
    public RootMessage setMetadata(QueryEnvelope value) {
        metadata = value;
        return this;
    }

    public boolean hasContent() {
        return content != null;
    }

    @Override
    public RootMessage mergeFrom(CodedInputByteBufferNano reader) throws IOException {
        while (true) {
            int tag = reader.readTag();
            switch (tag) {
                case 0: return this;
                case 8: {
                    kind = reader.readInt32();
                    break;
                }
                case 16: {
                    type = reader.readInt32();
                    break;
                }
                case 24: {
                    subtype = reader.readInt32();
                    break;
                }
                case 34: {
                    forwardFrom = reader.readBytes();
                    break;
                }
                case 42: {
                    extraBytes = reader.readBytes();
                    break;
                }
                case 50: {
                    // A repeated field 6 merges into the message read before it.
                    if (metadata == null) {
                        metadata = new QueryEnvelope();
                    }
                    reader.readMessage(metadata);
                    break;
                }
                case 58: {
                    if (content == null) {
                        content = new Envelope2();
                    }
                    reader.readMessage(content);
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(reader, tag)) {
                        return this;
                    }
                }
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Every branch here must have a twin in writeTo with the same condition and field number.
        if (kind != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, kind);
        }
        if (type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, type);
        }
        if (subtype != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, subtype);
        }
        if (!Arrays.equals(forwardFrom, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(4, forwardFrom);
        }
        if (!Arrays.equals(extraBytes, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(5, extraBytes);
        }
        if (metadata != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, metadata);
        }
        if (content != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, content);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano writer) throws IOException {
        // Zero ints and empty byte arrays are the defaults and are not written.
        if (kind != 0) {
            writer.writeInt32(1, kind);
        }
        if (type != 0) {
            writer.writeInt32(2, type);
        }
        if (subtype != 0) {
            writer.writeInt32(3, subtype);
        }
        if (!Arrays.equals(forwardFrom, WireFormatNano.EMPTY_BYTES)) {
            writer.writeBytes(4, forwardFrom);
        }
        if (!Arrays.equals(extraBytes, WireFormatNano.EMPTY_BYTES)) {
            writer.writeBytes(5, extraBytes);
        }
        if (metadata != null) {
            writer.writeMessage(6, metadata);
        }
        if (content != null) {
            writer.writeMessage(7, content);
        }
        super.writeTo(writer);
    }

    /**
     * Builds a fresh RootMessage and fills it from the whole byte array.
     */
    public static RootMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RootMessage(), data);
    }

    public RootMessage() {
        clear();
    }
}
