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

public final class IDMServiceProto$IDMEvent extends GeneratedMessageLite<IDMServiceProto$IDMEvent, IDMServiceProto$IDMEvent.Builder> implements MessageLiteOrBuilder {
    public static final int SERVICEID_FIELD_NUMBER = 1;
    public static final int EID_FIELD_NUMBER = 2;
    public static final int CLIENTID_FIELD_NUMBER = 3;
    public static final int REQUESTID_FIELD_NUMBER = 4;
    public static final int ENABLE_FIELD_NUMBER = 5;
    public static final int CLASSTYPE_FIELD_NUMBER = 6;
    public static final int EVENT_FIELD_NUMBER = 7;
    private static final IDMServiceProto$IDMEvent DEFAULT_INSTANCE;
    private static volatile Parser<IDMServiceProto$IDMEvent> PARSER;
    private String serviceId_ = "";
    private int eid_;
    private String clientId_ = "";
    private String requestId_ = "";
    private boolean enable_;
    private int classType_;
    private ByteString event_ = ByteString.EMPTY;

    static {
        IDMServiceProto$IDMEvent defaultInstance = new IDMServiceProto$IDMEvent();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(IDMServiceProto$IDMEvent.class, defaultInstance);
    }

    private IDMServiceProto$IDMEvent() {
    }

    private void setServiceId(String value) {
        value.getClass();
        this.serviceId_ = value;
    }

    private void setEid(int value) {
        this.eid_ = value;
    }

    private void setClientId(String value) {
        value.getClass();
        this.clientId_ = value;
    }

    private void setRequestId(String value) {
        value.getClass();
        this.requestId_ = value;
    }

    private void setEnable(boolean value) {
        this.enable_ = value;
    }

    private void setClassType(int value) {
        this.classType_ = value;
    }

    private void setEvent(ByteString value) {
        value.getClass();
        this.event_ = value;
    }

    public static IDMServiceProto$IDMEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(IDMServiceProto$IDMEvent prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static IDMServiceProto$IDMEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IDMServiceProto$IDMEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IDMServiceProto$IDMEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IDMServiceProto$IDMEvent parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IDMServiceProto$IDMEvent parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Parser<IDMServiceProto$IDMEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IDMServiceProto$IDMEvent();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0208\u0002\u0004\u0003\u0208\u0004\u0208\u0005\u0007\u0006\u0004\u0007\n", new Object[]{"serviceId_", "eid_", "clientId_", "requestId_", "enable_", "classType_", "event_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IDMServiceProto$IDMEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (IDMServiceProto$IDMEvent.class) {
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

    public int getEid() {
        return this.eid_;
    }

    public String getClientId() {
        return this.clientId_;
    }

    public String getRequestId() {
        return this.requestId_;
    }

    public boolean getEnable() {
        return this.enable_;
    }

    public int getClassType() {
        return this.classType_;
    }

    public ByteString getEvent() {
        return this.event_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<IDMServiceProto$IDMEvent, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(IDMServiceProto$IDMEvent.DEFAULT_INSTANCE);
        }

        public Builder setServiceId(String value) {
            copyOnWrite();
            instance.setServiceId(value);
            return this;
        }

        public Builder setEid(int value) {
            copyOnWrite();
            instance.setEid(value);
            return this;
        }

        public Builder setClientId(String value) {
            copyOnWrite();
            instance.setClientId(value);
            return this;
        }

        public Builder setRequestId(String value) {
            copyOnWrite();
            instance.setRequestId(value);
            return this;
        }

        public Builder setEnable(boolean value) {
            copyOnWrite();
            instance.setEnable(value);
            return this;
        }

        public Builder setClassType(int value) {
            copyOnWrite();
            instance.setClassType(value);
            return this;
        }

        public Builder setEvent(ByteString value) {
            copyOnWrite();
            instance.setEvent(value);
            return this;
        }
    }
}
