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
import java.util.Objects;

public final class ProxyCmdProto$MipPacketBytes extends
        GeneratedMessageLite<
                ProxyCmdProto$MipPacketBytes, ProxyCmdProto$MipPacketBytes.MipPacketBytesBuilder> implements
        MessageLiteOrBuilder {
    private ProxyCmdProto$MipPacketBytes() {
        data_ = ByteString.EMPTY;
    }

    public static final int DATA_FIELD_NUMBER = 1;
    private ByteString data_;
    /**
     * bytes data = 1;
     * @return The data.
     */
    public ByteString getData() {
        return data_;
    }
    /**
     * bytes data = 1;
     * @param value The data to set.
     */
    private void setData(ByteString value) {
        Objects.requireNonNull(value);
        data_ = value;
    }
    /**
     * bytes data = 1;
     */
    private void clearData() {

        data_ = getDefaultInstance().getData();
    }

    public static ProxyCmdProto$MipPacketBytes parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static ProxyCmdProto$MipPacketBytes parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ProxyCmdProto$MipPacketBytes parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static ProxyCmdProto$MipPacketBytes parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ProxyCmdProto$MipPacketBytes parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static ProxyCmdProto$MipPacketBytes parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ProxyCmdProto$MipPacketBytes parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static ProxyCmdProto$MipPacketBytes parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ProxyCmdProto$MipPacketBytes parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ProxyCmdProto$MipPacketBytes parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ProxyCmdProto$MipPacketBytes parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static ProxyCmdProto$MipPacketBytes parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProxyCmdProto$MipPacketBytes.MipPacketBytesBuilder newBuilder() {
        return (ProxyCmdProto$MipPacketBytes.MipPacketBytesBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static ProxyCmdProto$MipPacketBytes.MipPacketBytesBuilder newBuilder(ProxyCmdProto$MipPacketBytes prototype) {
        return (ProxyCmdProto$MipPacketBytes.MipPacketBytesBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class MipPacketBytesBuilder extends
            Builder<
                    ProxyCmdProto$MipPacketBytes, ProxyCmdProto$MipPacketBytes.MipPacketBytesBuilder> implements
            MessageLiteOrBuilder {
        // Construct using com.xiaomi.mis.proxy_device.ProxyCmdProto$MipPacketBytes.newBuilder()
        public MipPacketBytesBuilder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * bytes data = 1;
         * @param value The data to set.
         * @return This builder for chaining.
         */
        public ProxyCmdProto$MipPacketBytes.MipPacketBytesBuilder setData(ByteString value) {
            copyOnWrite();
            ((ProxyCmdProto$MipPacketBytes) instance).setData(value);
            return this;
        }
        /**
         * bytes data = 1;
         * @return This builder for chaining.
         */
        public ProxyCmdProto$MipPacketBytes.MipPacketBytesBuilder clearData() {
            copyOnWrite();
            ((ProxyCmdProto$MipPacketBytes) instance).clearData();
            return this;
        }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ProxyCmdProto$MipPacketBytes();
            }
            case NEW_BUILDER: {
                return new ProxyCmdProto$MipPacketBytes.MipPacketBytesBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "data_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\n";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ProxyCmdProto$MipPacketBytes> parser = PARSER;
                if (parser == null) {
                    synchronized (ProxyCmdProto$MipPacketBytes.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<ProxyCmdProto$MipPacketBytes>(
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


    private static final ProxyCmdProto$MipPacketBytes DEFAULT_INSTANCE;
    static {
        ProxyCmdProto$MipPacketBytes defaultInstance = new ProxyCmdProto$MipPacketBytes();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                ProxyCmdProto$MipPacketBytes.class, defaultInstance);
    }

    public static ProxyCmdProto$MipPacketBytes getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ProxyCmdProto$MipPacketBytes> PARSER;

    public static Parser<ProxyCmdProto$MipPacketBytes> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
