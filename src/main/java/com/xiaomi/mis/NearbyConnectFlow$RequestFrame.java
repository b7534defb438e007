package com.xiaomi.mis;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

import app.core.MessageModeSwitchMapAlt;

public final class NearbyConnectFlow$RequestFrame extends GeneratedMessageLite<NearbyConnectFlow$RequestFrame, NearbyConnectFlow$RequestFrame.Builder> implements MessageLiteOrBuilder {
    public static final int DEVICE_TYPE_FIELD_NUMBER = 2;
    public static final int DID_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 3;
    private static volatile Parser<NearbyConnectFlow$RequestFrame> PARSER = null;
    public static final int PRIVATE_DATA_FIELD_NUMBER = 5;
    public static final int TIMEOUT_FIELD_NUMBER = 4;
    private static final NearbyConnectFlow$RequestFrame DEFAULT_INSTANCE = new NearbyConnectFlow$RequestFrame();
    private int deviceType_;
    private ByteString did_ = ByteString.EMPTY;
    private String name_ = "";
    private long timeout_;
    private ByteString privateData_;

    private NearbyConnectFlow$RequestFrame() {
        ByteString byteString = ByteString.EMPTY;
        this.privateData_ = byteString;
    }

    private void clearDeviceType() {
        this.deviceType_ = 0;
    }

    private void clearDid() {
        this.did_ = getDefaultInstance().getDid();
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    private void clearPrivateData() {
        this.privateData_ = getDefaultInstance().getPrivateData();
    }

    private void clearTimeout() {
        this.timeout_ = 0L;
    }

    private void setDeviceType(int i) {
        this.deviceType_ = i;
    }

    private void setDid(ByteString byteString) {
        byteString.getClass();
        this.did_ = byteString;
    }

    private void setName(String str) {
        str.getClass();
        this.name_ = str;
    }

    private void setNameBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.name_ = byteString.toStringUtf8();
    }

    private void setPrivateData(ByteString byteString) {
        byteString.getClass();
        this.privateData_ = byteString;
    }

    private void setTimeout(long j) {
        this.timeout_ = j;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new NearbyConnectFlow$RequestFrame();
            case NEW_BUILDER:
                return new Builder(null);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\n\u0002\u000b\u0003\u0208\u0004\u0002\u0005\n", new Object[]{"did_", "deviceType_", "name_", "timeout_", "privateData_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<NearbyConnectFlow$RequestFrame> protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (NearbyConnectFlow$RequestFrame.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public int getDeviceType() {
        return this.deviceType_;
    }

    public ByteString getDid() {
        return this.did_;
    }

    public String getName() {
        return this.name_;
    }

    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    public ByteString getPrivateData() {
        return this.privateData_;
    }

    public long getTimeout() {
        return this.timeout_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<NearbyConnectFlow$RequestFrame, Builder> implements MessageLiteOrBuilder {
        public Builder(MessageModeSwitchMapAlt messageModeSwitchMapAlt) {
            this();
        }

        public Builder() {
            super(NearbyConnectFlow$RequestFrame.DEFAULT_INSTANCE);
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(NearbyConnectFlow$RequestFrame.class, DEFAULT_INSTANCE);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static NearbyConnectFlow$RequestFrame getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static NearbyConnectFlow$RequestFrame parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$RequestFrame) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<NearbyConnectFlow$RequestFrame> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder(NearbyConnectFlow$RequestFrame nearbyConnectFlow$RequestFrame) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(nearbyConnectFlow$RequestFrame);
    }

    public static NearbyConnectFlow$RequestFrame parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$RequestFrame) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NearbyConnectFlow$RequestFrame parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite protoExtensionRegistry) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$RequestFrame) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, protoExtensionRegistry);
    }

    public static NearbyConnectFlow$RequestFrame parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$RequestFrame) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static NearbyConnectFlow$RequestFrame parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$RequestFrame) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static NearbyConnectFlow$RequestFrame parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite protoExtensionRegistry) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$RequestFrame) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, protoExtensionRegistry);
    }

    public static NearbyConnectFlow$RequestFrame parseFrom(ByteString byteString, ExtensionRegistryLite protoExtensionRegistry) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$RequestFrame) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, protoExtensionRegistry);
    }

    public static NearbyConnectFlow$RequestFrame parseFrom(byte[] bArr, ExtensionRegistryLite protoExtensionRegistry) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$RequestFrame) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, protoExtensionRegistry);
    }

    public static NearbyConnectFlow$RequestFrame parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$RequestFrame) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NearbyConnectFlow$RequestFrame parseFrom(CodedInputStream protoInput) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$RequestFrame) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, protoInput);
    }

    public static NearbyConnectFlow$RequestFrame parseFrom(InputStream inputStream, ExtensionRegistryLite protoExtensionRegistry) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$RequestFrame) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, protoExtensionRegistry);
    }

    public static NearbyConnectFlow$RequestFrame parseFrom(CodedInputStream protoInput, ExtensionRegistryLite protoExtensionRegistry) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$RequestFrame) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, protoInput, protoExtensionRegistry);
    }
}
