package com.xiaomi.mis.proxy_device;

import com.google.protobuf.AbstractMessageLite;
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

public final class ProxyCmdProto$NotifyDeviceChanged extends GeneratedMessageLite<ProxyCmdProto$NotifyDeviceChanged, ProxyCmdProto$NotifyDeviceChanged.Builder> implements MessageLiteOrBuilder {
    public static final int DEVICEJSON_FIELD_NUMBER = 1;
    private static final ProxyCmdProto$NotifyDeviceChanged DEFAULT_INSTANCE;
    private static volatile Parser<ProxyCmdProto$NotifyDeviceChanged> PARSER;
    private String deviceJson_;

    private ProxyCmdProto$NotifyDeviceChanged() {
        this.deviceJson_ = "";
    }

    private void clearDeviceJson() {
        this.deviceJson_ = getDefaultInstance().getDeviceJson();
    }

    public static ProxyCmdProto$NotifyDeviceChanged getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProxyCmdProto$NotifyDeviceChanged parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ProxyCmdProto$NotifyDeviceChanged parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<ProxyCmdProto$NotifyDeviceChanged> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setDeviceJson(String value) {
        Objects.requireNonNull(value);
        this.deviceJson_ = value;
    }

    private void setDeviceJsonBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.deviceJson_ = value.toStringUtf8();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Parser<ProxyCmdProto$NotifyDeviceChanged> parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProxyCmdProto$NotifyDeviceChanged();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"deviceJson_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ProxyCmdProto$NotifyDeviceChanged> parser2 = PARSER;
                if (parser2 != null) {
                    return parser2;
                }
                synchronized (ProxyCmdProto$NotifyDeviceChanged.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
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

    public String getDeviceJson() {
        return this.deviceJson_;
    }

    public ByteString getDeviceJsonBytes() {
        return ByteString.copyFromUtf8(this.deviceJson_);
    }

    static {
        ProxyCmdProto$NotifyDeviceChanged proxyCmdProto$NotifyDeviceChanged = new ProxyCmdProto$NotifyDeviceChanged();
        DEFAULT_INSTANCE = proxyCmdProto$NotifyDeviceChanged;
        GeneratedMessageLite.registerDefaultInstance(ProxyCmdProto$NotifyDeviceChanged.class, proxyCmdProto$NotifyDeviceChanged);
    }

    public static Builder newBuilder(ProxyCmdProto$NotifyDeviceChanged prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ProxyCmdProto$NotifyDeviceChanged, ProxyCmdProto$NotifyDeviceChanged.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(ProxyCmdProto$NotifyDeviceChanged.DEFAULT_INSTANCE);
        }
    }

    public static ProxyCmdProto$NotifyDeviceChanged parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProxyCmdProto$NotifyDeviceChanged parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProxyCmdProto$NotifyDeviceChanged parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProxyCmdProto$NotifyDeviceChanged parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProxyCmdProto$NotifyDeviceChanged parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProxyCmdProto$NotifyDeviceChanged parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProxyCmdProto$NotifyDeviceChanged parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProxyCmdProto$NotifyDeviceChanged parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProxyCmdProto$NotifyDeviceChanged parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProxyCmdProto$NotifyDeviceChanged parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
