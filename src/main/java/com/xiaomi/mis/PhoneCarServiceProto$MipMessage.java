package com.xiaomi.mis;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PhoneCarServiceProto$MipMessage extends GeneratedMessageLite<PhoneCarServiceProto$MipMessage, PhoneCarServiceProto$MipMessage.Builder> implements MessageLiteOrBuilder {
    private static final PhoneCarServiceProto$MipMessage DEFAULT_INSTANCE;
    private static volatile Parser<PhoneCarServiceProto$MipMessage> PARSER = null;
    public static final int MIPBYTES_FIELD_NUMBER = 1;
    private ByteString mipBytes_ = ByteString.EMPTY;

    private PhoneCarServiceProto$MipMessage() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PhoneCarServiceProto$MipMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(PhoneCarServiceProto$MipMessage.DEFAULT_INSTANCE);
        }

        public Builder setMipBytes(ByteString mipBytes) {
            copyOnWrite();
            ((PhoneCarServiceProto$MipMessage) this.instance).setMipBytes(mipBytes);
            return this;
        }
    }

    private void clearMipBytes() {
        this.mipBytes_ = getDefaultInstance().getMipBytes();
    }

    public static PhoneCarServiceProto$MipMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PhoneCarServiceProto$MipMessage parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PhoneCarServiceProto$MipMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<PhoneCarServiceProto$MipMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setMipBytes(ByteString value) {
        value.getClass();
        this.mipBytes_ = value;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PhoneCarServiceProto$MipMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\n", new Object[]{"mipBytes_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PhoneCarServiceProto$MipMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (PhoneCarServiceProto$MipMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public ByteString getMipBytes() {
        return this.mipBytes_;
    }

    static {
        PhoneCarServiceProto$MipMessage phoneCarServiceProto$MipMessage = new PhoneCarServiceProto$MipMessage();
        DEFAULT_INSTANCE = phoneCarServiceProto$MipMessage;
        GeneratedMessageLite.registerDefaultInstance(PhoneCarServiceProto$MipMessage.class, phoneCarServiceProto$MipMessage);
    }

    public static Builder newBuilder(PhoneCarServiceProto$MipMessage prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static PhoneCarServiceProto$MipMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PhoneCarServiceProto$MipMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PhoneCarServiceProto$MipMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PhoneCarServiceProto$MipMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PhoneCarServiceProto$MipMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PhoneCarServiceProto$MipMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PhoneCarServiceProto$MipMessage parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PhoneCarServiceProto$MipMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PhoneCarServiceProto$MipMessage parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PhoneCarServiceProto$MipMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
