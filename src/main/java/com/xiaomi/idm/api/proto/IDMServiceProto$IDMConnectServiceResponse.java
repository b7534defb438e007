// The field numbers of this message are this project's own.
package com.xiaomi.idm.api.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;

public final class IDMServiceProto$IDMConnectServiceResponse extends GeneratedMessageLite<IDMServiceProto$IDMConnectServiceResponse, IDMServiceProto$IDMConnectServiceResponse.Builder> implements MessageLiteOrBuilder {
    public static final int SERVICEID_FIELD_NUMBER = 1;
    public static final int CLIENTID_FIELD_NUMBER = 2;
    public static final int STATUS_FIELD_NUMBER = 3;
    public static final int CONNLEVEL_FIELD_NUMBER = 4;
    private static final IDMServiceProto$IDMConnectServiceResponse DEFAULT_INSTANCE;
    private static volatile Parser<IDMServiceProto$IDMConnectServiceResponse> PARSER;
    private String serviceId_ = "";
    private String clientId_ = "";
    private int status_;
    private int connLevel_;

    static {
        IDMServiceProto$IDMConnectServiceResponse defaultInstance = new IDMServiceProto$IDMConnectServiceResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(IDMServiceProto$IDMConnectServiceResponse.class, defaultInstance);
    }

    private IDMServiceProto$IDMConnectServiceResponse() {
    }

    private void setServiceId(String value) {
        value.getClass();
        this.serviceId_ = value;
    }

    private void setClientId(String value) {
        value.getClass();
        this.clientId_ = value;
    }

    private void setStatus(int value) {
        this.status_ = value;
    }

    private void setConnLevel(int value) {
        this.connLevel_ = value;
    }

    public static IDMServiceProto$IDMConnectServiceResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(IDMServiceProto$IDMConnectServiceResponse prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static IDMServiceProto$IDMConnectServiceResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IDMServiceProto$IDMConnectServiceResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IDMServiceProto$IDMConnectServiceResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IDMServiceProto$IDMConnectServiceResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IDMServiceProto$IDMConnectServiceResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Parser<IDMServiceProto$IDMConnectServiceResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IDMServiceProto$IDMConnectServiceResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0004\u0004\u0004", new Object[]{"serviceId_", "clientId_", "status_", "connLevel_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IDMServiceProto$IDMConnectServiceResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (IDMServiceProto$IDMConnectServiceResponse.class) {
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

    public String getClientId() {
        return this.clientId_;
    }

    public int getStatus() {
        return this.status_;
    }

    public int getConnLevel() {
        return this.connLevel_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<IDMServiceProto$IDMConnectServiceResponse, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(IDMServiceProto$IDMConnectServiceResponse.DEFAULT_INSTANCE);
        }

        public Builder setServiceId(String value) {
            copyOnWrite();
            instance.setServiceId(value);
            return this;
        }

        public Builder setClientId(String value) {
            copyOnWrite();
            instance.setClientId(value);
            return this;
        }

        public Builder setStatus(int value) {
            copyOnWrite();
            instance.setStatus(value);
            return this;
        }

        public Builder setConnLevel(int value) {
            copyOnWrite();
            instance.setConnLevel(value);
            return this;
        }
    }
}
