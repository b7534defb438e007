package com.xiaomi.idm.compat.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMRequest;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class IPCParam$Request extends
        GeneratedMessageLite<IPCParam$Request, IPCParam$Request.RequestBuilder> implements MessageLiteOrBuilder {

    public static final int IDMREQUEST_FIELD_NUMBER = 1;
    private static final IPCParam$Request DEFAULT_INSTANCE;
    private static volatile Parser<IPCParam$Request> PARSER;
    private IDMServiceProto$IDMRequest idmRequest_;

    static {
        IPCParam$Request defaultInstance = new IPCParam$Request();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(IPCParam$Request.class, defaultInstance);
    }

    private IPCParam$Request() {
    }

    private void clearIdmRequest() {
        idmRequest_ = null;
    }

    public static IPCParam$Request getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeIdmRequest(IDMServiceProto$IDMRequest idmRequest) {
        idmRequest.getClass();
        IDMServiceProto$IDMRequest current = this.idmRequest_;
        if (current == null || current == IDMServiceProto$IDMRequest.getDefaultInstance()) {
            this.idmRequest_ = idmRequest;
        } else {
            this.idmRequest_ = IDMServiceProto$IDMRequest.newBuilder(this.idmRequest_).mergeFrom(idmRequest).buildPartial();
        }
    }

    public static RequestBuilder newBuilder() {
        return (RequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static IPCParam$Request parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IPCParam$Request parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<IPCParam$Request> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setIdmRequest(IDMServiceProto$IDMRequest idmRequest) {
        idmRequest.getClass();
        this.idmRequest_ = idmRequest;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new IPCParam$Request();
            case NEW_BUILDER:
                return new RequestBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t", new Object[]{"idmRequest_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IPCParam$Request> parser = PARSER;
                if (parser == null) {
                    synchronized (IPCParam$Request.class) {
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

    public IDMServiceProto$IDMRequest getIdmRequest() {
        IDMServiceProto$IDMRequest idmRequest = this.idmRequest_;
        return idmRequest == null ? IDMServiceProto$IDMRequest.getDefaultInstance() : idmRequest;
    }

    public boolean hasIdmRequest() {
        return this.idmRequest_ != null;
    }

    public static RequestBuilder newBuilder(IPCParam$Request prototype) {
        return (RequestBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static IPCParam$Request parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static IPCParam$Request parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static IPCParam$Request parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static IPCParam$Request parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static IPCParam$Request parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IPCParam$Request parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static IPCParam$Request parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IPCParam$Request parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static IPCParam$Request parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static IPCParam$Request parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static final class RequestBuilder extends
            GeneratedMessageLite.Builder<IPCParam$Request, RequestBuilder> implements
            MessageLiteOrBuilder {
        public RequestBuilder() {
            super(IPCParam$Request.DEFAULT_INSTANCE);
        }

        public RequestBuilder setIdmRequest(IDMServiceProto$IDMRequest idmRequest) {
            copyOnWrite();
            instance.setIdmRequest(idmRequest);
            return this;
        }
    }
}
