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

public final class IDMSecurityManagerProto$checkPermissionByBlockListResult extends GeneratedMessageLite<IDMSecurityManagerProto$checkPermissionByBlockListResult, IDMSecurityManagerProto$checkPermissionByBlockListResult.CheckPermissionByBlockListResultBuilder> implements MessageLiteOrBuilder {

    public static final int COMMTYPE_FIELD_NUMBER = 1;

    private static final IDMSecurityManagerProto$checkPermissionByBlockListResult DEFAULT_INSTANCE = new IDMSecurityManagerProto$checkPermissionByBlockListResult();

    public static final int DISCTYPE_FIELD_NUMBER = 2;

    public static final int ISBLOCK_FIELD_NUMBER = 4;

    private static volatile Parser<IDMSecurityManagerProto$checkPermissionByBlockListResult> PARSER;

    public static final int SERVICETYPES_FIELD_NUMBER = 3;

    private int commType_;

    private int discType_;

    private boolean isBlock_;

    private Internal.ProtobufList<String> serviceTypes_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(IDMSecurityManagerProto$checkPermissionByBlockListResult.class, DEFAULT_INSTANCE);
    }

    private IDMSecurityManagerProto$checkPermissionByBlockListResult() {
    }

    private void addAllServiceTypes(Iterable<String> iterable) {
        ensureServiceTypesIsMutable();
        AbstractMessageLite.addAll(iterable, this.serviceTypes_);
    }

    private void addServiceTypes(String str) {
        str.getClass();
        ensureServiceTypesIsMutable();
        this.serviceTypes_.add(str);
    }

    private void addServiceTypesBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        ensureServiceTypesIsMutable();
        this.serviceTypes_.add(byteString.toStringUtf8());
    }

    private void clearCommType() {
        this.commType_ = 0;
    }

    private void clearDiscType() {
        this.discType_ = 0;
    }

    private void clearIsBlock() {
        this.isBlock_ = false;
    }

    private void clearServiceTypes() {
        this.serviceTypes_ = GeneratedMessageLite.emptyProtobufList();
    }

    // Replaces a shared immutable list with a private mutable copy before any change.
    private void ensureServiceTypesIsMutable() {
        Internal.ProtobufList<String> list = this.serviceTypes_;
        if (!list.isModifiable()) {
            this.serviceTypes_ = GeneratedMessageLite.mutableCopy(list);
        }
    }

    public static IDMSecurityManagerProto$checkPermissionByBlockListResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CheckPermissionByBlockListResultBuilder newBuilder() {
        return (CheckPermissionByBlockListResultBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static IDMSecurityManagerProto$checkPermissionByBlockListResult parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IDMSecurityManagerProto$checkPermissionByBlockListResult parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<IDMSecurityManagerProto$checkPermissionByBlockListResult> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setCommType(int value) {
        this.commType_ = value;
    }

    private void setDiscType(int value) {
        this.discType_ = value;
    }

    private void setIsBlock(boolean value) {
        this.isBlock_ = value;
    }

    private void setServiceTypes(int index, String str) {
        str.getClass();
        ensureServiceTypesIsMutable();
        this.serviceTypes_.set(index, str);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IDMSecurityManagerProto$checkPermissionByBlockListResult();
            case NEW_BUILDER:
                return new CheckPermissionByBlockListResultBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"commType_", "discType_", "serviceTypes_", "isBlock_"};
                // Encoded field layout of the message, in the order of the names above.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u0004\u0002\u0004\u0003Ț\u0004\u0007", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IDMSecurityManagerProto$checkPermissionByBlockListResult> parser = PARSER;
                if (parser == null) {
                    synchronized (IDMSecurityManagerProto$checkPermissionByBlockListResult.class) {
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

    public int getCommType() {
        return this.commType_;
    }

    public int getDiscType() {
        return this.discType_;
    }

    public boolean getIsBlock() {
        return this.isBlock_;
    }

    public String getServiceTypes(int index) {
        return this.serviceTypes_.get(index);
    }

    public ByteString getServiceTypesBytes(int index) {
        return ByteString.copyFromUtf8(this.serviceTypes_.get(index));
    }

    public int getServiceTypesCount() {
        return this.serviceTypes_.size();
    }

    public List<String> getServiceTypesList() {
        return this.serviceTypes_;
    }

    public static CheckPermissionByBlockListResultBuilder newBuilder(IDMSecurityManagerProto$checkPermissionByBlockListResult prototype) {
        return (CheckPermissionByBlockListResultBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static IDMSecurityManagerProto$checkPermissionByBlockListResult parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static IDMSecurityManagerProto$checkPermissionByBlockListResult parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static IDMSecurityManagerProto$checkPermissionByBlockListResult parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static IDMSecurityManagerProto$checkPermissionByBlockListResult parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static final class CheckPermissionByBlockListResultBuilder extends GeneratedMessageLite.Builder<IDMSecurityManagerProto$checkPermissionByBlockListResult, CheckPermissionByBlockListResultBuilder> implements MessageLiteOrBuilder {
        public CheckPermissionByBlockListResultBuilder() {
            super(IDMSecurityManagerProto$checkPermissionByBlockListResult.DEFAULT_INSTANCE);
        }
    }

    public static IDMSecurityManagerProto$checkPermissionByBlockListResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IDMSecurityManagerProto$checkPermissionByBlockListResult parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IDMSecurityManagerProto$checkPermissionByBlockListResult parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IDMSecurityManagerProto$checkPermissionByBlockListResult parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static IDMSecurityManagerProto$checkPermissionByBlockListResult parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IDMSecurityManagerProto$checkPermissionByBlockListResult parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
