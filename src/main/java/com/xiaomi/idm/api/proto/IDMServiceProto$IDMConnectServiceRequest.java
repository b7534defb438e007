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

public final class IDMServiceProto$IDMConnectServiceRequest extends GeneratedMessageLite<IDMServiceProto$IDMConnectServiceRequest, IDMServiceProto$IDMConnectServiceRequest.Builder> implements MessageLiteOrBuilder {
    public static final int SERVICEID_FIELD_NUMBER = 1;
    public static final int CLIENTID_FIELD_NUMBER = 2;
    public static final int STATUS_FIELD_NUMBER = 3;
    public static final int ENDPOINT_FIELD_NUMBER = 4;
    public static final int CONNPARAM_FIELD_NUMBER = 5;
    private static final IDMServiceProto$IDMConnectServiceRequest DEFAULT_INSTANCE;
    private static volatile Parser<IDMServiceProto$IDMConnectServiceRequest> PARSER;
    private String serviceId_ = "";
    private String clientId_ = "";
    private int status_;
    private IDMServiceProto$Endpoint endpoint_;
    private IDMServiceProto$ConnParam connParam_;

    static {
        IDMServiceProto$IDMConnectServiceRequest defaultInstance = new IDMServiceProto$IDMConnectServiceRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(IDMServiceProto$IDMConnectServiceRequest.class, defaultInstance);
    }

    private IDMServiceProto$IDMConnectServiceRequest() {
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

    private void setEndpoint(IDMServiceProto$Endpoint value) {
        value.getClass();
        this.endpoint_ = value;
    }

    private void setConnParam(IDMServiceProto$ConnParam value) {
        value.getClass();
        this.connParam_ = value;
    }

    public static IDMServiceProto$IDMConnectServiceRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(IDMServiceProto$IDMConnectServiceRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static IDMServiceProto$IDMConnectServiceRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IDMServiceProto$IDMConnectServiceRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IDMServiceProto$IDMConnectServiceRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IDMServiceProto$IDMConnectServiceRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IDMServiceProto$IDMConnectServiceRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Parser<IDMServiceProto$IDMConnectServiceRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IDMServiceProto$IDMConnectServiceRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0004\u0004\t\u0005\t", new Object[]{"serviceId_", "clientId_", "status_", "endpoint_", "connParam_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IDMServiceProto$IDMConnectServiceRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (IDMServiceProto$IDMConnectServiceRequest.class) {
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

    public IDMServiceProto$Endpoint getEndpoint() {
        IDMServiceProto$Endpoint value = this.endpoint_;
        return value == null ? IDMServiceProto$Endpoint.getDefaultInstance() : value;
    }

    public boolean hasEndpoint() {
        return this.endpoint_ != null;
    }

    public IDMServiceProto$ConnParam getConnParam() {
        IDMServiceProto$ConnParam value = this.connParam_;
        return value == null ? IDMServiceProto$ConnParam.getDefaultInstance() : value;
    }

    public boolean hasConnParam() {
        return this.connParam_ != null;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<IDMServiceProto$IDMConnectServiceRequest, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(IDMServiceProto$IDMConnectServiceRequest.DEFAULT_INSTANCE);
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

        public Builder setEndpoint(IDMServiceProto$Endpoint value) {
            copyOnWrite();
            instance.setEndpoint(value);
            return this;
        }

        public Builder setConnParam(IDMServiceProto$ConnParam value) {
            copyOnWrite();
            instance.setConnParam(value);
            return this;
        }
    }
}
