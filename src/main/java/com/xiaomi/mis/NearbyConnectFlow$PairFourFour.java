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

public final class NearbyConnectFlow$PairFourFour extends GeneratedMessageLite<NearbyConnectFlow$PairFourFour, NearbyConnectFlow$PairFourFour.PairFourFourBuilder> implements MessageLiteOrBuilder {
    public static final int FINISH_FIELD_NUMBER = 1;
    private static volatile Parser<NearbyConnectFlow$PairFourFour> PARSER;
    private static final NearbyConnectFlow$PairFourFour DEFAULT_INSTANCE;
    private boolean finish_;

    private NearbyConnectFlow$PairFourFour() {
        this.finish_ = false;
    }

    private void clearFinish() {
        this.finish_ = false;
    }

    public static NearbyConnectFlow$PairFourFour getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.xiaomi.mis.NearbyConnectFlow$PairFourFour.PairFourFourBuilder newBuilder() {
        PairFourFourBuilder builder = (PairFourFourBuilder) DEFAULT_INSTANCE.createBuilder();
        return builder;
    }
    public static NearbyConnectFlow$PairFourFour parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$PairFourFour) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static NearbyConnectFlow$PairFourFour parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$PairFourFour) parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Parser<NearbyConnectFlow$PairFourFour> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setFinish(boolean value) {
        this.finish_ = value;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007", new Object[]{"finish_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<NearbyConnectFlow$PairFourFour> parser = PARSER;
                if (parser == null) {
                    synchronized (NearbyConnectFlow$PairFourFour.class) {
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
                return new NearbyConnectFlow$PairFourFour();
            case NEW_BUILDER:
                return new PairFourFourBuilder((MessageModeSwitchMapAlt) null);
            default:
                throw new UnsupportedOperationException();
        }
}

    public boolean getFinish() {
        return this.finish_;
    }

    static {
        NearbyConnectFlow$PairFourFour nearbyConnectFlow$PairFourFour = new NearbyConnectFlow$PairFourFour();
        DEFAULT_INSTANCE = nearbyConnectFlow$PairFourFour;
        GeneratedMessageLite.registerDefaultInstance(NearbyConnectFlow$PairFourFour.class, nearbyConnectFlow$PairFourFour);
    }

    public static com.xiaomi.mis.NearbyConnectFlow$PairFourFour.PairFourFourBuilder newBuilder(NearbyConnectFlow$PairFourFour prototype) {
        PairFourFourBuilder builder = (PairFourFourBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
        return builder;
    }
    public static NearbyConnectFlow$PairFourFour parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$PairFourFour) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static NearbyConnectFlow$PairFourFour parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$PairFourFour) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NearbyConnectFlow$PairFourFour parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$PairFourFour) parseFrom(DEFAULT_INSTANCE, data);
    }
    public static NearbyConnectFlow$PairFourFour parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$PairFourFour) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NearbyConnectFlow$PairFourFour parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$PairFourFour) parseFrom(DEFAULT_INSTANCE, data);
    }
    public static NearbyConnectFlow$PairFourFour parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$PairFourFour) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static NearbyConnectFlow$PairFourFour parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$PairFourFour) parseFrom(DEFAULT_INSTANCE, input);
    }
    public static NearbyConnectFlow$PairFourFour parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$PairFourFour) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static NearbyConnectFlow$PairFourFour parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$PairFourFour) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static NearbyConnectFlow$PairFourFour parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$PairFourFour) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

public static final class PairFourFourBuilder extends GeneratedMessageLite.Builder<NearbyConnectFlow$PairFourFour, com.xiaomi.mis.NearbyConnectFlow$PairFourFour.PairFourFourBuilder> implements MessageLiteOrBuilder {
        // The marker argument only selects this constructor; it is always null.
        public PairFourFourBuilder(MessageModeSwitchMapAlt marker) {
            this();
        }

        public PairFourFourBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

}
