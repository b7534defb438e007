package com.xiaomi.idm.compat.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMResponse;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class IPCParam$Response extends
        GeneratedMessageLite<IPCParam$Response, IPCParam$Response.ResponseBuilder> implements MessageLiteOrBuilder {

    public static final int IDMRESPONSE_FIELD_NUMBER = 1;
    private static final IPCParam$Response DEFAULT_INSTANCE;
    private static volatile Parser<IPCParam$Response> PARSER;
    private IDMServiceProto$IDMResponse idmResponse_;

    static {
        IPCParam$Response defaultInstance = new IPCParam$Response();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(IPCParam$Response.class, defaultInstance);
    }

    private IPCParam$Response() {
    }

    private void clearIdmResponse() {
        idmResponse_ = null;
    }

    public static IPCParam$Response getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeIdmResponse(IDMServiceProto$IDMResponse idmResponse) {
        idmResponse.getClass();
        IDMServiceProto$IDMResponse current = this.idmResponse_;
        if (current == null || current == IDMServiceProto$IDMResponse.getDefaultInstance()) {
            this.idmResponse_ = idmResponse;
        } else {
            this.idmResponse_ = IDMServiceProto$IDMResponse.newBuilder(this.idmResponse_).mergeFrom(idmResponse).buildPartial();
        }
    }

    public static ResponseBuilder newBuilder() {
        return (ResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static IPCParam$Response parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IPCParam$Response parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<IPCParam$Response> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setIdmResponse(IDMServiceProto$IDMResponse idmResponse) {
        idmResponse.getClass();
        this.idmResponse_ = idmResponse;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new IPCParam$Response();
            case NEW_BUILDER:
                return new ResponseBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t", new Object[]{"idmResponse_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IPCParam$Response> parser = PARSER;
                if (parser == null) {
                    synchronized (IPCParam$Response.class) {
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

    public IDMServiceProto$IDMResponse getIdmResponse() {
        IDMServiceProto$IDMResponse idmResponse = this.idmResponse_;
        return idmResponse == null ? IDMServiceProto$IDMResponse.getDefaultInstance() : idmResponse;
    }

    public boolean hasIdmResponse() {
        return this.idmResponse_ != null;
    }

    public static ResponseBuilder newBuilder(IPCParam$Response prototype) {
        return (ResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static IPCParam$Response parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static IPCParam$Response parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static IPCParam$Response parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static IPCParam$Response parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static IPCParam$Response parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IPCParam$Response parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static IPCParam$Response parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IPCParam$Response parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static IPCParam$Response parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static IPCParam$Response parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static final class ResponseBuilder extends
            GeneratedMessageLite.Builder<IPCParam$Response, ResponseBuilder> implements
            MessageLiteOrBuilder {
        public ResponseBuilder() {
            super(IPCParam$Response.DEFAULT_INSTANCE);
        }

        public ResponseBuilder setIdmResponse(IDMServiceProto$IDMResponse idmResponse) {
            copyOnWrite();
            instance.setIdmResponse(idmResponse);
            return this;
        }
    }
}
