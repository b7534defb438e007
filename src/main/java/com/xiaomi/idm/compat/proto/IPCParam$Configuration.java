package com.xiaomi.idm.compat.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class IPCParam$Configuration extends GeneratedMessageLite<IPCParam$Configuration, IPCParam$Configuration.ConfigurationBuilder> implements MessageLiteOrBuilder {
    private static final IPCParam$Configuration DEFAULT_INSTANCE;
    public static final int PROTOBYTES_FIELD_NUMBER = 2;
    private static volatile Parser<IPCParam$Configuration> PARSER = null;
    public static final int TYPE_FIELD_NUMBER = 1;
    private ByteString protoBytes_ = ByteString.EMPTY;
    private int type_;

    private IPCParam$Configuration() {
    }

    private void clearProtoBytes() {
        this.protoBytes_ = getDefaultInstance().getProtoBytes();
    }

    private void clearType() {
        this.type_ = 0;
    }

    public static IPCParam$Configuration getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigurationBuilder newBuilder() {
        return (ConfigurationBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static IPCParam$Configuration parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static IPCParam$Configuration parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static Parser<IPCParam$Configuration> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setProtoBytes(ByteString byteString) {
        byteString.getClass();
        this.protoBytes_ = byteString;
    }

    private void setType(ConfigurationType configurationType) {
        this.type_ = configurationType.getNumber();
    }

    private void setTypeValue(int i) {
        this.type_ = i;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new IPCParam$Configuration();
            case NEW_BUILDER:
                return new ConfigurationBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\n", new Object[]{"type_", "protoBytes_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<IPCParam$Configuration> parser = PARSER;
                if (parser == null) {
                    synchronized (IPCParam$Configuration.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public ByteString getProtoBytes() {
        return this.protoBytes_;
    }

    public ConfigurationType getType() {
        ConfigurationType forNumber = ConfigurationType.forNumber(this.type_);
        return forNumber == null ? ConfigurationType.UNRECOGNIZED : forNumber;
    }

    public int getTypeValue() {
        return this.type_;
    }

    public static ConfigurationBuilder newBuilder(IPCParam$Configuration iPCParam$Configuration) {
        return (ConfigurationBuilder) DEFAULT_INSTANCE.createBuilder(iPCParam$Configuration);
    }

    public static IPCParam$Configuration parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IPCParam$Configuration parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static final class ConfigurationBuilder extends GeneratedMessageLite.Builder<IPCParam$Configuration, ConfigurationBuilder> implements MessageLiteOrBuilder {
        public ConfigurationBuilder() {
            super(IPCParam$Configuration.DEFAULT_INSTANCE);
        }
    }

    static {
        IPCParam$Configuration iPCParam$Configuration = new IPCParam$Configuration();
        DEFAULT_INSTANCE = iPCParam$Configuration;
        GeneratedMessageLite.registerDefaultInstance(IPCParam$Configuration.class, iPCParam$Configuration);
    }

    public static IPCParam$Configuration parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static IPCParam$Configuration parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public enum ConfigurationType implements Internal.EnumLite {
        SEND_BLOCK(0),
        UNRECOGNIZED(-1);

        public static final Internal.EnumLiteMap<ConfigurationType> internalValueMap = new Internal.EnumLiteMap<ConfigurationType>() {
            @Override
            public ConfigurationType findValueByNumber(int i) {
                return ConfigurationType.forNumber(i);
            }
        };
        public final int number;

        ConfigurationType(int i) {
            this.number = i;
        }

        public static ConfigurationType forNumber(int i) {
            if (i != 0) {
                return null;
            }
            return SEND_BLOCK;
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.number;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    public static IPCParam$Configuration parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static IPCParam$Configuration parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IPCParam$Configuration parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static IPCParam$Configuration parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static IPCParam$Configuration parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static IPCParam$Configuration parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }
}
