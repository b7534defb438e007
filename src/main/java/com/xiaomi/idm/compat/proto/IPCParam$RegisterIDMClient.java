package com.xiaomi.idm.compat.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class IPCParam$RegisterIDMClient extends GeneratedMessageLite<IPCParam$RegisterIDMClient, IPCParam$RegisterIDMClient.Builder> implements MessageLiteOrBuilder {
    public static final int IDENTIFY_FIELD_NUMBER = 1;
    private static volatile Parser<IPCParam$RegisterIDMClient> PARSER = null;
    public static final int SDKVERSION_FIELD_NUMBER = 15;
    private static final IPCParam$RegisterIDMClient DEFAULT_INSTANCE = new IPCParam$RegisterIDMClient();
    private IPCParam$IdentifyParam identify_;
    private int sdkVersion_;

    public static final class Builder extends GeneratedMessageLite.Builder<IPCParam$RegisterIDMClient, IPCParam$RegisterIDMClient.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(IPCParam$RegisterIDMClient.DEFAULT_INSTANCE);
        }

        public IPCParam$RegisterIDMClient.Builder setSdkVersion(int value) {
            copyOnWrite();
            ((IPCParam$RegisterIDMClient) this.instance).setSdkVersion(value);
            return this;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(IPCParam$RegisterIDMClient.class, DEFAULT_INSTANCE);
    }

    private IPCParam$RegisterIDMClient() {
    }

    private void clearIdentify() {
        this.identify_ = null;
    }

    private void clearSdkVersion() {
        this.sdkVersion_ = 0;
    }

    public static IPCParam$RegisterIDMClient getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeIdentify(IPCParam$IdentifyParam identify) {
        identify.getClass();
        IPCParam$IdentifyParam currentIdentify = this.identify_;
        if (currentIdentify == null || currentIdentify == IPCParam$IdentifyParam.getDefaultInstance()) {
            this.identify_ = identify;
        } else {
            this.identify_ = IPCParam$IdentifyParam.newBuilder(this.identify_).mergeFrom(identify).buildPartial();
        }
    }

    public static IPCParam$RegisterIDMClient.Builder newBuilder() {
        return (IPCParam$RegisterIDMClient.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static IPCParam$RegisterIDMClient parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IPCParam$RegisterIDMClient parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<IPCParam$RegisterIDMClient> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setIdentify(IPCParam$IdentifyParam identify) {
        identify.getClass();
        this.identify_ = identify;
    }

    private void setSdkVersion(int value) {
        this.sdkVersion_ = value;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IPCParam$RegisterIDMClient();
            case NEW_BUILDER:
                return new IPCParam$RegisterIDMClient.Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"identify_", "sdkVersion_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u000f\u0002\u0000\u0000\u0000\u0001\t\u000f\u0004", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IPCParam$RegisterIDMClient> parser = PARSER;
                if (parser == null) {
                    synchronized (IPCParam$RegisterIDMClient.class) {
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

    public IPCParam$IdentifyParam getIdentify() {
        IPCParam$IdentifyParam identify = this.identify_;
        return identify == null ? IPCParam$IdentifyParam.getDefaultInstance() : identify;
    }

    public int getSdkVersion() {
        return this.sdkVersion_;
    }

    public boolean hasIdentify() {
        return this.identify_ != null;
    }

    public static IPCParam$RegisterIDMClient.Builder newBuilder(IPCParam$RegisterIDMClient prototype) {
        return (IPCParam$RegisterIDMClient.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static IPCParam$RegisterIDMClient parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static IPCParam$RegisterIDMClient parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static IPCParam$RegisterIDMClient parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static IPCParam$RegisterIDMClient parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static IPCParam$RegisterIDMClient parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IPCParam$RegisterIDMClient parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IPCParam$RegisterIDMClient parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IPCParam$RegisterIDMClient parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static IPCParam$RegisterIDMClient parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IPCParam$RegisterIDMClient parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
