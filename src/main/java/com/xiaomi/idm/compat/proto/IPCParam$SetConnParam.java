package com.xiaomi.idm.compat.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.xiaomi.idm.api.proto.IDMServiceProto$ConnParam;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class IPCParam$SetConnParam extends GeneratedMessageLite<IPCParam$SetConnParam, IPCParam$SetConnParam.Builder> implements MessageLiteOrBuilder {
    private static final IPCParam$SetConnParam DEFAULT_INSTANCE;
    public static final int CONNPARAM_FIELD_NUMBER = 1;
    private static volatile Parser<IPCParam$SetConnParam> PARSER;
    private IDMServiceProto$ConnParam connParam_;

    public static final class Builder extends GeneratedMessageLite.Builder<IPCParam$SetConnParam, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(IPCParam$SetConnParam.DEFAULT_INSTANCE);
        }
    }

    private IPCParam$SetConnParam() {
    }

    public boolean hasConnParam() {
        return this.connParam_ != null;
    }

    public IDMServiceProto$ConnParam getConnParam() {
        IDMServiceProto$ConnParam result = this.connParam_;
        return result == null ? IDMServiceProto$ConnParam.getDefaultInstance() : result;
    }

    private void setConnParam(IDMServiceProto$ConnParam value) {
        value.getClass();
        this.connParam_ = value;
    }

    private void mergeConnParam(IDMServiceProto$ConnParam value) {
        value.getClass();
        IDMServiceProto$ConnParam current = this.connParam_;
        if (current == null || current == IDMServiceProto$ConnParam.getDefaultInstance()) {
            this.connParam_ = value;
        } else {
            this.connParam_ = IDMServiceProto$ConnParam.newBuilder(this.connParam_).mergeFrom(value).buildPartial();
        }
    }

    private void clearConnParam() {
        this.connParam_ = null;
    }

    public static IPCParam$SetConnParam parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (IPCParam$SetConnParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IPCParam$SetConnParam parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (IPCParam$SetConnParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IPCParam$SetConnParam parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (IPCParam$SetConnParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IPCParam$SetConnParam parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (IPCParam$SetConnParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IPCParam$SetConnParam parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (IPCParam$SetConnParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IPCParam$SetConnParam parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (IPCParam$SetConnParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IPCParam$SetConnParam parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (IPCParam$SetConnParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IPCParam$SetConnParam parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (IPCParam$SetConnParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IPCParam$SetConnParam parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (IPCParam$SetConnParam) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static IPCParam$SetConnParam parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (IPCParam$SetConnParam) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IPCParam$SetConnParam parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (IPCParam$SetConnParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IPCParam$SetConnParam parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (IPCParam$SetConnParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(IPCParam$SetConnParam prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IPCParam$SetConnParam();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t", new Object[]{"connParam_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Parser is created lazily, once, under the class lock
                Parser<IPCParam$SetConnParam> parser = PARSER;
                if (parser == null) {
                    synchronized (IPCParam$SetConnParam.class) {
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
        IPCParam$SetConnParam defaultInstance = new IPCParam$SetConnParam();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(IPCParam$SetConnParam.class, defaultInstance);
    }

    public static IPCParam$SetConnParam getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<IPCParam$SetConnParam> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
