package com.xiaomi.idm.compat.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class IPCParam$UpdateServiceParam extends GeneratedMessageLite<IPCParam$UpdateServiceParam, IPCParam$UpdateServiceParam.Builder> implements MessageLiteOrBuilder {
    public static final int ADVMODESCREENOFF_FIELD_NUMBER = 8;
    public static final int ADVMODE_FIELD_NUMBER = 2;
    public static final int APPDATA_FIELD_NUMBER = 4;
    private static final IPCParam$UpdateServiceParam DEFAULT_INSTANCE;
    public static final int DISCTYPE_FIELD_NUMBER = 1;
    public static final int COMMTYPE_FIELD_NUMBER = 6;
    private static volatile Parser<IPCParam$UpdateServiceParam> PARSER = null;
    public static final int UPDATEAPPDATA_FIELD_NUMBER = 3;
    public static final int UPDATESTRATEGY_FIELD_NUMBER = 5;
    public static final int UPDATETYPE_FIELD_NUMBER = 7;
    private int advModeScreenOff_;
    private int advMode_;
    private ByteString appData_;
    private int commType_;
    private int discType_;
    private boolean updateAppData_;
    private int updateStrategy_;
    private int updateType_;

    private IPCParam$UpdateServiceParam() {
        this.appData_ = ByteString.EMPTY;
    }

    private void clearAdvMode() {
        this.advMode_ = 0;
    }

    private void clearAdvModeScreenOff() {
        this.advModeScreenOff_ = 0;
    }

    private void clearAppData() {
        this.appData_ = getDefaultInstance().getAppData();
    }

    private void clearCommType() {
        this.commType_ = 0;
    }

    private void clearDiscType() {
        this.discType_ = 0;
    }

    private void clearUpdateAppData() {
        this.updateAppData_ = false;
    }

    private void clearUpdateStrategy() {
        this.updateStrategy_ = 0;
    }

    private void clearUpdateType() {
        this.updateType_ = 0;
    }

    public static IPCParam$UpdateServiceParam getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static IPCParam$UpdateServiceParam parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (IPCParam$UpdateServiceParam) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static IPCParam$UpdateServiceParam parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (IPCParam$UpdateServiceParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<IPCParam$UpdateServiceParam> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAdvMode(int value) {
        this.advMode_ = value;
    }

    private void setAdvModeScreenOff(int value) {
        this.advModeScreenOff_ = value;
    }

    private void setAppData(ByteString value) {
        if (value != null) {
            this.appData_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setCommType(int value) {
        this.commType_ = value;
    }

    private void setDiscType(int value) {
        this.discType_ = value;
    }

    private void setUpdateAppData(boolean value) {
        this.updateAppData_ = value;
    }

    private void setUpdateStrategy(int value) {
        this.updateStrategy_ = value;
    }

    private void setUpdateType(int value) {
        this.updateType_ = value;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IPCParam$UpdateServiceParam();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0007\u0004\n\u0005\u0004\u0006\u0004\u0007\u0004\b\u0004", new Object[]{"discType_", "advMode_", "updateAppData_", "appData_", "updateStrategy_", "commType_", "updateType_", "advModeScreenOff_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IPCParam$UpdateServiceParam> parser = PARSER;
                if (parser == null) {
                    synchronized (IPCParam$UpdateServiceParam.class) {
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

    public int getAdvMode() {
        return this.advMode_;
    }

    public int getAdvModeScreenOff() {
        return this.advModeScreenOff_;
    }

    public ByteString getAppData() {
        return this.appData_;
    }

    public int getCommType() {
        return this.commType_;
    }

    public int getDiscType() {
        return this.discType_;
    }

    public boolean getUpdateAppData() {
        return this.updateAppData_;
    }

    public int getUpdateStrategy() {
        return this.updateStrategy_;
    }

    public int getUpdateType() {
        return this.updateType_;
    }

    public static Builder newBuilder(IPCParam$UpdateServiceParam prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static IPCParam$UpdateServiceParam parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (IPCParam$UpdateServiceParam) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IPCParam$UpdateServiceParam parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (IPCParam$UpdateServiceParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IPCParam$UpdateServiceParam parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (IPCParam$UpdateServiceParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IPCParam$UpdateServiceParam parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (IPCParam$UpdateServiceParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IPCParam$UpdateServiceParam parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (IPCParam$UpdateServiceParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IPCParam$UpdateServiceParam parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (IPCParam$UpdateServiceParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IPCParam$UpdateServiceParam parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (IPCParam$UpdateServiceParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IPCParam$UpdateServiceParam parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (IPCParam$UpdateServiceParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IPCParam$UpdateServiceParam parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (IPCParam$UpdateServiceParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IPCParam$UpdateServiceParam parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (IPCParam$UpdateServiceParam) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        IPCParam$UpdateServiceParam defaultInstance = new IPCParam$UpdateServiceParam();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(IPCParam$UpdateServiceParam.class, defaultInstance);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<IPCParam$UpdateServiceParam, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(IPCParam$UpdateServiceParam.DEFAULT_INSTANCE);
        }
    }
}
