package com.xiaomi.mis;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PhoneCarServiceProto$CarSendDataToPhone extends GeneratedMessageLite<PhoneCarServiceProto$CarSendDataToPhone, PhoneCarServiceProto$CarSendDataToPhone.Builder> implements MessageLiteOrBuilder {
    private static final PhoneCarServiceProto$CarSendDataToPhone DEFAULT_INSTANCE = new PhoneCarServiceProto$CarSendDataToPhone();
    public static final int MSG_FIELD_NUMBER = 1;
    private static volatile Parser<PhoneCarServiceProto$CarSendDataToPhone> PARSER;
    private ByteString msg_ = ByteString.EMPTY;

    private PhoneCarServiceProto$CarSendDataToPhone() {
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(PhoneCarServiceProto$CarSendDataToPhone.class, DEFAULT_INSTANCE);
    }

    private void setMsg(ByteString value) {
        if (value != null) {
            this.msg_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearMsg() {
        this.msg_ = getDefaultInstance().getMsg();
    }

    public ByteString getMsg() {
        return this.msg_;
    }

    public static PhoneCarServiceProto$CarSendDataToPhone getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PhoneCarServiceProto$CarSendDataToPhone parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PhoneCarServiceProto$CarSendDataToPhone parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PhoneCarServiceProto$CarSendDataToPhone parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PhoneCarServiceProto$CarSendDataToPhone parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PhoneCarServiceProto$CarSendDataToPhone parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PhoneCarServiceProto$CarSendDataToPhone parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PhoneCarServiceProto$CarSendDataToPhone parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PhoneCarServiceProto$CarSendDataToPhone parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PhoneCarServiceProto$CarSendDataToPhone parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PhoneCarServiceProto$CarSendDataToPhone parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PhoneCarServiceProto$CarSendDataToPhone parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PhoneCarServiceProto$CarSendDataToPhone parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PhoneCarServiceProto$CarSendDataToPhone prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<PhoneCarServiceProto$CarSendDataToPhone> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<PhoneCarServiceProto$CarSendDataToPhone, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(PhoneCarServiceProto$CarSendDataToPhone.DEFAULT_INSTANCE);
        }

        public Builder setMsg(ByteString value) {
            copyOnWrite();
            ((PhoneCarServiceProto$CarSendDataToPhone) this.instance).setMsg(value);
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PhoneCarServiceProto$CarSendDataToPhone();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Encoded field layout for the lite runtime: one bytes field "msg_".
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\n", new Object[]{"msg_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PhoneCarServiceProto$CarSendDataToPhone> parser = PARSER;
                if (parser == null) {
                    synchronized (PhoneCarServiceProto$CarSendDataToPhone.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
}
