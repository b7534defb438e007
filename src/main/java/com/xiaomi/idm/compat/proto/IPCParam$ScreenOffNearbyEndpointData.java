package com.xiaomi.idm.compat.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.xiaomi.idm.api.proto.IDMServiceProto$Endpoint;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class IPCParam$ScreenOffNearbyEndpointData extends GeneratedMessageLite<IPCParam$ScreenOffNearbyEndpointData, IPCParam$ScreenOffNearbyEndpointData.ScreenOffNearbyEndpointDataBuilder> implements MessageLiteOrBuilder {
    public static final int COMMAND_FIELD_NUMBER = 2;
    public static final int ENDPOINT_FIELD_NUMBER = 1;
    private static volatile Parser<IPCParam$ScreenOffNearbyEndpointData> PARSER;
    private static final IPCParam$ScreenOffNearbyEndpointData DEFAULT_INSTANCE = new IPCParam$ScreenOffNearbyEndpointData();
    private int command_;
    private IDMServiceProto$Endpoint endpoint_;

    static {
        GeneratedMessageLite.registerDefaultInstance(IPCParam$ScreenOffNearbyEndpointData.class, DEFAULT_INSTANCE);
    }

    private IPCParam$ScreenOffNearbyEndpointData() {
    }

    private void clearCommand() {
        this.command_ = 0;
    }

    private void clearEndpoint() {
        this.endpoint_ = null;
    }

    public static IPCParam$ScreenOffNearbyEndpointData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeEndpoint(IDMServiceProto$Endpoint endpoint) {
        endpoint.getClass();
        IDMServiceProto$Endpoint endpoint2 = this.endpoint_;
        if (endpoint2 != null && endpoint2 != IDMServiceProto$Endpoint.getDefaultInstance()) {
            this.endpoint_ = IDMServiceProto$Endpoint.newBuilder(this.endpoint_).mergeFrom(endpoint).buildPartial();
        } else {
            this.endpoint_ = endpoint;
        }
    }

    public static ScreenOffNearbyEndpointDataBuilder newBuilder() {
        return (ScreenOffNearbyEndpointDataBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static IPCParam$ScreenOffNearbyEndpointData parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IPCParam$ScreenOffNearbyEndpointData parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<IPCParam$ScreenOffNearbyEndpointData> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setCommand(int i) {
        this.command_ = i;
    }

    private void setEndpoint(IDMServiceProto$Endpoint endpoint) {
        endpoint.getClass();
        this.endpoint_ = endpoint;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IPCParam$ScreenOffNearbyEndpointData();
            case NEW_BUILDER:
                return new ScreenOffNearbyEndpointDataBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\u0004", new Object[]{"endpoint_", "command_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IPCParam$ScreenOffNearbyEndpointData> parser = PARSER;
                if (parser == null) {
                    synchronized (IPCParam$ScreenOffNearbyEndpointData.class) {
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

    public int getCommand() {
        return this.command_;
    }

    public IDMServiceProto$Endpoint getEndpoint() {
        IDMServiceProto$Endpoint endpoint = this.endpoint_;
        return endpoint == null ? IDMServiceProto$Endpoint.getDefaultInstance() : endpoint;
    }

    public boolean hasEndpoint() {
        return this.endpoint_ != null;
    }

    public static final class ScreenOffNearbyEndpointDataBuilder extends GeneratedMessageLite.Builder<IPCParam$ScreenOffNearbyEndpointData, ScreenOffNearbyEndpointDataBuilder> implements MessageLiteOrBuilder {
        public ScreenOffNearbyEndpointDataBuilder() {
            super(IPCParam$ScreenOffNearbyEndpointData.DEFAULT_INSTANCE);
        }

        public ScreenOffNearbyEndpointDataBuilder setCommand(int i) {
            copyOnWrite();
            this.instance.setCommand(i);
            return this;
        }

        public ScreenOffNearbyEndpointDataBuilder setEndpoint(IDMServiceProto$Endpoint endpoint) {
            copyOnWrite();
            this.instance.setEndpoint(endpoint);
            return this;
        }
    }

    public static ScreenOffNearbyEndpointDataBuilder newBuilder(IPCParam$ScreenOffNearbyEndpointData screenOffNearbyEndpointData) {
        return (ScreenOffNearbyEndpointDataBuilder) DEFAULT_INSTANCE.createBuilder(screenOffNearbyEndpointData);
    }

    public static IPCParam$ScreenOffNearbyEndpointData parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static IPCParam$ScreenOffNearbyEndpointData parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static IPCParam$ScreenOffNearbyEndpointData parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static IPCParam$ScreenOffNearbyEndpointData parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static IPCParam$ScreenOffNearbyEndpointData parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IPCParam$ScreenOffNearbyEndpointData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IPCParam$ScreenOffNearbyEndpointData parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IPCParam$ScreenOffNearbyEndpointData parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static IPCParam$ScreenOffNearbyEndpointData parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static IPCParam$ScreenOffNearbyEndpointData parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }
}
