package com.xiaomi.idm.api.proto;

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

public final class PropertyProto$GetProperties extends GeneratedMessageLite<PropertyProto$GetProperties, PropertyProto$GetProperties.GetPropertiesBuilder> implements MessageLiteOrBuilder {
    private static final PropertyProto$GetProperties DEFAULT_INSTANCE;
    public static final int PROPERTYID_FIELD_NUMBER = 1;
    private static volatile Parser<PropertyProto$GetProperties> PARSER;
    private int propertyIdMemoizedSerializedSize = -1;
    private Internal.IntList propertyId_ = GeneratedMessageLite.emptyIntList();

    public static final class GetPropertiesBuilder extends GeneratedMessageLite.Builder<PropertyProto$GetProperties, GetPropertiesBuilder> implements MessageLiteOrBuilder {
        public GetPropertiesBuilder() {
            super(PropertyProto$GetProperties.DEFAULT_INSTANCE);
        }
    }

    private PropertyProto$GetProperties() {
    }

    private void addAllPropertyId(Iterable<? extends Integer> values) {
        ensurePropertyIdIsMutable();
        AbstractMessageLite.addAll(values, this.propertyId_);
    }

    private void addPropertyId(int value) {
        ensurePropertyIdIsMutable();
        this.propertyId_.addInt(value);
    }

    private void clearPropertyId() {
        this.propertyId_ = GeneratedMessageLite.emptyIntList();
    }

    private void ensurePropertyIdIsMutable() {
        Internal.IntList tmp = this.propertyId_;
        if (!tmp.isModifiable()) {
            this.propertyId_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static PropertyProto$GetProperties getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static GetPropertiesBuilder newBuilder() {
        return (GetPropertiesBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PropertyProto$GetProperties parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PropertyProto$GetProperties parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<PropertyProto$GetProperties> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setPropertyId(int index, int value) {
        ensurePropertyIdIsMutable();
        this.propertyId_.setInt(index, value);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PropertyProto$GetProperties();
            case NEW_BUILDER:
                return new GetPropertiesBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001'", new Object[]{"propertyId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PropertyProto$GetProperties> parser = PARSER;
                if (parser == null) {
                    synchronized (PropertyProto$GetProperties.class) {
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

    public int getPropertyId(int index) {
        return this.propertyId_.getInt(index);
    }

    public int getPropertyIdCount() {
        return this.propertyId_.size();
    }

    public List<Integer> getPropertyIdList() {
        return this.propertyId_;
    }

    static {
        PropertyProto$GetProperties defaultInstance = new PropertyProto$GetProperties();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(PropertyProto$GetProperties.class, defaultInstance);
    }

    public static GetPropertiesBuilder newBuilder(PropertyProto$GetProperties prototype) {
        return (GetPropertiesBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static PropertyProto$GetProperties parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PropertyProto$GetProperties parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PropertyProto$GetProperties parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PropertyProto$GetProperties parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PropertyProto$GetProperties parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PropertyProto$GetProperties parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PropertyProto$GetProperties parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PropertyProto$GetProperties parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PropertyProto$GetProperties parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PropertyProto$GetProperties parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
