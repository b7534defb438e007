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

public final class IPCParam$SendBlockConfiguration extends
        GeneratedMessageLite<IPCParam$SendBlockConfiguration, IPCParam$SendBlockConfiguration.Builder> implements
        MessageLiteOrBuilder {
    public static final int CLIENTID_FIELD_NUMBER = 1;
    private static final IPCParam$SendBlockConfiguration DEFAULT_INSTANCE = new IPCParam$SendBlockConfiguration();
    public static final int MAXPARALLELTASK_FIELD_NUMBER = 4;
    private static volatile Parser<IPCParam$SendBlockConfiguration> PARSER = null;
    public static final int SERVICEID_FIELD_NUMBER = 2;
    public static final int SIZEPERPACKET_FIELD_NUMBER = 3;
    public static final int TIMEOUT_FIELD_NUMBER = 5;
    private String clientId_ = "";
    private int maxParallelTask_;
    private String serviceId_ = "";
    private int sizePerPacket_;
    private long timeout_;

    public static final class Builder extends
            GeneratedMessageLite.Builder<IPCParam$SendBlockConfiguration, IPCParam$SendBlockConfiguration.Builder> implements
            MessageLiteOrBuilder {
        public Builder() {
            super(IPCParam$SendBlockConfiguration.DEFAULT_INSTANCE);
        }

    }

    static {
        GeneratedMessageLite.registerDefaultInstance(IPCParam$SendBlockConfiguration.class, DEFAULT_INSTANCE);
    }

    private IPCParam$SendBlockConfiguration() {
    }

    private void clearClientId() {
        this.clientId_ = getDefaultInstance().getClientId();
    }

    private void clearMaxParallelTask() {
        this.maxParallelTask_ = 0;
    }

    private void clearServiceId() {
        this.serviceId_ = getDefaultInstance().getServiceId();
    }

    private void clearSizePerPacket() {
        this.sizePerPacket_ = 0;
    }

    private void clearTimeout() {
        this.timeout_ = 0;
    }

    public static IPCParam$SendBlockConfiguration getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static IPCParam$SendBlockConfiguration.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static IPCParam$SendBlockConfiguration parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static IPCParam$SendBlockConfiguration parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<IPCParam$SendBlockConfiguration> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setClientId( String value) {
        value.getClass();
        this.clientId_ = value;
    }

    private void setClientIdBytes( ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.clientId_ = value.toStringUtf8();
    }

    private void setMaxParallelTask( int value) {
        this.maxParallelTask_ = value;
    }

    private void setServiceId( String value) {
        value.getClass();
        this.serviceId_ = value;
    }

    private void setServiceIdBytes( ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.serviceId_ = value.toStringUtf8();
    }

    private void setSizePerPacket( int value) {
        this.sizePerPacket_ = value;
    }

    private void setTimeout( long value) {
        this.timeout_ = value;
    }

    @Override
    public final Object dynamicMethod( GeneratedMessageLite.MethodToInvoke method,  Object arg0,  Object arg1) {
        Parser<IPCParam$SendBlockConfiguration> parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IPCParam$SendBlockConfiguration();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0004\u0004\u0004\u0005\u0002", new Object[] { "clientId_", "serviceId_", "sizePerPacket_", "maxParallelTask_", "timeout_" });
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IPCParam$SendBlockConfiguration> p = PARSER;
                if (p != null) {
                    return p;
                }
                synchronized (IPCParam$SendBlockConfiguration.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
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

    public int getMaxParallelTask() {
        return this.maxParallelTask_;
    }

    public String getServiceId() {
        return this.serviceId_;
    }

    public ByteString getServiceIdBytes() {
        return ByteString.copyFromUtf8(this.serviceId_);
    }

    public int getSizePerPacket() {
        return this.sizePerPacket_;
    }

    public long getTimeout() {
        return this.timeout_;
    }

    public static IPCParam$SendBlockConfiguration.Builder newBuilder( IPCParam$SendBlockConfiguration prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static IPCParam$SendBlockConfiguration parseDelimitedFrom( InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IPCParam$SendBlockConfiguration parseFrom( ByteBuffer data,  ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IPCParam$SendBlockConfiguration parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IPCParam$SendBlockConfiguration parseFrom( ByteString data,  ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IPCParam$SendBlockConfiguration parseFrom( byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IPCParam$SendBlockConfiguration parseFrom( byte[] data,  ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IPCParam$SendBlockConfiguration parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IPCParam$SendBlockConfiguration parseFrom( InputStream input,  ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IPCParam$SendBlockConfiguration parseFrom( CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IPCParam$SendBlockConfiguration parseFrom( CodedInputStream input,  ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
