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

public final class PropertyProto$SetProperties extends GeneratedMessageLite<PropertyProto$SetProperties, PropertyProto$SetProperties.SetPropertiesBuilder> implements MessageLiteOrBuilder {
    private static final PropertyProto$SetProperties DEFAULT_INSTANCE;
    private static volatile Parser<PropertyProto$SetProperties> PARSER = null;
    public static final int PROPERTYNODE_FIELD_NUMBER = 1;
    private Internal.ProtobufList<PropertyProto$PropertyNode> propertyNode_ = GeneratedMessageLite.emptyProtobufList();

    public static final class SetPropertiesBuilder extends GeneratedMessageLite.Builder<PropertyProto$SetProperties, SetPropertiesBuilder> implements MessageLiteOrBuilder {
        public SetPropertiesBuilder() {
            super(PropertyProto$SetProperties.DEFAULT_INSTANCE);
        }
    }

    private PropertyProto$SetProperties() {
    }

    private void addAllPropertyNode(Iterable<? extends PropertyProto$PropertyNode> values) {
        ensurePropertyNodeIsMutable();
        AbstractMessageLite.addAll(values, this.propertyNode_);
    }

    private void addPropertyNode(PropertyProto$PropertyNode value) {
        value.getClass();
        ensurePropertyNodeIsMutable();
        this.propertyNode_.add(value);
    }

    private void clearPropertyNode() {
        this.propertyNode_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void ensurePropertyNodeIsMutable() {
        Internal.ProtobufList<PropertyProto$PropertyNode> tmp = this.propertyNode_;
        if (!tmp.isModifiable()) {
            this.propertyNode_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static PropertyProto$SetProperties getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SetPropertiesBuilder newBuilder() {
        return (SetPropertiesBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PropertyProto$SetProperties parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PropertyProto$SetProperties parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<PropertyProto$SetProperties> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removePropertyNode(int index) {
        ensurePropertyNodeIsMutable();
        this.propertyNode_.remove(index);
    }

    private void setPropertyNode(int index, PropertyProto$PropertyNode value) {
        value.getClass();
        ensurePropertyNodeIsMutable();
        this.propertyNode_.set(index, value);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PropertyProto$SetProperties();
            case NEW_BUILDER:
                return new SetPropertiesBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"propertyNode_", PropertyProto$PropertyNode.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PropertyProto$SetProperties> parser = PARSER;
                if (parser == null) {
                    synchronized (PropertyProto$SetProperties.class) {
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

    public PropertyProto$PropertyNode getPropertyNode(int index) {
        return this.propertyNode_.get(index);
    }

    public int getPropertyNodeCount() {
        return this.propertyNode_.size();
    }

    public List<PropertyProto$PropertyNode> getPropertyNodeList() {
        return this.propertyNode_;
    }

    public MessageLiteOrBuilder getPropertyNodeOrBuilder(int index) {
        return this.propertyNode_.get(index);
    }

    public List<? extends MessageLiteOrBuilder> getPropertyNodeOrBuilderList() {
        return this.propertyNode_;
    }

    static {
        PropertyProto$SetProperties defaultInstance = new PropertyProto$SetProperties();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(PropertyProto$SetProperties.class, defaultInstance);
    }

    public static SetPropertiesBuilder newBuilder(PropertyProto$SetProperties prototype) {
        return (SetPropertiesBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static PropertyProto$SetProperties parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PropertyProto$SetProperties parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PropertyProto$SetProperties parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    private void addPropertyNode(int index, PropertyProto$PropertyNode value) {
        value.getClass();
        ensurePropertyNodeIsMutable();
        this.propertyNode_.add(index, value);
    }

    public static PropertyProto$SetProperties parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PropertyProto$SetProperties parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PropertyProto$SetProperties parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PropertyProto$SetProperties parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PropertyProto$SetProperties parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PropertyProto$SetProperties parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PropertyProto$SetProperties parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
