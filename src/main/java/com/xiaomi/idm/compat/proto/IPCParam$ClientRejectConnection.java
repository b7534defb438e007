package com.xiaomi.idm.compat.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class IPCParam$ClientRejectConnection extends GeneratedMessageLite<IPCParam$ClientRejectConnection, IPCParam$ClientRejectConnection.Builder> implements MessageLiteOrBuilder {
    public static final int CONNLEVEL_FIELD_NUMBER = 2;
    private static final IPCParam$ClientRejectConnection DEFAULT_INSTANCE = new IPCParam$ClientRejectConnection();
    private static volatile Parser<IPCParam$ClientRejectConnection> PARSER;
    public static final int SERVICEID_FIELD_NUMBER = 1;
    private int connLevel_;
    private String serviceId_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(IPCParam$ClientRejectConnection.class, DEFAULT_INSTANCE);
    }

    private IPCParam$ClientRejectConnection() {
    }

    private void clearConnLevel() {
        this.connLevel_ = 0;
    }

    private void clearServiceId() {
        this.serviceId_ = getDefaultInstance().getServiceId();
    }

    public static IPCParam$ClientRejectConnection getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static IPCParam$ClientRejectConnection parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IPCParam$ClientRejectConnection parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<IPCParam$ClientRejectConnection> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setConnLevel(int i) {
        this.connLevel_ = i;
    }

    private void setServiceId(String str) {
        // Throws NullPointerException on null
        str.getClass();
        this.serviceId_ = str;
    }

    private void setServiceIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.serviceId_ = byteString.toStringUtf8();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IPCParam$ClientRejectConnection();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0004", new Object[]{"serviceId_", "connLevel_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IPCParam$ClientRejectConnection> parser = PARSER;
                if (parser == null) {
                    synchronized (IPCParam$ClientRejectConnection.class) {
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

    public int getConnLevel() {
        return this.connLevel_;
    }

    public String getServiceId() {
        return this.serviceId_;
    }

    public ByteString getServiceIdBytes() {
        return ByteString.copyFromUtf8(this.serviceId_);
    }

    public static Builder newBuilder(IPCParam$ClientRejectConnection prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static IPCParam$ClientRejectConnection parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static IPCParam$ClientRejectConnection parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, registry);
    }

    public static IPCParam$ClientRejectConnection parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static IPCParam$ClientRejectConnection parseFrom(ByteString byteString, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, registry);
    }

    public static IPCParam$ClientRejectConnection parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IPCParam$ClientRejectConnection parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static IPCParam$ClientRejectConnection parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IPCParam$ClientRejectConnection parseFrom(InputStream inputStream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static IPCParam$ClientRejectConnection parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IPCParam$ClientRejectConnection parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<IPCParam$ClientRejectConnection, Builder> implements MessageLiteOrBuilder {
        public Builder setConnLevel(int i) {
            copyOnWrite();
            ((IPCParam$ClientRejectConnection) this.instance).setConnLevel(i);
            return this;
        }

        public Builder setServiceId(String str) {
            copyOnWrite();
            ((IPCParam$ClientRejectConnection) this.instance).setServiceId(str);
            return this;
        }

        public Builder() {
            super(IPCParam$ClientRejectConnection.DEFAULT_INSTANCE);
        }
    }
}
