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

public final class IDMServiceProto$BLEConfig extends GeneratedMessageLite<IDMServiceProto$BLEConfig, IDMServiceProto$BLEConfig.Builder> implements MessageLiteOrBuilder {
    public static final int BLEADDRESS_FIELD_NUMBER = 1;
    public static final int RSSI_FIELD_NUMBER = 2;
    private static final IDMServiceProto$BLEConfig DEFAULT_INSTANCE;
    private static volatile Parser<IDMServiceProto$BLEConfig> PARSER;
    private String bleAddress_ = "";
    private int rssi_;

    static {
        IDMServiceProto$BLEConfig defaultInstance = new IDMServiceProto$BLEConfig();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(IDMServiceProto$BLEConfig.class, defaultInstance);
    }

    private IDMServiceProto$BLEConfig() {
    }

    private void setBleAddress(String value) {
        value.getClass();
        this.bleAddress_ = value;
    }

    private void setRssi(int value) {
        this.rssi_ = value;
    }

    public static IDMServiceProto$BLEConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(IDMServiceProto$BLEConfig prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static IDMServiceProto$BLEConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IDMServiceProto$BLEConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IDMServiceProto$BLEConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IDMServiceProto$BLEConfig parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IDMServiceProto$BLEConfig parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Parser<IDMServiceProto$BLEConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IDMServiceProto$BLEConfig();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0004", new Object[]{"bleAddress_", "rssi_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IDMServiceProto$BLEConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (IDMServiceProto$BLEConfig.class) {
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

    public String getBleAddress() {
        return this.bleAddress_;
    }

    public int getRssi() {
        return this.rssi_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<IDMServiceProto$BLEConfig, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(IDMServiceProto$BLEConfig.DEFAULT_INSTANCE);
        }

        public Builder setBleAddress(String value) {
            copyOnWrite();
            instance.setBleAddress(value);
            return this;
        }

        public Builder setRssi(int value) {
            copyOnWrite();
            instance.setRssi(value);
            return this;
        }
    }
}
