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

public final class PhoneCarServiceProto$CarSendDataToPhoneResp extends GeneratedMessageLite<PhoneCarServiceProto$CarSendDataToPhoneResp, PhoneCarServiceProto$CarSendDataToPhoneResp.Builder> implements MessageLiteOrBuilder {
    private static final PhoneCarServiceProto$CarSendDataToPhoneResp DEFAULT_INSTANCE = new PhoneCarServiceProto$CarSendDataToPhoneResp();
    public static final int RESULT_FIELD_NUMBER = 1;
    private static volatile Parser<PhoneCarServiceProto$CarSendDataToPhoneResp> PARSER;
    private int result_;

    private PhoneCarServiceProto$CarSendDataToPhoneResp() {
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(PhoneCarServiceProto$CarSendDataToPhoneResp.class, DEFAULT_INSTANCE);
    }

    private void setResult(int i) {
        this.result_ = i;
    }

    private void clearResult() {
        this.result_ = 0;
    }

    public int getResult() {
        return this.result_;
    }

    public static PhoneCarServiceProto$CarSendDataToPhoneResp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PhoneCarServiceProto$CarSendDataToPhoneResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PhoneCarServiceProto$CarSendDataToPhoneResp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PhoneCarServiceProto$CarSendDataToPhoneResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PhoneCarServiceProto$CarSendDataToPhoneResp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PhoneCarServiceProto$CarSendDataToPhoneResp parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PhoneCarServiceProto$CarSendDataToPhoneResp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PhoneCarServiceProto$CarSendDataToPhoneResp parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PhoneCarServiceProto$CarSendDataToPhoneResp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PhoneCarServiceProto$CarSendDataToPhoneResp parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PhoneCarServiceProto$CarSendDataToPhoneResp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PhoneCarServiceProto$CarSendDataToPhoneResp parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PhoneCarServiceProto$CarSendDataToPhoneResp parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PhoneCarServiceProto$CarSendDataToPhoneResp prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<PhoneCarServiceProto$CarSendDataToPhoneResp> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<PhoneCarServiceProto$CarSendDataToPhoneResp, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(PhoneCarServiceProto$CarSendDataToPhoneResp.DEFAULT_INSTANCE);
        }

        public Builder setResult(int value) {
            copyOnWrite();
            ((PhoneCarServiceProto$CarSendDataToPhoneResp) this.instance).setResult(value);
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PhoneCarServiceProto$CarSendDataToPhoneResp();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Encoded field layout for the lite runtime: one int32 field "result_".
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004", new Object[]{"result_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PhoneCarServiceProto$CarSendDataToPhoneResp> parser = PARSER;
                if (parser == null) {
                    synchronized (PhoneCarServiceProto$CarSendDataToPhoneResp.class) {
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
