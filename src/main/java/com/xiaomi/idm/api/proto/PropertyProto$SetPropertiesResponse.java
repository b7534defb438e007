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

public final class PropertyProto$SetPropertiesResponse extends GeneratedMessageLite<PropertyProto$SetPropertiesResponse, PropertyProto$SetPropertiesResponse.SetPropertiesResponseBuilder> implements MessageLiteOrBuilder {
    private static final PropertyProto$SetPropertiesResponse DEFAULT_INSTANCE;
    private static volatile Parser<PropertyProto$SetPropertiesResponse> PARSER = null;
    public static final int STATUSNODE_FIELD_NUMBER = 1;
    private Internal.ProtobufList<PropertyProto$PropertyNode> statusNode_ = GeneratedMessageLite.emptyProtobufList();

    public static final class SetPropertiesResponseBuilder extends GeneratedMessageLite.Builder<PropertyProto$SetPropertiesResponse, SetPropertiesResponseBuilder> implements MessageLiteOrBuilder {
        public SetPropertiesResponseBuilder() {
            super(PropertyProto$SetPropertiesResponse.DEFAULT_INSTANCE);
        }
    }

    private PropertyProto$SetPropertiesResponse() {
    }

    private void addAllStatusNode(Iterable<? extends PropertyProto$PropertyNode> values) {
        ensureStatusNodeIsMutable();
        AbstractMessageLite.addAll(values, this.statusNode_);
    }

    private void addStatusNode(PropertyProto$PropertyNode value) {
        value.getClass();
        ensureStatusNodeIsMutable();
        this.statusNode_.add(value);
    }

    private void clearStatusNode() {
        this.statusNode_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void ensureStatusNodeIsMutable() {
        Internal.ProtobufList<PropertyProto$PropertyNode> tmp = this.statusNode_;
        if (!tmp.isModifiable()) {
            this.statusNode_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static PropertyProto$SetPropertiesResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SetPropertiesResponseBuilder newBuilder() {
        return (SetPropertiesResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PropertyProto$SetPropertiesResponse parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PropertyProto$SetPropertiesResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<PropertyProto$SetPropertiesResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeStatusNode(int index) {
        ensureStatusNodeIsMutable();
        this.statusNode_.remove(index);
    }

    private void setStatusNode(int index, PropertyProto$PropertyNode value) {
        value.getClass();
        ensureStatusNodeIsMutable();
        this.statusNode_.set(index, value);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PropertyProto$SetPropertiesResponse();
            case NEW_BUILDER:
                return new SetPropertiesResponseBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"statusNode_", PropertyProto$PropertyNode.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PropertyProto$SetPropertiesResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (PropertyProto$SetPropertiesResponse.class) {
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

    public PropertyProto$PropertyNode getStatusNode(int index) {
        return this.statusNode_.get(index);
    }

    public int getStatusNodeCount() {
        return this.statusNode_.size();
    }

    public List<PropertyProto$PropertyNode> getStatusNodeList() {
        return this.statusNode_;
    }

    public MessageLiteOrBuilder getStatusNodeOrBuilder(int index) {
        return this.statusNode_.get(index);
    }

    public List<? extends MessageLiteOrBuilder> getStatusNodeOrBuilderList() {
        return this.statusNode_;
    }

    static {
        PropertyProto$SetPropertiesResponse defaultInstance = new PropertyProto$SetPropertiesResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(PropertyProto$SetPropertiesResponse.class, defaultInstance);
    }

    public static SetPropertiesResponseBuilder newBuilder(PropertyProto$SetPropertiesResponse prototype) {
        return (SetPropertiesResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static PropertyProto$SetPropertiesResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PropertyProto$SetPropertiesResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PropertyProto$SetPropertiesResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    private void addStatusNode(int index, PropertyProto$PropertyNode value) {
        value.getClass();
        ensureStatusNodeIsMutable();
        this.statusNode_.add(index, value);
    }

    public static PropertyProto$SetPropertiesResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PropertyProto$SetPropertiesResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PropertyProto$SetPropertiesResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PropertyProto$SetPropertiesResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PropertyProto$SetPropertiesResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PropertyProto$SetPropertiesResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PropertyProto$SetPropertiesResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
