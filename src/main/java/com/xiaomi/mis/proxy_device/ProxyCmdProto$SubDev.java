package com.xiaomi.mis.proxy_device;

import com.google.protobuf.AbstractMessageLite;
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
import java.util.List;

public final class ProxyCmdProto$SubDev extends GeneratedMessageLite<ProxyCmdProto$SubDev, ProxyCmdProto$SubDev.SubDevBuilder> implements MessageLiteOrBuilder {
    private static final ProxyCmdProto$SubDev DEFAULT_INSTANCE = new ProxyCmdProto$SubDev();
    public static final int DEVTYPE_FIELD_NUMBER = 1;
    private static volatile Parser<ProxyCmdProto$SubDev> PARSER;
    private Internal.ProtobufList<String> devType_ = GeneratedMessageLite.emptyProtobufList();

    public static final class SubDevBuilder extends GeneratedMessageLite.Builder<ProxyCmdProto$SubDev, SubDevBuilder> implements MessageLiteOrBuilder {
        public SubDevBuilder() {
            super(ProxyCmdProto$SubDev.DEFAULT_INSTANCE);
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ProxyCmdProto$SubDev.class, DEFAULT_INSTANCE);
    }

    private ProxyCmdProto$SubDev() {
    }

    public static void access$6900(ProxyCmdProto$SubDev message, int index, String value) {
        message.setDevType(index, value);
    }

    public static void access$7000(ProxyCmdProto$SubDev message, String value) {
        message.addDevType(value);
    }

    public static void access$7100(ProxyCmdProto$SubDev message, Iterable values) {
        message.addAllDevType(values);
    }

    public static void access$7200(ProxyCmdProto$SubDev message) {
        message.clearDevType();
    }

    public static void access$7300(ProxyCmdProto$SubDev message, ByteString value) {
        message.addDevTypeBytes(value);
    }

    public List<String> getDevTypeList() {
        return this.devType_;
    }

    public int getDevTypeCount() {
        return this.devType_.size();
    }

    public String getDevType(int index) {
        return this.devType_.get(index);
    }

    public ByteString getDevTypeBytes(int index) {
        return ByteString.copyFromUtf8(this.devType_.get(index));
    }

    private void ensureDevTypeIsMutable() {
        Internal.ProtobufList<String> tmp = this.devType_;
        if (!tmp.isModifiable()) {
            this.devType_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setDevType(int index, String value) {
        value.getClass();
        ensureDevTypeIsMutable();
        this.devType_.set(index, value);
    }

    private void addDevType(String value) {
        value.getClass();
        ensureDevTypeIsMutable();
        this.devType_.add(value);
    }

    private void addAllDevType(Iterable<String> values) {
        ensureDevTypeIsMutable();
        AbstractMessageLite.addAll(values, this.devType_);
    }

    private void clearDevType() {
        this.devType_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void addDevTypeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        ensureDevTypeIsMutable();
        this.devType_.add(value.toStringUtf8());
    }

    public static ProxyCmdProto$SubDev getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SubDevBuilder newBuilder() {
        return (SubDevBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SubDevBuilder newBuilder(ProxyCmdProto$SubDev prototype) {
        return (SubDevBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<ProxyCmdProto$SubDev> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static ProxyCmdProto$SubDev parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProxyCmdProto$SubDev parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProxyCmdProto$SubDev parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProxyCmdProto$SubDev parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProxyCmdProto$SubDev parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProxyCmdProto$SubDev parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProxyCmdProto$SubDev parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ProxyCmdProto$SubDev parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProxyCmdProto$SubDev parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProxyCmdProto$SubDev parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProxyCmdProto$SubDev parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProxyCmdProto$SubDev parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        Parser<ProxyCmdProto$SubDev> parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProxyCmdProto$SubDev();
            case NEW_BUILDER:
                return new SubDevBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001Ț", new Object[]{"devType_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                parser = PARSER;
                if (parser == null) {
                    synchronized (ProxyCmdProto$SubDev.class) {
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
