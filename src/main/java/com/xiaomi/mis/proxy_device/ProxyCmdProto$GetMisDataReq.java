package com.xiaomi.mis.proxy_device;

import com.xiaomi.mis.device.ImageRequestType;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ProxyCmdProto$GetMisDataReq extends GeneratedMessageLite<ProxyCmdProto$GetMisDataReq, ProxyCmdProto$GetMisDataReq.Builder> implements MessageLiteOrBuilder {
    public static final int BOOLKEY_FIELD_NUMBER = 6;
    public static final int BYTESKEY_FIELD_NUMBER = 8;
    private static final ProxyCmdProto$GetMisDataReq DEFAULT_INSTANCE;
    public static final int DOUBLEKEY_FIELD_NUMBER = 5;
    public static final int FLOATKEY_FIELD_NUMBER = 4;
    public static final int INTKEY_FIELD_NUMBER = 2;
    public static final int LONGKEY_FIELD_NUMBER = 3;
    private static volatile Parser<ProxyCmdProto$GetMisDataReq> PARSER = null;
    public static final int STRINGKEY_FIELD_NUMBER = 7;
    public static final int TYPE_FIELD_NUMBER = 1;
    private Object key_;
    private int keyCase_ = 0;
    private int type_;

    public static final class Builder extends GeneratedMessageLite.Builder<ProxyCmdProto$GetMisDataReq, ProxyCmdProto$GetMisDataReq.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(ProxyCmdProto$GetMisDataReq.DEFAULT_INSTANCE);
        }
    }

    public enum KeyCase {
        INTKEY(2),
        LONGKEY(3),
        FLOATKEY(4),
        DOUBLEKEY(5),
        BOOLKEY(6),
        STRINGKEY(7),
        BYTESKEY(8),
        KEY_NOT_SET(0);
        
        public final int value;

        private KeyCase(int value2) {
            this.value = value2;
        }

        public static ProxyCmdProto$GetMisDataReq.KeyCase forNumber(int value2) {
            if (value2 == 0) {
                return KEY_NOT_SET;
            }
            if (value2 == 8) {
                return BYTESKEY;
            }
            if (value2 == 6) {
                return BOOLKEY;
            }
            if (value2 == 7) {
                return STRINGKEY;
            }
            if (value2 == 4) {
                return FLOATKEY;
            }
            if (value2 == 5) {
                return DOUBLEKEY;
            }
            if (value2 == 2) {
                return INTKEY;
            }
            if (value2 != 3) {
                return null;
            }
            return LONGKEY;
        }
    }

    static {
        ProxyCmdProto$GetMisDataReq defaultInstance = new ProxyCmdProto$GetMisDataReq();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ProxyCmdProto$GetMisDataReq.class, defaultInstance);
    }

    private ProxyCmdProto$GetMisDataReq() {
    }

    private void clearBoolKey() {
        if (this.keyCase_ == 6) {
            this.keyCase_ = 0;
            this.key_ = null;
        }
    }

    private void clearBytesKey() {
        if (this.keyCase_ == 8) {
            this.keyCase_ = 0;
            this.key_ = null;
        }
    }

    private void clearDoubleKey() {
        if (this.keyCase_ == 5) {
            this.keyCase_ = 0;
            this.key_ = null;
        }
    }

    private void clearFloatKey() {
        if (this.keyCase_ == 4) {
            this.keyCase_ = 0;
            this.key_ = null;
        }
    }

    private void clearIntKey() {
        if (this.keyCase_ == 2) {
            this.keyCase_ = 0;
            this.key_ = null;
        }
    }

    private void clearKey() {
        this.keyCase_ = 0;
        this.key_ = null;
    }

    private void clearLongKey() {
        if (this.keyCase_ == 3) {
            this.keyCase_ = 0;
            this.key_ = null;
        }
    }

    private void clearStringKey() {
        if (this.keyCase_ == 7) {
            this.keyCase_ = 0;
            this.key_ = null;
        }
    }

    private void clearType() {
        this.type_ = 0;
    }

    public static ProxyCmdProto$GetMisDataReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProxyCmdProto$GetMisDataReq.Builder newBuilder() {
        return (ProxyCmdProto$GetMisDataReq.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProxyCmdProto$GetMisDataReq parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ProxyCmdProto$GetMisDataReq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<ProxyCmdProto$GetMisDataReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setBoolKey(boolean value) {
        this.keyCase_ = 6;
        this.key_ = Boolean.valueOf(value);
    }

    private void setBytesKey(ByteString value) {
        value.getClass();
        this.keyCase_ = 8;
        this.key_ = value;
    }

    private void setDoubleKey(double value) {
        this.keyCase_ = 5;
        this.key_ = Double.valueOf(value);
    }

    private void setFloatKey(float value) {
        this.keyCase_ = 4;
        this.key_ = Float.valueOf(value);
    }

    private void setIntKey(int value) {
        this.keyCase_ = 2;
        this.key_ = Integer.valueOf(value);
    }

    private void setLongKey(long value) {
        this.keyCase_ = 3;
        this.key_ = Long.valueOf(value);
    }

    private void setStringKey(String value) {
        value.getClass();
        this.keyCase_ = 7;
        this.key_ = value;
    }

    private void setStringKeyBytes(ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.key_ = value.toStringUtf8();
        this.keyCase_ = 7;
    }

    private void setType(ImageRequestType value) {
        this.type_ = value.getNumber();
    }

    private void setTypeValue(int value) {
        this.type_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProxyCmdProto$GetMisDataReq();
            case NEW_BUILDER:
                return new ProxyCmdProto$GetMisDataReq.Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\b\u0001\0\u0001\b\b\0\0\0\u0001\f\u00027\0\u00035\0\u00044\0\u00053\0\u0006:\0\u0007\u023b\0\b=\0", new Object[]{"key_", "keyCase_", "type_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ProxyCmdProto$GetMisDataReq> parser = PARSER;
                if (parser == null) {
                    synchronized (ProxyCmdProto$GetMisDataReq.class) {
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

    public boolean getBoolKey() {
        if (this.keyCase_ == 6) {
            return ((Boolean) this.key_).booleanValue();
        }
        return false;
    }

    public ByteString getBytesKey() {
        if (this.keyCase_ == 8) {
            return (ByteString) this.key_;
        }
        return ByteString.EMPTY;
    }

    public double getDoubleKey() {
        if (this.keyCase_ == 5) {
            return ((Double) this.key_).doubleValue();
        }
        return 0.0d;
    }

    public float getFloatKey() {
        if (this.keyCase_ == 4) {
            return ((Float) this.key_).floatValue();
        }
        return 0.0f;
    }

    public int getIntKey() {
        if (this.keyCase_ == 2) {
            return ((Integer) this.key_).intValue();
        }
        return 0;
    }

    public ProxyCmdProto$GetMisDataReq.KeyCase getKeyCase() {
        return ProxyCmdProto$GetMisDataReq.KeyCase.forNumber(this.keyCase_);
    }

    public long getLongKey() {
        if (this.keyCase_ == 3) {
            return ((Long) this.key_).longValue();
        }
        return 0;
    }

    public String getStringKey() {
        return this.keyCase_ == 7 ? (String) this.key_ : "";
    }

    public ByteString getStringKeyBytes() {
        return ByteString.copyFromUtf8(this.keyCase_ == 7 ? (String) this.key_ : "");
    }

    public ImageRequestType getType() {
        ImageRequestType result = ImageRequestType.forNumber(this.type_);
        return result == null ? ImageRequestType.UNRECOGNIZED : result;
    }

    public int getTypeValue() {
        return this.type_;
    }

    public boolean hasBoolKey() {
        return this.keyCase_ == 6;
    }

    public boolean hasBytesKey() {
        return this.keyCase_ == 8;
    }

    public boolean hasDoubleKey() {
        return this.keyCase_ == 5;
    }

    public boolean hasFloatKey() {
        return this.keyCase_ == 4;
    }

    public boolean hasIntKey() {
        return this.keyCase_ == 2;
    }

    public boolean hasLongKey() {
        return this.keyCase_ == 3;
    }

    public boolean hasStringKey() {
        return this.keyCase_ == 7;
    }

    public static ProxyCmdProto$GetMisDataReq.Builder newBuilder(ProxyCmdProto$GetMisDataReq req) {
        return (ProxyCmdProto$GetMisDataReq.Builder) DEFAULT_INSTANCE.createBuilder(req);
    }

    public static ProxyCmdProto$GetMisDataReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProxyCmdProto$GetMisDataReq parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProxyCmdProto$GetMisDataReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProxyCmdProto$GetMisDataReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProxyCmdProto$GetMisDataReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProxyCmdProto$GetMisDataReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProxyCmdProto$GetMisDataReq parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProxyCmdProto$GetMisDataReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProxyCmdProto$GetMisDataReq parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProxyCmdProto$GetMisDataReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
