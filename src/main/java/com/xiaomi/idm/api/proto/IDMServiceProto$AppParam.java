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

public final class IDMServiceProto$AppParam extends GeneratedMessageLite<IDMServiceProto$AppParam, IDMServiceProto$AppParam.Builder> implements MessageLiteOrBuilder {
    public static final int BASICCONFIRM_FIELD_NUMBER = 1;
    private static final IDMServiceProto$AppParam DEFAULT_INSTANCE;
    private static volatile Parser<IDMServiceProto$AppParam> PARSER;
    private int basicConfirm_;

    static {
        IDMServiceProto$AppParam defaultInstance = new IDMServiceProto$AppParam();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(IDMServiceProto$AppParam.class, defaultInstance);
    }

    private IDMServiceProto$AppParam() {
    }

    private void setBasicConfirm(int value) {
        this.basicConfirm_ = value;
    }

    public static IDMServiceProto$AppParam getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(IDMServiceProto$AppParam prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static IDMServiceProto$AppParam parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IDMServiceProto$AppParam parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IDMServiceProto$AppParam parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IDMServiceProto$AppParam parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IDMServiceProto$AppParam parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Parser<IDMServiceProto$AppParam> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IDMServiceProto$AppParam();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004", new Object[]{"basicConfirm_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IDMServiceProto$AppParam> parser = PARSER;
                if (parser == null) {
                    synchronized (IDMServiceProto$AppParam.class) {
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

    public int getBasicConfirm() {
        return this.basicConfirm_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<IDMServiceProto$AppParam, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(IDMServiceProto$AppParam.DEFAULT_INSTANCE);
        }

        public Builder setBasicConfirm(int value) {
            copyOnWrite();
            instance.setBasicConfirm(value);
            return this;
        }
    }
}
