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

public final class IPCParam$ClientOnAccountChanged extends GeneratedMessageLite<IPCParam$ClientOnAccountChanged, IPCParam$ClientOnAccountChanged.Builder> implements MessageLiteOrBuilder {
    private static final IPCParam$ClientOnAccountChanged DEFAULT_INSTANCE = new IPCParam$ClientOnAccountChanged();
    public static final int NEWIDHASH_FIELD_NUMBER = 1;
    private static volatile Parser<IPCParam$ClientOnAccountChanged> PARSER;
    public static final int SUBCHANGETYPE_FIELD_NUMBER = 2;
    private String newIdHash_ = "";
    private int subChangeType_;

    static {
        GeneratedMessageLite.registerDefaultInstance(IPCParam$ClientOnAccountChanged.class, DEFAULT_INSTANCE);
    }

    private IPCParam$ClientOnAccountChanged() {
    }

    private void clearNewIdHash() {
        this.newIdHash_ = getDefaultInstance().getNewIdHash();
    }

    private void clearSubChangeType() {
        this.subChangeType_ = 0;
    }

    public static IPCParam$ClientOnAccountChanged getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static IPCParam$ClientOnAccountChanged parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IPCParam$ClientOnAccountChanged parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<IPCParam$ClientOnAccountChanged> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setNewIdHash(String str) {
        // Throws NullPointerException on null
        str.getClass();
        this.newIdHash_ = str;
    }

    private void setNewIdHashBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.newIdHash_ = byteString.toStringUtf8();
    }

    private void setSubChangeType(IDMServiceProto$OnAccountChangeResult.SubChangeType subChangeType) {
        this.subChangeType_ = subChangeType.getNumber();
    }

    private void setSubChangeTypeValue(int i) {
        this.subChangeType_ = i;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IPCParam$ClientOnAccountChanged();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\f", new Object[]{"newIdHash_", "subChangeType_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IPCParam$ClientOnAccountChanged> parser = PARSER;
                if (parser == null) {
                    synchronized (IPCParam$ClientOnAccountChanged.class) {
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

    public String getNewIdHash() {
        return this.newIdHash_;
    }

    public ByteString getNewIdHashBytes() {
        return ByteString.copyFromUtf8(this.newIdHash_);
    }

    public IDMServiceProto$OnAccountChangeResult.SubChangeType getSubChangeType() {
        IDMServiceProto$OnAccountChangeResult.SubChangeType type = IDMServiceProto$OnAccountChangeResult.SubChangeType.forNumber(this.subChangeType_);
        return type == null ? IDMServiceProto$OnAccountChangeResult.SubChangeType.UNRECOGNIZED : type;
    }

    public int getSubChangeTypeValue() {
        return this.subChangeType_;
    }

    public static Builder newBuilder(IPCParam$ClientOnAccountChanged prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static IPCParam$ClientOnAccountChanged parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static IPCParam$ClientOnAccountChanged parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, registry);
    }

    public static IPCParam$ClientOnAccountChanged parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static IPCParam$ClientOnAccountChanged parseFrom(ByteString byteString, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, registry);
    }

    public static IPCParam$ClientOnAccountChanged parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IPCParam$ClientOnAccountChanged parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static IPCParam$ClientOnAccountChanged parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IPCParam$ClientOnAccountChanged parseFrom(InputStream inputStream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static IPCParam$ClientOnAccountChanged parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IPCParam$ClientOnAccountChanged parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<IPCParam$ClientOnAccountChanged, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(IPCParam$ClientOnAccountChanged.DEFAULT_INSTANCE);
        }
    }
}
