package com.xiaomi.idm.compat.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public  final class IPCParam$OnDiscoveryResult extends
        GeneratedMessageLite<IPCParam$OnDiscoveryResult,
        IPCParam$OnDiscoveryResult.DiscoveryResultBuilder> implements
        MessageLiteOrBuilder {
    private IPCParam$OnDiscoveryResult() {
    }
    public static final int STATUS_FIELD_NUMBER = 1;
    private int status_;

    private void clearStatus() {
        
        status_ = 0;
    }

    public static IPCParam$OnDiscoveryResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public int getStatus() {
        return status_;
    }

    private void setStatus(int value) {
        
        status_ = value;
    }
    public static IPCParam$OnDiscoveryResult.DiscoveryResultBuilder newBuilder() {
        return (IPCParam$OnDiscoveryResult.DiscoveryResultBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static IPCParam$OnDiscoveryResult.DiscoveryResultBuilder newBuilder(IPCParam$OnDiscoveryResult
                                                                 prototype) {
        return (IPCParam$OnDiscoveryResult.DiscoveryResultBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
    public static final class DiscoveryResultBuilder extends
            GeneratedMessageLite.Builder<
                    IPCParam$OnDiscoveryResult, IPCParam$OnDiscoveryResult.DiscoveryResultBuilder> implements
            MessageLiteOrBuilder {
        public DiscoveryResultBuilder() {
            super(DEFAULT_INSTANCE);
        }

        public DiscoveryResultBuilder setStatus(int value) {
            copyOnWrite();
            instance.setStatus(value);
            return this;
        }




    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new IPCParam$OnDiscoveryResult();
            }
            case NEW_BUILDER: {
                return new IPCParam$OnDiscoveryResult.DiscoveryResultBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "status_",
                };
                // Encoded field layout read by the lite runtime
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<IPCParam$OnDiscoveryResult> parser = PARSER;
                if (parser == null) {
                    synchronized (IPCParam$OnDiscoveryResult.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<IPCParam$OnDiscoveryResult>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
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


    private static final IPCParam$OnDiscoveryResult DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new IPCParam$OnDiscoveryResult();
        registerDefaultInstance(IPCParam$OnDiscoveryResult.class, DEFAULT_INSTANCE);
    }


    private static volatile com.google.protobuf.Parser<IPCParam$OnDiscoveryResult> PARSER;

    public static IPCParam$OnDiscoveryResult parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IPCParam$OnDiscoveryResult parseFrom(
            java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static IPCParam$OnDiscoveryResult parseFrom(
            com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static IPCParam$OnDiscoveryResult parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Parser<IPCParam$OnDiscoveryResult> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static IPCParam$OnDiscoveryResult parseDelimitedFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static IPCParam$OnDiscoveryResult parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static IPCParam$OnDiscoveryResult parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static IPCParam$OnDiscoveryResult parseFrom(
            byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static IPCParam$OnDiscoveryResult parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static IPCParam$OnDiscoveryResult parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static IPCParam$OnDiscoveryResult parseDelimitedFrom(java.io.InputStream input,
                                                      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IPCParam$OnDiscoveryResult parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

}
