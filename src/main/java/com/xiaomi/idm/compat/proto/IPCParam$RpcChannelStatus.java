package com.xiaomi.idm.compat.proto;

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

public final class IPCParam$RpcChannelStatus extends
        GeneratedMessageLite<IPCParam$RpcChannelStatus, IPCParam$RpcChannelStatus.RpcChannelStatusBuilder> implements MessageLiteOrBuilder {

    public static final int CLIENTID_FIELD_NUMBER = 1;
    public static final int CONNECTLEVEL_FIELD_NUMBER = 3;
    public static final int RPCCHANNELTYPE_FIELD_NUMBER = 4;
    public static final int SERVICEID_FIELD_NUMBER = 2;
    private static final IPCParam$RpcChannelStatus DEFAULT_INSTANCE;
    private static volatile Parser<IPCParam$RpcChannelStatus> PARSER;
    private String clientId_;
    private String serviceId_;
    private int connectLevel_;
    private int rpcChannelType_;

    static {
        IPCParam$RpcChannelStatus defaultInstance = new IPCParam$RpcChannelStatus();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(IPCParam$RpcChannelStatus.class, defaultInstance);
    }

    private IPCParam$RpcChannelStatus() {
        String str = "";
        clientId_ = str;
        serviceId_ = str;
    }

    private void clearClientId() {
        clientId_ = getDefaultInstance().getClientId();
    }

    private void clearConnectLevel() {
        connectLevel_ = 0;
    }

    private void clearRpcChannelType() {
        rpcChannelType_ = 0;
    }

    private void clearServiceId() {
        serviceId_ = getDefaultInstance().getServiceId();
    }

    public static IPCParam$RpcChannelStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RpcChannelStatusBuilder newBuilder() {
        return (RpcChannelStatusBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static IPCParam$RpcChannelStatus parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IPCParam$RpcChannelStatus parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<IPCParam$RpcChannelStatus> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setClientId(String str) {
        str.getClass();
        this.clientId_ = str;
    }

    private void setClientIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.clientId_ = byteString.toStringUtf8();
    }

    private void setConnectLevel(int i) {
        this.connectLevel_ = i;
    }

    private void setRpcChannelType(int i) {
        this.rpcChannelType_ = i;
    }

    private void setServiceId(String str) {
        str.getClass();
        this.serviceId_ = str;
    }

    private void setServiceIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.serviceId_ = byteString.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new IPCParam$RpcChannelStatus();
            case NEW_BUILDER:
                return new RpcChannelStatusBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0004\u0004\u0004", new Object[]{"clientId_", "serviceId_", "connectLevel_", "rpcChannelType_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IPCParam$RpcChannelStatus> parser = PARSER;
                if (parser == null) {
                    synchronized (IPCParam$RpcChannelStatus.class) {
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

    public int getConnectLevel() {
        return this.connectLevel_;
    }

    public int getRpcChannelType() {
        return this.rpcChannelType_;
    }

    public String getServiceId() {
        return this.serviceId_;
    }

    public ByteString getServiceIdBytes() {
        return ByteString.copyFromUtf8(this.serviceId_);
    }

    public static RpcChannelStatusBuilder newBuilder(IPCParam$RpcChannelStatus prototype) {
        return (RpcChannelStatusBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static IPCParam$RpcChannelStatus parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static IPCParam$RpcChannelStatus parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static IPCParam$RpcChannelStatus parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static IPCParam$RpcChannelStatus parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static IPCParam$RpcChannelStatus parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IPCParam$RpcChannelStatus parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static IPCParam$RpcChannelStatus parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IPCParam$RpcChannelStatus parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static IPCParam$RpcChannelStatus parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static IPCParam$RpcChannelStatus parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static final class RpcChannelStatusBuilder extends
            GeneratedMessageLite.Builder<IPCParam$RpcChannelStatus, RpcChannelStatusBuilder> implements
            MessageLiteOrBuilder {
        public RpcChannelStatusBuilder() {
            super(IPCParam$RpcChannelStatus.DEFAULT_INSTANCE);
        }
    }
}
