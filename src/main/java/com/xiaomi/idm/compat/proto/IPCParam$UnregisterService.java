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

public final class IPCParam$UnregisterService extends
        GeneratedMessageLite<IPCParam$UnregisterService, IPCParam$UnregisterService.UnregisterServiceBuilder> implements
        MessageLiteOrBuilder {
    private IPCParam$UnregisterService() {
    }

    public static final int IDMSERVICE_FIELD_NUMBER = 1;
    private IDMServiceProto$IDMService idmService_;

    public boolean hasIdmService() {
        return idmService_ != null;
    }

    public IDMServiceProto$IDMService getIdmService() {
        return idmService_ == null ? IDMServiceProto$IDMService.getDefaultInstance()
                : idmService_;
    }
    private void setIdmService(IDMServiceProto$IDMService value) {
        value.getClass();
        idmService_ = value;
    }
    private void mergeIdmService(IDMServiceProto$IDMService value) {
        value.getClass();
        if (idmService_ != null && idmService_ != IDMServiceProto$IDMService.getDefaultInstance()) {
            idmService_ = IDMServiceProto$IDMService.newBuilder(idmService_).mergeFrom(value).buildPartial();
        } else {
            idmService_ = value;
        }
    }
    private void clearIdmService() {
        idmService_ = null;
    }

    public static IPCParam$UnregisterService parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IPCParam$UnregisterService parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IPCParam$UnregisterService parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IPCParam$UnregisterService parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IPCParam$UnregisterService parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IPCParam$UnregisterService parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IPCParam$UnregisterService parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IPCParam$UnregisterService parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IPCParam$UnregisterService parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static IPCParam$UnregisterService parseDelimitedFrom(InputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IPCParam$UnregisterService parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IPCParam$UnregisterService parseFrom(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UnregisterServiceBuilder newBuilder() {
        return (UnregisterServiceBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static UnregisterServiceBuilder newBuilder(IPCParam$UnregisterService prototype) {
        return (UnregisterServiceBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class UnregisterServiceBuilder
            extends GeneratedMessageLite.Builder<
            IPCParam$UnregisterService, UnregisterServiceBuilder>
            implements
            MessageLiteOrBuilder {
        public UnregisterServiceBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new IPCParam$UnregisterService();
            }
            case NEW_BUILDER: {
                return new UnregisterServiceBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "idmService_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t" +
                                "";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<IPCParam$UnregisterService> parser = PARSER;
                if (parser == null) {
                    synchronized (IPCParam$UnregisterService.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =  parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final IPCParam$UnregisterService DEFAULT_INSTANCE;

    static {
        IPCParam$UnregisterService defaultInstance = new IPCParam$UnregisterService();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                IPCParam$UnregisterService.class, defaultInstance);
    }

    public static IPCParam$UnregisterService getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<IPCParam$UnregisterService> PARSER;
    public static Parser<IPCParam$UnregisterService> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
