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

public final class IDMSecurityManagerProto$filterCommParam extends GeneratedMessageLite<IDMSecurityManagerProto$filterCommParam, IDMSecurityManagerProto$filterCommParam.Builder> implements MessageLiteOrBuilder {
    private static final IDMSecurityManagerProto$filterCommParam DEFAULT_INSTANCE;
    private static volatile Parser<IDMSecurityManagerProto$filterCommParam> PARSER = null;
    public static final int COMMTYPE_FIELD_NUMBER = 1;
    public static final int PID_FIELD_NUMBER = 2;
    public static final int UID_FIELD_NUMBER = 3;
    private int commType_ = 0;
    private int pid_ = 0;
    private int uid_ = 0;

    private IDMSecurityManagerProto$filterCommParam() {
    }

    private void clearCommType() {
        this.commType_ = 0;
    }

    private void clearPid() {
        this.pid_ = 0;
    }

    private void clearUid() {
        this.uid_ = 0;
    }

    public static IDMSecurityManagerProto$filterCommParam getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static IDMSecurityManagerProto$filterCommParam parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (IDMSecurityManagerProto$filterCommParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static IDMSecurityManagerProto$filterCommParam parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (IDMSecurityManagerProto$filterCommParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static IDMSecurityManagerProto$filterCommParam parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (IDMSecurityManagerProto$filterCommParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static IDMSecurityManagerProto$filterCommParam parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (IDMSecurityManagerProto$filterCommParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static IDMSecurityManagerProto$filterCommParam parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (IDMSecurityManagerProto$filterCommParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static IDMSecurityManagerProto$filterCommParam parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (IDMSecurityManagerProto$filterCommParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static IDMSecurityManagerProto$filterCommParam parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (IDMSecurityManagerProto$filterCommParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IDMSecurityManagerProto$filterCommParam parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (IDMSecurityManagerProto$filterCommParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static IDMSecurityManagerProto$filterCommParam parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return (IDMSecurityManagerProto$filterCommParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static IDMSecurityManagerProto$filterCommParam parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (IDMSecurityManagerProto$filterCommParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static IDMSecurityManagerProto$filterCommParam parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (IDMSecurityManagerProto$filterCommParam) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IDMSecurityManagerProto$filterCommParam parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (IDMSecurityManagerProto$filterCommParam) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Parser<IDMSecurityManagerProto$filterCommParam> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<IDMSecurityManagerProto$filterCommParam, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(IDMSecurityManagerProto$filterCommParam.DEFAULT_INSTANCE);
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        Parser<IDMSecurityManagerProto$filterCommParam> parser;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new IDMSecurityManagerProto$filterCommParam();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004", new Object[]{"commType_", "pid_", "uid_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IDMSecurityManagerProto$filterCommParam> parser2 = PARSER;
                if (parser2 != null) {
                    return parser2;
                }
                synchronized (IDMSecurityManagerProto$filterCommParam.class) {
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

    public int getCommType() {
        return this.commType_;
    }

    public int getPid() {
        return this.pid_;
    }

    public int getUid() {
        return this.uid_;
    }

    static {
        IDMSecurityManagerProto$filterCommParam filterCommParam = new IDMSecurityManagerProto$filterCommParam();
        DEFAULT_INSTANCE = filterCommParam;
        GeneratedMessageLite.registerDefaultInstance(IDMSecurityManagerProto$filterCommParam.class, filterCommParam);
    }

    private void setCommType(int i) {
        this.commType_ = i;
    }

    private void setPid(int i) {
        this.pid_ = i;
    }

    private void setUid(int i) {
        this.uid_ = i;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(IDMSecurityManagerProto$filterCommParam filterCommParam) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(filterCommParam);
    }
}
