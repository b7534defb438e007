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

public final class PhoneCarServiceProto$DeviceInfo extends GeneratedMessageLite<PhoneCarServiceProto$DeviceInfo, PhoneCarServiceProto$DeviceInfo.Builder>
        implements MessageLiteOrBuilder {
    public static final int BT_ADDR_FIELD_NUMBER = 1;
    private static final PhoneCarServiceProto$DeviceInfo DEFAULT_INSTANCE = new PhoneCarServiceProto$DeviceInfo();
    private static volatile Parser<PhoneCarServiceProto$DeviceInfo> PARSER;
    private String btAddr_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(PhoneCarServiceProto$DeviceInfo.class, DEFAULT_INSTANCE);
    }

    private PhoneCarServiceProto$DeviceInfo() {
    }

    private void clearBtAddr() {
        this.btAddr_ = getDefaultInstance().getBtAddr();
    }

    public static PhoneCarServiceProto$DeviceInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PhoneCarServiceProto$DeviceInfo.Builder newBuilder() {
        return (PhoneCarServiceProto$DeviceInfo.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PhoneCarServiceProto$DeviceInfo parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return
                GeneratedMessageLite
                        .parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PhoneCarServiceProto$DeviceInfo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                        byteBuffer);
    }

    public static Parser<PhoneCarServiceProto$DeviceInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setBtAddr(String btAddr) {
        btAddr.getClass();
        this.btAddr_ = btAddr;
    }

    private void setBtAddrBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.btAddr_ = byteString.toStringUtf8();
    }

    @Override
    // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new PhoneCarServiceProto$DeviceInfo();
            case NEW_BUILDER:
                return new PhoneCarServiceProto$DeviceInfo.Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite
                        .newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001" +
                                "\u0000\u0000\u0000\u0001\u0208", new Object[]{"btAddr_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PhoneCarServiceProto$DeviceInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (PhoneCarServiceProto$DeviceInfo.class) {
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

    public String getBtAddr() {
        return this.btAddr_;
    }

    public ByteString getBtAddrBytes() {
        return ByteString.copyFromUtf8(this.btAddr_);
    }

    public static PhoneCarServiceProto$DeviceInfo.Builder newBuilder(
            PhoneCarServiceProto$DeviceInfo prototype) {
        return (PhoneCarServiceProto$DeviceInfo.Builder)
                DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static PhoneCarServiceProto$DeviceInfo parseDelimitedFrom(InputStream inputStream,
                                                                     ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return
                GeneratedMessageLite
                        .parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static PhoneCarServiceProto$DeviceInfo parseFrom(ByteBuffer byteBuffer,
                                                            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                        byteBuffer, extensionRegistry);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PhoneCarServiceProto$DeviceInfo, PhoneCarServiceProto$DeviceInfo.Builder>
            implements MessageLiteOrBuilder {
        public Builder() {
            super(PhoneCarServiceProto$DeviceInfo.DEFAULT_INSTANCE);
        }

        public PhoneCarServiceProto$DeviceInfo.Builder setBtAddr(String btAddr) {
            copyOnWrite();
            ((PhoneCarServiceProto$DeviceInfo) this.instance).setBtAddr(btAddr);
            return this;
        }
    }

    public static PhoneCarServiceProto$DeviceInfo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                        byteString);
    }

    public static PhoneCarServiceProto$DeviceInfo parseFrom(ByteString byteString,
                                                            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                        byteString, extensionRegistry);
    }

    public static PhoneCarServiceProto$DeviceInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                        data);
    }

    public static PhoneCarServiceProto$DeviceInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                        data, extensionRegistry);
    }

    public static PhoneCarServiceProto$DeviceInfo parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                        inputStream);
    }

    public static PhoneCarServiceProto$DeviceInfo parseFrom(InputStream inputStream,
                                                            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                        inputStream, extensionRegistry);
    }

    public static PhoneCarServiceProto$DeviceInfo parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                        codedInputStream);
    }

    public static PhoneCarServiceProto$DeviceInfo parseFrom(CodedInputStream codedInputStream,
                                                            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                        codedInputStream, extensionRegistry);
    }
}
