package com.xiaomi.idm.compat.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMService;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class IPCParam$OnServiceFound extends GeneratedMessageLite<IPCParam$OnServiceFound, IPCParam$OnServiceFound.FoundBuilder> implements MessageLiteOrBuilder {
    private static final IPCParam$OnServiceFound DEFAULT_INSTANCE;
    public static final int IDMSERVICE_FIELD_NUMBER = 1;
    private static volatile Parser<IPCParam$OnServiceFound> PARSER;
    private IDMServiceProto$IDMService idmService_;

    private IPCParam$OnServiceFound() {
    }

    // Static entry points to the private mutators, used from outside this class.
    public static void accessSetIdmService(IPCParam$OnServiceFound message, IDMServiceProto$IDMService value) {
        message.setIdmService(value);
    }

    public static void accessMergeIdmService(IPCParam$OnServiceFound message, IDMServiceProto$IDMService value) {
        message.mergeIdmService(value);
    }

    public static void accessClearIdmService(IPCParam$OnServiceFound message) {
        message.clearIdmService();
    }

    public IDMServiceProto$IDMService getIdmService() {
        IDMServiceProto$IDMService idmService = this.idmService_;
        return idmService == null ? IDMServiceProto$IDMService.getDefaultInstance() : idmService;
    }

    public boolean hasIdmService() {
        return this.idmService_ != null;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IPCParam$OnServiceFound();
            case NEW_BUILDER:
                return new FoundBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t", new Object[]{"idmService_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IPCParam$OnServiceFound> parser = PARSER;
                if (parser == null) {
                    synchronized (IPCParam$OnServiceFound.class) {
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
        IPCParam$OnServiceFound defaultInstance = new IPCParam$OnServiceFound();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(IPCParam$OnServiceFound.class, defaultInstance);
    }

    public static final class FoundBuilder extends GeneratedMessageLite.Builder<IPCParam$OnServiceFound, FoundBuilder> implements MessageLiteOrBuilder {
        public FoundBuilder() {
            super(IPCParam$OnServiceFound.DEFAULT_INSTANCE);
        }

        public FoundBuilder setIdmService(IDMServiceProto$IDMService value) {
            copyOnWrite();
            instance.setIdmService(value);
            return this;
        }
    }

    public static IPCParam$OnServiceFound parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IPCParam$OnServiceFound parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IPCParam$OnServiceFound parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static IPCParam$OnServiceFound parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static IPCParam$OnServiceFound parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IPCParam$OnServiceFound parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IPCParam$OnServiceFound parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IPCParam$OnServiceFound parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static IPCParam$OnServiceFound parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IPCParam$OnServiceFound parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static IPCParam$OnServiceFound parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static IPCParam$OnServiceFound parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static FoundBuilder newBuilder() {
        return (FoundBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static FoundBuilder newBuilder(IPCParam$OnServiceFound prototype) {
        return (FoundBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static IPCParam$OnServiceFound getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<IPCParam$OnServiceFound> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setIdmService(IDMServiceProto$IDMService idmService) {
        idmService.getClass();
        this.idmService_ = idmService;
    }

    private void mergeIdmService(IDMServiceProto$IDMService idmService) {
        idmService.getClass();
        IDMServiceProto$IDMService current = this.idmService_;
        if (current != null && current != IDMServiceProto$IDMService.getDefaultInstance()) {
            this.idmService_ = IDMServiceProto$IDMService.newBuilder(this.idmService_).mergeFrom(idmService).buildPartial();
        } else {
            this.idmService_ = idmService;
        }
    }

    private void clearIdmService() {
        this.idmService_ = null;
    }
}
