package com.xiaomi.idm.compat.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.xiaomi.idm.api.proto.IDMServiceProto$AppParam;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class IPCParam$StartDiscovery extends GeneratedMessageLite<IPCParam$StartDiscovery, IPCParam$StartDiscovery.Builder> implements MessageLiteOrBuilder {
    public static final int APPPARAM_FIELD_NUMBER = 8;
    public static final int DISCTYPE_FIELD_NUMBER = 3;
    private static final IPCParam$StartDiscovery DEFAULT_INSTANCE;
    private static volatile Parser<IPCParam$StartDiscovery> PARSER = null;
    public static final int SERVICESECURITYTYPE_FIELD_NUMBER = 4;
    public static final int SERVICETYPES_FIELD_NUMBER = 1;
    public static final int SERVICEUUIDS_FIELD_NUMBER = 2;
    private IDMServiceProto$AppParam appParam_;
    private int discType_ = 0;
    private int serviceSecurityType_ = 0;
    private Internal.ProtobufList<String> serviceTypes_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<String> serviceUuids_ = GeneratedMessageLite.emptyProtobufList();

    private IPCParam$StartDiscovery() {
    }

    private void addAllServiceTypes(Iterable<String> values) {
        ensureServiceTypesIsMutable();
        AbstractMessageLite.addAll(values, this.serviceTypes_);
    }

    private void addAllServiceUuids(Iterable<String> values) {
        ensureServiceUuidsIsMutable();
        AbstractMessageLite.addAll(values, this.serviceUuids_);
    }

    private void addServiceTypes(String value) {
        value.getClass();
        ensureServiceTypesIsMutable();
        this.serviceTypes_.add(value);
    }

    private void addServiceTypesBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        ensureServiceTypesIsMutable();
        this.serviceTypes_.add(value.toStringUtf8());
    }

    private void addServiceUuids(String value) {
        value.getClass();
        ensureServiceUuidsIsMutable();
        this.serviceUuids_.add(value);
    }

    private void addServiceUuidsBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        ensureServiceUuidsIsMutable();
        this.serviceUuids_.add(value.toStringUtf8());
    }

    private void clearAppParam() {
        this.appParam_ = null;
    }

    private void clearDiscType() {
        this.discType_ = 0;
    }

    private void clearServiceSecurityType() {
        this.serviceSecurityType_ = 0;
    }

    private void clearServiceTypes() {
        this.serviceTypes_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearServiceUuids() {
        this.serviceUuids_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void ensureServiceTypesIsMutable() {
        Internal.ProtobufList<String> serviceTypes_ = this.serviceTypes_;
        if (!serviceTypes_.isModifiable()) {
            this.serviceTypes_ = GeneratedMessageLite.mutableCopy(serviceTypes_);
        }
    }

    private void ensureServiceUuidsIsMutable() {
        Internal.ProtobufList<String> serviceUuids_ = this.serviceUuids_;
        if (!serviceUuids_.isModifiable()) {
            this.serviceUuids_ = GeneratedMessageLite.mutableCopy(serviceUuids_);
        }
    }

    public static IPCParam$StartDiscovery getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeAppParam(IDMServiceProto$AppParam value) {
        value.getClass();
        IDMServiceProto$AppParam iDMServiceProto$AppParam = this.appParam_;
        if (iDMServiceProto$AppParam == null || iDMServiceProto$AppParam == IDMServiceProto$AppParam.getDefaultInstance()) {
            this.appParam_ = value;
        } else {
            this.appParam_ = IDMServiceProto$AppParam.newBuilder(this.appParam_).mergeFrom(value).buildPartial();
        }
    }

    public static IPCParam$StartDiscovery.Builder newBuilder() {
        return (IPCParam$StartDiscovery.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static IPCParam$StartDiscovery parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static IPCParam$StartDiscovery parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<IPCParam$StartDiscovery> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAppParam(IDMServiceProto$AppParam value) {
        value.getClass();
        this.appParam_ = value;
    }

    private void setDiscType(int value) {
        this.discType_ = value;
    }

    private void setServiceSecurityType(int value) {
        this.serviceSecurityType_ = value;
    }

    private void setServiceTypes(int index, String value) {
        value.getClass();
        ensureServiceTypesIsMutable();
        this.serviceTypes_.set(index, value);
    }

    private void setServiceUuids(int index, String value) {
        value.getClass();
        ensureServiceUuidsIsMutable();
        this.serviceUuids_.set(index, value);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IPCParam$StartDiscovery();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\b\u0005\u0000\u0002\u0000\u0001\u021a\u0002\u021a\u0003\u0004\u0004\u0004\b\t", new Object[]{"serviceTypes_", "serviceUuids_", "discType_", "serviceSecurityType_", "appParam_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IPCParam$StartDiscovery> p = PARSER;
                if (p == null) {
                    synchronized (IPCParam$StartDiscovery.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = p;
                        }
                    }
                }
                return p;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public IDMServiceProto$AppParam getAppParam() {
        IDMServiceProto$AppParam iDMServiceProto$AppParam = this.appParam_;
        return iDMServiceProto$AppParam == null ? IDMServiceProto$AppParam.getDefaultInstance() : iDMServiceProto$AppParam;
    }

    public int getDiscType() {
        return this.discType_;
    }

    public int getServiceSecurityType() {
        return this.serviceSecurityType_;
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

    public String getServiceUuids(int index) {
        return this.serviceUuids_.get(index);
    }

    public ByteString getServiceUuidsBytes(int index) {
        return ByteString.copyFromUtf8(this.serviceUuids_.get(index));
    }

    public int getServiceUuidsCount() {
        return this.serviceUuids_.size();
    }

    public List<String> getServiceUuidsList() {
        return this.serviceUuids_;
    }

    public boolean hasAppParam() {
        return this.appParam_ != null;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<IPCParam$StartDiscovery, Builder> implements MessageLiteOrBuilder {
        public Builder addAllServiceTypes(Iterable<String> values) {
            copyOnWrite();
            ((IPCParam$StartDiscovery) instance).addAllServiceTypes(values);
            return this;
        }

        public Builder addAllServiceUuids(Iterable<String> values) {
            copyOnWrite();
            ((IPCParam$StartDiscovery) instance).addAllServiceUuids(values);
            return this;
        }

        public Builder setAppParam(IDMServiceProto$AppParam value) {
            copyOnWrite();
            ((IPCParam$StartDiscovery) instance).setAppParam(value);
            return this;
        }

        public Builder setDiscType(int value) {
            copyOnWrite();
            ((IPCParam$StartDiscovery) instance).setDiscType(value);
            return this;
        }

        public Builder setServiceSecurityType(int value) {
            copyOnWrite();
            ((IPCParam$StartDiscovery) instance).setServiceSecurityType(value);
            return this;
        }

        public Builder() {
            super(IPCParam$StartDiscovery.DEFAULT_INSTANCE);
        }
    }

    public static IPCParam$StartDiscovery.Builder newBuilder(IPCParam$StartDiscovery prototype) {
        return (IPCParam$StartDiscovery.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static IPCParam$StartDiscovery parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IPCParam$StartDiscovery parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IPCParam$StartDiscovery parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IPCParam$StartDiscovery parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IPCParam$StartDiscovery parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IPCParam$StartDiscovery parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IPCParam$StartDiscovery parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IPCParam$StartDiscovery parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IPCParam$StartDiscovery parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IPCParam$StartDiscovery parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        IPCParam$StartDiscovery iPCParam$StartDiscovery = new IPCParam$StartDiscovery();
        DEFAULT_INSTANCE = iPCParam$StartDiscovery;
        GeneratedMessageLite.registerDefaultInstance(IPCParam$StartDiscovery.class, iPCParam$StartDiscovery);
    }
}
