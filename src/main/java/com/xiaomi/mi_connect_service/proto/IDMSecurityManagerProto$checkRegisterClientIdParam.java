package com.xiaomi.mi_connect_service.proto;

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

public final class IDMSecurityManagerProto$checkRegisterClientIdParam extends GeneratedMessageLite<IDMSecurityManagerProto$checkRegisterClientIdParam, IDMSecurityManagerProto$checkRegisterClientIdParam.CheckRegisterClientIdParamBuilder> implements MessageLiteOrBuilder {
    public static final int CLIENTID_FIELD_NUMBER = 3;
    private static final IDMSecurityManagerProto$checkRegisterClientIdParam DEFAULT_INSTANCE;
    private static volatile Parser<IDMSecurityManagerProto$checkRegisterClientIdParam> PARSER = null;
    public static final int PID_FIELD_NUMBER = 1;
    public static final int UID_FIELD_NUMBER = 2;
    private String clientId_ = "";
    private int pid_;
    private int uid_;

    public static final class CheckRegisterClientIdParamBuilder extends GeneratedMessageLite.Builder<IDMSecurityManagerProto$checkRegisterClientIdParam, CheckRegisterClientIdParamBuilder> implements MessageLiteOrBuilder {
        public CheckRegisterClientIdParamBuilder() {
            super(IDMSecurityManagerProto$checkRegisterClientIdParam.DEFAULT_INSTANCE);
        }
    }

    private IDMSecurityManagerProto$checkRegisterClientIdParam() {
    }

    public int getPid() {
        return this.pid_;
    }

    private void setPid(int i) {
        this.pid_ = i;
    }

    private void clearPid() {
        this.pid_ = 0;
    }

    public int getUid() {
        return this.uid_;
    }

    private void setUid(int i) {
        this.uid_ = i;
    }

    private void clearUid() {
        this.uid_ = 0;
    }

    public String getClientId() {
        return this.clientId_;
    }

    public ByteString getClientIdBytes() {
        return ByteString.copyFromUtf8(this.clientId_);
    }

    private void setClientId(String str) {
        str.getClass();
        this.clientId_ = str;
    }

    private void clearClientId() {
        this.clientId_ = getDefaultInstance().getClientId();
    }

    private void setClientIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.clientId_ = byteString.toStringUtf8();
    }

    public static IDMSecurityManagerProto$checkRegisterClientIdParam parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static IDMSecurityManagerProto$checkRegisterClientIdParam parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static IDMSecurityManagerProto$checkRegisterClientIdParam parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static IDMSecurityManagerProto$checkRegisterClientIdParam parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static IDMSecurityManagerProto$checkRegisterClientIdParam parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IDMSecurityManagerProto$checkRegisterClientIdParam parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static IDMSecurityManagerProto$checkRegisterClientIdParam parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IDMSecurityManagerProto$checkRegisterClientIdParam parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static IDMSecurityManagerProto$checkRegisterClientIdParam parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IDMSecurityManagerProto$checkRegisterClientIdParam parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static IDMSecurityManagerProto$checkRegisterClientIdParam parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static IDMSecurityManagerProto$checkRegisterClientIdParam parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static CheckRegisterClientIdParamBuilder newBuilder() {
        return (CheckRegisterClientIdParamBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static CheckRegisterClientIdParamBuilder newBuilder(IDMSecurityManagerProto$checkRegisterClientIdParam checkRegisterClientIdParam) {
        return (CheckRegisterClientIdParamBuilder) DEFAULT_INSTANCE.createBuilder(checkRegisterClientIdParam);
    }

    // Answers the protobuf runtime's requests for instances, builders, schema info and the parser.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IDMSecurityManagerProto$checkRegisterClientIdParam();
            case NEW_BUILDER:
                return new CheckRegisterClientIdParamBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0004\u0002\u0004\u0003\u0208", new Object[]{"pid_", "uid_", "clientId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IDMSecurityManagerProto$checkRegisterClientIdParam> parser = PARSER;
                if (parser == null) {
                    synchronized (IDMSecurityManagerProto$checkRegisterClientIdParam.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    static {
        IDMSecurityManagerProto$checkRegisterClientIdParam checkRegisterClientIdParam = new IDMSecurityManagerProto$checkRegisterClientIdParam();
        DEFAULT_INSTANCE = checkRegisterClientIdParam;
        GeneratedMessageLite.registerDefaultInstance(IDMSecurityManagerProto$checkRegisterClientIdParam.class, checkRegisterClientIdParam);
    }

    public static IDMSecurityManagerProto$checkRegisterClientIdParam getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<IDMSecurityManagerProto$checkRegisterClientIdParam> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
