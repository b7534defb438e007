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

public final class NearbyConnectFlow$PairFourOne extends GeneratedMessageLite<NearbyConnectFlow$PairFourOne, NearbyConnectFlow$PairFourOne.PairFourOneBuilder> implements MessageLiteOrBuilder {
    private static volatile Parser<NearbyConnectFlow$PairFourOne> PARSER;
    private static final NearbyConnectFlow$PairFourOne DEFAULT_INSTANCE;
    public static final int SHA256A_FIELD_NUMBER = 1;
    private ByteString sha256A_ = ByteString.EMPTY;

    private NearbyConnectFlow$PairFourOne() {
    }

    private void clearSha256A() {
        this.sha256A_ = getDefaultInstance().getSha256A();
    }

    public static NearbyConnectFlow$PairFourOne getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.xiaomi.mis.NearbyConnectFlow$PairFourOne.PairFourOneBuilder newBuilder() {
        PairFourOneBuilder builder = (PairFourOneBuilder) DEFAULT_INSTANCE.createBuilder();
        return builder;
    }
    public static NearbyConnectFlow$PairFourOne parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$PairFourOne) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static NearbyConnectFlow$PairFourOne parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$PairFourOne) parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Parser<NearbyConnectFlow$PairFourOne> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setSha256A(ByteString value) {
        value.getClass();
        this.sha256A_ = value;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\n", new Object[]{"sha256A_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<NearbyConnectFlow$PairFourOne> parser = PARSER;
                if (parser == null) {
                    synchronized (NearbyConnectFlow$PairFourOne.class) {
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
                return new NearbyConnectFlow$PairFourOne();
            case NEW_BUILDER:
                return new PairFourOneBuilder((MessageModeSwitchMapAlt) null);
            default:
                throw new UnsupportedOperationException();
        }
}

    public ByteString getSha256A() {
        return this.sha256A_;
    }

    static {
        NearbyConnectFlow$PairFourOne nearbyConnectFlow$PairFourOne = new NearbyConnectFlow$PairFourOne();
        DEFAULT_INSTANCE = nearbyConnectFlow$PairFourOne;
        GeneratedMessageLite.registerDefaultInstance(NearbyConnectFlow$PairFourOne.class, nearbyConnectFlow$PairFourOne);
    }

    public static com.xiaomi.mis.NearbyConnectFlow$PairFourOne.PairFourOneBuilder newBuilder(NearbyConnectFlow$PairFourOne prototype) {
        PairFourOneBuilder builder = (PairFourOneBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
        return builder;
    }
    public static NearbyConnectFlow$PairFourOne parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$PairFourOne) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static NearbyConnectFlow$PairFourOne parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$PairFourOne) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NearbyConnectFlow$PairFourOne parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$PairFourOne) parseFrom(DEFAULT_INSTANCE, data);
    }
    public static NearbyConnectFlow$PairFourOne parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$PairFourOne) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NearbyConnectFlow$PairFourOne parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$PairFourOne) parseFrom(DEFAULT_INSTANCE, data);
    }
    public static NearbyConnectFlow$PairFourOne parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$PairFourOne) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NearbyConnectFlow$PairFourOne parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$PairFourOne) parseFrom(DEFAULT_INSTANCE, input);
    }
    public static NearbyConnectFlow$PairFourOne parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$PairFourOne) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static NearbyConnectFlow$PairFourOne parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$PairFourOne) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static NearbyConnectFlow$PairFourOne parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$PairFourOne) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

public static final class PairFourOneBuilder extends GeneratedMessageLite.Builder<NearbyConnectFlow$PairFourOne, com.xiaomi.mis.NearbyConnectFlow$PairFourOne.PairFourOneBuilder> implements MessageLiteOrBuilder {
        // The marker argument only selects this constructor; it is always null.
        public PairFourOneBuilder(MessageModeSwitchMapAlt marker) {
            this();
        }

        public PairFourOneBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

}
