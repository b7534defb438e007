package com.xiaomi.idm.compat.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.xiaomi.idm.api.proto.IDMServiceProto$ConnParam;
import com.xiaomi.idm.api.proto.IDMServiceProto$Endpoint;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class IPCParam$OnServiceConnectStatus extends GeneratedMessageLite<IPCParam$OnServiceConnectStatus, IPCParam$OnServiceConnectStatus.ConnectStatusBuilder> implements MessageLiteOrBuilder {
    public static final int CONNPARAM_FIELD_NUMBER = 4;
    private static final IPCParam$OnServiceConnectStatus DEFAULT_INSTANCE;
    public static final int ENDPOINT_FIELD_NUMBER = 3;
    private static volatile Parser<IPCParam$OnServiceConnectStatus> PARSER = null;
    public static final int SERVICEID_FIELD_NUMBER = 2;
    public static final int STATUS_FIELD_NUMBER = 1;
    private IDMServiceProto$ConnParam connParam_;
    private IDMServiceProto$Endpoint endpoint_;
    private int status_;
    private String serviceId_ = "";

    private IPCParam$OnServiceConnectStatus() {
    }

    // Static entry points to the private mutators, used from outside this class.
    public static void accessSetStatus(IPCParam$OnServiceConnectStatus message, int value) {
        message.setStatus(value);
    }

    public static void accessClearStatus(IPCParam$OnServiceConnectStatus message) {
        message.clearStatus();
    }

    public static void accessSetServiceId(IPCParam$OnServiceConnectStatus message, String value) {
        message.setServiceId(value);
    }

    public static void accessClearServiceId(IPCParam$OnServiceConnectStatus message) {
        message.clearServiceId();
    }

    public static void accessSetServiceIdBytes(IPCParam$OnServiceConnectStatus message, ByteString value) {
        message.setServiceIdBytes(value);
    }

    public static void accessSetEndpoint(IPCParam$OnServiceConnectStatus message, IDMServiceProto$Endpoint value) {
        message.setEndpoint(value);
    }

    public static void accessMergeEndpoint(IPCParam$OnServiceConnectStatus message, IDMServiceProto$Endpoint value) {
        message.mergeEndpoint(value);
    }

    public static void accessClearEndpoint(IPCParam$OnServiceConnectStatus message) {
        message.clearEndpoint();
    }

    public static void accessSetConnParam(IPCParam$OnServiceConnectStatus message, IDMServiceProto$ConnParam value) {
        message.setConnParam(value);
    }

    public static void accessMergeConnParam(IPCParam$OnServiceConnectStatus message, IDMServiceProto$ConnParam value) {
        message.mergeConnParam(value);
    }

    public static void accessClearConnParam(IPCParam$OnServiceConnectStatus message) {
        message.clearConnParam();
    }

    public int getStatus() {
        return this.status_;
    }

    public String getServiceId() {
        return this.serviceId_;
    }

    public ByteString getServiceIdBytes() {
        return ByteString.copyFromUtf8(this.serviceId_);
    }

    public IDMServiceProto$Endpoint getEndpoint() {
        IDMServiceProto$Endpoint endpoint = this.endpoint_;
        return endpoint == null ? IDMServiceProto$Endpoint.getDefaultInstance() : endpoint;
    }

    public boolean hasEndpoint() {
        return this.endpoint_ != null;
    }

    public IDMServiceProto$ConnParam getConnParam() {
        IDMServiceProto$ConnParam connParam = this.connParam_;
        return connParam == null ? IDMServiceProto$ConnParam.getDefaultInstance() : connParam;
    }

    public boolean hasConnParam() {
        return this.connParam_ != null;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IPCParam$OnServiceConnectStatus();
            case NEW_BUILDER:
                return new ConnectStatusBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002Ȉ\u0003\t\u0004\t", new Object[]{"status_", "serviceId_", "endpoint_", "connParam_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IPCParam$OnServiceConnectStatus> parser = PARSER;
                if (parser == null) {
                    synchronized (IPCParam$OnServiceConnectStatus.class) {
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

    static {
        IPCParam$OnServiceConnectStatus defaultInstance = new IPCParam$OnServiceConnectStatus();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(IPCParam$OnServiceConnectStatus.class, defaultInstance);
    }

    public static final class ConnectStatusBuilder extends GeneratedMessageLite.Builder<IPCParam$OnServiceConnectStatus, ConnectStatusBuilder> implements MessageLiteOrBuilder {
        public ConnectStatusBuilder() {
            super(IPCParam$OnServiceConnectStatus.DEFAULT_INSTANCE);
        }

        public ConnectStatusBuilder setStatus(int value) {
            copyOnWrite();
            instance.setStatus(value);
            return this;
        }

        public ConnectStatusBuilder setServiceId(String value) {
            copyOnWrite();
            instance.setServiceId(value);
            return this;
        }

        public ConnectStatusBuilder setEndpoint(IDMServiceProto$Endpoint value) {
            copyOnWrite();
            instance.setEndpoint(value);
            return this;
        }

        public ConnectStatusBuilder setConnParam(IDMServiceProto$ConnParam value) {
            copyOnWrite();
            instance.setConnParam(value);
            return this;
        }
    }

    public static IPCParam$OnServiceConnectStatus parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IPCParam$OnServiceConnectStatus parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IPCParam$OnServiceConnectStatus parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static IPCParam$OnServiceConnectStatus parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static IPCParam$OnServiceConnectStatus parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IPCParam$OnServiceConnectStatus parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IPCParam$OnServiceConnectStatus parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IPCParam$OnServiceConnectStatus parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static IPCParam$OnServiceConnectStatus parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IPCParam$OnServiceConnectStatus parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static IPCParam$OnServiceConnectStatus parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static IPCParam$OnServiceConnectStatus parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static ConnectStatusBuilder newBuilder() {
        return (ConnectStatusBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConnectStatusBuilder newBuilder(IPCParam$OnServiceConnectStatus prototype) {
        return (ConnectStatusBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static IPCParam$OnServiceConnectStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<IPCParam$OnServiceConnectStatus> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setStatus(int value) {
        this.status_ = value;
    }

    private void clearStatus() {
        this.status_ = 0;
    }

    private void setServiceId(String value) {
        value.getClass();
        this.serviceId_ = value;
    }

    private void clearServiceId() {
        this.serviceId_ = getDefaultInstance().getServiceId();
    }

    private void setServiceIdBytes(ByteString byteString) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.serviceId_ = byteString.toStringUtf8();
    }

    private void setEndpoint(IDMServiceProto$Endpoint endpoint) {
        endpoint.getClass();
        this.endpoint_ = endpoint;
    }

    private void mergeEndpoint(IDMServiceProto$Endpoint endpoint) {
        endpoint.getClass();
        IDMServiceProto$Endpoint current = this.endpoint_;
        if (current != null && current != IDMServiceProto$Endpoint.getDefaultInstance()) {
            this.endpoint_ = IDMServiceProto$Endpoint.newBuilder(this.endpoint_).mergeFrom(endpoint).buildPartial();
        } else {
            this.endpoint_ = endpoint;
        }
    }

    private void clearEndpoint() {
        this.endpoint_ = null;
    }

    private void setConnParam(IDMServiceProto$ConnParam connParam) {
        connParam.getClass();
        this.connParam_ = connParam;
    }

    private void mergeConnParam(IDMServiceProto$ConnParam connParam) {
        connParam.getClass();
        IDMServiceProto$ConnParam current = this.connParam_;
        if (current != null && current != IDMServiceProto$ConnParam.getDefaultInstance()) {
            this.connParam_ = IDMServiceProto$ConnParam.newBuilder(this.connParam_).mergeFrom(connParam).buildPartial();
        } else {
            this.connParam_ = connParam;
        }
    }

    private void clearConnParam() {
        this.connParam_ = null;
    }
}
