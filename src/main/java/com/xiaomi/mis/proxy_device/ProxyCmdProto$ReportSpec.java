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

public final class ProxyCmdProto$ReportSpec extends GeneratedMessageLite<ProxyCmdProto$ReportSpec, ProxyCmdProto$ReportSpec.ReportSpecBuilder> implements MessageLiteOrBuilder {
    private static final ProxyCmdProto$ReportSpec DEFAULT_INSTANCE = new ProxyCmdProto$ReportSpec();
    public static final int SPEC_FIELD_NUMBER = 1;
    private static volatile Parser<ProxyCmdProto$ReportSpec> PARSER;
    private String spec_ = "";

    public static final class ReportSpecBuilder extends GeneratedMessageLite.Builder<ProxyCmdProto$ReportSpec, ReportSpecBuilder> implements MessageLiteOrBuilder {
        public ReportSpecBuilder() {
            super(ProxyCmdProto$ReportSpec.DEFAULT_INSTANCE);
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ProxyCmdProto$ReportSpec.class, DEFAULT_INSTANCE);
    }

    private ProxyCmdProto$ReportSpec() {
    }

    public static void access$8800(ProxyCmdProto$ReportSpec message, String value) {
        message.setSpec(value);
    }

    public static void access$8900(ProxyCmdProto$ReportSpec message) {
        message.clearSpec();
    }

    public static void access$9000(ProxyCmdProto$ReportSpec message, ByteString value) {
        message.setSpecBytes(value);
    }

    public String getSpec() {
        return this.spec_;
    }

    public ByteString getSpecBytes() {
        return ByteString.copyFromUtf8(this.spec_);
    }

    private void setSpec(String value) {
        value.getClass();
        this.spec_ = value;
    }

    private void clearSpec() {
        this.spec_ = getDefaultInstance().getSpec();
    }

    private void setSpecBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.spec_ = value.toStringUtf8();
    }

    public static ProxyCmdProto$ReportSpec getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ReportSpecBuilder newBuilder() {
        return (ReportSpecBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ReportSpecBuilder newBuilder(ProxyCmdProto$ReportSpec prototype) {
        return (ReportSpecBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<ProxyCmdProto$ReportSpec> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static ProxyCmdProto$ReportSpec parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProxyCmdProto$ReportSpec parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProxyCmdProto$ReportSpec parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProxyCmdProto$ReportSpec parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProxyCmdProto$ReportSpec parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProxyCmdProto$ReportSpec parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProxyCmdProto$ReportSpec parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ProxyCmdProto$ReportSpec parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProxyCmdProto$ReportSpec parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProxyCmdProto$ReportSpec parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProxyCmdProto$ReportSpec parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProxyCmdProto$ReportSpec parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        Parser<ProxyCmdProto$ReportSpec> parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProxyCmdProto$ReportSpec();
            case NEW_BUILDER:
                return new ReportSpecBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001Ȉ", new Object[]{"spec_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                parser = PARSER;
                if (parser == null) {
                    synchronized (ProxyCmdProto$ReportSpec.class) {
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
