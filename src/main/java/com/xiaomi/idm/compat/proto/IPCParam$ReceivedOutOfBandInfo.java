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

public final class IPCParam$ReceivedOutOfBandInfo extends GeneratedMessageLite<IPCParam$ReceivedOutOfBandInfo, IPCParam$ReceivedOutOfBandInfo.ReceivedOutOfBandInfoBuilder> implements MessageLiteOrBuilder {
    public static final int HEAD_FIELD_NUMBER = 1;
    public static final int OOBINFO_FIELD_NUMBER = 3;
    private static volatile Parser<IPCParam$ReceivedOutOfBandInfo> PARSER = null;
    public static final int SERVICETYPE_FIELD_NUMBER = 2;
    private static final IPCParam$ReceivedOutOfBandInfo DEFAULT_INSTANCE = new IPCParam$ReceivedOutOfBandInfo();
    private IPCParam$TransHead head_;
    private String serviceType_ = "";
    private String oobInfo_ = "";

    public static final class ReceivedOutOfBandInfoBuilder extends GeneratedMessageLite.Builder<IPCParam$ReceivedOutOfBandInfo, IPCParam$ReceivedOutOfBandInfo.ReceivedOutOfBandInfoBuilder> implements MessageLiteOrBuilder {
        public ReceivedOutOfBandInfoBuilder() {
            super(IPCParam$ReceivedOutOfBandInfo.DEFAULT_INSTANCE);
        }

        public IPCParam$ReceivedOutOfBandInfo.ReceivedOutOfBandInfoBuilder setOobInfo(String value) {
            copyOnWrite();
            ((IPCParam$ReceivedOutOfBandInfo) this.instance).setOobInfo(value);
            return this;
        }

        public IPCParam$ReceivedOutOfBandInfo.ReceivedOutOfBandInfoBuilder setServiceType(String value) {
            copyOnWrite();
            ((IPCParam$ReceivedOutOfBandInfo) this.instance).setServiceType(value);
            return this;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(IPCParam$ReceivedOutOfBandInfo.class, DEFAULT_INSTANCE);
    }

    private IPCParam$ReceivedOutOfBandInfo() {
    }

    private void clearHead() {
        this.head_ = null;
    }

    private void clearOobInfo() {
        this.oobInfo_ = getDefaultInstance().getOobInfo();
    }

    private void clearServiceType() {
        this.serviceType_ = getDefaultInstance().getServiceType();
    }

    public static IPCParam$ReceivedOutOfBandInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeHead(IPCParam$TransHead head) {
        head.getClass();
        IPCParam$TransHead currentHead = this.head_;
        if (currentHead == null || currentHead == IPCParam$TransHead.getDefaultInstance()) {
            this.head_ = head;
        } else {
            this.head_ = IPCParam$TransHead.newBuilder(this.head_).mergeFrom(head).buildPartial();
        }
    }

    public static IPCParam$ReceivedOutOfBandInfo.ReceivedOutOfBandInfoBuilder newBuilder() {
        return (IPCParam$ReceivedOutOfBandInfo.ReceivedOutOfBandInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static IPCParam$ReceivedOutOfBandInfo parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IPCParam$ReceivedOutOfBandInfo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<IPCParam$ReceivedOutOfBandInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setHead(IPCParam$TransHead head) {
        head.getClass();
        this.head_ = head;
    }

    private void setOobInfo(String value) {
        value.getClass();
        this.oobInfo_ = value;
    }

    private void setOobInfoBytes(ByteString byteString) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.oobInfo_ = byteString.toStringUtf8();
    }

    private void setServiceType(String value) {
        value.getClass();
        this.serviceType_ = value;
    }

    private void setServiceTypeBytes(ByteString byteString) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.serviceType_ = byteString.toStringUtf8();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IPCParam$ReceivedOutOfBandInfo();
            case NEW_BUILDER:
                return new IPCParam$ReceivedOutOfBandInfo.ReceivedOutOfBandInfoBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"head_", "serviceType_", "oobInfo_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\u0208\u0003\u0208", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IPCParam$ReceivedOutOfBandInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (IPCParam$ReceivedOutOfBandInfo.class) {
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

    public String getOobInfo() {
        return this.oobInfo_;
    }

    public ByteString getOobInfoBytes() {
        return ByteString.copyFromUtf8(this.oobInfo_);
    }

    public String getServiceType() {
        return this.serviceType_;
    }

    public ByteString getServiceTypeBytes() {
        return ByteString.copyFromUtf8(this.serviceType_);
    }

    public boolean hasHead() {
        return this.head_ != null;
    }

    public static IPCParam$ReceivedOutOfBandInfo.ReceivedOutOfBandInfoBuilder newBuilder(IPCParam$ReceivedOutOfBandInfo prototype) {
        return (IPCParam$ReceivedOutOfBandInfo.ReceivedOutOfBandInfoBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static IPCParam$ReceivedOutOfBandInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static IPCParam$ReceivedOutOfBandInfo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static IPCParam$ReceivedOutOfBandInfo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static IPCParam$ReceivedOutOfBandInfo parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static IPCParam$ReceivedOutOfBandInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IPCParam$ReceivedOutOfBandInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IPCParam$ReceivedOutOfBandInfo parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IPCParam$ReceivedOutOfBandInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static IPCParam$ReceivedOutOfBandInfo parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IPCParam$ReceivedOutOfBandInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
