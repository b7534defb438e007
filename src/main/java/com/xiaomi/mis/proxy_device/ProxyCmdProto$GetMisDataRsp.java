package com.xiaomi.mis.proxy_device;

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

public final class ProxyCmdProto$GetMisDataRsp extends GeneratedMessageLite<ProxyCmdProto$GetMisDataRsp, ProxyCmdProto$GetMisDataRsp.Builder> implements MessageLiteOrBuilder {
    public static final int BOOLKEY_FIELD_NUMBER = 6;
    public static final int BYTESKEY_FIELD_NUMBER = 8;
    public static final int CODE_FIELD_NUMBER = 1;
    public static final int DATA_FIELD_NUMBER = 9;
    private static final ProxyCmdProto$GetMisDataRsp DEFAULT_INSTANCE;
    public static final int DOUBLEKEY_FIELD_NUMBER = 5;
    public static final int FLOATKEY_FIELD_NUMBER = 4;
    public static final int INTKEY_FIELD_NUMBER = 2;
    public static final int LONGKEY_FIELD_NUMBER = 3;
    private static volatile Parser<ProxyCmdProto$GetMisDataRsp> PARSER = null;
    public static final int STRINGKEY_FIELD_NUMBER = 7;
    private int code_;
    private Object key_;
    private int keyCase_ = 0;
    private ByteString data_ = ByteString.EMPTY;

    private ProxyCmdProto$GetMisDataRsp() {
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
        
        public final int number;

        private KeyCase(int number) {
            this.number = number;
        }

        public static KeyCase forNumber(int number) {
            switch (number) {
                case 0:
                    return KEY_NOT_SET;
                case 2:
                    return INTKEY;
                case 3:
                    return LONGKEY;
                case 4:
                    return FLOATKEY;
                case 5:
                    return DOUBLEKEY;
                case 6:
                    return BOOLKEY;
                case 7:
                    return STRINGKEY;
                case 8:
                    return BYTESKEY;
                default:
                    return null;
            }
        }
    }

    public KeyCase getKeyCase() {
        return KeyCase.forNumber(this.keyCase_);
    }

    private void clearKey() {
        this.keyCase_ = 0;
        this.key_ = null;
    }

    public int getCode() {
        return this.code_;
    }

    private void setCode(int value) {
        this.code_ = value;
    }

    private void clearCode() {
        this.code_ = 0;
    }

    public boolean hasIntKey() {
        return this.keyCase_ == 2;
    }

    public int getIntKey() {
        if (this.keyCase_ == 2) {
            return ((Integer) this.key_).intValue();
        }
        return 0;
    }

    private void setIntKey(int value) {
        this.keyCase_ = 2;
        this.key_ = Integer.valueOf(value);
    }

    private void clearIntKey() {
        if (this.keyCase_ == 2) {
            this.keyCase_ = 0;
            this.key_ = null;
        }
    }

    public boolean hasLongKey() {
        return this.keyCase_ == 3;
    }

    public long getLongKey() {
        if (this.keyCase_ == 3) {
            return ((Long) this.key_).longValue();
        }
        return 0;
    }

    private void setLongKey(long value) {
        this.keyCase_ = 3;
        this.key_ = Long.valueOf(value);
    }

    private void clearLongKey() {
        if (this.keyCase_ == 3) {
            this.keyCase_ = 0;
            this.key_ = null;
        }
    }

    public boolean hasFloatKey() {
        return this.keyCase_ == 4;
    }

    public float getFloatKey() {
        if (this.keyCase_ == 4) {
            return ((Float) this.key_).floatValue();
        }
        return 0.0f;
    }

    private void setFloatKey(float value) {
        this.keyCase_ = 4;
        this.key_ = Float.valueOf(value);
    }

    private void clearFloatKey() {
        if (this.keyCase_ == 4) {
            this.keyCase_ = 0;
            this.key_ = null;
        }
    }

    public boolean hasDoubleKey() {
        return this.keyCase_ == 5;
    }

    public double getDoubleKey() {
        if (this.keyCase_ == 5) {
            return ((Double) this.key_).doubleValue();
        }
        return 0.0d;
    }

    private void setDoubleKey(double value) {
        this.keyCase_ = 5;
        this.key_ = Double.valueOf(value);
    }

    private void clearDoubleKey() {
        if (this.keyCase_ == 5) {
            this.keyCase_ = 0;
            this.key_ = null;
        }
    }

    public boolean hasBoolKey() {
        return this.keyCase_ == 6;
    }

    public boolean getBoolKey() {
        if (this.keyCase_ == 6) {
            return ((Boolean) this.key_).booleanValue();
        }
        return false;
    }

    private void setBoolKey(boolean value) {
        this.keyCase_ = 6;
        this.key_ = Boolean.valueOf(value);
    }

    private void clearBoolKey() {
        if (this.keyCase_ == 6) {
            this.keyCase_ = 0;
            this.key_ = null;
        }
    }

    public boolean hasStringKey() {
        return this.keyCase_ == 7;
    }

    public String getStringKey() {
        return this.keyCase_ == 7 ? (String) this.key_ : "";
    }

    public ByteString getStringKeyBytes() {
        return ByteString.copyFromUtf8(this.keyCase_ == 7 ? (String) this.key_ : "");
    }

    private void setStringKey(String value) {
        value.getClass();
        this.keyCase_ = 7;
        this.key_ = value;
    }

    private void setStringKeyBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.key_ = value.toStringUtf8();
        this.keyCase_ = 7;
    }

    private void clearStringKey() {
        if (this.keyCase_ == 7) {
            this.keyCase_ = 0;
            this.key_ = null;
        }
    }

    public boolean hasBytesKey() {
        return this.keyCase_ == 8;
    }

    public ByteString getBytesKey() {
        if (this.keyCase_ == 8) {
            return (ByteString) this.key_;
        }
        return ByteString.EMPTY;
    }

    private void setBytesKey(ByteString value) {
        value.getClass();
        this.keyCase_ = 8;
        this.key_ = value;
    }

    private void clearBytesKey() {
        if (this.keyCase_ == 8) {
            this.keyCase_ = 0;
            this.key_ = null;
        }
    }

    public ByteString getData() {
        return this.data_;
    }

    private void setData(ByteString value) {
        value.getClass();
        this.data_ = value;
    }

    private void clearData() {
        this.data_ = getDefaultInstance().getData();
    }

    public static ProxyCmdProto$GetMisDataRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ProxyCmdProto$GetMisDataRsp prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ProxyCmdProto$GetMisDataRsp, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(ProxyCmdProto$GetMisDataRsp.DEFAULT_INSTANCE);
        }

        public Builder setCode(int value) {
            copyOnWrite();
            ((ProxyCmdProto$GetMisDataRsp) this.instance).setCode(value);
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProxyCmdProto$GetMisDataRsp();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\t\u0001\0\u0001\t\t\0\0\0\u0001\u0004\u00027\0\u00035\0\u00044\0\u00053\0\u0006:\0\u0007\u023b\0\b=\0\t\n", new Object[]{"key_", "keyCase_", "code_", "data_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ProxyCmdProto$GetMisDataRsp> parser = PARSER;
                if (parser == null) {
                    synchronized (ProxyCmdProto$GetMisDataRsp.class) {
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

    static {
        ProxyCmdProto$GetMisDataRsp defaultInstance = new ProxyCmdProto$GetMisDataRsp();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ProxyCmdProto$GetMisDataRsp.class, defaultInstance);
    }

    public static ProxyCmdProto$GetMisDataRsp parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (ProxyCmdProto$GetMisDataRsp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProxyCmdProto$GetMisDataRsp parseFrom(ByteString data, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
        return (ProxyCmdProto$GetMisDataRsp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensions);
    }

    public static ProxyCmdProto$GetMisDataRsp parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ProxyCmdProto$GetMisDataRsp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProxyCmdProto$GetMisDataRsp parseFrom(byte[] data, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
        return (ProxyCmdProto$GetMisDataRsp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensions);
    }

    public static ProxyCmdProto$GetMisDataRsp parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (ProxyCmdProto$GetMisDataRsp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProxyCmdProto$GetMisDataRsp parseFrom(InputStream input, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
        return (ProxyCmdProto$GetMisDataRsp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensions);
    }

    public static ProxyCmdProto$GetMisDataRsp parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (ProxyCmdProto$GetMisDataRsp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProxyCmdProto$GetMisDataRsp parseFrom(CodedInputStream input, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
        return (ProxyCmdProto$GetMisDataRsp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensions);
    }

    public static ProxyCmdProto$GetMisDataRsp parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (ProxyCmdProto$GetMisDataRsp) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ProxyCmdProto$GetMisDataRsp parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (ProxyCmdProto$GetMisDataRsp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProxyCmdProto$GetMisDataRsp parseFrom(ByteBuffer data, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
        return (ProxyCmdProto$GetMisDataRsp) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensions);
    }

    public static ProxyCmdProto$GetMisDataRsp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
        return (ProxyCmdProto$GetMisDataRsp) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensions);
    }

    public static Parser<ProxyCmdProto$GetMisDataRsp> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
