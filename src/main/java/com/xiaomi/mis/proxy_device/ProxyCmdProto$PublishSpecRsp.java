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

public final class ProxyCmdProto$PublishSpecRsp extends GeneratedMessageLite<ProxyCmdProto$PublishSpecRsp, ProxyCmdProto$PublishSpecRsp.Builder> implements MessageLiteOrBuilder {
    private static final ProxyCmdProto$PublishSpecRsp DEFAULT_INSTANCE;
    private static volatile Parser<ProxyCmdProto$PublishSpecRsp> PARSER;
    public static final int SPEC_FIELD_NUMBER = 1;
    private String spec_;

    private ProxyCmdProto$PublishSpecRsp() {
        this.spec_ = "";
    }

    private void clearSpec() {
        this.spec_ = getDefaultInstance().getSpec();
    }

    public static ProxyCmdProto$PublishSpecRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProxyCmdProto$PublishSpecRsp parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ProxyCmdProto$PublishSpecRsp parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<ProxyCmdProto$PublishSpecRsp> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setSpec(String value) {
        Objects.requireNonNull(value);
        this.spec_ = value;
    }

    private void setSpecBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.spec_ = value.toStringUtf8();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Parser<ProxyCmdProto$PublishSpecRsp> parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProxyCmdProto$PublishSpecRsp();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"spec_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ProxyCmdProto$PublishSpecRsp> parser2 = PARSER;
                if (parser2 != null) {
                    return parser2;
                }
                synchronized (ProxyCmdProto$PublishSpecRsp.class) {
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

    public String getSpec() {
        return this.spec_;
    }

    public ByteString getSpecBytes() {
        return ByteString.copyFromUtf8(this.spec_);
    }

    static {
        ProxyCmdProto$PublishSpecRsp proxyCmdProto$PublishSpecRsp = new ProxyCmdProto$PublishSpecRsp();
        DEFAULT_INSTANCE = proxyCmdProto$PublishSpecRsp;
        GeneratedMessageLite.registerDefaultInstance(ProxyCmdProto$PublishSpecRsp.class, proxyCmdProto$PublishSpecRsp);
    }

    public static Builder newBuilder(ProxyCmdProto$PublishSpecRsp prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ProxyCmdProto$PublishSpecRsp, ProxyCmdProto$PublishSpecRsp.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(ProxyCmdProto$PublishSpecRsp.DEFAULT_INSTANCE);
        }
    }

    public static ProxyCmdProto$PublishSpecRsp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProxyCmdProto$PublishSpecRsp parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProxyCmdProto$PublishSpecRsp parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProxyCmdProto$PublishSpecRsp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProxyCmdProto$PublishSpecRsp parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProxyCmdProto$PublishSpecRsp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProxyCmdProto$PublishSpecRsp parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProxyCmdProto$PublishSpecRsp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProxyCmdProto$PublishSpecRsp parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProxyCmdProto$PublishSpecRsp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
