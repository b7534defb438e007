package com.xiaomi.mis;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PhoneCarServiceProto$UserData extends GeneratedMessageLite<PhoneCarServiceProto$UserData, PhoneCarServiceProto$UserData.Builder> implements MessageLiteOrBuilder {
    private int initiator_;
    private String qrcodeCaptcha_ = "";
    private String minMisVersionCode_ = "";
    public static final int INITIATOR_FIELD_NUMBER = 1;
    public static final int QRCODE_CAPTCHA_FIELD_NUMBER = 2;
    public static final int MIN_MIS_VERSION_CODE_FIELD_NUMBER = 3;
    private static final PhoneCarServiceProto$UserData DEFAULT_INSTANCE = new PhoneCarServiceProto$UserData();
    private static volatile Parser<PhoneCarServiceProto$UserData> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<PhoneCarServiceProto$UserData, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(PhoneCarServiceProto$UserData.DEFAULT_INSTANCE);
        }

        public Builder setInitiator(int initiator) {
            copyOnWrite();
            ((PhoneCarServiceProto$UserData) this.instance).setInitiator(initiator);
            return this;
        }

        public Builder setQrcodeCaptcha(String qrcodeCaptcha) {
            copyOnWrite();
            ((PhoneCarServiceProto$UserData) this.instance).setQrcodeCaptcha(qrcodeCaptcha);
            return this;
        }

        public Builder setMinMisVersionCode(String minMisVersionCode) {
            copyOnWrite();
            ((PhoneCarServiceProto$UserData) this.instance).setMinMisVersionCode(minMisVersionCode);
            return this;
        }
    }

    private PhoneCarServiceProto$UserData() {
    }

    private void setInitiator(int initiator) {
        this.initiator_ = initiator;
    }

    private void clearInitiator() {
        this.initiator_ = 0;
    }

    private void setQrcodeCaptcha(String value) {
        value.getClass();
        this.qrcodeCaptcha_ = value;
    }

    private void clearQrcodeCaptcha() {
        this.qrcodeCaptcha_ = getDefaultInstance().getQrcodeCaptcha();
    }

    private void setQrcodeCaptchaBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.qrcodeCaptcha_ = value.toStringUtf8();
    }

    private void setMinMisVersionCode(String value) {
        value.getClass();
        this.minMisVersionCode_ = value;
    }

    private void clearMinMisVersionCode() {
        this.minMisVersionCode_ = getDefaultInstance().getMinMisVersionCode();
    }

    private void setMinMisVersionCodeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.minMisVersionCode_ = value.toStringUtf8();
    }

    public static PhoneCarServiceProto$UserData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PhoneCarServiceProto$UserData prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static PhoneCarServiceProto$UserData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PhoneCarServiceProto$UserData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PhoneCarServiceProto$UserData parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PhoneCarServiceProto$UserData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PhoneCarServiceProto$UserData parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PhoneCarServiceProto$UserData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PhoneCarServiceProto$UserData parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PhoneCarServiceProto$UserData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PhoneCarServiceProto$UserData parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PhoneCarServiceProto$UserData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PhoneCarServiceProto$UserData parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PhoneCarServiceProto$UserData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PhoneCarServiceProto$UserData();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"initiator_", "qrcodeCaptcha_", "minMisVersionCode_"};
                String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\u0208";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PhoneCarServiceProto$UserData> parser = PARSER;
                if (parser == null) {
                    synchronized (PhoneCarServiceProto$UserData.class) {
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

    public int getInitiator() {
        return this.initiator_;
    }

    public String getQrcodeCaptcha() {
        return this.qrcodeCaptcha_;
    }

    public ByteString getQrcodeCaptchaBytes() {
        return ByteString.copyFromUtf8(this.qrcodeCaptcha_);
    }

    public String getMinMisVersionCode() {
        return this.minMisVersionCode_;
    }

    public ByteString getMinMisVersionCodeBytes() {
        return ByteString.copyFromUtf8(this.minMisVersionCode_);
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(PhoneCarServiceProto$UserData.class, DEFAULT_INSTANCE);
    }

    public static Parser<PhoneCarServiceProto$UserData> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
