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

public final class ProxyCmdProto$MipDeviceInfo extends
        GeneratedMessageLite<
                ProxyCmdProto$MipDeviceInfo, ProxyCmdProto$MipDeviceInfo.MipDeviceInfoBuilder> implements
        MessageLiteOrBuilder {
    private ProxyCmdProto$MipDeviceInfo() {
        info_ = ByteString.EMPTY;
    }

    public static final int INFO_FIELD_NUMBER = 2;
    private ByteString info_;
    /**
     * bytes info = 2;
     * @return The info.
     */
    public ByteString getInfo() {
        return info_;
    }
    /**
     * bytes info = 2;
     * @param value The info to set.
     */
    private void setInfo(ByteString value) {
        Objects.requireNonNull(value);
        info_ = value;
    }
    /**
     * bytes info = 2;
     */
    private void clearInfo() {

        info_ = getDefaultInstance().getInfo();
    }

    public static ProxyCmdProto$MipDeviceInfo parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static ProxyCmdProto$MipDeviceInfo parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ProxyCmdProto$MipDeviceInfo parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static ProxyCmdProto$MipDeviceInfo parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ProxyCmdProto$MipDeviceInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static ProxyCmdProto$MipDeviceInfo parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ProxyCmdProto$MipDeviceInfo parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static ProxyCmdProto$MipDeviceInfo parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ProxyCmdProto$MipDeviceInfo parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ProxyCmdProto$MipDeviceInfo parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ProxyCmdProto$MipDeviceInfo parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static ProxyCmdProto$MipDeviceInfo parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProxyCmdProto$MipDeviceInfo.MipDeviceInfoBuilder newBuilder() {
        return (ProxyCmdProto$MipDeviceInfo.MipDeviceInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static ProxyCmdProto$MipDeviceInfo.MipDeviceInfoBuilder newBuilder(ProxyCmdProto$MipDeviceInfo prototype) {
        return (ProxyCmdProto$MipDeviceInfo.MipDeviceInfoBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class MipDeviceInfoBuilder extends
            Builder<
                    ProxyCmdProto$MipDeviceInfo, ProxyCmdProto$MipDeviceInfo.MipDeviceInfoBuilder> implements
            MessageLiteOrBuilder {
        // Construct using com.xiaomi.mis.proxy_device.ProxyCmdProto$MipDeviceInfo.newBuilder()
        public MipDeviceInfoBuilder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * bytes info = 2;
         * @param value The info to set.
         * @return This builder for chaining.
         */
        public ProxyCmdProto$MipDeviceInfo.MipDeviceInfoBuilder setInfo(ByteString value) {
            copyOnWrite();
            ((ProxyCmdProto$MipDeviceInfo) instance).setInfo(value);
            return this;
        }
        /**
         * bytes info = 2;
         * @return This builder for chaining.
         */
        public ProxyCmdProto$MipDeviceInfo.MipDeviceInfoBuilder clearInfo() {
            copyOnWrite();
            ((ProxyCmdProto$MipDeviceInfo) instance).clearInfo();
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
                return new ProxyCmdProto$MipDeviceInfo();
            }
            case NEW_BUILDER: {
                return new ProxyCmdProto$MipDeviceInfo.MipDeviceInfoBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "info_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0002\u0002\u0001\u0000\u0000\u0000\u0002\n";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ProxyCmdProto$MipDeviceInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (ProxyCmdProto$MipDeviceInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<ProxyCmdProto$MipDeviceInfo>(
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


    private static final ProxyCmdProto$MipDeviceInfo DEFAULT_INSTANCE;
    static {
        ProxyCmdProto$MipDeviceInfo defaultInstance = new ProxyCmdProto$MipDeviceInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                ProxyCmdProto$MipDeviceInfo.class, defaultInstance);
    }

    public static ProxyCmdProto$MipDeviceInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ProxyCmdProto$MipDeviceInfo> PARSER;

    public static Parser<ProxyCmdProto$MipDeviceInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
