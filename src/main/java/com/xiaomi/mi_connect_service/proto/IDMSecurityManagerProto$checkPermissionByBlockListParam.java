package com.xiaomi.mi_connect_service.proto;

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

public final class IDMSecurityManagerProto$checkPermissionByBlockListParam extends GeneratedMessageLite<IDMSecurityManagerProto$checkPermissionByBlockListParam, IDMSecurityManagerProto$checkPermissionByBlockListParam.Builder> implements MessageLiteOrBuilder {
    public static final int CLIENTID_FIELD_NUMBER = 3;
    public static final int COMMTYPE_FIELD_NUMBER = 5;
    private static final IDMSecurityManagerProto$checkPermissionByBlockListParam DEFAULT_INSTANCE;
    public static final int DISCTYPE_FIELD_NUMBER = 6;
    public static final int INTERFACENAME_FIELD_NUMBER = 4;
    public static final int ISDISCTYPEREQUIRED_FIELD_NUMBER = 8;
    private static volatile Parser<IDMSecurityManagerProto$checkPermissionByBlockListParam> PARSER = null;
    public static final int PID_FIELD_NUMBER = 1;
    public static final int SERVICETYPES_FIELD_NUMBER = 7;
    public static final int UID_FIELD_NUMBER = 2;
    private int commType_;
    private int discType_;
    private boolean isDiscTypeRequired_;
    private int pid_;
    private int uid_;
    private String clientId_ = "";
    private String interfaceName_ = "";
    private Internal.ProtobufList<String> serviceTypes_ = GeneratedMessageLite.emptyProtobufList();

    private IDMSecurityManagerProto$checkPermissionByBlockListParam() {
    }

    public static void access$2800(IDMSecurityManagerProto$checkPermissionByBlockListParam param, int value) {
        param.setPid(value);
    }

    public static void access$2900(IDMSecurityManagerProto$checkPermissionByBlockListParam param) {
        param.clearPid();
    }

    public static void access$3000(IDMSecurityManagerProto$checkPermissionByBlockListParam param, int value) {
        param.setUid(value);
    }

    public static void access$3100(IDMSecurityManagerProto$checkPermissionByBlockListParam param) {
        param.clearUid();
    }

    public static void access$3200(IDMSecurityManagerProto$checkPermissionByBlockListParam param, String value) {
        param.setClientId(value);
    }

    public static void access$3300(IDMSecurityManagerProto$checkPermissionByBlockListParam param) {
        param.clearClientId();
    }

    public static void access$3400(IDMSecurityManagerProto$checkPermissionByBlockListParam param, ByteString value) {
        param.setClientIdBytes(value);
    }

    public static void access$3500(IDMSecurityManagerProto$checkPermissionByBlockListParam param, String value) {
        param.setInterfaceName(value);
    }

    public static void access$3600(IDMSecurityManagerProto$checkPermissionByBlockListParam param) {
        param.clearInterfaceName();
    }

    public static void access$3700(IDMSecurityManagerProto$checkPermissionByBlockListParam param, ByteString value) {
        param.setInterfaceNameBytes(value);
    }

    public static void access$3800(IDMSecurityManagerProto$checkPermissionByBlockListParam param, int value) {
        param.setCommType(value);
    }

    public static void access$3900(IDMSecurityManagerProto$checkPermissionByBlockListParam param) {
        param.clearCommType();
    }

    public static void access$4000(IDMSecurityManagerProto$checkPermissionByBlockListParam param, int value) {
        param.setDiscType(value);
    }

    public static void access$4100(IDMSecurityManagerProto$checkPermissionByBlockListParam param) {
        param.clearDiscType();
    }

    public static void access$4200(IDMSecurityManagerProto$checkPermissionByBlockListParam param, int index, String value) {
        param.setServiceTypes(index, value);
    }

    public static void access$4300(IDMSecurityManagerProto$checkPermissionByBlockListParam param, String value) {
        param.addServiceTypes(value);
    }

    public static void access$4400(IDMSecurityManagerProto$checkPermissionByBlockListParam param, Iterable values) {
        param.addAllServiceTypes(values);
    }

    public static void access$4500(IDMSecurityManagerProto$checkPermissionByBlockListParam param) {
        param.clearServiceTypes();
    }

    public static void access$4600(IDMSecurityManagerProto$checkPermissionByBlockListParam param, ByteString value) {
        param.addServiceTypesBytes(value);
    }

    public static void access$4700(IDMSecurityManagerProto$checkPermissionByBlockListParam param, boolean value) {
        param.setIsDiscTypeRequired(value);
    }

    public static void access$4800(IDMSecurityManagerProto$checkPermissionByBlockListParam param) {
        param.clearIsDiscTypeRequired();
    }

    public int getPid() {
        return this.pid_;
    }

    private void setPid(int value) {
        this.pid_ = value;
    }

    private void clearPid() {
        this.pid_ = 0;
    }

    public int getUid() {
        return this.uid_;
    }

    private void setUid(int value) {
        this.uid_ = value;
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

    private void setClientId(String value) {
        value.getClass();
        this.clientId_ = value;
    }

    private void clearClientId() {
        this.clientId_ = getDefaultInstance().getClientId();
    }

    private void setClientIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.clientId_ = value.toStringUtf8();
    }

    public String getInterfaceName() {
        return this.interfaceName_;
    }

    public ByteString getInterfaceNameBytes() {
        return ByteString.copyFromUtf8(this.interfaceName_);
    }

    private void setInterfaceName(String value) {
        value.getClass();
        this.interfaceName_ = value;
    }

    private void clearInterfaceName() {
        this.interfaceName_ = getDefaultInstance().getInterfaceName();
    }

    private void setInterfaceNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.interfaceName_ = value.toStringUtf8();
    }

    public int getCommType() {
        return this.commType_;
    }

    private void setCommType(int value) {
        this.commType_ = value;
    }

    private void clearCommType() {
        this.commType_ = 0;
    }

    public int getDiscType() {
        return this.discType_;
    }

    private void setDiscType(int value) {
        this.discType_ = value;
    }

    private void clearDiscType() {
        this.discType_ = 0;
    }

    public List<String> getServiceTypesList() {
        return this.serviceTypes_;
    }

    public int getServiceTypesCount() {
        return this.serviceTypes_.size();
    }

    public String getServiceTypes(int index) {
        return this.serviceTypes_.get(index);
    }

    public ByteString getServiceTypesBytes(int index) {
        return ByteString.copyFromUtf8(this.serviceTypes_.get(index));
    }

    private void ensureServiceTypesIsMutable() {
        Internal.ProtobufList<String> tmp = this.serviceTypes_;
        if (!tmp.isModifiable()) {
            this.serviceTypes_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setServiceTypes(int index, String value) {
        value.getClass();
        ensureServiceTypesIsMutable();
        this.serviceTypes_.set(index, value);
    }

    private void addServiceTypes(String value) {
        value.getClass();
        ensureServiceTypesIsMutable();
        this.serviceTypes_.add(value);
    }

    private void addAllServiceTypes(Iterable<String> values) {
        ensureServiceTypesIsMutable();
        AbstractMessageLite.addAll(values, this.serviceTypes_);
    }

    private void clearServiceTypes() {
        this.serviceTypes_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void addServiceTypesBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        ensureServiceTypesIsMutable();
        this.serviceTypes_.add(value.toStringUtf8());
    }

    public boolean getIsDiscTypeRequired() {
        return this.isDiscTypeRequired_;
    }

    private void setIsDiscTypeRequired(boolean value) {
        this.isDiscTypeRequired_ = value;
    }

    private void clearIsDiscTypeRequired() {
        this.isDiscTypeRequired_ = false;
    }

    public static IDMSecurityManagerProto$checkPermissionByBlockListParam parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IDMSecurityManagerProto$checkPermissionByBlockListParam parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IDMSecurityManagerProto$checkPermissionByBlockListParam parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IDMSecurityManagerProto$checkPermissionByBlockListParam parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IDMSecurityManagerProto$checkPermissionByBlockListParam parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IDMSecurityManagerProto$checkPermissionByBlockListParam parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IDMSecurityManagerProto$checkPermissionByBlockListParam parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IDMSecurityManagerProto$checkPermissionByBlockListParam parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IDMSecurityManagerProto$checkPermissionByBlockListParam parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static IDMSecurityManagerProto$checkPermissionByBlockListParam parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IDMSecurityManagerProto$checkPermissionByBlockListParam parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IDMSecurityManagerProto$checkPermissionByBlockListParam parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(IDMSecurityManagerProto$checkPermissionByBlockListParam prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static IDMSecurityManagerProto$checkPermissionByBlockListParam getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<IDMSecurityManagerProto$checkPermissionByBlockListParam> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<IDMSecurityManagerProto$checkPermissionByBlockListParam, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(IDMSecurityManagerProto$checkPermissionByBlockListParam.DEFAULT_INSTANCE);
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Parser<IDMSecurityManagerProto$checkPermissionByBlockListParam> prevParser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IDMSecurityManagerProto$checkPermissionByBlockListParam();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"pid_", "uid_", "clientId_", "interfaceName_", "commType_", "discType_", "serviceTypes_", "isDiscTypeRequired_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0001\u0000\u0001\u0004\u0002\u0004\u0003\u0208\u0004\u0208\u0005\u0004\u0006\u0004\u0007\u021a\b\u0007", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IDMSecurityManagerProto$checkPermissionByBlockListParam> tmpParser = PARSER;
                if (tmpParser != null) {
                    return tmpParser;
                }
                synchronized (IDMSecurityManagerProto$checkPermissionByBlockListParam.class) {
                    prevParser = PARSER;
                    if (prevParser == null) {
                        prevParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = prevParser;
                    }
                }
                return prevParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        IDMSecurityManagerProto$checkPermissionByBlockListParam param = new IDMSecurityManagerProto$checkPermissionByBlockListParam();
        DEFAULT_INSTANCE = param;
        GeneratedMessageLite.registerDefaultInstance(IDMSecurityManagerProto$checkPermissionByBlockListParam.class, param);
    }
}
