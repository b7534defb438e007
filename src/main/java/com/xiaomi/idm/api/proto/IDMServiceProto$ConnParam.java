// The field numbers of this message are this project's own.
package com.xiaomi.idm.api.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;

public final class IDMServiceProto$ConnParam extends GeneratedMessageLite<IDMServiceProto$ConnParam, IDMServiceProto$ConnParam.Builder> implements MessageLiteOrBuilder {
    public static final int CONNLEVEL_FIELD_NUMBER = 1;
    public static final int IDHASH_FIELD_NUMBER = 2;
    public static final int LINKROLE_FIELD_NUMBER = 3;
    public static final int PAYLOAD_FIELD_NUMBER = 4;
    private static final IDMServiceProto$ConnParam DEFAULT_INSTANCE;
    private static volatile Parser<IDMServiceProto$ConnParam> PARSER;
    private int connLevel_;
    private String idHash_ = "";
    private int linkRole_;
    private ByteString payload_ = ByteString.EMPTY;

    static {
        IDMServiceProto$ConnParam defaultInstance = new IDMServiceProto$ConnParam();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(IDMServiceProto$ConnParam.class, defaultInstance);
    }

    private IDMServiceProto$ConnParam() {
    }

    private void setConnLevel(int value) {
        this.connLevel_ = value;
    }

    private void setIdHash(String value) {
        value.getClass();
        this.idHash_ = value;
    }

    private void setLinkRole(int value) {
        this.linkRole_ = value;
    }

    private void setPayload(ByteString value) {
        value.getClass();
        this.payload_ = value;
    }

    public static IDMServiceProto$ConnParam getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(IDMServiceProto$ConnParam prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static IDMServiceProto$ConnParam parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IDMServiceProto$ConnParam parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IDMServiceProto$ConnParam parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IDMServiceProto$ConnParam parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IDMServiceProto$ConnParam parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Parser<IDMServiceProto$ConnParam> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IDMServiceProto$ConnParam();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\u0004\u0004\n", new Object[]{"connLevel_", "idHash_", "linkRole_", "payload_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IDMServiceProto$ConnParam> parser = PARSER;
                if (parser == null) {
                    synchronized (IDMServiceProto$ConnParam.class) {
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

    public int getConnLevel() {
        return this.connLevel_;
    }

    public String getIdHash() {
        return this.idHash_;
    }

    public int getLinkRole() {
        return this.linkRole_;
    }

    public ByteString getPayload() {
        return this.payload_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<IDMServiceProto$ConnParam, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(IDMServiceProto$ConnParam.DEFAULT_INSTANCE);
        }

        public Builder setConnLevel(int value) {
            copyOnWrite();
            instance.setConnLevel(value);
            return this;
        }

        public Builder setIdHash(String value) {
            copyOnWrite();
            instance.setIdHash(value);
            return this;
        }

        public Builder setLinkRole(int value) {
            copyOnWrite();
            instance.setLinkRole(value);
            return this;
        }

        public Builder setPayload(ByteString value) {
            copyOnWrite();
            instance.setPayload(value);
            return this;
        }
    }
}
