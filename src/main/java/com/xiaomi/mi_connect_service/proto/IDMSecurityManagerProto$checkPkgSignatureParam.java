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

public final class IDMSecurityManagerProto$checkPkgSignatureParam extends GeneratedMessageLite<IDMSecurityManagerProto$checkPkgSignatureParam, IDMSecurityManagerProto$checkPkgSignatureParam.CheckPkgSignatureParamBuilder> implements MessageLiteOrBuilder {

    private static final IDMSecurityManagerProto$checkPkgSignatureParam DEFAULT_INSTANCE = new IDMSecurityManagerProto$checkPkgSignatureParam();

    public static final int PID_FIELD_NUMBER = 1;

    private static volatile Parser<IDMSecurityManagerProto$checkPkgSignatureParam> PARSER;

    public static final int UID_FIELD_NUMBER = 2;

    private int pid_;

    private int uid_;

    static {
        GeneratedMessageLite.registerDefaultInstance(IDMSecurityManagerProto$checkPkgSignatureParam.class, DEFAULT_INSTANCE);
    }

    private IDMSecurityManagerProto$checkPkgSignatureParam() {
    }

    private void clearPid() {
        this.pid_ = 0;
    }

    private void clearUid() {
        this.uid_ = 0;
    }

    public static IDMSecurityManagerProto$checkPkgSignatureParam getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CheckPkgSignatureParamBuilder newBuilder() {
        return (CheckPkgSignatureParamBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static IDMSecurityManagerProto$checkPkgSignatureParam parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IDMSecurityManagerProto$checkPkgSignatureParam parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<IDMSecurityManagerProto$checkPkgSignatureParam> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setPid(int value) {
        this.pid_ = value;
    }

    private void setUid(int value) {
        this.uid_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IDMSecurityManagerProto$checkPkgSignatureParam();
            case NEW_BUILDER:
                return new CheckPkgSignatureParamBuilder();
            case BUILD_MESSAGE_INFO:
                // Encoded field layout of the message, in the order of the names given.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0004", new Object[]{"pid_", "uid_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IDMSecurityManagerProto$checkPkgSignatureParam> parser = PARSER;
                if (parser == null) {
                    synchronized (IDMSecurityManagerProto$checkPkgSignatureParam.class) {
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

    public int getPid() {
        return this.pid_;
    }

    public int getUid() {
        return this.uid_;
    }

    public static CheckPkgSignatureParamBuilder newBuilder(IDMSecurityManagerProto$checkPkgSignatureParam prototype) {
        return (CheckPkgSignatureParamBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static IDMSecurityManagerProto$checkPkgSignatureParam parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static IDMSecurityManagerProto$checkPkgSignatureParam parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static IDMSecurityManagerProto$checkPkgSignatureParam parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static IDMSecurityManagerProto$checkPkgSignatureParam parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static final class CheckPkgSignatureParamBuilder extends GeneratedMessageLite.Builder<IDMSecurityManagerProto$checkPkgSignatureParam, CheckPkgSignatureParamBuilder> implements MessageLiteOrBuilder {
        public CheckPkgSignatureParamBuilder() {
            super(IDMSecurityManagerProto$checkPkgSignatureParam.DEFAULT_INSTANCE);
        }
    }

    public static IDMSecurityManagerProto$checkPkgSignatureParam parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IDMSecurityManagerProto$checkPkgSignatureParam parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IDMSecurityManagerProto$checkPkgSignatureParam parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IDMSecurityManagerProto$checkPkgSignatureParam parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static IDMSecurityManagerProto$checkPkgSignatureParam parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IDMSecurityManagerProto$checkPkgSignatureParam parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
