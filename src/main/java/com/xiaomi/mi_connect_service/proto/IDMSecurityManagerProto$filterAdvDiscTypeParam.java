package com.xiaomi.mi_connect_service.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class IDMSecurityManagerProto$filterAdvDiscTypeParam extends GeneratedMessageLite<IDMSecurityManagerProto$filterAdvDiscTypeParam, IDMSecurityManagerProto$filterAdvDiscTypeParam.Builder> implements MessageLiteOrBuilder {
    public static final int DISCTYPE_FIELD_NUMBER = 1;
    private static final IDMSecurityManagerProto$filterAdvDiscTypeParam DEFAULT_INSTANCE = new IDMSecurityManagerProto$filterAdvDiscTypeParam();
    private static volatile Parser<IDMSecurityManagerProto$filterAdvDiscTypeParam> PARSER = null;
    public static final int PID_FIELD_NUMBER = 2;
    public static final int UID_FIELD_NUMBER = 3;
    private int discType_;
    private int pid_;
    private int uid_;

    static {
        GeneratedMessageLite.registerDefaultInstance(IDMSecurityManagerProto$filterAdvDiscTypeParam.class, DEFAULT_INSTANCE);
    }

    private IDMSecurityManagerProto$filterAdvDiscTypeParam() {
    }

    public static void access$7800(IDMSecurityManagerProto$filterAdvDiscTypeParam param, int discType) {
        param.setDiscType(discType);
    }

    public static void access$7900(IDMSecurityManagerProto$filterAdvDiscTypeParam param) {
        param.clearDiscType();
    }

    public static void access$8000(IDMSecurityManagerProto$filterAdvDiscTypeParam param, int pid) {
        param.setPid(pid);
    }

    public static void access$8100(IDMSecurityManagerProto$filterAdvDiscTypeParam param) {
        param.clearPid();
    }

    public static void access$8200(IDMSecurityManagerProto$filterAdvDiscTypeParam param, int uid) {
        param.setUid(uid);
    }

    public static void access$8300(IDMSecurityManagerProto$filterAdvDiscTypeParam param) {
        param.clearUid();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<IDMSecurityManagerProto$filterAdvDiscTypeParam, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(IDMSecurityManagerProto$filterAdvDiscTypeParam.DEFAULT_INSTANCE);
        }
    }

    private void clearDiscType() {
        this.discType_ = 0;
    }

    private void clearPid() {
        this.pid_ = 0;
    }

    private void clearUid() {
        this.uid_ = 0;
    }

    public static IDMSecurityManagerProto$filterAdvDiscTypeParam getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(IDMSecurityManagerProto$filterAdvDiscTypeParam prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static IDMSecurityManagerProto$filterAdvDiscTypeParam parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IDMSecurityManagerProto$filterAdvDiscTypeParam parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static IDMSecurityManagerProto$filterAdvDiscTypeParam parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static IDMSecurityManagerProto$filterAdvDiscTypeParam parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static IDMSecurityManagerProto$filterAdvDiscTypeParam parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IDMSecurityManagerProto$filterAdvDiscTypeParam parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IDMSecurityManagerProto$filterAdvDiscTypeParam parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IDMSecurityManagerProto$filterAdvDiscTypeParam parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static IDMSecurityManagerProto$filterAdvDiscTypeParam parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static IDMSecurityManagerProto$filterAdvDiscTypeParam parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static IDMSecurityManagerProto$filterAdvDiscTypeParam parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IDMSecurityManagerProto$filterAdvDiscTypeParam parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<IDMSecurityManagerProto$filterAdvDiscTypeParam> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setDiscType(int discType) {
        this.discType_ = discType;
    }

    private void setPid(int pid) {
        this.pid_ = pid;
    }

    private void setUid(int uid) {
        this.uid_ = uid;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IDMSecurityManagerProto$filterAdvDiscTypeParam();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004", new Object[]{"discType_", "pid_", "uid_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IDMSecurityManagerProto$filterAdvDiscTypeParam> parser = PARSER;
                if (parser == null) {
                    synchronized (IDMSecurityManagerProto$filterAdvDiscTypeParam.class) {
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

    public int getDiscType() {
        return this.discType_;
    }

    public int getPid() {
        return this.pid_;
    }

    public int getUid() {
        return this.uid_;
    }
}
