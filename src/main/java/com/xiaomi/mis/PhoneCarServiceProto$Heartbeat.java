package com.xiaomi.mis;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PhoneCarServiceProto$Heartbeat extends GeneratedMessageLite<PhoneCarServiceProto$Heartbeat, PhoneCarServiceProto$Heartbeat.Builder>
        implements MessageLiteOrBuilder {
    private static final PhoneCarServiceProto$Heartbeat DEFAULT_INSTANCE = new PhoneCarServiceProto$Heartbeat();
    public static final int HEARTBEAT_FIELD_NUMBER = 1;
    private static volatile Parser<PhoneCarServiceProto$Heartbeat> PARSER;
    private boolean heartbeat_;

    static {
        GeneratedMessageLite.registerDefaultInstance(PhoneCarServiceProto$Heartbeat.class, DEFAULT_INSTANCE);
    }

    private PhoneCarServiceProto$Heartbeat() {
    }

    private void clearHeartbeat() {
        this.heartbeat_ = false;
    }

    public static PhoneCarServiceProto$Heartbeat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PhoneCarServiceProto$Heartbeat.Builder newBuilder() {
        return (PhoneCarServiceProto$Heartbeat.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PhoneCarServiceProto$Heartbeat parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return
                GeneratedMessageLite
                        .parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PhoneCarServiceProto$Heartbeat parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                        byteBuffer);
    }

    public static Parser<PhoneCarServiceProto$Heartbeat> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setHeartbeat(boolean heartbeat) {
        this.heartbeat_ = heartbeat;
    }

    @Override
    // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke,
                                      Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new PhoneCarServiceProto$Heartbeat();
            case NEW_BUILDER:
                return new PhoneCarServiceProto$Heartbeat.Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite
                        .newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001" +
                                "\u0000\u0000\u0000\u0001\u0007", new Object[]{"heartbeat_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PhoneCarServiceProto$Heartbeat> parser = PARSER;
                if (parser == null) {
                    synchronized (PhoneCarServiceProto$Heartbeat.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public boolean getHeartbeat() {
        return this.heartbeat_;
    }

    public static PhoneCarServiceProto$Heartbeat.Builder newBuilder(PhoneCarServiceProto$Heartbeat prototype) {
        return (PhoneCarServiceProto$Heartbeat.Builder)
                DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static PhoneCarServiceProto$Heartbeat parseDelimitedFrom(InputStream inputStream,
                                                                    ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return
                GeneratedMessageLite
                        .parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static PhoneCarServiceProto$Heartbeat parseFrom(ByteBuffer byteBuffer,
                                                           ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                        byteBuffer, extensionRegistry);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PhoneCarServiceProto$Heartbeat, PhoneCarServiceProto$Heartbeat.Builder>
            implements MessageLiteOrBuilder {
        public Builder() {
            super(PhoneCarServiceProto$Heartbeat.DEFAULT_INSTANCE);
        }

        public PhoneCarServiceProto$Heartbeat.Builder setHeartbeat(boolean heartbeat) {
            copyOnWrite();
            ((PhoneCarServiceProto$Heartbeat) this.instance).setHeartbeat(heartbeat);
            return this;
        }
    }

    public static PhoneCarServiceProto$Heartbeat parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                        byteString);
    }

    public static PhoneCarServiceProto$Heartbeat parseFrom(ByteString byteString,
                                                           ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                        byteString, extensionRegistry);
    }

    public static PhoneCarServiceProto$Heartbeat parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                        data);
    }

    public static PhoneCarServiceProto$Heartbeat parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                        data, extensionRegistry);
    }

    public static PhoneCarServiceProto$Heartbeat parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                        inputStream);
    }

    public static PhoneCarServiceProto$Heartbeat parseFrom(InputStream inputStream,
                                                           ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                        inputStream, extensionRegistry);
    }

    public static PhoneCarServiceProto$Heartbeat parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                        codedInputStream);
    }

    public static PhoneCarServiceProto$Heartbeat parseFrom(CodedInputStream codedInputStream,
                                                           ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                        codedInputStream, extensionRegistry);
    }
}
