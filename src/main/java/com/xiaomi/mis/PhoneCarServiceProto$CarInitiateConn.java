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

public final class PhoneCarServiceProto$CarInitiateConn extends GeneratedMessageLite<PhoneCarServiceProto$CarInitiateConn, PhoneCarServiceProto$CarInitiateConn.Builder> implements MessageLiteOrBuilder {
    public static final int BT_ADDR_FIELD_NUMBER = 1;
    public static final int DEVICE_NAME_FIELD_NUMBER = 4;
    public static final int INITIATOR_FIELD_NUMBER = 3;
    public static final int TERMINAL_ID_FIELD_NUMBER = 2;
    private static final PhoneCarServiceProto$CarInitiateConn DEFAULT_INSTANCE = new PhoneCarServiceProto$CarInitiateConn();
    private static volatile Parser<PhoneCarServiceProto$CarInitiateConn> PARSER = null;
    private String btAddr_ = "";
    private String deviceName_ = "";
    private int initiator_;
    private String terminalId_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(PhoneCarServiceProto$CarInitiateConn.class, DEFAULT_INSTANCE);
    }

    private PhoneCarServiceProto$CarInitiateConn() {
    }

    private void clearBtAddr() {
        this.btAddr_ = getDefaultInstance().getBtAddr();
    }

    private void clearDeviceName() {
        this.deviceName_ = getDefaultInstance().getDeviceName();
    }

    private void clearInitiator() {
        this.initiator_ = 0;
    }

    private void clearTerminalId() {
        this.terminalId_ = getDefaultInstance().getTerminalId();
    }

    public static PhoneCarServiceProto$CarInitiateConn getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PhoneCarServiceProto$CarInitiateConn parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PhoneCarServiceProto$CarInitiateConn parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<PhoneCarServiceProto$CarInitiateConn> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setBtAddr(String value) {
        value.getClass();
        this.btAddr_ = value;
    }

    private void setBtAddrBytes(ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.btAddr_ = value.toStringUtf8();
    }

    private void setDeviceName(String value) {
        value.getClass();
        this.deviceName_ = value;
    }

    private void setDeviceNameBytes(ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.deviceName_ = value.toStringUtf8();
    }

    private void setInitiator(int value) {
        this.initiator_ = value;
    }

    private void setTerminalId(String value) {
        value.getClass();
        this.terminalId_ = value;
    }

    private void setTerminalIdBytes(ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.terminalId_ = value.toStringUtf8();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PhoneCarServiceProto$CarInitiateConn();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\u0208\u0002\u0208\u0003\u0004\u0004\u0208", new Object[]{"btAddr_", "terminalId_", "initiator_", "deviceName_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PhoneCarServiceProto$CarInitiateConn> parser = PARSER;
                if (parser == null) {
                    synchronized (PhoneCarServiceProto$CarInitiateConn.class) {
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

    public String getBtAddr() {
        return this.btAddr_;
    }

    public ByteString getBtAddrBytes() {
        return ByteString.copyFromUtf8(this.btAddr_);
    }

    public String getDeviceName() {
        return this.deviceName_;
    }

    public ByteString getDeviceNameBytes() {
        return ByteString.copyFromUtf8(this.deviceName_);
    }

    public int getInitiator() {
        return this.initiator_;
    }

    public String getTerminalId() {
        return this.terminalId_;
    }

    public ByteString getTerminalIdBytes() {
        return ByteString.copyFromUtf8(this.terminalId_);
    }

    public static Builder newBuilder(PhoneCarServiceProto$CarInitiateConn prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static PhoneCarServiceProto$CarInitiateConn parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PhoneCarServiceProto$CarInitiateConn parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PhoneCarServiceProto$CarInitiateConn parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PhoneCarServiceProto$CarInitiateConn parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PhoneCarServiceProto$CarInitiateConn parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PhoneCarServiceProto$CarInitiateConn parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PhoneCarServiceProto$CarInitiateConn parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PhoneCarServiceProto$CarInitiateConn parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PhoneCarServiceProto$CarInitiateConn parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PhoneCarServiceProto$CarInitiateConn parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PhoneCarServiceProto$CarInitiateConn, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(PhoneCarServiceProto$CarInitiateConn.DEFAULT_INSTANCE);
        }

        public Builder setBtAddr(String value) {
            copyOnWrite();
            ((PhoneCarServiceProto$CarInitiateConn) this.instance).setBtAddr(value);
            return this;
        }

        public Builder setTerminalId(String value) {
            copyOnWrite();
            ((PhoneCarServiceProto$CarInitiateConn) this.instance).setTerminalId(value);
            return this;
        }

        public Builder setInitiator(int value) {
            copyOnWrite();
            ((PhoneCarServiceProto$CarInitiateConn) this.instance).setInitiator(value);
            return this;
        }

        public Builder setDeviceName(String value) {
            copyOnWrite();
            ((PhoneCarServiceProto$CarInitiateConn) this.instance).setDeviceName(value);
            return this;
        }
    }
}
