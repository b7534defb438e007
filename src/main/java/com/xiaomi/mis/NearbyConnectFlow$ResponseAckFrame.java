package com.xiaomi.mis;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import app.core.MessageModeSwitchMapAlt;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class NearbyConnectFlow$ResponseAckFrame extends GeneratedMessageLite<NearbyConnectFlow$ResponseAckFrame, NearbyConnectFlow$ResponseAckFrame.ResponseAckFrameBuilder> implements MessageLiteOrBuilder {
    public static final int CODE_DESCRIPTION_FIELD_NUMBER = 2;
    public static final int CODE_FIELD_NUMBER = 1;
    private static final NearbyConnectFlow$ResponseAckFrame DEFAULT_INSTANCE;
    private static volatile Parser<NearbyConnectFlow$ResponseAckFrame> PARSER = null;
    public static final int PRIVATE_DATA_FIELD_NUMBER = 4;
    public static final int STA_INFO_FIELD_NUMBER = 3;
    private int code_;
    private String codeDescription_ = "";
    private ByteString privateData_;
    private NearbyConnectFlow$StaInfo staInfo_;

    // Static accessors for the private mutators below.
    public static void access$7100(NearbyConnectFlow$ResponseAckFrame frame, int value) {
        frame.setCode(value);
    }

    public static void access$7200(NearbyConnectFlow$ResponseAckFrame frame) {
        frame.clearCode();
    }

    public static void access$7300(NearbyConnectFlow$ResponseAckFrame frame, String value) {
        frame.setCodeDescription(value);
    }

    public static void access$7400(NearbyConnectFlow$ResponseAckFrame frame) {
        frame.clearCodeDescription();
    }

    public static void access$7500(NearbyConnectFlow$ResponseAckFrame frame, ByteString value) {
        frame.setCodeDescriptionBytes(value);
    }

    public static void access$7600(NearbyConnectFlow$ResponseAckFrame frame, NearbyConnectFlow$StaInfo value) {
        frame.setStaInfo(value);
    }

    public static void access$7700(NearbyConnectFlow$ResponseAckFrame frame, NearbyConnectFlow$StaInfo value) {
        frame.mergeStaInfo(value);
    }

    public static void access$7800(NearbyConnectFlow$ResponseAckFrame frame) {
        frame.clearStaInfo();
    }

    public static void access$7900(NearbyConnectFlow$ResponseAckFrame frame, ByteString value) {
        frame.setPrivateData(value);
    }

    public static void access$8000(NearbyConnectFlow$ResponseAckFrame frame) {
        frame.clearPrivateData();
    }

    private void clearCode() {
        this.code_ = 0;
    }

    private void clearCodeDescription() {
        this.codeDescription_ = getDefaultInstance().getCodeDescription();
    }

    private void clearPrivateData() {
        this.privateData_ = getDefaultInstance().getPrivateData();
    }

    private void clearStaInfo() {
        this.staInfo_ = null;
    }

    public static NearbyConnectFlow$ResponseAckFrame getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeStaInfo(NearbyConnectFlow$StaInfo value) {
        value.getClass();
        NearbyConnectFlow$StaInfo current = this.staInfo_;
        if (current != null && current != NearbyConnectFlow$StaInfo.getDefaultInstance()) {
            this.staInfo_ = NearbyConnectFlow$StaInfo.newBuilder(this.staInfo_).mergeFrom(value).buildPartial();
        } else {
            this.staInfo_ = value;
        }
    }

    public static ResponseAckFrameBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static NearbyConnectFlow$ResponseAckFrame parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$ResponseAckFrame) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NearbyConnectFlow$ResponseAckFrame parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$ResponseAckFrame) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<NearbyConnectFlow$ResponseAckFrame> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setCode(int value) {
        this.code_ = value;
    }

    private void setCodeDescription(String value) {
        value.getClass();
        this.codeDescription_ = value;
    }

    private void setCodeDescriptionBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.codeDescription_ = byteString.toStringUtf8();
    }

    private void setPrivateData(ByteString byteString) {
        byteString.getClass();
        this.privateData_ = byteString;
    }

    private void setStaInfo(NearbyConnectFlow$StaInfo value) {
        value.getClass();
        this.staInfo_ = value;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodType, Object arg0, Object arg1) {
        switch (methodType) {
            case NEW_MUTABLE_INSTANCE:
                return new NearbyConnectFlow$ResponseAckFrame();
            case NEW_BUILDER:
                return new ResponseAckFrameBuilder(null);
            case BUILD_MESSAGE_INFO:
                // Field layout descriptor read by the protobuf runtime.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\t\u0004\n", new Object[]{"code_", "codeDescription_", "staInfo_", "privateData_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<NearbyConnectFlow$ResponseAckFrame> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (NearbyConnectFlow$ResponseAckFrame.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public int getCode() {
        return this.code_;
    }

    public String getCodeDescription() {
        return this.codeDescription_;
    }

    public ByteString getCodeDescriptionBytes() {
        return ByteString.copyFromUtf8(this.codeDescription_);
    }

    public ByteString getPrivateData() {
        return this.privateData_;
    }

    public NearbyConnectFlow$StaInfo getStaInfo() {
        NearbyConnectFlow$StaInfo current = this.staInfo_;
        return current == null ? NearbyConnectFlow$StaInfo.getDefaultInstance() : current;
    }

    public boolean hasStaInfo() {
        return this.staInfo_ != null;
    }

    public static ResponseAckFrameBuilder newBuilder(NearbyConnectFlow$ResponseAckFrame prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static NearbyConnectFlow$ResponseAckFrame parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$ResponseAckFrame) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static NearbyConnectFlow$ResponseAckFrame parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$ResponseAckFrame) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static NearbyConnectFlow$ResponseAckFrame parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$ResponseAckFrame) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static NearbyConnectFlow$ResponseAckFrame parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$ResponseAckFrame) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static NearbyConnectFlow$ResponseAckFrame parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$ResponseAckFrame) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NearbyConnectFlow$ResponseAckFrame parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$ResponseAckFrame) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NearbyConnectFlow$ResponseAckFrame parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$ResponseAckFrame) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NearbyConnectFlow$ResponseAckFrame parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$ResponseAckFrame) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static NearbyConnectFlow$ResponseAckFrame parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$ResponseAckFrame) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NearbyConnectFlow$ResponseAckFrame parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$ResponseAckFrame) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class ResponseAckFrameBuilder extends GeneratedMessageLite.Builder<NearbyConnectFlow$ResponseAckFrame, ResponseAckFrameBuilder> implements MessageLiteOrBuilder {
        public ResponseAckFrameBuilder(MessageModeSwitchMapAlt marker) {
            this();
        }

        public ResponseAckFrameBuilder() {
            super(NearbyConnectFlow$ResponseAckFrame.DEFAULT_INSTANCE);
        }
    }

    static {
        NearbyConnectFlow$ResponseAckFrame nearbyConnectFlow$ResponseAckFrame = new NearbyConnectFlow$ResponseAckFrame();
        DEFAULT_INSTANCE = nearbyConnectFlow$ResponseAckFrame;
        GeneratedMessageLite.registerDefaultInstance(NearbyConnectFlow$ResponseAckFrame.class, nearbyConnectFlow$ResponseAckFrame);
    }

    private NearbyConnectFlow$ResponseAckFrame() {
        ByteString byteString = ByteString.EMPTY;
        this.privateData_ = byteString;
    }
}
