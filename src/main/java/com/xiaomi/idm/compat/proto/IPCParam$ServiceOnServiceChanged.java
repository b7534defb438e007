package com.xiaomi.idm.compat.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.xiaomi.idm.api.proto.IDMServiceProto$OnAccountChangeResult;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class IPCParam$ServiceOnServiceChanged extends
        GeneratedMessageLite<IPCParam$ServiceOnServiceChanged, IPCParam$ServiceOnServiceChanged.Builder> implements
        MessageLiteOrBuilder {
    private static final IPCParam$ServiceOnServiceChanged DEFAULT_INSTANCE = new IPCParam$ServiceOnServiceChanged();
    public static final int NEWSERVICEID_FIELD_NUMBER = 2;
    private static volatile Parser<IPCParam$ServiceOnServiceChanged> PARSER = null;
    public static final int SERVICEID_FIELD_NUMBER = 1;
    public static final int SUBCHANGETYPE_FIELD_NUMBER = 3;
    private String newServiceId_ = "";
    private String serviceId_ = "";
    private int subChangeType_;

    public static final class Builder extends
            GeneratedMessageLite.Builder<IPCParam$ServiceOnServiceChanged, IPCParam$ServiceOnServiceChanged.Builder> implements
            MessageLiteOrBuilder {
        public Builder() {
            super(IPCParam$ServiceOnServiceChanged.DEFAULT_INSTANCE);
        }

    }




    static {
        GeneratedMessageLite.registerDefaultInstance(IPCParam$ServiceOnServiceChanged.class, DEFAULT_INSTANCE);
    }

    private IPCParam$ServiceOnServiceChanged() {
    }

    private void clearNewServiceId() {
        this.newServiceId_ = getDefaultInstance().getNewServiceId();
    }

    private void clearServiceId() {
        this.serviceId_ = getDefaultInstance().getServiceId();
    }

    private void clearSubChangeType() {
        this.subChangeType_ = 0;
    }

    public static IPCParam$ServiceOnServiceChanged getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static IPCParam$ServiceOnServiceChanged.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static IPCParam$ServiceOnServiceChanged parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static IPCParam$ServiceOnServiceChanged parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<IPCParam$ServiceOnServiceChanged> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setNewServiceId( String value) {
        value.getClass();
        this.newServiceId_ = value;
    }

    private void setNewServiceIdBytes( ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.newServiceId_ = value.toStringUtf8();
    }

    private void setServiceId( String value) {
        value.getClass();
        this.serviceId_ = value;
    }

    private void setServiceIdBytes( ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.serviceId_ = value.toStringUtf8();
    }

    private void setSubChangeType( IDMServiceProto$OnAccountChangeResult.SubChangeType value) {
        this.subChangeType_ = value.getNumber();
    }

    private void setSubChangeTypeValue( int value) {
        this.subChangeType_ = value;
    }

    @Override
    public final Object dynamicMethod( GeneratedMessageLite.MethodToInvoke method,  Object arg0,  Object arg1) {
        Parser<IPCParam$ServiceOnServiceChanged> parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IPCParam$ServiceOnServiceChanged();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\f", new Object[] { "serviceId_", "newServiceId_", "subChangeType_" });
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IPCParam$ServiceOnServiceChanged> p = PARSER;
                if (p != null) {
                    return p;
                }
                synchronized (IPCParam$ServiceOnServiceChanged.class) {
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

    public String getNewServiceId() {
        return this.newServiceId_;
    }

    public ByteString getNewServiceIdBytes() {
        return ByteString.copyFromUtf8(this.newServiceId_);
    }

    public String getServiceId() {
        return this.serviceId_;
    }

    public ByteString getServiceIdBytes() {
        return ByteString.copyFromUtf8(this.serviceId_);
    }

    public IDMServiceProto$OnAccountChangeResult.SubChangeType getSubChangeType() {
        IDMServiceProto$OnAccountChangeResult.SubChangeType result = IDMServiceProto$OnAccountChangeResult.SubChangeType.forNumber(this.subChangeType_);
        return result == null ? IDMServiceProto$OnAccountChangeResult.SubChangeType.UNRECOGNIZED : result;
    }

    public int getSubChangeTypeValue() {
        return this.subChangeType_;
    }

    public static IPCParam$ServiceOnServiceChanged.Builder newBuilder( IPCParam$ServiceOnServiceChanged prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static IPCParam$ServiceOnServiceChanged parseDelimitedFrom( InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IPCParam$ServiceOnServiceChanged parseFrom( ByteBuffer data,  ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IPCParam$ServiceOnServiceChanged parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IPCParam$ServiceOnServiceChanged parseFrom( ByteString data,  ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IPCParam$ServiceOnServiceChanged parseFrom( byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IPCParam$ServiceOnServiceChanged parseFrom( byte[] data,  ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IPCParam$ServiceOnServiceChanged parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IPCParam$ServiceOnServiceChanged parseFrom( InputStream input,  ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IPCParam$ServiceOnServiceChanged parseFrom( CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IPCParam$ServiceOnServiceChanged parseFrom( CodedInputStream input,  ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
