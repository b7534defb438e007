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

public final class IDMSecurityManagerProto$checkServiceRegistrableParam extends GeneratedMessageLite<IDMSecurityManagerProto$checkServiceRegistrableParam, IDMSecurityManagerProto$checkServiceRegistrableParam.Builder> implements MessageLiteOrBuilder {
    public static final int CLIENTID_FIELD_NUMBER = 1;
    private static final IDMSecurityManagerProto$checkServiceRegistrableParam DEFAULT_INSTANCE = new IDMSecurityManagerProto$checkServiceRegistrableParam();
    private static volatile Parser<IDMSecurityManagerProto$checkServiceRegistrableParam> PARSER = null;
    public static final int PID_FIELD_NUMBER = 3;
    public static final int TYPE_FIELD_NUMBER = 2;
    public static final int UID_FIELD_NUMBER = 4;
    private String clientId_ = "";
    private int pid_;
    private String type_ = "";
    private int uid_;

    static {
        GeneratedMessageLite.registerDefaultInstance(IDMSecurityManagerProto$checkServiceRegistrableParam.class, DEFAULT_INSTANCE);
    }

    private IDMSecurityManagerProto$checkServiceRegistrableParam() {
    }

    public static void access$1600(IDMSecurityManagerProto$checkServiceRegistrableParam param, String value) {
        param.setClientId(value);
    }

    public static void access$1700(IDMSecurityManagerProto$checkServiceRegistrableParam param) {
        param.clearClientId();
    }

    public static void access$1800(IDMSecurityManagerProto$checkServiceRegistrableParam param, ByteString byteString) {
        param.setClientIdBytes(byteString);
    }

    public static void access$1900(IDMSecurityManagerProto$checkServiceRegistrableParam param, String value) {
        param.setType(value);
    }

    public static void access$2000(IDMSecurityManagerProto$checkServiceRegistrableParam param) {
        param.clearType();
    }

    public static void access$2100(IDMSecurityManagerProto$checkServiceRegistrableParam param, ByteString byteString) {
        param.setTypeBytes(byteString);
    }

    public static void access$2200(IDMSecurityManagerProto$checkServiceRegistrableParam param, int pid) {
        param.setPid(pid);
    }

    public static void access$2300(IDMSecurityManagerProto$checkServiceRegistrableParam param) {
        param.clearPid();
    }

    public static void access$2400(IDMSecurityManagerProto$checkServiceRegistrableParam param, int uid) {
        param.setUid(uid);
    }

    public static void access$2500(IDMSecurityManagerProto$checkServiceRegistrableParam param) {
        param.clearUid();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<IDMSecurityManagerProto$checkServiceRegistrableParam, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(IDMSecurityManagerProto$checkServiceRegistrableParam.DEFAULT_INSTANCE);
        }
    }

    private void clearClientId() {
        this.clientId_ = getDefaultInstance().getClientId();
    }

    private void clearPid() {
        this.pid_ = 0;
    }

    private void clearType() {
        this.type_ = getDefaultInstance().getType();
    }

    private void clearUid() {
        this.uid_ = 0;
    }

    public static IDMSecurityManagerProto$checkServiceRegistrableParam getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(IDMSecurityManagerProto$checkServiceRegistrableParam prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static IDMSecurityManagerProto$checkServiceRegistrableParam parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IDMSecurityManagerProto$checkServiceRegistrableParam parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static IDMSecurityManagerProto$checkServiceRegistrableParam parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static IDMSecurityManagerProto$checkServiceRegistrableParam parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static IDMSecurityManagerProto$checkServiceRegistrableParam parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IDMSecurityManagerProto$checkServiceRegistrableParam parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IDMSecurityManagerProto$checkServiceRegistrableParam parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IDMSecurityManagerProto$checkServiceRegistrableParam parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static IDMSecurityManagerProto$checkServiceRegistrableParam parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static IDMSecurityManagerProto$checkServiceRegistrableParam parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static IDMSecurityManagerProto$checkServiceRegistrableParam parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IDMSecurityManagerProto$checkServiceRegistrableParam parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<IDMSecurityManagerProto$checkServiceRegistrableParam> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setClientId(String value) {
        value.getClass();
        this.clientId_ = value;
    }

    private void setClientIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.clientId_ = byteString.toStringUtf8();
    }

    private void setPid(int pid) {
        this.pid_ = pid;
    }

    private void setType(String value) {
        value.getClass();
        this.type_ = value;
    }

    private void setTypeBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.type_ = byteString.toStringUtf8();
    }

    private void setUid(int uid) {
        this.uid_ = uid;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IDMSecurityManagerProto$checkServiceRegistrableParam();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003\u0004\u0004\u0004", new Object[]{"clientId_", "type_", "pid_", "uid_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IDMSecurityManagerProto$checkServiceRegistrableParam> parser = PARSER;
                if (parser == null) {
                    synchronized (IDMSecurityManagerProto$checkServiceRegistrableParam.class) {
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

    public String getClientId() {
        return this.clientId_;
    }

    public ByteString getClientIdBytes() {
        return ByteString.copyFromUtf8(this.clientId_);
    }

    public int getPid() {
        return this.pid_;
    }

    public String getType() {
        return this.type_;
    }

    public ByteString getTypeBytes() {
        return ByteString.copyFromUtf8(this.type_);
    }

    public int getUid() {
        return this.uid_;
    }
}
