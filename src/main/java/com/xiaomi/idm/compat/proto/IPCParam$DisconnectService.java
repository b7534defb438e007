// The field numbers of this message are this project's own.
package com.xiaomi.idm.compat.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;

public final class IPCParam$DisconnectService extends GeneratedMessageLite<IPCParam$DisconnectService, IPCParam$DisconnectService.Builder> implements MessageLiteOrBuilder {
    public static final int SERVICEID_FIELD_NUMBER = 1;
    public static final int CONNLEVEL_FIELD_NUMBER = 2;
    private static final IPCParam$DisconnectService DEFAULT_INSTANCE;
    private static volatile Parser<IPCParam$DisconnectService> PARSER;
    private String serviceId_ = "";
    private int connLevel_;

    static {
        IPCParam$DisconnectService defaultInstance = new IPCParam$DisconnectService();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(IPCParam$DisconnectService.class, defaultInstance);
    }

    private IPCParam$DisconnectService() {
    }

    private void setServiceId(String value) {
        value.getClass();
        this.serviceId_ = value;
    }

    private void setConnLevel(int value) {
        this.connLevel_ = value;
    }

    public static IPCParam$DisconnectService getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(IPCParam$DisconnectService prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static IPCParam$DisconnectService parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IPCParam$DisconnectService parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IPCParam$DisconnectService parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IPCParam$DisconnectService parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IPCParam$DisconnectService parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Parser<IPCParam$DisconnectService> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IPCParam$DisconnectService();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0004", new Object[]{"serviceId_", "connLevel_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IPCParam$DisconnectService> parser = PARSER;
                if (parser == null) {
                    synchronized (IPCParam$DisconnectService.class) {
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

    public String getServiceId() {
        return this.serviceId_;
    }

    public int getConnLevel() {
        return this.connLevel_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<IPCParam$DisconnectService, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(IPCParam$DisconnectService.DEFAULT_INSTANCE);
        }

        public Builder setServiceId(String value) {
            copyOnWrite();
            instance.setServiceId(value);
            return this;
        }

        public Builder setConnLevel(int value) {
            copyOnWrite();
            instance.setConnLevel(value);
            return this;
        }
    }
}
