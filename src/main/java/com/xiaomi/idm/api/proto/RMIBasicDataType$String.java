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

public final class RMIBasicDataType$String extends GeneratedMessageLite<RMIBasicDataType$String, RMIBasicDataType$String.Builder> implements MessageLiteOrBuilder {
    public static final int V_FIELD_NUMBER = 1;
    private static final RMIBasicDataType$String DEFAULT_INSTANCE;
    private static volatile Parser<RMIBasicDataType$String> PARSER;
    private String v_ = "";

    static {
        RMIBasicDataType$String defaultInstance = new RMIBasicDataType$String();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(RMIBasicDataType$String.class, defaultInstance);
    }

    private RMIBasicDataType$String() {
    }

    private void setV(String value) {
        value.getClass();
        this.v_ = value;
    }

    public static RMIBasicDataType$String getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(RMIBasicDataType$String prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static RMIBasicDataType$String parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RMIBasicDataType$String parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RMIBasicDataType$String parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RMIBasicDataType$String parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RMIBasicDataType$String parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Parser<RMIBasicDataType$String> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RMIBasicDataType$String();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"v_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RMIBasicDataType$String> parser = PARSER;
                if (parser == null) {
                    synchronized (RMIBasicDataType$String.class) {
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

    public String getV() {
        return this.v_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<RMIBasicDataType$String, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(RMIBasicDataType$String.DEFAULT_INSTANCE);
        }

        public Builder setV(String value) {
            copyOnWrite();
            instance.setV(value);
            return this;
        }
    }
}
