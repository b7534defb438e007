package com.xiaomi.idm.compat.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMEventResult;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class IPCParam$OnSubscribeEventResult extends GeneratedMessageLite<IPCParam$OnSubscribeEventResult, IPCParam$OnSubscribeEventResult.OnSubscribeEventResultBuilder> implements MessageLiteOrBuilder {
    private static final IPCParam$OnSubscribeEventResult DEFAULT_INSTANCE;
    public static final int EVENTRESULT_FIELD_NUMBER = 1;
    private static volatile Parser<IPCParam$OnSubscribeEventResult> PARSER;
    private IDMServiceProto$IDMEventResult eventResult_;

    private IPCParam$OnSubscribeEventResult() {
    }

    static {
        IPCParam$OnSubscribeEventResult defaultInstance = new IPCParam$OnSubscribeEventResult();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(IPCParam$OnSubscribeEventResult.class, defaultInstance);
    }

    private void clearEventResult() {
        this.eventResult_ = null;
    }

    public static IPCParam$OnSubscribeEventResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeEventResult(IDMServiceProto$IDMEventResult eventResult) {
        eventResult.getClass();
        IDMServiceProto$IDMEventResult current = this.eventResult_;
        if (current != null && current != IDMServiceProto$IDMEventResult.getDefaultInstance()) {
            this.eventResult_ = IDMServiceProto$IDMEventResult.newBuilder(this.eventResult_).mergeFrom(eventResult).buildPartial();
        } else {
            this.eventResult_ = eventResult;
        }
    }

    public static OnSubscribeEventResultBuilder newBuilder() {
        return (OnSubscribeEventResultBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static OnSubscribeEventResultBuilder newBuilder(IPCParam$OnSubscribeEventResult result) {
        return (OnSubscribeEventResultBuilder) DEFAULT_INSTANCE.createBuilder(result);
    }

    public static IPCParam$OnSubscribeEventResult parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IPCParam$OnSubscribeEventResult parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static IPCParam$OnSubscribeEventResult parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static IPCParam$OnSubscribeEventResult parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static IPCParam$OnSubscribeEventResult parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static IPCParam$OnSubscribeEventResult parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static IPCParam$OnSubscribeEventResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IPCParam$OnSubscribeEventResult parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IPCParam$OnSubscribeEventResult parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IPCParam$OnSubscribeEventResult parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static IPCParam$OnSubscribeEventResult parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static IPCParam$OnSubscribeEventResult parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    public static Parser<IPCParam$OnSubscribeEventResult> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setEventResult(IDMServiceProto$IDMEventResult eventResult) {
        eventResult.getClass();
        this.eventResult_ = eventResult;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IPCParam$OnSubscribeEventResult();
            case NEW_BUILDER:
                return new OnSubscribeEventResultBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t", new Object[]{"eventResult_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IPCParam$OnSubscribeEventResult> parser = PARSER;
                if (parser == null) {
                    synchronized (IPCParam$OnSubscribeEventResult.class) {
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

    public IDMServiceProto$IDMEventResult getEventResult() {
        IDMServiceProto$IDMEventResult eventResult = this.eventResult_;
        return eventResult == null ? IDMServiceProto$IDMEventResult.getDefaultInstance() : eventResult;
    }

    public boolean hasEventResult() {
        return this.eventResult_ != null;
    }

    public static final class OnSubscribeEventResultBuilder extends GeneratedMessageLite.Builder<IPCParam$OnSubscribeEventResult, OnSubscribeEventResultBuilder> implements MessageLiteOrBuilder {
        public OnSubscribeEventResultBuilder() {
            super(IPCParam$OnSubscribeEventResult.DEFAULT_INSTANCE);
        }

        public OnSubscribeEventResultBuilder setEventResult(IDMServiceProto$IDMEventResult value) {
            copyOnWrite();
            instance.setEventResult(value);
            return this;
        }
    }
}
