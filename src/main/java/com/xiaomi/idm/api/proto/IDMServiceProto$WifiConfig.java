package com.xiaomi.idm.api.proto;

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

public final class IDMServiceProto$WifiConfig extends GeneratedMessageLite<IDMServiceProto$WifiConfig, IDMServiceProto$WifiConfig.WifiConfigBuilder> implements MessageLiteOrBuilder {
    public static final int CHANNEL_FIELD_NUMBER = 4;
    private static final IDMServiceProto$WifiConfig DEFAULT_INSTANCE = new IDMServiceProto$WifiConfig();
    public static final int LOCALIP_FIELD_NUMBER = 7;
    public static final int LOCALMCC_FIELD_NUMBER = 8;
    public static final int MACADDR_FIELD_NUMBER = 5;
    private static volatile Parser<IDMServiceProto$WifiConfig> PARSER = null;
    public static final int PWD_FIELD_NUMBER = 2;
    public static final int REMOTEIP_FIELD_NUMBER = 6;
    public static final int REMOTEMCC_FIELD_NUMBER = 9;
    public static final int SSID_FIELD_NUMBER = 1;
    public static final int USE5GBAND_FIELD_NUMBER = 3;
    private int channel_;
    private String localIp_ = "";
    private int localMcc_;
    private String macAddr_ = "";
    private String pwd_ = "";
    private String remoteIp_ = "";
    private int remoteMcc_;
    private String ssid_ = "";
    private boolean use5GBand_;

    static {
        GeneratedMessageLite.registerDefaultInstance(IDMServiceProto$WifiConfig.class, DEFAULT_INSTANCE);
    }

    private IDMServiceProto$WifiConfig() {
    }

    private void clearSsid() {
        this.ssid_ = getDefaultInstance().getSsid();
    }

    private void clearPwd() {
        this.pwd_ = getDefaultInstance().getPwd();
    }

    private void clearUse5GBand() {
        this.use5GBand_ = false;
    }

    private void clearChannel() {
        this.channel_ = 0;
    }

    private void clearMacAddr() {
        this.macAddr_ = getDefaultInstance().getMacAddr();
    }

    private void clearRemoteIp() {
        this.remoteIp_ = getDefaultInstance().getRemoteIp();
    }

    private void clearLocalIp() {
        this.localIp_ = getDefaultInstance().getLocalIp();
    }

    private void clearLocalMcc() {
        this.localMcc_ = 0;
    }

    private void clearRemoteMcc() {
        this.remoteMcc_ = 0;
    }

    public static IDMServiceProto$WifiConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static WifiConfigBuilder newBuilder() {
        return (WifiConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class WifiConfigBuilder extends GeneratedMessageLite.Builder<IDMServiceProto$WifiConfig, WifiConfigBuilder> implements MessageLiteOrBuilder {
        public WifiConfigBuilder() {
            super(IDMServiceProto$WifiConfig.DEFAULT_INSTANCE);
        }
    }

    public static IDMServiceProto$WifiConfig parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (IDMServiceProto$WifiConfig) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static IDMServiceProto$WifiConfig parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (IDMServiceProto$WifiConfig) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IDMServiceProto$WifiConfig parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (IDMServiceProto$WifiConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IDMServiceProto$WifiConfig parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (IDMServiceProto$WifiConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IDMServiceProto$WifiConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (IDMServiceProto$WifiConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IDMServiceProto$WifiConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (IDMServiceProto$WifiConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IDMServiceProto$WifiConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (IDMServiceProto$WifiConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IDMServiceProto$WifiConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (IDMServiceProto$WifiConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IDMServiceProto$WifiConfig parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (IDMServiceProto$WifiConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IDMServiceProto$WifiConfig parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (IDMServiceProto$WifiConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IDMServiceProto$WifiConfig parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (IDMServiceProto$WifiConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IDMServiceProto$WifiConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (IDMServiceProto$WifiConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<IDMServiceProto$WifiConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static WifiConfigBuilder newBuilder(IDMServiceProto$WifiConfig prototype) {
        return (WifiConfigBuilder) ((WifiConfigBuilder) DEFAULT_INSTANCE.createBuilder(prototype));
    }

    public String getSsid() {
        return this.ssid_;
    }

    public ByteString getSsidBytes() {
        return ByteString.copyFromUtf8(this.ssid_);
    }

    private void setSsid(String value) {
        if (value != null) {
            this.ssid_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setSsidBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.ssid_ = value.toStringUtf8();
    }

    public String getPwd() {
        return this.pwd_;
    }

    public ByteString getPwdBytes() {
        return ByteString.copyFromUtf8(this.pwd_);
    }

    private void setPwd(String value) {
        if (value != null) {
            this.pwd_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setPwdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.pwd_ = value.toStringUtf8();
    }

    public boolean getUse5GBand() {
        return this.use5GBand_;
    }

    private void setUse5GBand(boolean value) {
        this.use5GBand_ = value;
    }

    public int getChannel() {
        return this.channel_;
    }

    private void setChannel(int value) {
        this.channel_ = value;
    }

    public String getMacAddr() {
        return this.macAddr_;
    }

    public ByteString getMacAddrBytes() {
        return ByteString.copyFromUtf8(this.macAddr_);
    }

    private void setMacAddr(String value) {
        if (value != null) {
            this.macAddr_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setMacAddrBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.macAddr_ = value.toStringUtf8();
    }

    public String getRemoteIp() {
        return this.remoteIp_;
    }

    public ByteString getRemoteIpBytes() {
        return ByteString.copyFromUtf8(this.remoteIp_);
    }

    private void setRemoteIp(String value) {
        if (value != null) {
            this.remoteIp_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setRemoteIpBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.remoteIp_ = value.toStringUtf8();
    }

    public String getLocalIp() {
        return this.localIp_;
    }

    public ByteString getLocalIpBytes() {
        return ByteString.copyFromUtf8(this.localIp_);
    }

    private void setLocalIp(String value) {
        if (value != null) {
            this.localIp_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setLocalIpBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.localIp_ = value.toStringUtf8();
    }

    public int getLocalMcc() {
        return this.localMcc_;
    }

    private void setLocalMcc(int value) {
        this.localMcc_ = value;
    }

    public int getRemoteMcc() {
        return this.remoteMcc_;
    }

    private void setRemoteMcc(int value) {
        this.remoteMcc_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IDMServiceProto$WifiConfig();
            case NEW_BUILDER:
                return new WifiConfigBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\t\0\0\u0001\t\t\0\0\0\u0001\u0208\u0002\u0208\u0003\u0007\u0004\u0004\u0005\u0208\u0006\u0208\u0007\u0208\b\u0004\t\u0004", new Object[]{"ssid_", "pwd_", "use5GBand_", "channel_", "macAddr_", "remoteIp_", "localIp_", "localMcc_", "remoteMcc_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IDMServiceProto$WifiConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (IDMServiceProto$WifiConfig.class) {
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
}
