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

public final class NearbyConnectFlow$PairFourTwo extends GeneratedMessageLite<NearbyConnectFlow$PairFourTwo, NearbyConnectFlow$PairFourTwo.Builder> implements MessageLiteOrBuilder {
    public static final int NB_FIELD_NUMBER = 2;
    private static volatile Parser<NearbyConnectFlow$PairFourTwo> PARSER = null;
    public static final int PB_FIELD_NUMBER = 1;
    private static final NearbyConnectFlow$PairFourTwo DEFAULT_INSTANCE = new NearbyConnectFlow$PairFourTwo();
    private String pb_ = "";
    private String nb_ = "";

    private NearbyConnectFlow$PairFourTwo() {
    }

    private void clearNb() {
        this.nb_ = getDefaultInstance().getNb();
    }

    private void clearPb() {
        this.pb_ = getDefaultInstance().getPb();
    }

    private void setNb(String str) {
        str.getClass();
        this.nb_ = str;
    }

    private void setNbBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.nb_ = byteString.toStringUtf8();
    }

    private void setPb(String str) {
        str.getClass();
        this.pb_ = str;
    }

    private void setPbBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.pb_ = byteString.toStringUtf8();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new NearbyConnectFlow$PairFourTwo();
            case NEW_BUILDER:
                return new Builder(null);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", new Object[]{"pb_", "nb_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<NearbyConnectFlow$PairFourTwo> protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (NearbyConnectFlow$PairFourTwo.class) {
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

    public String getNb() {
        return this.nb_;
    }

    public ByteString getNbBytes() {
        return ByteString.copyFromUtf8(this.nb_);
    }

    public String getPb() {
        return this.pb_;
    }

    public ByteString getPbBytes() {
        return ByteString.copyFromUtf8(this.pb_);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<NearbyConnectFlow$PairFourTwo, Builder> implements MessageLiteOrBuilder {
        public Builder(MessageModeSwitchMapAlt messageModeSwitchMapAlt) {
            this();
        }

        public Builder() {
            super(NearbyConnectFlow$PairFourTwo.DEFAULT_INSTANCE);
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(NearbyConnectFlow$PairFourTwo.class, DEFAULT_INSTANCE);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static NearbyConnectFlow$PairFourTwo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static NearbyConnectFlow$PairFourTwo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$PairFourTwo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<NearbyConnectFlow$PairFourTwo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder(NearbyConnectFlow$PairFourTwo nearbyConnectFlow$PairFourTwo) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(nearbyConnectFlow$PairFourTwo);
    }

    public static NearbyConnectFlow$PairFourTwo parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$PairFourTwo) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NearbyConnectFlow$PairFourTwo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite protoExtensionRegistry) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$PairFourTwo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, protoExtensionRegistry);
    }

    public static NearbyConnectFlow$PairFourTwo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$PairFourTwo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static NearbyConnectFlow$PairFourTwo parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$PairFourTwo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static NearbyConnectFlow$PairFourTwo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite protoExtensionRegistry) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$PairFourTwo) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, protoExtensionRegistry);
    }

    public static NearbyConnectFlow$PairFourTwo parseFrom(ByteString byteString, ExtensionRegistryLite protoExtensionRegistry) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$PairFourTwo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, protoExtensionRegistry);
    }

    public static NearbyConnectFlow$PairFourTwo parseFrom(byte[] bArr, ExtensionRegistryLite protoExtensionRegistry) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$PairFourTwo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, protoExtensionRegistry);
    }

    public static NearbyConnectFlow$PairFourTwo parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$PairFourTwo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NearbyConnectFlow$PairFourTwo parseFrom(CodedInputStream protoInput) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$PairFourTwo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, protoInput);
    }

    public static NearbyConnectFlow$PairFourTwo parseFrom(InputStream inputStream, ExtensionRegistryLite protoExtensionRegistry) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$PairFourTwo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, protoExtensionRegistry);
    }

    public static NearbyConnectFlow$PairFourTwo parseFrom(CodedInputStream protoInput, ExtensionRegistryLite protoExtensionRegistry) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$PairFourTwo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, protoInput, protoExtensionRegistry);
    }
}
