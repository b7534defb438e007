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

public final class NearbyConnectFlow$ResponseFrame extends GeneratedMessageLite<NearbyConnectFlow$ResponseFrame, NearbyConnectFlow$ResponseFrame.ResponseFrameBuilder> implements MessageLiteOrBuilder {
    public static final int AP_INFO_FIELD_NUMBER = 3;
    public static final int CODE_DESCRIPTION_FIELD_NUMBER = 2;
    public static final int CODE_FIELD_NUMBER = 1;
    private static final NearbyConnectFlow$ResponseFrame DEFAULT_INSTANCE;
    public static final int NAME_FIELD_NUMBER = 4;
    private static volatile Parser<NearbyConnectFlow$ResponseFrame> PARSER = null;
    public static final int PRIVATE_DATA_FIELD_NUMBER = 5;
    private NearbyConnectFlow$ApInfo apInfo_;
    private int code_;
    private String codeDescription_ = "";
    private String name_ = "";
    private ByteString privateData_;

    // Static accessors for the private mutators below.
    public static void access$5600(NearbyConnectFlow$ResponseFrame frame, int value) {
        frame.setCode(value);
    }

    public static void access$5700(NearbyConnectFlow$ResponseFrame frame) {
        frame.clearCode();
    }

    public static void access$5800(NearbyConnectFlow$ResponseFrame frame, String value) {
        frame.setCodeDescription(value);
    }

    public static void access$5900(NearbyConnectFlow$ResponseFrame frame) {
        frame.clearCodeDescription();
    }

    public static void access$6000(NearbyConnectFlow$ResponseFrame frame, ByteString value) {
        frame.setCodeDescriptionBytes(value);
    }

    public static void access$6100(NearbyConnectFlow$ResponseFrame frame, NearbyConnectFlow$ApInfo value) {
        frame.setApInfo(value);
    }

    public static void access$6200(NearbyConnectFlow$ResponseFrame frame, NearbyConnectFlow$ApInfo value) {
        frame.mergeApInfo(value);
    }

    public static void access$6300(NearbyConnectFlow$ResponseFrame frame) {
        frame.clearApInfo();
    }

    public static void access$6400(NearbyConnectFlow$ResponseFrame frame, String value) {
        frame.setName(value);
    }

    public static void access$6500(NearbyConnectFlow$ResponseFrame frame) {
        frame.clearName();
    }

    public static void access$6600(NearbyConnectFlow$ResponseFrame frame, ByteString value) {
        frame.setNameBytes(value);
    }

    public static void access$6700(NearbyConnectFlow$ResponseFrame frame, ByteString value) {
        frame.setPrivateData(value);
    }

    public static void access$6800(NearbyConnectFlow$ResponseFrame frame) {
        frame.clearPrivateData();
    }

    private void clearApInfo() {
        this.apInfo_ = null;
    }

    private void clearCode() {
        this.code_ = 0;
    }

    private void clearCodeDescription() {
        this.codeDescription_ = getDefaultInstance().getCodeDescription();
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    private void clearPrivateData() {
        this.privateData_ = getDefaultInstance().getPrivateData();
    }

    public static NearbyConnectFlow$ResponseFrame getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeApInfo(NearbyConnectFlow$ApInfo value) {
        value.getClass();
        NearbyConnectFlow$ApInfo current = this.apInfo_;
        if (current != null && current != NearbyConnectFlow$ApInfo.getDefaultInstance()) {
            this.apInfo_ = NearbyConnectFlow$ApInfo.newBuilder(this.apInfo_).mergeFrom(value).buildPartial();
        } else {
            this.apInfo_ = value;
        }
    }

    public static ResponseFrameBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static NearbyConnectFlow$ResponseFrame parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$ResponseFrame) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NearbyConnectFlow$ResponseFrame parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$ResponseFrame) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<NearbyConnectFlow$ResponseFrame> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setApInfo(NearbyConnectFlow$ApInfo value) {
        value.getClass();
        this.apInfo_ = value;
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

    private void setName(String value) {
        value.getClass();
        this.name_ = value;
    }

    private void setNameBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.name_ = byteString.toStringUtf8();
    }

    private void setPrivateData(ByteString byteString) {
        byteString.getClass();
        this.privateData_ = byteString;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodType, Object arg0, Object arg1) {
        switch (methodType) {
            case NEW_MUTABLE_INSTANCE:
                return new NearbyConnectFlow$ResponseFrame();
            case NEW_BUILDER:
                return new ResponseFrameBuilder(null);
            case BUILD_MESSAGE_INFO:
                // Field layout descriptor read by the protobuf runtime.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\t\u0004\u0208\u0005\n", new Object[]{"code_", "codeDescription_", "apInfo_", "name_", "privateData_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<NearbyConnectFlow$ResponseFrame> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (NearbyConnectFlow$ResponseFrame.class) {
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

    public NearbyConnectFlow$ApInfo getApInfo() {
        NearbyConnectFlow$ApInfo current = this.apInfo_;
        return current == null ? NearbyConnectFlow$ApInfo.getDefaultInstance() : current;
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

    public String getName() {
        return this.name_;
    }

    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    public ByteString getPrivateData() {
        return this.privateData_;
    }

    public boolean hasApInfo() {
        return this.apInfo_ != null;
    }

    public static ResponseFrameBuilder newBuilder(NearbyConnectFlow$ResponseFrame prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static NearbyConnectFlow$ResponseFrame parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$ResponseFrame) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static NearbyConnectFlow$ResponseFrame parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$ResponseFrame) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static NearbyConnectFlow$ResponseFrame parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$ResponseFrame) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static NearbyConnectFlow$ResponseFrame parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$ResponseFrame) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static NearbyConnectFlow$ResponseFrame parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$ResponseFrame) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NearbyConnectFlow$ResponseFrame parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$ResponseFrame) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NearbyConnectFlow$ResponseFrame parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$ResponseFrame) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NearbyConnectFlow$ResponseFrame parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$ResponseFrame) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static NearbyConnectFlow$ResponseFrame parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$ResponseFrame) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NearbyConnectFlow$ResponseFrame parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NearbyConnectFlow$ResponseFrame) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class ResponseFrameBuilder extends GeneratedMessageLite.Builder<NearbyConnectFlow$ResponseFrame, ResponseFrameBuilder> implements MessageLiteOrBuilder {
        public ResponseFrameBuilder(MessageModeSwitchMapAlt marker) {
            this();
        }

        public ResponseFrameBuilder() {
            super(NearbyConnectFlow$ResponseFrame.DEFAULT_INSTANCE);
        }
    }

    static {
        NearbyConnectFlow$ResponseFrame nearbyConnectFlow$ResponseFrame = new NearbyConnectFlow$ResponseFrame();
        DEFAULT_INSTANCE = nearbyConnectFlow$ResponseFrame;
        GeneratedMessageLite.registerDefaultInstance(NearbyConnectFlow$ResponseFrame.class, nearbyConnectFlow$ResponseFrame);
    }

    private NearbyConnectFlow$ResponseFrame() {
        ByteString byteString = ByteString.EMPTY;
        this.privateData_ = byteString;
    }
}
