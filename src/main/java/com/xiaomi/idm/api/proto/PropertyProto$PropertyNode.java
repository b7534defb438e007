package com.xiaomi.idm.api.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PropertyProto$PropertyNode extends GeneratedMessageLite<PropertyProto$PropertyNode, PropertyProto$PropertyNode.PropertyNodeBuilder> implements MessageLiteOrBuilder {
    private static final PropertyProto$PropertyNode DEFAULT_INSTANCE;
    private static volatile Parser<PropertyProto$PropertyNode> PARSER = null;
    public static final int PROPERTYID_FIELD_NUMBER = 1;
    public static final int STATUS_FIELD_NUMBER = 3;
    public static final int VALUE_FIELD_NUMBER = 2;
    private int propertyId_;
    private int status_;
    private ByteString value_ = ByteString.EMPTY;

    public static final class PropertyNodeBuilder extends GeneratedMessageLite.Builder<PropertyProto$PropertyNode, PropertyNodeBuilder> implements MessageLiteOrBuilder {
        public PropertyNodeBuilder() {
            super(PropertyProto$PropertyNode.DEFAULT_INSTANCE);
        }
    }

    private PropertyProto$PropertyNode() {
    }

    private void clearPropertyId() {
        this.propertyId_ = 0;
    }

    private void clearStatus() {
        this.status_ = 0;
    }

    private void clearValue() {
        this.value_ = getDefaultInstance().getValue();
    }

    public static PropertyProto$PropertyNode getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PropertyNodeBuilder newBuilder() {
        return (PropertyNodeBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PropertyProto$PropertyNode parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PropertyProto$PropertyNode parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<PropertyProto$PropertyNode> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setPropertyId(int value) {
        this.propertyId_ = value;
    }

    private void setStatus(int value) {
        this.status_ = value;
    }

    private void setValue(ByteString value) {
        value.getClass();
        this.value_ = value;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PropertyProto$PropertyNode();
            case NEW_BUILDER:
                return new PropertyNodeBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\n\u0003\u0004", new Object[]{"propertyId_", "value_", "status_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PropertyProto$PropertyNode> parser = PARSER;
                if (parser == null) {
                    synchronized (PropertyProto$PropertyNode.class) {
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

    public int getPropertyId() {
        return this.propertyId_;
    }

    public int getStatus() {
        return this.status_;
    }

    public ByteString getValue() {
        return this.value_;
    }

    static {
        PropertyProto$PropertyNode defaultInstance = new PropertyProto$PropertyNode();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(PropertyProto$PropertyNode.class, defaultInstance);
    }

    public static PropertyNodeBuilder newBuilder(PropertyProto$PropertyNode prototype) {
        return (PropertyNodeBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static PropertyProto$PropertyNode parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PropertyProto$PropertyNode parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PropertyProto$PropertyNode parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PropertyProto$PropertyNode parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PropertyProto$PropertyNode parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PropertyProto$PropertyNode parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PropertyProto$PropertyNode parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PropertyProto$PropertyNode parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PropertyProto$PropertyNode parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PropertyProto$PropertyNode parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
