// The field numbers of this message are this project's own.
package com.xiaomi.idm.api.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;

public final class IDMServiceProto$BTConfig extends GeneratedMessageLite<IDMServiceProto$BTConfig, IDMServiceProto$BTConfig.Builder> implements MessageLiteOrBuilder {
    public static final int STATICBTADDRESS_FIELD_NUMBER = 1;
    public static final int RSSI_FIELD_NUMBER = 2;
    private static final IDMServiceProto$BTConfig DEFAULT_INSTANCE;
    private static volatile Parser<IDMServiceProto$BTConfig> PARSER;
    private String staticBTAddress_ = "";
    private int rssi_;

    static {
        IDMServiceProto$BTConfig defaultInstance = new IDMServiceProto$BTConfig();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(IDMServiceProto$BTConfig.class, defaultInstance);
    }

    private IDMServiceProto$BTConfig() {
    }

    private void setStaticBTAddress(String value) {
        value.getClass();
        this.staticBTAddress_ = value;
    }

    private void setRssi(int value) {
        this.rssi_ = value;
    }

    public static IDMServiceProto$BTConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(IDMServiceProto$BTConfig prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static IDMServiceProto$BTConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IDMServiceProto$BTConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IDMServiceProto$BTConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IDMServiceProto$BTConfig parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IDMServiceProto$BTConfig parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Parser<IDMServiceProto$BTConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IDMServiceProto$BTConfig();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0004", new Object[]{"staticBTAddress_", "rssi_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IDMServiceProto$BTConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (IDMServiceProto$BTConfig.class) {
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

    public String getStaticBTAddress() {
        return this.staticBTAddress_;
    }

    public int getRssi() {
        return this.rssi_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<IDMServiceProto$BTConfig, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(IDMServiceProto$BTConfig.DEFAULT_INSTANCE);
        }

        public Builder setStaticBTAddress(String value) {
            copyOnWrite();
            instance.setStaticBTAddress(value);
            return this;
        }

        public Builder setRssi(int value) {
            copyOnWrite();
            instance.setRssi(value);
            return this;
        }
    }
}
