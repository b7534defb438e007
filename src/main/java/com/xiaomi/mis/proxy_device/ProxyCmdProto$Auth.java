package com.xiaomi.mis.proxy_device;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ProxyCmdProto$Auth extends GeneratedMessageLite<ProxyCmdProto$Auth, ProxyCmdProto$Auth.Builder> implements MessageLiteOrBuilder {
    private static final ProxyCmdProto$Auth DEFAULT_INSTANCE;
    public static final int SESSIONID_FIELD_NUMBER = 2;
    // Field 3 is the app's own addition: NettyClient sends the phone's device id in AUTH.
    public static final int DEVICEID_FIELD_NUMBER = 3;
    public static final int SIGNATURE_FIELD_NUMBER = 1;
    private static volatile Parser<ProxyCmdProto$Auth> PARSER;
    private String sessionId_ = "";
    private String signature_ = "";
    private String deviceId_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<ProxyCmdProto$Auth, ProxyCmdProto$Auth.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(ProxyCmdProto$Auth.DEFAULT_INSTANCE);
        }

        public ProxyCmdProto$Auth.Builder setSessionId(String value) {
            copyOnWrite();
            ((ProxyCmdProto$Auth) this.instance).setSessionId(value);
            return this;
        }

        public ProxyCmdProto$Auth.Builder setSignature(String value) {
            copyOnWrite();
            ((ProxyCmdProto$Auth) this.instance).setSignature(value);
            return this;
        }

        public ProxyCmdProto$Auth.Builder setDeviceId(String value) {
            copyOnWrite();
            ((ProxyCmdProto$Auth) this.instance).setDeviceId(value);
            return this;
        }
    }

    static {
        ProxyCmdProto$Auth defaultInstance = new ProxyCmdProto$Auth();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ProxyCmdProto$Auth.class, defaultInstance);
    }

    private ProxyCmdProto$Auth() {
    }

    private void clearSessionId() {
        this.sessionId_ = getDefaultInstance().getSessionId();
    }

    private void clearSignature() {
        this.signature_ = getDefaultInstance().getSignature();
    }

    public static ProxyCmdProto$Auth getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProxyCmdProto$Auth.Builder newBuilder() {
        return (ProxyCmdProto$Auth.Builder) ProxyCmdProto$Auth.DEFAULT_INSTANCE.createBuilder();
    }

    public static ProxyCmdProto$Auth parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(ProxyCmdProto$Auth.DEFAULT_INSTANCE, input);
    }

    public static ProxyCmdProto$Auth parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(ProxyCmdProto$Auth.DEFAULT_INSTANCE, data);
    }

    public static Parser<ProxyCmdProto$Auth> parser() {
        return ProxyCmdProto$Auth.DEFAULT_INSTANCE.getParserForType();
    }

    private void setSessionId(String value) {
        value.getClass();
        this.sessionId_ = value;
    }

    private void setSessionIdBytes(ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.sessionId_ = value.toStringUtf8();
    }

    private void setSignature(String value) {
        value.getClass();
        this.signature_ = value;
    }

    private void setSignatureBytes(ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.signature_ = value.toStringUtf8();
    }

    private void setDeviceId(String value) {
        value.getClass();
        this.deviceId_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProxyCmdProto$Auth();
            case NEW_BUILDER:
                return new ProxyCmdProto$Auth.Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(ProxyCmdProto$Auth.DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208", new Object[]{"signature_", "sessionId_", "deviceId_"});
            case GET_DEFAULT_INSTANCE:
                return ProxyCmdProto$Auth.DEFAULT_INSTANCE;
            case GET_PARSER:
                h0Lookup:
                {
                }
                Parser<ProxyCmdProto$Auth> cached = ProxyCmdProto$Auth.PARSER;
                Parser<ProxyCmdProto$Auth> result = cached;
                if (cached == null) {
                    Class<ProxyCmdProto$Auth> cls = ProxyCmdProto$Auth.class;
                    synchronized (cls) {
                        Parser<ProxyCmdProto$Auth> cachedInLock = ProxyCmdProto$Auth.PARSER;
                        Parser<ProxyCmdProto$Auth> lockedResult = cachedInLock;
                        if (cachedInLock == null) {
                            GeneratedMessageLite.DefaultInstanceBasedParser<ProxyCmdProto$Auth> created = new GeneratedMessageLite.DefaultInstanceBasedParser<>(ProxyCmdProto$Auth.DEFAULT_INSTANCE);
                            Parser<ProxyCmdProto$Auth> createdParser = created;
                            ProxyCmdProto$Auth.PARSER = created;
                            lockedResult = createdParser;
                        }
                        result = lockedResult;
                    }
                }
                return result;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public String getSessionId() {
        return this.sessionId_;
    }

    public ByteString getSessionIdBytes() {
        return ByteString.copyFromUtf8(this.sessionId_);
    }

    public String getSignature() {
        return this.signature_;
    }

    public ByteString getSignatureBytes() {
        return ByteString.copyFromUtf8(this.signature_);
    }

    public String getDeviceId() {
        return this.deviceId_;
    }

    public static ProxyCmdProto$Auth.Builder newBuilder(ProxyCmdProto$Auth auth) {
        return (ProxyCmdProto$Auth.Builder) ProxyCmdProto$Auth.DEFAULT_INSTANCE.createBuilder(auth);
    }

    public static ProxyCmdProto$Auth parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(ProxyCmdProto$Auth.DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProxyCmdProto$Auth parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(ProxyCmdProto$Auth.DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProxyCmdProto$Auth parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(ProxyCmdProto$Auth.DEFAULT_INSTANCE, data);
    }

    public static ProxyCmdProto$Auth parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(ProxyCmdProto$Auth.DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProxyCmdProto$Auth parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(ProxyCmdProto$Auth.DEFAULT_INSTANCE, data);
    }

    public static ProxyCmdProto$Auth parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(ProxyCmdProto$Auth.DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProxyCmdProto$Auth parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(ProxyCmdProto$Auth.DEFAULT_INSTANCE, input);
    }

    public static ProxyCmdProto$Auth parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(ProxyCmdProto$Auth.DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProxyCmdProto$Auth parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(ProxyCmdProto$Auth.DEFAULT_INSTANCE, input);
    }

    public static ProxyCmdProto$Auth parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(ProxyCmdProto$Auth.DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
