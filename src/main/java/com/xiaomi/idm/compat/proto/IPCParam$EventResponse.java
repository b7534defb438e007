// The field numbers of this message are this project's own.
package com.xiaomi.idm.compat.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMEventResponse;

import java.io.InputStream;

public final class IPCParam$EventResponse extends GeneratedMessageLite<IPCParam$EventResponse, IPCParam$EventResponse.Builder> implements MessageLiteOrBuilder {
    public static final int EVENTRESPONSE_FIELD_NUMBER = 1;
    private static final IPCParam$EventResponse DEFAULT_INSTANCE;
    private static volatile Parser<IPCParam$EventResponse> PARSER;
    private IDMServiceProto$IDMEventResponse eventResponse_;

    static {
        IPCParam$EventResponse defaultInstance = new IPCParam$EventResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(IPCParam$EventResponse.class, defaultInstance);
    }

    private IPCParam$EventResponse() {
    }

    private void setEventResponse(IDMServiceProto$IDMEventResponse value) {
        value.getClass();
        this.eventResponse_ = value;
    }

    public static IPCParam$EventResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(IPCParam$EventResponse prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static IPCParam$EventResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IPCParam$EventResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IPCParam$EventResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IPCParam$EventResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IPCParam$EventResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Parser<IPCParam$EventResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IPCParam$EventResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t", new Object[]{"eventResponse_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IPCParam$EventResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (IPCParam$EventResponse.class) {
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

    public IDMServiceProto$IDMEventResponse getEventResponse() {
        IDMServiceProto$IDMEventResponse value = this.eventResponse_;
        return value == null ? IDMServiceProto$IDMEventResponse.getDefaultInstance() : value;
    }

    public boolean hasEventResponse() {
        return this.eventResponse_ != null;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<IPCParam$EventResponse, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(IPCParam$EventResponse.DEFAULT_INSTANCE);
        }

        public Builder setEventResponse(IDMServiceProto$IDMEventResponse value) {
            copyOnWrite();
            instance.setEventResponse(value);
            return this;
        }
    }
}
