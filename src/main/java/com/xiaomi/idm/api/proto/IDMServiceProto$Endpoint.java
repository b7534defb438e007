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

public final class IDMServiceProto$Endpoint extends GeneratedMessageLite<IDMServiceProto$Endpoint, IDMServiceProto$Endpoint.Builder> implements MessageLiteOrBuilder {
    public static final int IDHASH_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 2;
    public static final int MAC_FIELD_NUMBER = 3;
    public static final int IP_FIELD_NUMBER = 4;
    public static final int BDADDR_FIELD_NUMBER = 5;
    public static final int MCVERSION_FIELD_NUMBER = 6;
    public static final int VERIFYSTATUS_FIELD_NUMBER = 7;
    public static final int COMPARENUM_FIELD_NUMBER = 8;
    public static final int DEVICETYPE_FIELD_NUMBER = 9;
    public static final int RSSI_FIELD_NUMBER = 10;
    public static final int DISTANCE_FIELD_NUMBER = 11;
    public static final int ALTITUDE_FIELD_NUMBER = 12;
    public static final int AZIMUTH_FIELD_NUMBER = 13;
    public static final int IDHASHOFFSET_FIELD_NUMBER = 14;
    public static final int DEVICEIDHASH_FIELD_NUMBER = 15;
    public static final int HASLYRA_FIELD_NUMBER = 16;
    private static final IDMServiceProto$Endpoint DEFAULT_INSTANCE;
    private static volatile Parser<IDMServiceProto$Endpoint> PARSER;
    private String idhash_ = "";
    private String name_ = "";
    private String mac_ = "";
    private String ip_ = "";
    private String bdAddr_ = "";
    private int mcVersion_;
    private int verifyStatus_;
    private String compareNum_ = "";
    private int deviceType_;
    private int rssi_;
    private int distance_;
    private float altitude_;
    private float azimuth_;
    private int idHashOffset_;
    private String deviceIdHash_ = "";
    private boolean hasLyra_;

    static {
        IDMServiceProto$Endpoint defaultInstance = new IDMServiceProto$Endpoint();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(IDMServiceProto$Endpoint.class, defaultInstance);
    }

    private IDMServiceProto$Endpoint() {
    }

    private void setIdhash(String value) {
        value.getClass();
        this.idhash_ = value;
    }

    private void setName(String value) {
        value.getClass();
        this.name_ = value;
    }

    private void setMac(String value) {
        value.getClass();
        this.mac_ = value;
    }

    private void setIp(String value) {
        value.getClass();
        this.ip_ = value;
    }

    private void setBdAddr(String value) {
        value.getClass();
        this.bdAddr_ = value;
    }

    private void setMcVersion(int value) {
        this.mcVersion_ = value;
    }

    private void setVerifyStatus(int value) {
        this.verifyStatus_ = value;
    }

    private void setCompareNum(String value) {
        value.getClass();
        this.compareNum_ = value;
    }

    private void setDeviceType(int value) {
        this.deviceType_ = value;
    }

    private void setRssi(int value) {
        this.rssi_ = value;
    }

    private void setDistance(int value) {
        this.distance_ = value;
    }

    private void setAltitude(float value) {
        this.altitude_ = value;
    }

    private void setAzimuth(float value) {
        this.azimuth_ = value;
    }

    private void setIdHashOffset(int value) {
        this.idHashOffset_ = value;
    }

    private void setDeviceIdHash(String value) {
        value.getClass();
        this.deviceIdHash_ = value;
    }

    private void setHasLyra(boolean value) {
        this.hasLyra_ = value;
    }

    public static IDMServiceProto$Endpoint getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(IDMServiceProto$Endpoint prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static IDMServiceProto$Endpoint parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IDMServiceProto$Endpoint parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IDMServiceProto$Endpoint parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IDMServiceProto$Endpoint parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IDMServiceProto$Endpoint parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Parser<IDMServiceProto$Endpoint> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IDMServiceProto$Endpoint();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0010\u0000\u0000\u0001\u0010\u0010\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0004\u0007\u0004\u0008\u0208\t\u0004\n\u0004\u000b\u0004\f\u0001\r\u0001\u000e\u0004\u000f\u0208\u0010\u0007", new Object[]{"idhash_", "name_", "mac_", "ip_", "bdAddr_", "mcVersion_", "verifyStatus_", "compareNum_", "deviceType_", "rssi_", "distance_", "altitude_", "azimuth_", "idHashOffset_", "deviceIdHash_", "hasLyra_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IDMServiceProto$Endpoint> parser = PARSER;
                if (parser == null) {
                    synchronized (IDMServiceProto$Endpoint.class) {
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

    public String getIdhash() {
        return this.idhash_;
    }

    public String getName() {
        return this.name_;
    }

    public String getMac() {
        return this.mac_;
    }

    public String getIp() {
        return this.ip_;
    }

    public String getBdAddr() {
        return this.bdAddr_;
    }

    public int getMcVersion() {
        return this.mcVersion_;
    }

    public int getVerifyStatus() {
        return this.verifyStatus_;
    }

    public String getCompareNum() {
        return this.compareNum_;
    }

    public int getDeviceType() {
        return this.deviceType_;
    }

    public int getRssi() {
        return this.rssi_;
    }

    public int getDistance() {
        return this.distance_;
    }

    public float getAltitude() {
        return this.altitude_;
    }

    public float getAzimuth() {
        return this.azimuth_;
    }

    public int getIdHashOffset() {
        return this.idHashOffset_;
    }

    public String getDeviceIdHash() {
        return this.deviceIdHash_;
    }

    public boolean getHasLyra() {
        return this.hasLyra_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<IDMServiceProto$Endpoint, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(IDMServiceProto$Endpoint.DEFAULT_INSTANCE);
        }

        public Builder setIdhash(String value) {
            copyOnWrite();
            instance.setIdhash(value);
            return this;
        }

        public Builder setName(String value) {
            copyOnWrite();
            instance.setName(value);
            return this;
        }

        public Builder setMac(String value) {
            copyOnWrite();
            instance.setMac(value);
            return this;
        }

        public Builder setIp(String value) {
            copyOnWrite();
            instance.setIp(value);
            return this;
        }

        public Builder setBdAddr(String value) {
            copyOnWrite();
            instance.setBdAddr(value);
            return this;
        }

        public Builder setMcVersion(int value) {
            copyOnWrite();
            instance.setMcVersion(value);
            return this;
        }

        public Builder setVerifyStatus(int value) {
            copyOnWrite();
            instance.setVerifyStatus(value);
            return this;
        }

        public Builder setCompareNum(String value) {
            copyOnWrite();
            instance.setCompareNum(value);
            return this;
        }

        public Builder setDeviceType(int value) {
            copyOnWrite();
            instance.setDeviceType(value);
            return this;
        }

        public Builder setRssi(int value) {
            copyOnWrite();
            instance.setRssi(value);
            return this;
        }

        public Builder setDistance(int value) {
            copyOnWrite();
            instance.setDistance(value);
            return this;
        }

        public Builder setAltitude(float value) {
            copyOnWrite();
            instance.setAltitude(value);
            return this;
        }

        public Builder setAzimuth(float value) {
            copyOnWrite();
            instance.setAzimuth(value);
            return this;
        }

        public Builder setIdHashOffset(int value) {
            copyOnWrite();
            instance.setIdHashOffset(value);
            return this;
        }

        public Builder setDeviceIdHash(String value) {
            copyOnWrite();
            instance.setDeviceIdHash(value);
            return this;
        }

        public Builder setHasLyra(boolean value) {
            copyOnWrite();
            instance.setHasLyra(value);
            return this;
        }
    }
}
