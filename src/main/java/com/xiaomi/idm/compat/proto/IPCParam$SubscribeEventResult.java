package com.xiaomi.idm.compat.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMEventResult;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class IPCParam$SubscribeEventResult extends GeneratedMessageLite<IPCParam$SubscribeEventResult, IPCParam$SubscribeEventResult.Builder> implements MessageLiteOrBuilder {
    public static final int EVENTRESULT_FIELD_NUMBER = 1;
    private static final IPCParam$SubscribeEventResult DEFAULT_INSTANCE;
    private static volatile Parser<IPCParam$SubscribeEventResult> PARSER;
    private IDMServiceProto$IDMEventResult eventResult_;

    private IPCParam$SubscribeEventResult() {
    }

    private void clearEventResult() {
        this.eventResult_ = null;
    }

    public static IPCParam$SubscribeEventResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeEventResult(IDMServiceProto$IDMEventResult value) {
        value.getClass();
        IDMServiceProto$IDMEventResult iDMServiceProto$IDMEventResult = this.eventResult_;
        if (iDMServiceProto$IDMEventResult == null || iDMServiceProto$IDMEventResult == IDMServiceProto$IDMEventResult.getDefaultInstance()) {
            this.eventResult_ = value;
        } else {
            this.eventResult_ = IDMServiceProto$IDMEventResult.newBuilder(this.eventResult_).mergeFrom(value).buildPartial();
        }
    }

    public static IPCParam$SubscribeEventResult.Builder newBuilder() {
        return (IPCParam$SubscribeEventResult.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static IPCParam$SubscribeEventResult parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static IPCParam$SubscribeEventResult parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<IPCParam$SubscribeEventResult> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setEventResult(IDMServiceProto$IDMEventResult value) {
        value.getClass();
        this.eventResult_ = value;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IPCParam$SubscribeEventResult();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t", new Object[]{"eventResult_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IPCParam$SubscribeEventResult> p = PARSER;
                if (p == null) {
                    synchronized (IPCParam$SubscribeEventResult.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = p;
                        }
                    }
                }
                return p;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public IDMServiceProto$IDMEventResult getEventResult() {
        IDMServiceProto$IDMEventResult iDMServiceProto$IDMEventResult = this.eventResult_;
        return iDMServiceProto$IDMEventResult == null ? IDMServiceProto$IDMEventResult.getDefaultInstance() : iDMServiceProto$IDMEventResult;
    }

    public boolean hasEventResult() {
        return this.eventResult_ != null;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<IPCParam$SubscribeEventResult, Builder> implements MessageLiteOrBuilder {
        public Builder setEventResult(IDMServiceProto$IDMEventResult value) {
            copyOnWrite();
            ((IPCParam$SubscribeEventResult) instance).setEventResult(value);
            return this;
        }

        public Builder() {
            super(IPCParam$SubscribeEventResult.DEFAULT_INSTANCE);
        }
    }

    public static IPCParam$SubscribeEventResult.Builder newBuilder(IPCParam$SubscribeEventResult prototype) {
        return (IPCParam$SubscribeEventResult.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static IPCParam$SubscribeEventResult parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IPCParam$SubscribeEventResult parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IPCParam$SubscribeEventResult parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IPCParam$SubscribeEventResult parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IPCParam$SubscribeEventResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IPCParam$SubscribeEventResult parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IPCParam$SubscribeEventResult parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IPCParam$SubscribeEventResult parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IPCParam$SubscribeEventResult parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IPCParam$SubscribeEventResult parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        IPCParam$SubscribeEventResult iPCParam$SubscribeEventResult = new IPCParam$SubscribeEventResult();
        DEFAULT_INSTANCE = iPCParam$SubscribeEventResult;
        GeneratedMessageLite.registerDefaultInstance(IPCParam$SubscribeEventResult.class, iPCParam$SubscribeEventResult);
    }
}
