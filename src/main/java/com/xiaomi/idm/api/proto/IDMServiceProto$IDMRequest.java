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

public final class IDMServiceProto$IDMRequest extends GeneratedMessageLite<IDMServiceProto$IDMRequest, IDMServiceProto$IDMRequest.Builder> implements MessageLiteOrBuilder {
    public static final int SERVICEID_FIELD_NUMBER = 1;
    public static final int AID_FIELD_NUMBER = 2;
    public static final int REQUESTID_FIELD_NUMBER = 3;
    public static final int CLIENTID_FIELD_NUMBER = 4;
    public static final int CLASSTYPE_FIELD_NUMBER = 5;
    public static final int REQUEST_FIELD_NUMBER = 6;
    private static final IDMServiceProto$IDMRequest DEFAULT_INSTANCE;
    private static volatile Parser<IDMServiceProto$IDMRequest> PARSER;
    private String serviceId_ = "";
    private int aid_;
    private String requestId_ = "";
    private String clientId_ = "";
    private int classType_;
    private ByteString request_ = ByteString.EMPTY;

    static {
        IDMServiceProto$IDMRequest defaultInstance = new IDMServiceProto$IDMRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(IDMServiceProto$IDMRequest.class, defaultInstance);
    }

    private IDMServiceProto$IDMRequest() {
    }

    private void setServiceId(String value) {
        value.getClass();
        this.serviceId_ = value;
    }

    private void setAid(int value) {
        this.aid_ = value;
    }

    private void setRequestId(String value) {
        value.getClass();
        this.requestId_ = value;
    }

    private void setClientId(String value) {
        value.getClass();
        this.clientId_ = value;
    }

    private void setClassType(int value) {
        this.classType_ = value;
    }

    private void setRequest(ByteString value) {
        value.getClass();
        this.request_ = value;
    }

    public static IDMServiceProto$IDMRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(IDMServiceProto$IDMRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static IDMServiceProto$IDMRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IDMServiceProto$IDMRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IDMServiceProto$IDMRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IDMServiceProto$IDMRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IDMServiceProto$IDMRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Parser<IDMServiceProto$IDMRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IDMServiceProto$IDMRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0208\u0002\u0004\u0003\u0208\u0004\u0208\u0005\u0004\u0006\n", new Object[]{"serviceId_", "aid_", "requestId_", "clientId_", "classType_", "request_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IDMServiceProto$IDMRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (IDMServiceProto$IDMRequest.class) {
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

    public int getAid() {
        return this.aid_;
    }

    public String getRequestId() {
        return this.requestId_;
    }

    public String getClientId() {
        return this.clientId_;
    }

    public int getClassType() {
        return this.classType_;
    }

    public ByteString getRequest() {
        return this.request_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<IDMServiceProto$IDMRequest, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(IDMServiceProto$IDMRequest.DEFAULT_INSTANCE);
        }

        public Builder setServiceId(String value) {
            copyOnWrite();
            instance.setServiceId(value);
            return this;
        }

        public Builder setAid(int value) {
            copyOnWrite();
            instance.setAid(value);
            return this;
        }

        public Builder setRequestId(String value) {
            copyOnWrite();
            instance.setRequestId(value);
            return this;
        }

        public Builder setClientId(String value) {
            copyOnWrite();
            instance.setClientId(value);
            return this;
        }

        public Builder setClassType(int value) {
            copyOnWrite();
            instance.setClassType(value);
            return this;
        }

        public Builder setRequest(ByteString value) {
            copyOnWrite();
            instance.setRequest(value);
            return this;
        }
    }
}
