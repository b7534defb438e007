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
import java.util.Objects;

import app.core.MessageModeSwitchMapAlt;

public final class NearbyConnectFlow$ApInfo extends GeneratedMessageLite<NearbyConnectFlow$ApInfo, NearbyConnectFlow$ApInfo.Builder> implements MessageLiteOrBuilder {
    public static final int SSID_FIELD_NUMBER = 1;
    public static final int PASSWORD_FIELD_NUMBER = 2;
    public static final int SERVER_IP_FIELD_NUMBER = 3;
    public static final int SERVER_IPV6_FIELD_NUMBER = 4;
    private String ssid_ = "";
    private String password_ = "";
    private String serverIp_ = "";
    private String serverIpv6_ = "";
    private static final NearbyConnectFlow$ApInfo DEFAULT_INSTANCE = new NearbyConnectFlow$ApInfo();
    private static volatile Parser<NearbyConnectFlow$ApInfo> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(NearbyConnectFlow$ApInfo.class, DEFAULT_INSTANCE);
    }

    private NearbyConnectFlow$ApInfo() {
    }

    public String getSsid() {
        return this.ssid_;
    }

    public ByteString getSsidBytes() {
        return ByteString.copyFromUtf8(this.ssid_);
    }

    private void setSsid(String value) {
        Objects.requireNonNull(value);
        this.ssid_ = value;
    }

    private void clearSsid() {
        this.ssid_ = getDefaultInstance().getSsid();
    }

    private void setSsidBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.ssid_ = value.toStringUtf8();
    }

    public String getPassword() {
        return this.password_;
    }

    public ByteString getPasswordBytes() {
        return ByteString.copyFromUtf8(this.password_);
    }

    private void setPassword(String value) {
        Objects.requireNonNull(value);
        this.password_ = value;
    }

    private void clearPassword() {
        this.password_ = getDefaultInstance().getPassword();
    }

    private void setPasswordBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.password_ = value.toStringUtf8();
    }

    public String getServerIp() {
        return this.serverIp_;
    }

    public ByteString getServerIpBytes() {
        return ByteString.copyFromUtf8(this.serverIp_);
    }

    private void setServerIp(String value) {
        Objects.requireNonNull(value);
        this.serverIp_ = value;
    }

    private void clearServerIp() {
        this.serverIp_ = getDefaultInstance().getServerIp();
    }

    private void setServerIpBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.serverIp_ = value.toStringUtf8();
    }

    public String getServerIpv6() {
        return this.serverIpv6_;
    }

    public ByteString getServerIpv6Bytes() {
        return ByteString.copyFromUtf8(this.serverIpv6_);
    }

    private void setServerIpv6(String value) {
        Objects.requireNonNull(value);
        this.serverIpv6_ = value;
    }

    private void clearServerIpv6() {
        this.serverIpv6_ = getDefaultInstance().getServerIpv6();
    }

    private void setServerIpv6Bytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.serverIpv6_ = value.toStringUtf8();
    }

    public static NearbyConnectFlow$ApInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<NearbyConnectFlow$ApInfo, NearbyConnectFlow$ApInfo.Builder> implements MessageLiteOrBuilder {
        // Overload taking an unused tag argument; delegates to the default constructor.
        public Builder(MessageModeSwitchMapAlt tag) {
            this();
        }

        public Builder() {
            super(NearbyConnectFlow$ApInfo.DEFAULT_INSTANCE);
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NearbyConnectFlow$ApInfo();
            case NEW_BUILDER:
                return new Builder(null);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ\u0004Ȉ", new Object[]{"ssid_", "password_", "serverIp_", "serverIpv6_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<NearbyConnectFlow$ApInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (NearbyConnectFlow$ApInfo.class) {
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

    public static NearbyConnectFlow$ApInfo.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static NearbyConnectFlow$ApInfo.Builder newBuilder(NearbyConnectFlow$ApInfo prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static NearbyConnectFlow$ApInfo parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static NearbyConnectFlow$ApInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NearbyConnectFlow$ApInfo parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$ApInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NearbyConnectFlow$ApInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$ApInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NearbyConnectFlow$ApInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$ApInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NearbyConnectFlow$ApInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$ApInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NearbyConnectFlow$ApInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NearbyConnectFlow$ApInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NearbyConnectFlow$ApInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NearbyConnectFlow$ApInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NearbyConnectFlow$ApInfo parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NearbyConnectFlow$ApInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<NearbyConnectFlow$ApInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
