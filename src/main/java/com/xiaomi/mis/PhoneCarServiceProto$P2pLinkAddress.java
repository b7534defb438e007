package com.xiaomi.mis;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PhoneCarServiceProto$P2pLinkAddress extends GeneratedMessageLite<PhoneCarServiceProto$P2pLinkAddress, PhoneCarServiceProto$P2pLinkAddress.Builder> implements MessageLiteOrBuilder {
    public static final int CHANNEL_FIELD_NUMBER = 5;
    private static final PhoneCarServiceProto$P2pLinkAddress DEFAULT_INSTANCE;
    public static final int IP_FIELD_NUMBER = 3;
    private static volatile Parser<PhoneCarServiceProto$P2pLinkAddress> PARSER = null;
    public static final int PORT_FIELD_NUMBER = 4;
    public static final int PWD_FIELD_NUMBER = 2;
    public static final int SSID_FIELD_NUMBER = 1;
    private int channel_;
    private String ip_ = "";
    private int port_;
    private String pwd_ = "";
    private String ssid_ = "";

    private PhoneCarServiceProto$P2pLinkAddress() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PhoneCarServiceProto$P2pLinkAddress, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(PhoneCarServiceProto$P2pLinkAddress.DEFAULT_INSTANCE);
        }

        public Builder setSsid(String ssid) {
            copyOnWrite();
            ((PhoneCarServiceProto$P2pLinkAddress) this.instance).setSsid(ssid);
            return this;
        }

        public Builder setPwd(String pwd) {
            copyOnWrite();
            ((PhoneCarServiceProto$P2pLinkAddress) this.instance).setPwd(pwd);
            return this;
        }

        public Builder setIp(String ip) {
            copyOnWrite();
            ((PhoneCarServiceProto$P2pLinkAddress) this.instance).setIp(ip);
            return this;
        }

        public Builder setPort(int port) {
            copyOnWrite();
            ((PhoneCarServiceProto$P2pLinkAddress) this.instance).setPort(port);
            return this;
        }

        public Builder setChannel(int channel) {
            copyOnWrite();
            ((PhoneCarServiceProto$P2pLinkAddress) this.instance).setChannel(channel);
            return this;
        }
    }

    private void clearChannel() {
        this.channel_ = 0;
    }

    private void clearIp() {
        this.ip_ = getDefaultInstance().getIp();
    }

    private void clearPort() {
        this.port_ = 0;
    }

    private void clearPwd() {
        this.pwd_ = getDefaultInstance().getPwd();
    }

    private void clearSsid() {
        this.ssid_ = getDefaultInstance().getSsid();
    }

    public static PhoneCarServiceProto$P2pLinkAddress getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PhoneCarServiceProto$P2pLinkAddress parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PhoneCarServiceProto$P2pLinkAddress parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<PhoneCarServiceProto$P2pLinkAddress> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setChannel(int value) {
        this.channel_ = value;
    }

    private void setIp(String value) {
        value.getClass();
        this.ip_ = value;
    }

    private void setIpBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.ip_ = value.toStringUtf8();
    }

    private void setPort(int value) {
        this.port_ = value;
    }

    private void setPwd(String value) {
        value.getClass();
        this.pwd_ = value;
    }

    private void setPwdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.pwd_ = value.toStringUtf8();
    }

    private void setSsid(String value) {
        value.getClass();
        this.ssid_ = value;
    }

    private void setSsidBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.ssid_ = value.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PhoneCarServiceProto$P2pLinkAddress();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0004\u0005\u0004", new Object[]{"ssid_", "pwd_", "ip_", "port_", "channel_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PhoneCarServiceProto$P2pLinkAddress> parser = PARSER;
                if (parser == null) {
                    synchronized (PhoneCarServiceProto$P2pLinkAddress.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public int getChannel() {
        return this.channel_;
    }

    public String getIp() {
        return this.ip_;
    }

    public ByteString getIpBytes() {
        return ByteString.copyFromUtf8(this.ip_);
    }

    public int getPort() {
        return this.port_;
    }

    public String getPwd() {
        return this.pwd_;
    }

    public ByteString getPwdBytes() {
        return ByteString.copyFromUtf8(this.pwd_);
    }

    public String getSsid() {
        return this.ssid_;
    }

    public ByteString getSsidBytes() {
        return ByteString.copyFromUtf8(this.ssid_);
    }

    static {
        PhoneCarServiceProto$P2pLinkAddress phoneCarServiceProto$P2pLinkAddress = new PhoneCarServiceProto$P2pLinkAddress();
        DEFAULT_INSTANCE = phoneCarServiceProto$P2pLinkAddress;
        GeneratedMessageLite.registerDefaultInstance(PhoneCarServiceProto$P2pLinkAddress.class, phoneCarServiceProto$P2pLinkAddress);
    }

    public static Builder newBuilder(PhoneCarServiceProto$P2pLinkAddress prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static PhoneCarServiceProto$P2pLinkAddress parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PhoneCarServiceProto$P2pLinkAddress parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PhoneCarServiceProto$P2pLinkAddress parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PhoneCarServiceProto$P2pLinkAddress parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PhoneCarServiceProto$P2pLinkAddress parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PhoneCarServiceProto$P2pLinkAddress parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PhoneCarServiceProto$P2pLinkAddress parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PhoneCarServiceProto$P2pLinkAddress parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PhoneCarServiceProto$P2pLinkAddress parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PhoneCarServiceProto$P2pLinkAddress parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
