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

import app.core.MessageModeSwitchMapAlt;

public final class NearbyConnectFlow$PairFourThree extends GeneratedMessageLite<NearbyConnectFlow$PairFourThree, NearbyConnectFlow$PairFourThree.PairFourThreeBuilder> implements MessageLiteOrBuilder {
    private static volatile Parser<NearbyConnectFlow$PairFourThree> PARSER;
    private static final NearbyConnectFlow$PairFourThree DEFAULT_INSTANCE;
    public static final int NA_FIELD_NUMBER = 2;
    public static final int PA_FIELD_NUMBER = 1;
    private String na_ = "";
    private String pa_ = "";

    private NearbyConnectFlow$PairFourThree() {
    }

    private void clearNa() {
        this.na_ = getDefaultInstance().getNa();
    }

    private void clearPa() {
        this.pa_ = getDefaultInstance().getPa();
    }

    public static NearbyConnectFlow$PairFourThree getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.xiaomi.mis.NearbyConnectFlow$PairFourThree.PairFourThreeBuilder newBuilder() {
        PairFourThreeBuilder builder = (PairFourThreeBuilder) DEFAULT_INSTANCE.createBuilder();
        return builder;
    }
    public static NearbyConnectFlow$PairFourThree parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$PairFourThree) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static NearbyConnectFlow$PairFourThree parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$PairFourThree) parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Parser<NearbyConnectFlow$PairFourThree> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setNa(String value) {
        value.getClass();
        this.na_ = value;
    }

    private void setNaBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.na_ = value.toStringUtf8();
    }

    private void setPa(String value) {
        value.getClass();
        this.pa_ = value;
    }

    private void setPaBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.pa_ = value.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", new Object[]{"pa_", "na_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<NearbyConnectFlow$PairFourThree> parser = PARSER;
                if (parser == null) {
                    synchronized (NearbyConnectFlow$PairFourThree.class) {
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
            case NEW_MUTABLE_INSTANCE:
                return new NearbyConnectFlow$PairFourThree();
            case NEW_BUILDER:
                return new PairFourThreeBuilder((MessageModeSwitchMapAlt) null);
            default:
                throw new UnsupportedOperationException();
        }
}

    public String getNa() {
        return this.na_;
    }

    public ByteString getNaBytes() {
        return ByteString.copyFromUtf8(this.na_);
    }

    public String getPa() {
        return this.pa_;
    }

    public ByteString getPaBytes() {
        return ByteString.copyFromUtf8(this.pa_);
    }

    static {
        NearbyConnectFlow$PairFourThree nearbyConnectFlow$PairFourThree = new NearbyConnectFlow$PairFourThree();
        DEFAULT_INSTANCE = nearbyConnectFlow$PairFourThree;
        GeneratedMessageLite.registerDefaultInstance(NearbyConnectFlow$PairFourThree.class, nearbyConnectFlow$PairFourThree);
    }

    public static com.xiaomi.mis.NearbyConnectFlow$PairFourThree.PairFourThreeBuilder newBuilder(NearbyConnectFlow$PairFourThree prototype) {
        PairFourThreeBuilder builder = (PairFourThreeBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
        return builder;
    }
    public static NearbyConnectFlow$PairFourThree parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$PairFourThree) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static NearbyConnectFlow$PairFourThree parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$PairFourThree) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NearbyConnectFlow$PairFourThree parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$PairFourThree) parseFrom(DEFAULT_INSTANCE, data);
    }
    public static NearbyConnectFlow$PairFourThree parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$PairFourThree) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NearbyConnectFlow$PairFourThree parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$PairFourThree) parseFrom(DEFAULT_INSTANCE, data);
    }
    public static NearbyConnectFlow$PairFourThree parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$PairFourThree) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NearbyConnectFlow$PairFourThree parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$PairFourThree) parseFrom(DEFAULT_INSTANCE, input);
    }
    public static NearbyConnectFlow$PairFourThree parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$PairFourThree) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static NearbyConnectFlow$PairFourThree parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$PairFourThree) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static NearbyConnectFlow$PairFourThree parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$PairFourThree) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

public static final class PairFourThreeBuilder extends GeneratedMessageLite.Builder<NearbyConnectFlow$PairFourThree, com.xiaomi.mis.NearbyConnectFlow$PairFourThree.PairFourThreeBuilder> implements MessageLiteOrBuilder {
        // The marker argument only selects this constructor; it is always null.
        public PairFourThreeBuilder(MessageModeSwitchMapAlt marker) {
            this();
        }

        public PairFourThreeBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

}
