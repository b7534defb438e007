package com.xiaomi.mis;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PhoneCarServiceProto$BtBondChange extends GeneratedMessageLite<PhoneCarServiceProto$BtBondChange, PhoneCarServiceProto$BtBondChange.Builder> implements MessageLiteOrBuilder {
    public static final int BONDED_FIELD_NUMBER = 2;
    public static final int ID_FIELD_NUMBER = 1;
    private static final PhoneCarServiceProto$BtBondChange DEFAULT_INSTANCE = new PhoneCarServiceProto$BtBondChange();
    private static volatile Parser<PhoneCarServiceProto$BtBondChange> PARSER = null;
    private boolean bonded_;
    private String id_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(PhoneCarServiceProto$BtBondChange.class, DEFAULT_INSTANCE);
    }

    private PhoneCarServiceProto$BtBondChange() {
    }

    private void clearBonded() {
        this.bonded_ = false;
    }

    private void clearId() {
        this.id_ = getDefaultInstance().getId();
    }

    public static PhoneCarServiceProto$BtBondChange getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PhoneCarServiceProto$BtBondChange parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PhoneCarServiceProto$BtBondChange parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<PhoneCarServiceProto$BtBondChange> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setBonded(boolean value) {
        this.bonded_ = value;
    }

    private void setId(String value) {
        value.getClass();
        this.id_ = value;
    }

    private void setIdBytes(ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.id_ = value.toStringUtf8();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PhoneCarServiceProto$BtBondChange();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\u0007", new Object[]{"id_", "bonded_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PhoneCarServiceProto$BtBondChange> parser = PARSER;
                if (parser == null) {
                    synchronized (PhoneCarServiceProto$BtBondChange.class) {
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

    public boolean getBonded() {
        return this.bonded_;
    }

    public String getId() {
        return this.id_;
    }

    public ByteString getIdBytes() {
        return ByteString.copyFromUtf8(this.id_);
    }

    public static Builder newBuilder(PhoneCarServiceProto$BtBondChange prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static PhoneCarServiceProto$BtBondChange parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PhoneCarServiceProto$BtBondChange parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PhoneCarServiceProto$BtBondChange parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PhoneCarServiceProto$BtBondChange parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PhoneCarServiceProto$BtBondChange parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PhoneCarServiceProto$BtBondChange parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PhoneCarServiceProto$BtBondChange parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PhoneCarServiceProto$BtBondChange parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PhoneCarServiceProto$BtBondChange parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PhoneCarServiceProto$BtBondChange parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PhoneCarServiceProto$BtBondChange, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(PhoneCarServiceProto$BtBondChange.DEFAULT_INSTANCE);
        }

        public Builder setId(String value) {
            copyOnWrite();
            ((PhoneCarServiceProto$BtBondChange) this.instance).setId(value);
            return this;
        }

        public Builder setBonded(boolean value) {
            copyOnWrite();
            ((PhoneCarServiceProto$BtBondChange) this.instance).setBonded(value);
            return this;
        }
    }
}
