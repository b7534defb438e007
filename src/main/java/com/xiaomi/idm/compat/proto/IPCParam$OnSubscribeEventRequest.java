package com.xiaomi.idm.compat.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMEvent;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class IPCParam$OnSubscribeEventRequest extends GeneratedMessageLite<IPCParam$OnSubscribeEventRequest, IPCParam$OnSubscribeEventRequest.OnSubscribeEventRequestBuilder> implements MessageLiteOrBuilder {
    private static final IPCParam$OnSubscribeEventRequest DEFAULT_INSTANCE;
    private static volatile Parser<IPCParam$OnSubscribeEventRequest> PARSER;
    public static final int SUBSEVENTREQUEST_FIELD_NUMBER = 1;
    private IDMServiceProto$IDMEvent subsEventRequest_;

    private IPCParam$OnSubscribeEventRequest() {
    }

    static {
        IPCParam$OnSubscribeEventRequest defaultInstance = new IPCParam$OnSubscribeEventRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(IPCParam$OnSubscribeEventRequest.class, defaultInstance);
    }

    private void clearSubsEventRequest() {
        this.subsEventRequest_ = null;
    }

    public static IPCParam$OnSubscribeEventRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeSubsEventRequest(IDMServiceProto$IDMEvent event) {
        event.getClass();
        IDMServiceProto$IDMEvent current = this.subsEventRequest_;
        if (current != null && current != IDMServiceProto$IDMEvent.getDefaultInstance()) {
            this.subsEventRequest_ = IDMServiceProto$IDMEvent.newBuilder(this.subsEventRequest_).mergeFrom(event).buildPartial();
        } else {
            this.subsEventRequest_ = event;
        }
    }

    public static OnSubscribeEventRequestBuilder newBuilder() {
        return (OnSubscribeEventRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static OnSubscribeEventRequestBuilder newBuilder(IPCParam$OnSubscribeEventRequest request) {
        return (OnSubscribeEventRequestBuilder) DEFAULT_INSTANCE.createBuilder(request);
    }

    public static IPCParam$OnSubscribeEventRequest parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IPCParam$OnSubscribeEventRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static IPCParam$OnSubscribeEventRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static IPCParam$OnSubscribeEventRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static IPCParam$OnSubscribeEventRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static IPCParam$OnSubscribeEventRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static IPCParam$OnSubscribeEventRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IPCParam$OnSubscribeEventRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IPCParam$OnSubscribeEventRequest parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IPCParam$OnSubscribeEventRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static IPCParam$OnSubscribeEventRequest parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static IPCParam$OnSubscribeEventRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    public static Parser<IPCParam$OnSubscribeEventRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setSubsEventRequest(IDMServiceProto$IDMEvent event) {
        event.getClass();
        this.subsEventRequest_ = event;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IPCParam$OnSubscribeEventRequest();
            case NEW_BUILDER:
                return new OnSubscribeEventRequestBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t", new Object[]{"subsEventRequest_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IPCParam$OnSubscribeEventRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (IPCParam$OnSubscribeEventRequest.class) {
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

    public IDMServiceProto$IDMEvent getSubsEventRequest() {
        IDMServiceProto$IDMEvent event = this.subsEventRequest_;
        return event == null ? IDMServiceProto$IDMEvent.getDefaultInstance() : event;
    }

    public boolean hasSubsEventRequest() {
        return this.subsEventRequest_ != null;
    }

    public static final class OnSubscribeEventRequestBuilder extends GeneratedMessageLite.Builder<IPCParam$OnSubscribeEventRequest, OnSubscribeEventRequestBuilder> implements MessageLiteOrBuilder {
        public OnSubscribeEventRequestBuilder() {
            super(IPCParam$OnSubscribeEventRequest.DEFAULT_INSTANCE);
        }

        public OnSubscribeEventRequestBuilder setSubsEventRequest(IDMServiceProto$IDMEvent value) {
            copyOnWrite();
            instance.setSubsEventRequest(value);
            return this;
        }
    }
}
