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

public final class PhoneCarServiceProto$PhoneSendDataToCar extends GeneratedMessageLite<PhoneCarServiceProto$PhoneSendDataToCar, PhoneCarServiceProto$PhoneSendDataToCar.Builder> implements MessageLiteOrBuilder {
    private int aid_;
    private ByteString msg_ = ByteString.EMPTY;
    public static final int AID_FIELD_NUMBER = 1;
    public static final int MSG_FIELD_NUMBER = 2;
    private static final PhoneCarServiceProto$PhoneSendDataToCar DEFAULT_INSTANCE = new PhoneCarServiceProto$PhoneSendDataToCar();
    private static volatile Parser<PhoneCarServiceProto$PhoneSendDataToCar> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<PhoneCarServiceProto$PhoneSendDataToCar, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(PhoneCarServiceProto$PhoneSendDataToCar.DEFAULT_INSTANCE);
        }

        public Builder setAid(int aid) {
            copyOnWrite();
            ((PhoneCarServiceProto$PhoneSendDataToCar) this.instance).setAid(aid);
            return this;
        }

        public Builder setMsg(ByteString msg) {
            copyOnWrite();
            ((PhoneCarServiceProto$PhoneSendDataToCar) this.instance).setMsg(msg);
            return this;
        }
    }

    private PhoneCarServiceProto$PhoneSendDataToCar() {
    }

    private void setAid(int aid) {
        this.aid_ = aid;
    }

    private void clearAid() {
        this.aid_ = 0;
    }

    private void setMsg(ByteString value) {
        value.getClass();
        this.msg_ = value;
    }

    private void clearMsg() {
        this.msg_ = getDefaultInstance().getMsg();
    }

    public static PhoneCarServiceProto$PhoneSendDataToCar getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PhoneCarServiceProto$PhoneSendDataToCar prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static PhoneCarServiceProto$PhoneSendDataToCar parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PhoneCarServiceProto$PhoneSendDataToCar parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PhoneCarServiceProto$PhoneSendDataToCar parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PhoneCarServiceProto$PhoneSendDataToCar parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PhoneCarServiceProto$PhoneSendDataToCar parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PhoneCarServiceProto$PhoneSendDataToCar parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PhoneCarServiceProto$PhoneSendDataToCar parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PhoneCarServiceProto$PhoneSendDataToCar parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PhoneCarServiceProto$PhoneSendDataToCar parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PhoneCarServiceProto$PhoneSendDataToCar parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PhoneCarServiceProto$PhoneSendDataToCar parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PhoneCarServiceProto$PhoneSendDataToCar parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PhoneCarServiceProto$PhoneSendDataToCar();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"aid_", "msg_"};
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\n";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PhoneCarServiceProto$PhoneSendDataToCar> parser = PARSER;
                if (parser == null) {
                    synchronized (PhoneCarServiceProto$PhoneSendDataToCar.class) {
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

    public int getAid() {
        return this.aid_;
    }

    public ByteString getMsg() {
        return this.msg_;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(PhoneCarServiceProto$PhoneSendDataToCar.class, DEFAULT_INSTANCE);
    }

    public static Parser<PhoneCarServiceProto$PhoneSendDataToCar> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
