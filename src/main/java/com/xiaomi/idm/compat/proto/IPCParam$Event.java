// The field numbers of this message are this project's own.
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

public final class IPCParam$Event extends GeneratedMessageLite<IPCParam$Event, IPCParam$Event.Builder> implements MessageLiteOrBuilder {
    public static final int IDMEVENT_FIELD_NUMBER = 1;
    private static final IPCParam$Event DEFAULT_INSTANCE;
    private static volatile Parser<IPCParam$Event> PARSER;
    private IDMServiceProto$IDMEvent idmEvent_;

    static {
        IPCParam$Event defaultInstance = new IPCParam$Event();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(IPCParam$Event.class, defaultInstance);
    }

    private IPCParam$Event() {
    }

    private void setIdmEvent(IDMServiceProto$IDMEvent value) {
        value.getClass();
        this.idmEvent_ = value;
    }

    public static IPCParam$Event getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(IPCParam$Event prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static IPCParam$Event parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IPCParam$Event parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IPCParam$Event parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IPCParam$Event parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IPCParam$Event parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Parser<IPCParam$Event> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IPCParam$Event();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t", new Object[]{"idmEvent_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IPCParam$Event> parser = PARSER;
                if (parser == null) {
                    synchronized (IPCParam$Event.class) {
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

    public IDMServiceProto$IDMEvent getIdmEvent() {
        IDMServiceProto$IDMEvent value = this.idmEvent_;
        return value == null ? IDMServiceProto$IDMEvent.getDefaultInstance() : value;
    }

    public boolean hasIdmEvent() {
        return this.idmEvent_ != null;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<IPCParam$Event, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(IPCParam$Event.DEFAULT_INSTANCE);
        }

        public Builder setIdmEvent(IDMServiceProto$IDMEvent value) {
            copyOnWrite();
            instance.setIdmEvent(value);
            return this;
        }
    }
}
