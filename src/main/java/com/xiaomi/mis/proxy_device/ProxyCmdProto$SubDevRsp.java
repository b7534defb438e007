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


public final class ProxyCmdProto$SubDevRsp extends GeneratedMessageLite<ProxyCmdProto$SubDevRsp, ProxyCmdProto$SubDevRsp.SubDevRspBuilder> implements MessageLiteOrBuilder {
    private static final ProxyCmdProto$SubDevRsp DEFAULT_INSTANCE = new ProxyCmdProto$SubDevRsp();
    private static volatile Parser<ProxyCmdProto$SubDevRsp> PARSER = null;
    public static final int STATUS_FIELD_NUMBER = 1;
    private int status_ = 0;

    public static final class SubDevRspBuilder extends GeneratedMessageLite.Builder<ProxyCmdProto$SubDevRsp, SubDevRspBuilder> implements MessageLiteOrBuilder {
        public SubDevRspBuilder() {
            super(ProxyCmdProto$SubDevRsp.DEFAULT_INSTANCE);
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ProxyCmdProto$SubDevRsp.class, DEFAULT_INSTANCE);
    }

    private ProxyCmdProto$SubDevRsp() {
    }

    public static void access$7600(ProxyCmdProto$SubDevRsp message, int value) {
        message.setStatusValue(value);
    }

    public static void access$7700(ProxyCmdProto$SubDevRsp message, ProxyCmdProto$Status value) {
        message.setStatus(value);
    }

    public static void access$7800(ProxyCmdProto$SubDevRsp message) {
        message.clearStatus();
    }

    public int getStatusValue() {
        return this.status_;
    }

    private void setStatusValue(int value) {
        this.status_ = value;
    }

    public ProxyCmdProto$Status getStatus() {
        ProxyCmdProto$Status result = ProxyCmdProto$Status.forNumber(this.status_);
        return result == null ? ProxyCmdProto$Status.UNRECOGNIZED : result;
    }

    private void setStatus(ProxyCmdProto$Status value) {
        this.status_ = value.getNumber();
    }

    private void clearStatus() {
        this.status_ = 0;
    }

    public static ProxyCmdProto$SubDevRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SubDevRspBuilder newBuilder() {
        return (SubDevRspBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SubDevRspBuilder newBuilder(ProxyCmdProto$SubDevRsp prototype) {
        return (SubDevRspBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<ProxyCmdProto$SubDevRsp> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static ProxyCmdProto$SubDevRsp parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProxyCmdProto$SubDevRsp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProxyCmdProto$SubDevRsp parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProxyCmdProto$SubDevRsp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProxyCmdProto$SubDevRsp parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProxyCmdProto$SubDevRsp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProxyCmdProto$SubDevRsp parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ProxyCmdProto$SubDevRsp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProxyCmdProto$SubDevRsp parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProxyCmdProto$SubDevRsp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProxyCmdProto$SubDevRsp parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProxyCmdProto$SubDevRsp parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        Parser<ProxyCmdProto$SubDevRsp> parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProxyCmdProto$SubDevRsp();
            case NEW_BUILDER:
                return new SubDevRspBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f", new Object[]{"status_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                parser = PARSER;
                if (parser == null) {
                    synchronized (ProxyCmdProto$SubDevRsp.class) {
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
