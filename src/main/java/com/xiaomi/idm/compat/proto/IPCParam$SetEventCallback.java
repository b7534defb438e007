package com.xiaomi.idm.compat.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMEvent;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class IPCParam$SetEventCallback extends GeneratedMessageLite<IPCParam$SetEventCallback, IPCParam$SetEventCallback.Builder> implements MessageLiteOrBuilder {
    private static final IPCParam$SetEventCallback DEFAULT_INSTANCE;
    public static final int IDMEVENT_FIELD_NUMBER = 1;
    private static volatile Parser<IPCParam$SetEventCallback> PARSER;
    private IDMServiceProto$IDMEvent idmEvent_;

    public static final class Builder extends GeneratedMessageLite.Builder<IPCParam$SetEventCallback, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(IPCParam$SetEventCallback.DEFAULT_INSTANCE);
        }

        public Builder setIdmEvent(IDMServiceProto$IDMEvent value) {
            copyOnWrite();
            this.instance.setIdmEvent(value);
            return this;
        }
    }

    private IPCParam$SetEventCallback() {
    }

    public boolean hasIdmEvent() {
        return this.idmEvent_ != null;
    }

    public IDMServiceProto$IDMEvent getIdmEvent() {
        IDMServiceProto$IDMEvent result = this.idmEvent_;
        return result == null ? IDMServiceProto$IDMEvent.getDefaultInstance() : result;
    }

    private void setIdmEvent(IDMServiceProto$IDMEvent value) {
        value.getClass();
        this.idmEvent_ = value;
    }

    private void mergeIdmEvent(IDMServiceProto$IDMEvent value) {
        value.getClass();
        IDMServiceProto$IDMEvent current = this.idmEvent_;
        if (current == null || current == IDMServiceProto$IDMEvent.getDefaultInstance()) {
            this.idmEvent_ = value;
        } else {
            this.idmEvent_ = IDMServiceProto$IDMEvent.newBuilder(this.idmEvent_).mergeFrom(value).buildPartial();
        }
    }

    private void clearIdmEvent() {
        this.idmEvent_ = null;
    }

    public static IPCParam$SetEventCallback parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (IPCParam$SetEventCallback) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IPCParam$SetEventCallback parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (IPCParam$SetEventCallback) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IPCParam$SetEventCallback parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (IPCParam$SetEventCallback) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IPCParam$SetEventCallback parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (IPCParam$SetEventCallback) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IPCParam$SetEventCallback parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (IPCParam$SetEventCallback) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IPCParam$SetEventCallback parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (IPCParam$SetEventCallback) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IPCParam$SetEventCallback parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (IPCParam$SetEventCallback) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IPCParam$SetEventCallback parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (IPCParam$SetEventCallback) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IPCParam$SetEventCallback parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (IPCParam$SetEventCallback) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static IPCParam$SetEventCallback parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (IPCParam$SetEventCallback) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IPCParam$SetEventCallback parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (IPCParam$SetEventCallback) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IPCParam$SetEventCallback parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (IPCParam$SetEventCallback) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(IPCParam$SetEventCallback prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IPCParam$SetEventCallback();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t", new Object[]{"idmEvent_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Parser is created lazily, once, under the class lock
                Parser<IPCParam$SetEventCallback> parser = PARSER;
                if (parser == null) {
                    synchronized (IPCParam$SetEventCallback.class) {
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
        IPCParam$SetEventCallback defaultInstance = new IPCParam$SetEventCallback();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(IPCParam$SetEventCallback.class, defaultInstance);
    }

    public static IPCParam$SetEventCallback getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<IPCParam$SetEventCallback> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
