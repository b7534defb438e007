package com.xiaomi.mis.proxy_device;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ProxyCmdProto$HeartBeat extends GeneratedMessageLite<ProxyCmdProto$HeartBeat, ProxyCmdProto$HeartBeat.Builder> implements MessageLiteOrBuilder {
    private static final ProxyCmdProto$HeartBeat DEFAULT_INSTANCE;
    private static volatile Parser<ProxyCmdProto$HeartBeat> PARSER = null;
    public static final int TYPE_FIELD_NUMBER = 1;
    private int type_;

    private ProxyCmdProto$HeartBeat() {
    }

    public int getType() {
        return this.type_;
    }

    private void setType(int value) {
        this.type_ = value;
    }

    private void clearType() {
        this.type_ = 0;
    }

    public static ProxyCmdProto$HeartBeat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ProxyCmdProto$HeartBeat prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ProxyCmdProto$HeartBeat, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(ProxyCmdProto$HeartBeat.DEFAULT_INSTANCE);
        }

        public Builder setType(int value) {
            copyOnWrite();
            ((ProxyCmdProto$HeartBeat) this.instance).setType(value);
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProxyCmdProto$HeartBeat();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0004", new Object[]{"type_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ProxyCmdProto$HeartBeat> parser = PARSER;
                if (parser == null) {
                    synchronized (ProxyCmdProto$HeartBeat.class) {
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

    static {
        ProxyCmdProto$HeartBeat defaultInstance = new ProxyCmdProto$HeartBeat();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ProxyCmdProto$HeartBeat.class, defaultInstance);
    }

    public static ProxyCmdProto$HeartBeat parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (ProxyCmdProto$HeartBeat) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProxyCmdProto$HeartBeat parseFrom(ByteString data, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
        return (ProxyCmdProto$HeartBeat) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensions);
    }

    public static ProxyCmdProto$HeartBeat parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ProxyCmdProto$HeartBeat) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProxyCmdProto$HeartBeat parseFrom(byte[] data, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
        return (ProxyCmdProto$HeartBeat) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensions);
    }

    public static ProxyCmdProto$HeartBeat parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (ProxyCmdProto$HeartBeat) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProxyCmdProto$HeartBeat parseFrom(InputStream input, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
        return (ProxyCmdProto$HeartBeat) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensions);
    }

    public static ProxyCmdProto$HeartBeat parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (ProxyCmdProto$HeartBeat) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProxyCmdProto$HeartBeat parseFrom(CodedInputStream input, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
        return (ProxyCmdProto$HeartBeat) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensions);
    }

    public static ProxyCmdProto$HeartBeat parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (ProxyCmdProto$HeartBeat) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ProxyCmdProto$HeartBeat parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (ProxyCmdProto$HeartBeat) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProxyCmdProto$HeartBeat parseFrom(ByteBuffer data, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
        return (ProxyCmdProto$HeartBeat) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensions);
    }

    public static ProxyCmdProto$HeartBeat parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
        return (ProxyCmdProto$HeartBeat) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensions);
    }

    public static Parser<ProxyCmdProto$HeartBeat> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
