package com.xiaomi.idm.compat.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMConnectServiceResponse;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class IPCParam$ConnectServiceResponse extends GeneratedMessageLite<IPCParam$ConnectServiceResponse, IPCParam$ConnectServiceResponse.Builder> implements MessageLiteOrBuilder {
    public static final int IDMCONNECTSERVICERESPONSE_FIELD_NUMBER = 1;
    private static final IPCParam$ConnectServiceResponse DEFAULT_INSTANCE;
    private static volatile Parser<IPCParam$ConnectServiceResponse> PARSER;
    private IDMServiceProto$IDMConnectServiceResponse idmConnectServiceResponse_;

    static {
        IPCParam$ConnectServiceResponse connectServiceResponse = new IPCParam$ConnectServiceResponse();
        DEFAULT_INSTANCE = connectServiceResponse;
        GeneratedMessageLite.registerDefaultInstance(IPCParam$ConnectServiceResponse.class, connectServiceResponse);
    }

    private IPCParam$ConnectServiceResponse() {
    }

    private void clearIdmConnectServiceResponse() {
        this.idmConnectServiceResponse_ = null;
    }

    public static IPCParam$ConnectServiceResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeIdmConnectServiceResponse(IDMServiceProto$IDMConnectServiceResponse value) {
        value.getClass();
        IDMServiceProto$IDMConnectServiceResponse current = this.idmConnectServiceResponse_;
        if (current == null || current == IDMServiceProto$IDMConnectServiceResponse.getDefaultInstance()) {
            this.idmConnectServiceResponse_ = value;
        } else {
            this.idmConnectServiceResponse_ = IDMServiceProto$IDMConnectServiceResponse.newBuilder(this.idmConnectServiceResponse_).mergeFrom(value).buildPartial();
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static IPCParam$ConnectServiceResponse parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IPCParam$ConnectServiceResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<IPCParam$ConnectServiceResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setIdmConnectServiceResponse(IDMServiceProto$IDMConnectServiceResponse value) {
        value.getClass();
        this.idmConnectServiceResponse_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IPCParam$ConnectServiceResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t", new Object[]{"idmConnectServiceResponse_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IPCParam$ConnectServiceResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (IPCParam$ConnectServiceResponse.class) {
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

    public IDMServiceProto$IDMConnectServiceResponse getIdmConnectServiceResponse() {
        IDMServiceProto$IDMConnectServiceResponse response = this.idmConnectServiceResponse_;
        return response == null ? IDMServiceProto$IDMConnectServiceResponse.getDefaultInstance() : response;
    }

    public boolean hasIdmConnectServiceResponse() {
        return this.idmConnectServiceResponse_ != null;
    }

    public static Builder newBuilder(IPCParam$ConnectServiceResponse response) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(response);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<IPCParam$ConnectServiceResponse, Builder> implements MessageLiteOrBuilder {
        public Builder setIdmConnectServiceResponse(IDMServiceProto$IDMConnectServiceResponse value) {
            copyOnWrite();
            ((IPCParam$ConnectServiceResponse) this.instance).setIdmConnectServiceResponse(value);
            return this;
        }

        public Builder() {
            super(IPCParam$ConnectServiceResponse.DEFAULT_INSTANCE);
        }
    }

    public static IPCParam$ConnectServiceResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static IPCParam$ConnectServiceResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static IPCParam$ConnectServiceResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static IPCParam$ConnectServiceResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static IPCParam$ConnectServiceResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IPCParam$ConnectServiceResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IPCParam$ConnectServiceResponse parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IPCParam$ConnectServiceResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static IPCParam$ConnectServiceResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IPCParam$ConnectServiceResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
