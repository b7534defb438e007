package com.xiaomi.idm.compat.proto;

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

public final class IPCParam$CreateOutOfBoundInfo extends GeneratedMessageLite<IPCParam$CreateOutOfBoundInfo, IPCParam$CreateOutOfBoundInfo.Builder> implements MessageLiteOrBuilder {
    public static final int HEAD_FIELD_NUMBER = 1;
    public static final int SERVICEID_FIELD_NUMBER = 2;
    private static final IPCParam$CreateOutOfBoundInfo DEFAULT_INSTANCE;
    private static volatile Parser<IPCParam$CreateOutOfBoundInfo> PARSER;
    private IPCParam$TransHead head_;
    private String serviceId_ = "";

    static {
        IPCParam$CreateOutOfBoundInfo createOutOfBoundInfo = new IPCParam$CreateOutOfBoundInfo();
        DEFAULT_INSTANCE = createOutOfBoundInfo;
        GeneratedMessageLite.registerDefaultInstance(IPCParam$CreateOutOfBoundInfo.class, createOutOfBoundInfo);
    }

    private IPCParam$CreateOutOfBoundInfo() {
    }

    private void clearHead() {
        this.head_ = null;
    }

    private void clearServiceId() {
        this.serviceId_ = getDefaultInstance().getServiceId();
    }

    public static IPCParam$CreateOutOfBoundInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeHead(IPCParam$TransHead value) {
        value.getClass();
        IPCParam$TransHead current = this.head_;
        if (current == null || current == IPCParam$TransHead.getDefaultInstance()) {
            this.head_ = value;
        } else {
            this.head_ = IPCParam$TransHead.newBuilder(this.head_).mergeFrom(value).buildPartial();
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static IPCParam$CreateOutOfBoundInfo parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IPCParam$CreateOutOfBoundInfo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<IPCParam$CreateOutOfBoundInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setHead(IPCParam$TransHead value) {
        value.getClass();
        this.head_ = value;
    }

    private void setServiceId(String value) {
        value.getClass();
        this.serviceId_ = value;
    }

    private void setServiceIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.serviceId_ = byteString.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IPCParam$CreateOutOfBoundInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002Ȉ", new Object[]{"head_", "serviceId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IPCParam$CreateOutOfBoundInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (IPCParam$CreateOutOfBoundInfo.class) {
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

    public IPCParam$TransHead getHead() {
        IPCParam$TransHead head = this.head_;
        return head == null ? IPCParam$TransHead.getDefaultInstance() : head;
    }

    public String getServiceId() {
        return this.serviceId_;
    }

    public ByteString getServiceIdBytes() {
        return ByteString.copyFromUtf8(this.serviceId_);
    }

    public boolean hasHead() {
        return this.head_ != null;
    }

    public static Builder newBuilder(IPCParam$CreateOutOfBoundInfo info) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(info);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<IPCParam$CreateOutOfBoundInfo, Builder> implements MessageLiteOrBuilder {
        public Builder setHead(IPCParam$TransHead value) {
            copyOnWrite();
            ((IPCParam$CreateOutOfBoundInfo) this.instance).setHead(value);
            return this;
        }

        public Builder setServiceId(String value) {
            copyOnWrite();
            ((IPCParam$CreateOutOfBoundInfo) this.instance).setServiceId(value);
            return this;
        }

        public Builder() {
            super(IPCParam$CreateOutOfBoundInfo.DEFAULT_INSTANCE);
        }
    }

    public static IPCParam$CreateOutOfBoundInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static IPCParam$CreateOutOfBoundInfo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static IPCParam$CreateOutOfBoundInfo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static IPCParam$CreateOutOfBoundInfo parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static IPCParam$CreateOutOfBoundInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IPCParam$CreateOutOfBoundInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IPCParam$CreateOutOfBoundInfo parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IPCParam$CreateOutOfBoundInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static IPCParam$CreateOutOfBoundInfo parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IPCParam$CreateOutOfBoundInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
