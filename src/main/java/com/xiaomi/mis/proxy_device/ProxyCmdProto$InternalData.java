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

public final class ProxyCmdProto$InternalData extends
        GeneratedMessageLite<
                ProxyCmdProto$InternalData, ProxyCmdProto$InternalData.InternalDataBuilder> implements
        MessageLiteOrBuilder {
    private ProxyCmdProto$InternalData() {
        data_ = ByteString.EMPTY;
    }

    public static final int TYPE_FIELD_NUMBER = 1;
    private int type_;
    /**
     * MessageType type = 1;
     * @return The enum numeric value on the wire for type.
     */
    public int getTypeValue() {
        return type_;
    }
    /**
     * MessageType type = 1;
     * @return The type.
     */
    public ProxyCmdProto$MessageType getType() {
        ProxyCmdProto$MessageType result = ProxyCmdProto$MessageType.forNumber(type_);
        return result == null ? ProxyCmdProto$MessageType.UNRECOGNIZED : result;
    }
    /**
     * MessageType type = 1;
     * @param value The enum numeric value on the wire for type to set.
     */
    private void setTypeValue(int value) {
            type_ = value;
    }
    /**
     * MessageType type = 1;
     * @param value The type to set.
     */
    private void setType(ProxyCmdProto$MessageType value) {
        type_ = value.getNumber();

    }
    /**
     * MessageType type = 1;
     */
    private void clearType() {

        type_ = 0;
    }

    public static final int DATA_FIELD_NUMBER = 2;
    private ByteString data_;
    /**
     * bytes data = 2;
     * @return The data.
     */
    public ByteString getData() {
        return data_;
    }
    /**
     * bytes data = 2;
     * @param value The data to set.
     */
    private void setData(ByteString value) {
        Objects.requireNonNull(value);
        data_ = value;
    }
    /**
     * bytes data = 2;
     */
    private void clearData() {

        data_ = getDefaultInstance().getData();
    }

    public static ProxyCmdProto$InternalData parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static ProxyCmdProto$InternalData parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ProxyCmdProto$InternalData parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static ProxyCmdProto$InternalData parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ProxyCmdProto$InternalData parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static ProxyCmdProto$InternalData parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ProxyCmdProto$InternalData parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static ProxyCmdProto$InternalData parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ProxyCmdProto$InternalData parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ProxyCmdProto$InternalData parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ProxyCmdProto$InternalData parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static ProxyCmdProto$InternalData parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProxyCmdProto$InternalData.InternalDataBuilder newBuilder() {
        return (ProxyCmdProto$InternalData.InternalDataBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static ProxyCmdProto$InternalData.InternalDataBuilder newBuilder(ProxyCmdProto$InternalData prototype) {
        return (ProxyCmdProto$InternalData.InternalDataBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class InternalDataBuilder extends
            Builder<
                    ProxyCmdProto$InternalData, ProxyCmdProto$InternalData.InternalDataBuilder> implements
            MessageLiteOrBuilder {
        // Construct using com.xiaomi.mis.proxy_device.ProxyCmdProto$InternalData.newBuilder()
        public InternalDataBuilder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * MessageType type = 1;
         * @param value The enum numeric value on the wire for type to set.
         * @return This builder for chaining.
         */
        public ProxyCmdProto$InternalData.InternalDataBuilder setTypeValue(int value) {
            copyOnWrite();
            ((ProxyCmdProto$InternalData) instance).setTypeValue(value);
            return this;
        }
        /**
         * MessageType type = 1;
         * @param value The type to set.
         * @return This builder for chaining.
         */
        public ProxyCmdProto$InternalData.InternalDataBuilder setType(ProxyCmdProto$MessageType value) {
            copyOnWrite();
            ((ProxyCmdProto$InternalData) instance).setType(value);
            return this;
        }
        /**
         * MessageType type = 1;
         * @return This builder for chaining.
         */
        public ProxyCmdProto$InternalData.InternalDataBuilder clearType() {
            copyOnWrite();
            ((ProxyCmdProto$InternalData) instance).clearType();
            return this;
        }

        /**
         * bytes data = 2;
         * @param value The data to set.
         * @return This builder for chaining.
         */
        public ProxyCmdProto$InternalData.InternalDataBuilder setData(ByteString value) {
            copyOnWrite();
            ((ProxyCmdProto$InternalData) instance).setData(value);
            return this;
        }
        /**
         * bytes data = 2;
         * @return This builder for chaining.
         */
        public ProxyCmdProto$InternalData.InternalDataBuilder clearData() {
            copyOnWrite();
            ((ProxyCmdProto$InternalData) instance).clearData();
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
                return new ProxyCmdProto$InternalData();
            }
            case NEW_BUILDER: {
                return new ProxyCmdProto$InternalData.InternalDataBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "type_",
                        "data_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002" +
                                "\n";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ProxyCmdProto$InternalData> parser = PARSER;
                if (parser == null) {
                    synchronized (ProxyCmdProto$InternalData.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<ProxyCmdProto$InternalData>(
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


    private static final ProxyCmdProto$InternalData DEFAULT_INSTANCE;
    static {
        ProxyCmdProto$InternalData defaultInstance = new ProxyCmdProto$InternalData();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                ProxyCmdProto$InternalData.class, defaultInstance);
    }

    public static ProxyCmdProto$InternalData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ProxyCmdProto$InternalData> PARSER;

    public static Parser<ProxyCmdProto$InternalData> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
