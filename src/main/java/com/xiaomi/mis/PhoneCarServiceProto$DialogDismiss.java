package com.xiaomi.mis;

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

public final class PhoneCarServiceProto$DialogDismiss extends GeneratedMessageLite<PhoneCarServiceProto$DialogDismiss, PhoneCarServiceProto$DialogDismiss.Builder>
        implements MessageLiteOrBuilder {
    public static final int DISMISS_FIELD_NUMBER = 2;
    private static final PhoneCarServiceProto$DialogDismiss DEFAULT_INSTANCE = new PhoneCarServiceProto$DialogDismiss();
    public static final int ID_FIELD_NUMBER = 1;
    private static volatile Parser<PhoneCarServiceProto$DialogDismiss> PARSER;
    private boolean dismiss_;
    private String id_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(PhoneCarServiceProto$DialogDismiss.class, DEFAULT_INSTANCE);
    }

    private PhoneCarServiceProto$DialogDismiss() {
    }

    private void clearDismiss() {
        this.dismiss_ = false;
    }

    private void clearId() {
        this.id_ = getDefaultInstance().getId();
    }

    public static PhoneCarServiceProto$DialogDismiss getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PhoneCarServiceProto$DialogDismiss.Builder newBuilder() {
        return (PhoneCarServiceProto$DialogDismiss.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PhoneCarServiceProto$DialogDismiss parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return
                GeneratedMessageLite
                        .parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PhoneCarServiceProto$DialogDismiss parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                        byteBuffer);
    }

    public static Parser<PhoneCarServiceProto$DialogDismiss> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setDismiss(boolean dismiss) {
        this.dismiss_ = dismiss;
    }

    private void setId(String id) {
        id.getClass();
        this.id_ = id;
    }

    private void setIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.id_ = byteString.toStringUtf8();
    }

    @Override
    // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke,
                                      Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new PhoneCarServiceProto$DialogDismiss();
            case NEW_BUILDER:
                return new PhoneCarServiceProto$DialogDismiss.Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite
                        .newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002" +
                                "\u0000\u0000\u0000\u0001\u0208\u0002\u0007", new Object[]{"id_",
                                "dismiss_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PhoneCarServiceProto$DialogDismiss> parser = PARSER;
                if (parser == null) {
                    synchronized (PhoneCarServiceProto$DialogDismiss.class) {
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

    public boolean getDismiss() {
        return this.dismiss_;
    }

    public String getId() {
        return this.id_;
    }

    public ByteString getIdBytes() {
        return ByteString.copyFromUtf8(this.id_);
    }

    public static PhoneCarServiceProto$DialogDismiss.Builder newBuilder(PhoneCarServiceProto$DialogDismiss prototype) {
        return (PhoneCarServiceProto$DialogDismiss.Builder)
                DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static PhoneCarServiceProto$DialogDismiss parseDelimitedFrom(InputStream inputStream,
                                                                        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return
                GeneratedMessageLite
                        .parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static PhoneCarServiceProto$DialogDismiss parseFrom(ByteBuffer byteBuffer,
                                                               ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                        byteBuffer, extensionRegistry);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PhoneCarServiceProto$DialogDismiss, PhoneCarServiceProto$DialogDismiss.Builder>
            implements MessageLiteOrBuilder {
        public Builder() {
            super(PhoneCarServiceProto$DialogDismiss.DEFAULT_INSTANCE);
        }

        public PhoneCarServiceProto$DialogDismiss.Builder setDismiss(boolean dismiss) {
            copyOnWrite();
            ((PhoneCarServiceProto$DialogDismiss) this.instance).setDismiss(dismiss);
            return this;
        }

        public PhoneCarServiceProto$DialogDismiss.Builder setId(String id) {
            copyOnWrite();
            ((PhoneCarServiceProto$DialogDismiss) this.instance).setId(id);
            return this;
        }
    }

    public static PhoneCarServiceProto$DialogDismiss parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                        byteString);
    }

    public static PhoneCarServiceProto$DialogDismiss parseFrom(ByteString byteString,
                                                               ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                        byteString, extensionRegistry);
    }

    public static PhoneCarServiceProto$DialogDismiss parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                        data);
    }

    public static PhoneCarServiceProto$DialogDismiss parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                        data, extensionRegistry);
    }

    public static PhoneCarServiceProto$DialogDismiss parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                        inputStream);
    }

    public static PhoneCarServiceProto$DialogDismiss parseFrom(InputStream inputStream,
                                                               ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                        inputStream, extensionRegistry);
    }

    public static PhoneCarServiceProto$DialogDismiss parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                        codedInputStream);
    }

    public static PhoneCarServiceProto$DialogDismiss parseFrom(CodedInputStream codedInputStream,
                                                               ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                        codedInputStream, extensionRegistry);
    }
}
