// The field numbers of this message are this project's own.
package com.xiaomi.idm.api.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;

public final class IDMServiceProto$OnAccountChangeResult extends GeneratedMessageLite<IDMServiceProto$OnAccountChangeResult, IDMServiceProto$OnAccountChangeResult.Builder> implements MessageLiteOrBuilder {
    public static final int NEWIDHASH_FIELD_NUMBER = 1;
    public static final int SUBCHANGETYPE_FIELD_NUMBER = 2;
    private static final IDMServiceProto$OnAccountChangeResult DEFAULT_INSTANCE;
    private static volatile Parser<IDMServiceProto$OnAccountChangeResult> PARSER;
    private String newIdHash_ = "";
    private int subChangeType_;

    static {
        IDMServiceProto$OnAccountChangeResult defaultInstance = new IDMServiceProto$OnAccountChangeResult();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(IDMServiceProto$OnAccountChangeResult.class, defaultInstance);
    }

    private IDMServiceProto$OnAccountChangeResult() {
    }

    public enum SubChangeType implements Internal.EnumLite {
        LOGIN(0),
        LOGOUT(1),
        CHANGE(2),
        UNRECOGNIZED(-1);
        
        public static final Internal.EnumLiteMap<IDMServiceProto$OnAccountChangeResult.SubChangeType> converter = new Internal.EnumLiteMap<IDMServiceProto$OnAccountChangeResult.SubChangeType>() {
            @Override
            public IDMServiceProto$OnAccountChangeResult.SubChangeType findValueByNumber(int value) {
                return IDMServiceProto$OnAccountChangeResult.SubChangeType.forNumber(value);
            }
        };
        public final int number;

        private SubChangeType(int value) {
            this.number = value;
        }

        public static IDMServiceProto$OnAccountChangeResult.SubChangeType forNumber(int value) {
            if (value == 0) {
                return LOGIN;
            }
            if (value == 1) {
                return LOGOUT;
            }
            if (value != 2) {
                return null;
            }
            return CHANGE;
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.number;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    private void setNewIdHash(String value) {
        value.getClass();
        this.newIdHash_ = value;
    }

    private void setSubChangeType(SubChangeType value) {
        this.subChangeType_ = value.getNumber();
    }

    private void setSubChangeTypeValue(int value) {
        this.subChangeType_ = value;
    }

    public static IDMServiceProto$OnAccountChangeResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(IDMServiceProto$OnAccountChangeResult prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static IDMServiceProto$OnAccountChangeResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IDMServiceProto$OnAccountChangeResult parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IDMServiceProto$OnAccountChangeResult parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IDMServiceProto$OnAccountChangeResult parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IDMServiceProto$OnAccountChangeResult parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Parser<IDMServiceProto$OnAccountChangeResult> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IDMServiceProto$OnAccountChangeResult();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\f", new Object[]{"newIdHash_", "subChangeType_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IDMServiceProto$OnAccountChangeResult> parser = PARSER;
                if (parser == null) {
                    synchronized (IDMServiceProto$OnAccountChangeResult.class) {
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

    public SubChangeType getSubChangeType() {
        SubChangeType result = SubChangeType.forNumber(this.subChangeType_);
        return result == null ? SubChangeType.UNRECOGNIZED : result;
    }

    public int getSubChangeTypeValue() {
        return this.subChangeType_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<IDMServiceProto$OnAccountChangeResult, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(IDMServiceProto$OnAccountChangeResult.DEFAULT_INSTANCE);
        }

        public Builder setNewIdHash(String value) {
            copyOnWrite();
            instance.setNewIdHash(value);
            return this;
        }

        public Builder setSubChangeType(SubChangeType value) {
            copyOnWrite();
            instance.setSubChangeType(value);
            return this;
        }

        public Builder setSubChangeTypeValue(int value) {
            copyOnWrite();
            instance.setSubChangeTypeValue(value);
            return this;
        }
    }
}
