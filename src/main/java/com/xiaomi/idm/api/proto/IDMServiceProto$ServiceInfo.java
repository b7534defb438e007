package com.xiaomi.idm.api.proto;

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

public final class IDMServiceProto$ServiceInfo extends GeneratedMessageLite<IDMServiceProto$ServiceInfo, IDMServiceProto$ServiceInfo.ServiceInfoBuilder> implements MessageLiteOrBuilder {
    public static final int APPID_FIELD_NUMBER = 2;
    public static final int SERVICETYPE_FIELD_NUMBER = 1;
    private static final IDMServiceProto$ServiceInfo DEFAULT_INSTANCE = new IDMServiceProto$ServiceInfo();
    private static volatile Parser<IDMServiceProto$ServiceInfo> PARSER;
    private int appId_;
    private String serviceType_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(IDMServiceProto$ServiceInfo.class, DEFAULT_INSTANCE);
    }

    private IDMServiceProto$ServiceInfo() {
    }

    private void clearAppId() {
        this.appId_ = 0;
    }

    private void clearServiceType() {
        this.serviceType_ = getDefaultInstance().getServiceType();
    }

    public static IDMServiceProto$ServiceInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ServiceInfoBuilder newBuilder() {
        return (ServiceInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class ServiceInfoBuilder extends GeneratedMessageLite.Builder<IDMServiceProto$ServiceInfo, ServiceInfoBuilder> implements MessageLiteOrBuilder {
        public ServiceInfoBuilder() {
            super(IDMServiceProto$ServiceInfo.DEFAULT_INSTANCE);
        }
    }

    public static IDMServiceProto$ServiceInfo parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (IDMServiceProto$ServiceInfo) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static IDMServiceProto$ServiceInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (IDMServiceProto$ServiceInfo) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IDMServiceProto$ServiceInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (IDMServiceProto$ServiceInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IDMServiceProto$ServiceInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (IDMServiceProto$ServiceInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IDMServiceProto$ServiceInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (IDMServiceProto$ServiceInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IDMServiceProto$ServiceInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (IDMServiceProto$ServiceInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IDMServiceProto$ServiceInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (IDMServiceProto$ServiceInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IDMServiceProto$ServiceInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (IDMServiceProto$ServiceInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IDMServiceProto$ServiceInfo parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (IDMServiceProto$ServiceInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IDMServiceProto$ServiceInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (IDMServiceProto$ServiceInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IDMServiceProto$ServiceInfo parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (IDMServiceProto$ServiceInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IDMServiceProto$ServiceInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (IDMServiceProto$ServiceInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<IDMServiceProto$ServiceInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static ServiceInfoBuilder newBuilder(IDMServiceProto$ServiceInfo prototype) {
        return (ServiceInfoBuilder) ((ServiceInfoBuilder) DEFAULT_INSTANCE.createBuilder(prototype));
    }

    public String getServiceType() {
        return this.serviceType_;
    }

    public ByteString getServiceTypeBytes() {
        return ByteString.copyFromUtf8(this.serviceType_);
    }

    private void setServiceType(String value) {
        if (value != null) {
            this.serviceType_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setServiceTypeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.serviceType_ = value.toStringUtf8();
    }

    public int getAppId() {
        return this.appId_;
    }

    private void setAppId(int value) {
        this.appId_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IDMServiceProto$ServiceInfo();
            case NEW_BUILDER:
                return new ServiceInfoBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\u0004", new Object[]{"serviceType_", "appId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IDMServiceProto$ServiceInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (IDMServiceProto$ServiceInfo.class) {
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
}
