package com.xiaomi.mis;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

import app.core.MessageModeSwitchMapAlt;

public final class NearbyConnectFlow$JoinApFrame extends GeneratedMessageLite<NearbyConnectFlow$JoinApFrame, NearbyConnectFlow$JoinApFrame.Builder> implements MessageLiteOrBuilder {
    public static final int HANDSHAKE_FIELD_NUMBER = 4;
    private static volatile Parser<NearbyConnectFlow$JoinApFrame> PARSER;
    public static final int REQUEST_FIELD_NUMBER = 3;
    public static final int REQUEST_ID_FIELD_NUMBER = 2;
    public static final int RESPONSE_ACK_FIELD_NUMBER = 6;
    public static final int RESPONSE_FIELD_NUMBER = 5;
    public static final int TYPE_FIELD_NUMBER = 1;
    private static final NearbyConnectFlow$JoinApFrame DEFAULT_INSTANCE;
    private Object frame_;
    private int frameCase_ = 0;
    private int requestId_;
    private int type_;

    private void clearFrame() {
        this.frameCase_ = 0;
        this.frame_ = null;
    }

    private void clearHandshake() {
        if (this.frameCase_ == 4) {
            this.frameCase_ = 0;
            this.frame_ = null;
        }
    }

    private void clearRequest() {
        if (this.frameCase_ == 3) {
            this.frameCase_ = 0;
            this.frame_ = null;
        }
    }

    private void clearRequestId() {
        this.requestId_ = 0;
    }

    private void clearResponse() {
        if (this.frameCase_ == 5) {
            this.frameCase_ = 0;
            this.frame_ = null;
        }
    }

    private void clearResponseAck() {
        if (this.frameCase_ == 6) {
            this.frameCase_ = 0;
            this.frame_ = null;
        }
    }

    private void clearType() {
        this.type_ = 0;
    }

    public static NearbyConnectFlow$JoinApFrame getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeHandshake(NearbyConnectFlow$HandShakeFrame nearbyConnectFlow$HandShakeFrame) {
        nearbyConnectFlow$HandShakeFrame.getClass();
        if (this.frameCase_ != 4 || this.frame_ == NearbyConnectFlow$HandShakeFrame.getDefaultInstance()) {
            this.frame_ = nearbyConnectFlow$HandShakeFrame;
        } else {
            this.frame_ = NearbyConnectFlow$HandShakeFrame.newBuilder((NearbyConnectFlow$HandShakeFrame) this.frame_).mergeFrom(nearbyConnectFlow$HandShakeFrame).buildPartial();
        }
        this.frameCase_ = 4;
    }

    private void mergeRequest(NearbyConnectFlow$RequestFrame nearbyConnectFlow$RequestFrame) {
        nearbyConnectFlow$RequestFrame.getClass();
        if (this.frameCase_ != 3 || this.frame_ == NearbyConnectFlow$RequestFrame.getDefaultInstance()) {
            this.frame_ = nearbyConnectFlow$RequestFrame;
        } else {
            this.frame_ =  NearbyConnectFlow$RequestFrame.newBuilder((NearbyConnectFlow$RequestFrame) this.frame_).mergeFrom(nearbyConnectFlow$RequestFrame).buildPartial();
        }
        this.frameCase_ = 3;
    }

    private void mergeResponse(NearbyConnectFlow$ResponseFrame nearbyConnectFlow$ResponseFrame) {
        nearbyConnectFlow$ResponseFrame.getClass();
        if (this.frameCase_ != 5 || this.frame_ == NearbyConnectFlow$ResponseFrame.getDefaultInstance()) {
            this.frame_ = nearbyConnectFlow$ResponseFrame;
        } else {
            this.frame_ = NearbyConnectFlow$ResponseFrame.newBuilder((NearbyConnectFlow$ResponseFrame) this.frame_).mergeFrom(nearbyConnectFlow$ResponseFrame).buildPartial();
        }
        this.frameCase_ = 5;
    }

    private void mergeResponseAck(NearbyConnectFlow$ResponseAckFrame nearbyConnectFlow$ResponseAckFrame) {
        nearbyConnectFlow$ResponseAckFrame.getClass();
        if (this.frameCase_ != 6 || this.frame_ == NearbyConnectFlow$ResponseAckFrame.getDefaultInstance()) {
            this.frame_ = nearbyConnectFlow$ResponseAckFrame;
        } else {
            this.frame_ = NearbyConnectFlow$ResponseAckFrame.newBuilder((NearbyConnectFlow$ResponseAckFrame) this.frame_).mergeFrom(nearbyConnectFlow$ResponseAckFrame).buildPartial();
        }
        this.frameCase_ = 6;
    }

    public static NearbyConnectFlow$JoinApFrame.Builder newBuilder() {
        return (NearbyConnectFlow$JoinApFrame.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static NearbyConnectFlow$JoinApFrame parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NearbyConnectFlow$JoinApFrame parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<NearbyConnectFlow$JoinApFrame> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setHandshake(NearbyConnectFlow$HandShakeFrame nearbyConnectFlow$HandShakeFrame) {
        nearbyConnectFlow$HandShakeFrame.getClass();
        this.frame_ = nearbyConnectFlow$HandShakeFrame;
        this.frameCase_ = 4;
    }

    private void setRequest(NearbyConnectFlow$RequestFrame nearbyConnectFlow$RequestFrame) {
        nearbyConnectFlow$RequestFrame.getClass();
        this.frame_ = nearbyConnectFlow$RequestFrame;
        this.frameCase_ = 3;
    }

    private void setRequestId(int i) {
        this.requestId_ = i;
    }

    private void setResponse(NearbyConnectFlow$ResponseFrame nearbyConnectFlow$ResponseFrame) {
        nearbyConnectFlow$ResponseFrame.getClass();
        this.frame_ = nearbyConnectFlow$ResponseFrame;
        this.frameCase_ = 5;
    }

    private void setResponseAck(NearbyConnectFlow$ResponseAckFrame nearbyConnectFlow$ResponseAckFrame) {
        nearbyConnectFlow$ResponseAckFrame.getClass();
        this.frame_ = nearbyConnectFlow$ResponseAckFrame;
        this.frameCase_ = 6;
    }

    private void setType(NearbyConnectFlow$JoinApFrame.FrameType frameType) {
        this.type_ = frameType.getNumber();
    }

    private void setTypeValue(int i) {
        this.type_ = i;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        Parser messageParser;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new NearbyConnectFlow$JoinApFrame();
            case NEW_BUILDER:
                return new NearbyConnectFlow$JoinApFrame.Builder(null);
            case BUILD_MESSAGE_INFO:
                Object[] objArr = {"frame_", "frameCase_", "type_", "requestId_", NearbyConnectFlow$RequestFrame.class, NearbyConnectFlow$HandShakeFrame.class, NearbyConnectFlow$ResponseFrame.class, NearbyConnectFlow$ResponseAckFrame.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0001\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\f\u0002\u000b\u0003<\u0000\u0004<\u0000\u0005<\u0000\u0006<\u0000", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser messageParser2 = PARSER;
                if (messageParser2 != null) {
                    return messageParser2;
                }
                synchronized (NearbyConnectFlow$JoinApFrame.class) {
                    messageParser = PARSER;
                    if (messageParser == null) {
                        messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = messageParser;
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

    public NearbyConnectFlow$JoinApFrame.FrameCase getFrameCase() {
        return NearbyConnectFlow$JoinApFrame.FrameCase.forNumber(this.frameCase_);
    }

    public NearbyConnectFlow$HandShakeFrame getHandshake() {
        return this.frameCase_ == 4 ? (NearbyConnectFlow$HandShakeFrame) this.frame_ : NearbyConnectFlow$HandShakeFrame.getDefaultInstance();
    }

    public NearbyConnectFlow$RequestFrame getRequest() {
        return this.frameCase_ == 3 ? (NearbyConnectFlow$RequestFrame) this.frame_ : NearbyConnectFlow$RequestFrame.getDefaultInstance();
    }

    public int getRequestId() {
        return this.requestId_;
    }

    public NearbyConnectFlow$ResponseFrame getResponse() {
        return this.frameCase_ == 5 ? (NearbyConnectFlow$ResponseFrame) this.frame_ : NearbyConnectFlow$ResponseFrame.getDefaultInstance();
    }

    public NearbyConnectFlow$ResponseAckFrame getResponseAck() {
        return this.frameCase_ == 6 ? (NearbyConnectFlow$ResponseAckFrame) this.frame_ : NearbyConnectFlow$ResponseAckFrame.getDefaultInstance();
    }

    public NearbyConnectFlow$JoinApFrame.FrameType getType() {
        NearbyConnectFlow$JoinApFrame.FrameType forNumber = NearbyConnectFlow$JoinApFrame.FrameType.forNumber(this.type_);
        return forNumber == null ? NearbyConnectFlow$JoinApFrame.FrameType.UNRECOGNIZED : forNumber;
    }

    public int getTypeValue() {
        return this.type_;
    }

    public boolean hasHandshake() {
        return this.frameCase_ == 4;
    }

    public boolean hasRequest() {
        return this.frameCase_ == 3;
    }

    public boolean hasResponse() {
        return this.frameCase_ == 5;
    }

    public boolean hasResponseAck() {
        return this.frameCase_ == 6;
    }

    public enum FrameType implements Internal.EnumLite {
        UNKNOWN_FRAME_TYPE(0),
        REQUEST(1),
        HAND_SHAKE(2),
        RESPONSE(3),
        RESPONSE_ACK(4),
        UNRECOGNIZED(-1);

        public static final Internal.EnumLiteMap<NearbyConnectFlow$JoinApFrame.FrameType> valueMap = new Internal.EnumLiteMap<NearbyConnectFlow$JoinApFrame.FrameType>() {
            @Override
            public NearbyConnectFlow$JoinApFrame.FrameType findValueByNumber(int i) {
                return NearbyConnectFlow$JoinApFrame.FrameType.forNumber(i);
            }
        };
        public final int number;

        @Override // com.google.protobuf.Internal.EnumLite
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.number;
        }

        FrameType(int i) {
            this.number = i;
        }

        public static NearbyConnectFlow$JoinApFrame.FrameType forNumber(int i) {
            if (i == 0) {
                return UNKNOWN_FRAME_TYPE;
            }
            if (i == 1) {
                return REQUEST;
            }
            if (i == 2) {
                return HAND_SHAKE;
            }
            if (i == 3) {
                return RESPONSE;
            }
            if (i != 4) {
                return null;
            }
            return RESPONSE_ACK;
        }
    }

    public enum FrameCase {
        REQUEST(3),
        HANDSHAKE(4),
        RESPONSE(5),
        RESPONSE_ACK(6),
        FRAME_NOT_SET(0);
        
        public final int number;

        FrameCase(int i) {
            this.number = i;
        }

        public static FrameCase forNumber(int i) {
            if (i == 0) {
                return FRAME_NOT_SET;
            }
            if (i == 3) {
                return REQUEST;
            }
            if (i == 4) {
                return HANDSHAKE;
            }
            if (i == 5) {
                return RESPONSE;
            }
            if (i != 6) {
                return null;
            }
            return RESPONSE_ACK;
        }
    }

    static {
        NearbyConnectFlow$JoinApFrame nearbyConnectFlow$JoinApFrame = new NearbyConnectFlow$JoinApFrame();
        DEFAULT_INSTANCE = nearbyConnectFlow$JoinApFrame;
        GeneratedMessageLite.registerDefaultInstance(NearbyConnectFlow$JoinApFrame.class, nearbyConnectFlow$JoinApFrame);
    }

    private NearbyConnectFlow$JoinApFrame() {
    }

    public static NearbyConnectFlow$JoinApFrame.Builder newBuilder(NearbyConnectFlow$JoinApFrame nearbyConnectFlow$JoinApFrame) {
        return (NearbyConnectFlow$JoinApFrame.Builder) DEFAULT_INSTANCE.createBuilder(nearbyConnectFlow$JoinApFrame);
    }

    public static NearbyConnectFlow$JoinApFrame parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static NearbyConnectFlow$JoinApFrame parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static NearbyConnectFlow$JoinApFrame parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static NearbyConnectFlow$JoinApFrame parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static NearbyConnectFlow$JoinApFrame parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static NearbyConnectFlow$JoinApFrame parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    public static NearbyConnectFlow$JoinApFrame parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NearbyConnectFlow$JoinApFrame parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static NearbyConnectFlow$JoinApFrame parseFrom(CodedInputStream codedInput) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput);
    }

    public static NearbyConnectFlow$JoinApFrame parseFrom(CodedInputStream codedInput, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput, extensionRegistry);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<NearbyConnectFlow$JoinApFrame, NearbyConnectFlow$JoinApFrame.Builder> implements MessageLiteOrBuilder {
        // Used by dynamicMethod(NEW_BUILDER); the argument is ignored.
        public Builder(MessageModeSwitchMapAlt messageModeSwitchMapAlt) {
            this();
        }

        public Builder() {
            super(NearbyConnectFlow$JoinApFrame.DEFAULT_INSTANCE);
        }
    }
}
