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

public final class ConnectServiceDataProto$BasicConnPrivData extends GeneratedMessageLite<ConnectServiceDataProto$BasicConnPrivData, ConnectServiceDataProto$BasicConnPrivData.BasicConnPrivBuilder> implements MessageLiteOrBuilder {
    public static final int BT_ADDR_FIELD_NUMBER = 1;
    public static final int BT_BONDED_FIELD_NUMBER = 2;
    public static final int DEVICE_MODEL_FIELD_NUMBER = 3;
    private static final ConnectServiceDataProto$BasicConnPrivData DEFAULT_INSTANCE;
    private static volatile Parser<ConnectServiceDataProto$BasicConnPrivData> PARSER;
    private boolean btBonded_;
    private String btAddr_ = "";
    private String deviceModel_ = "";

    static {
        ConnectServiceDataProto$BasicConnPrivData defaultInstance = new ConnectServiceDataProto$BasicConnPrivData();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ConnectServiceDataProto$BasicConnPrivData.class, defaultInstance);
    }

    private ConnectServiceDataProto$BasicConnPrivData() {
    }

    private void clearBtAddr() {
        this.btAddr_ = getDefaultInstance().getBtAddr();
    }

    private void clearBtBonded() {
        this.btBonded_ = false;
    }

    private void clearDeviceModel() {
        this.deviceModel_ = getDefaultInstance().getDeviceModel();
    }

    public static ConnectServiceDataProto$BasicConnPrivData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static BasicConnPrivBuilder newBuilder() {
        return (BasicConnPrivBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConnectServiceDataProto$BasicConnPrivData parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ConnectServiceDataProto$BasicConnPrivData parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<ConnectServiceDataProto$BasicConnPrivData> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setBtAddr(String value) {
        value.getClass();
        this.btAddr_ = value;
    }

    private void setBtAddrBytes(ByteString byteString) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.btAddr_ = byteString.toStringUtf8();
    }

    private void setBtBonded(boolean value) {
        this.btBonded_ = value;
    }

    private void setDeviceModel(String value) {
        value.getClass();
        this.deviceModel_ = value;
    }

    private void setDeviceModelBytes(ByteString byteString) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.deviceModel_ = byteString.toStringUtf8();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ConnectServiceDataProto$BasicConnPrivData();
            case NEW_BUILDER:
                return new BasicConnPrivBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0007\u0003\u0208", new Object[]{"btAddr_", "btBonded_", "deviceModel_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ConnectServiceDataProto$BasicConnPrivData> parser = PARSER;
                if (parser == null) {
                    synchronized (ConnectServiceDataProto$BasicConnPrivData.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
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

    public boolean getBtBonded() {
        return this.btBonded_;
    }

    public String getDeviceModel() {
        return this.deviceModel_;
    }

    public ByteString getDeviceModelBytes() {
        return ByteString.copyFromUtf8(this.deviceModel_);
    }

    public static BasicConnPrivBuilder newBuilder(ConnectServiceDataProto$BasicConnPrivData prototype) {
        return (BasicConnPrivBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ConnectServiceDataProto$BasicConnPrivData parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static ConnectServiceDataProto$BasicConnPrivData parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static ConnectServiceDataProto$BasicConnPrivData parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static ConnectServiceDataProto$BasicConnPrivData parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static ConnectServiceDataProto$BasicConnPrivData parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ConnectServiceDataProto$BasicConnPrivData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ConnectServiceDataProto$BasicConnPrivData parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ConnectServiceDataProto$BasicConnPrivData parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static ConnectServiceDataProto$BasicConnPrivData parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ConnectServiceDataProto$BasicConnPrivData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class BasicConnPrivBuilder extends GeneratedMessageLite.Builder<ConnectServiceDataProto$BasicConnPrivData, BasicConnPrivBuilder> implements MessageLiteOrBuilder {
        public BasicConnPrivBuilder() {
            super(ConnectServiceDataProto$BasicConnPrivData.DEFAULT_INSTANCE);
        }

        public BasicConnPrivBuilder setBtAddr(String value) {
            copyOnWrite();
            ((ConnectServiceDataProto$BasicConnPrivData) this.instance).setBtAddr(value);
            return this;
        }

        public BasicConnPrivBuilder setBtBonded(boolean value) {
            copyOnWrite();
            ((ConnectServiceDataProto$BasicConnPrivData) this.instance).setBtBonded(value);
            return this;
        }

        public BasicConnPrivBuilder setDeviceModel(String value) {
            copyOnWrite();
            ((ConnectServiceDataProto$BasicConnPrivData) this.instance).setDeviceModel(value);
            return this;
        }
    }
}
