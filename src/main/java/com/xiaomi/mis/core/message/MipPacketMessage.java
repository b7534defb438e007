/*
 * Wraps an already serialized RootMessage as raw bytes so it can travel in a frame of type 0x04.
 * This class never interprets the bytes.
 */
package com.xiaomi.mis.core.message;

import app.proto.RootMessage;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.xiaomi.mis.PhoneCarServiceProto$MipMessage;

import java.nio.ByteBuffer;

import com.google.protobuf.nano.MessageNano;

public class MipPacketMessage implements Message {
    final byte[] mipPacketBytes;

    public MipPacketMessage(RootMessage rootMessage) {
        // Serializes the nano message once, here, so later changes to rootMessage do not show up
        // in this packet.
        mipPacketBytes = MessageNano.toByteArray(rootMessage);
    }

    public MipPacketMessage(byte[] mipPacketBytes) {
        this.mipPacketBytes = mipPacketBytes;
    }

    public static MipPacketMessage parse(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        PhoneCarServiceProto$MipMessage mipMessage = PhoneCarServiceProto$MipMessage.parseFrom(byteBuffer);
        return new MipPacketMessage(mipMessage.getMipBytes().toByteArray());
    }

    public void fill(PhoneCarServiceProto$MipMessage.Builder builder) {
        // copyFrom copies the array into the ByteString, whereas getMipPacketBytes returns the
        // stored array itself.
        builder.setMipBytes(ByteString.copyFrom(mipPacketBytes));
    }

    public byte[] getMipPacketBytes() {
        return mipPacketBytes;
    }
}
