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
import java.util.Objects;

import app.core.MessageModeSwitchMapAlt;

public final class NearbyConnectFlow$HandShakeFrame extends GeneratedMessageLite<NearbyConnectFlow$HandShakeFrame, NearbyConnectFlow$HandShakeFrame.HandShakeFrameBuilder> implements MessageLiteOrBuilder {
    public static final int FOUR_FIELD_NUMBER = 6;
    public static final int ONE_FIELD_NUMBER = 3;
    private static volatile Parser<NearbyConnectFlow$HandShakeFrame> PARSER = null;
    public static final int THREE_FIELD_NUMBER = 5;
    public static final int TWO_FIELD_NUMBER = 4;
    public static final int TYPE_FIELD_NUMBER = 2;
    private int pairMsgCase_;
    private Object pairMsg_;
    private int type_;
    private static final NearbyConnectFlow$HandShakeFrame DEFAULT_INSTANCE = new NearbyConnectFlow$HandShakeFrame();

    static {
        GeneratedMessageLite.registerDefaultInstance(NearbyConnectFlow$HandShakeFrame.class, DEFAULT_INSTANCE);
    }

    private void clearFour() {
        if (this.pairMsgCase_ == 6) {
            this.pairMsgCase_ = 0;
            this.pairMsg_ = null;
        }
    }

    private void clearThree() {
        if (this.pairMsgCase_ == 5) {
            this.pairMsgCase_ = 0;
            this.pairMsg_ = null;
        }
    }

    private void clearTwo() {
        if (this.pairMsgCase_ == 4) {
            this.pairMsgCase_ = 0;
            this.pairMsg_ = null;
        }
    }

    public static NearbyConnectFlow$HandShakeFrame getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static NearbyConnectFlow$HandShakeFrame.HandShakeFrameBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser<NearbyConnectFlow$HandShakeFrame> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setFour(NearbyConnectFlow$PairFourFour nearbyConnectFlow$PairFourFour) {
        Objects.requireNonNull(nearbyConnectFlow$PairFourFour);
        this.pairMsg_ = nearbyConnectFlow$PairFourFour;
        this.pairMsgCase_ = 6;
    }

    private void setOne(NearbyConnectFlow$PairFourOne nearbyConnectFlow$PairFourOne) {
        Objects.requireNonNull(nearbyConnectFlow$PairFourOne);
        this.pairMsg_ = nearbyConnectFlow$PairFourOne;
        this.pairMsgCase_ = 3;
    }

    private void setThree(NearbyConnectFlow$PairFourThree nearbyConnectFlow$PairFourThree) {
        Objects.requireNonNull(nearbyConnectFlow$PairFourThree);
        this.pairMsg_ = nearbyConnectFlow$PairFourThree;
        this.pairMsgCase_ = 5;
    }

    private void setTwo(NearbyConnectFlow$PairFourTwo nearbyConnectFlow$PairFourTwo) {
        Objects.requireNonNull(nearbyConnectFlow$PairFourTwo);
        this.pairMsg_ = nearbyConnectFlow$PairFourTwo;
        this.pairMsgCase_ = 4;
    }

    private void setType(HandShakeType handShakeType) {
        this.type_ = handShakeType.getNumber();
    }

    private void setTypeValue(int i) {
        this.type_ = i;
    }

    private void clearOne() {
        if (this.pairMsgCase_ == 3) {
            this.pairMsgCase_ = 0;
            this.pairMsg_ = null;
        }
    }

    private void clearType() {
        this.type_ = 0;
    }

    private void mergeFour(NearbyConnectFlow$PairFourFour nearbyConnectFlow$PairFourFour) {
        Objects.requireNonNull(nearbyConnectFlow$PairFourFour);
        if (this.pairMsgCase_ != 6 || this.pairMsg_ == NearbyConnectFlow$PairFourFour.getDefaultInstance()) {
            this.pairMsg_ = nearbyConnectFlow$PairFourFour;
        } else {
            this.pairMsg_ = NearbyConnectFlow$PairFourFour.newBuilder((NearbyConnectFlow$PairFourFour) this.pairMsg_).mergeFrom(nearbyConnectFlow$PairFourFour).buildPartial();
        }
        this.pairMsgCase_ = 6;
    }

    private void mergeOne(NearbyConnectFlow$PairFourOne nearbyConnectFlow$PairFourOne) {
        Objects.requireNonNull(nearbyConnectFlow$PairFourOne);
        if (this.pairMsgCase_ != 3 || this.pairMsg_ == NearbyConnectFlow$PairFourOne.getDefaultInstance()) {
            this.pairMsg_ = nearbyConnectFlow$PairFourOne;
        } else {
            this.pairMsg_ = NearbyConnectFlow$PairFourOne.newBuilder((NearbyConnectFlow$PairFourOne) this.pairMsg_).mergeFrom(nearbyConnectFlow$PairFourOne).buildPartial();
        }
        this.pairMsgCase_ = 3;
    }

    private void mergeThree(NearbyConnectFlow$PairFourThree nearbyConnectFlow$PairFourThree) {
        Objects.requireNonNull(nearbyConnectFlow$PairFourThree);
        if (this.pairMsgCase_ != 5 || this.pairMsg_ == NearbyConnectFlow$PairFourThree.getDefaultInstance()) {
            this.pairMsg_ = nearbyConnectFlow$PairFourThree;
        } else {
            this.pairMsg_ = NearbyConnectFlow$PairFourThree.newBuilder((NearbyConnectFlow$PairFourThree) this.pairMsg_).mergeFrom(nearbyConnectFlow$PairFourThree).buildPartial();
        }
        this.pairMsgCase_ = 5;
    }

    private void mergeTwo(NearbyConnectFlow$PairFourTwo nearbyConnectFlow$PairFourTwo) {
        Objects.requireNonNull(nearbyConnectFlow$PairFourTwo);
        if (this.pairMsgCase_ != 4 || this.pairMsg_ == NearbyConnectFlow$PairFourTwo.getDefaultInstance()) {
            this.pairMsg_ = nearbyConnectFlow$PairFourTwo;
        } else {
            this.pairMsg_ = NearbyConnectFlow$PairFourTwo.newBuilder((NearbyConnectFlow$PairFourTwo) this.pairMsg_).mergeFrom(nearbyConnectFlow$PairFourTwo).buildPartial();
        }
        this.pairMsgCase_ = 4;
    }

    public static NearbyConnectFlow$HandShakeFrame.HandShakeFrameBuilder newBuilder(NearbyConnectFlow$HandShakeFrame nearbyConnectFlow$HandShakeFrame) {
        return DEFAULT_INSTANCE.createBuilder(nearbyConnectFlow$HandShakeFrame);
    }

    public static NearbyConnectFlow$HandShakeFrame parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NearbyConnectFlow$HandShakeFrame parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static NearbyConnectFlow$HandShakeFrame parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public enum HandShakeType implements Internal.EnumLite {
        PAIR(0),
        UNRECOGNIZED(-1);
        
        public static final Internal.EnumLiteMap<HandShakeType> internalValueMap = new Internal.EnumLiteMap<HandShakeType>() {
            @Override
            public HandShakeType findValueByNumber(int i) {
                return HandShakeType.forNumber(i);
            }
        };
        public final int number;

        HandShakeType(int i) {
            this.number = i;
        }

        public static HandShakeType forNumber(int i) {
            if (i != 0) {
                return null;
            }
            return PAIR;
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.number;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    private NearbyConnectFlow$HandShakeFrame() {
        this.pairMsgCase_ = 0;
    }

    private void clearPairMsg() {
        this.pairMsgCase_ = 0;
        this.pairMsg_ = null;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new NearbyConnectFlow$HandShakeFrame();
            case NEW_BUILDER:
                return new NearbyConnectFlow$HandShakeFrame.HandShakeFrameBuilder((MessageModeSwitchMapAlt) null);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0001\u0000\u0002\u0006\u0005\u0000\u0000\u0000\u0002\f\u0003<\u0000\u0004<\u0000\u0005<\u0000\u0006<\u0000", new Object[]{"pairMsg_", "pairMsgCase_", "type_", NearbyConnectFlow$PairFourOne.class, NearbyConnectFlow$PairFourTwo.class, NearbyConnectFlow$PairFourThree.class, NearbyConnectFlow$PairFourFour.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<NearbyConnectFlow$HandShakeFrame> parser = PARSER;
                if (parser == null) {
                    synchronized (NearbyConnectFlow$HandShakeFrame.class) {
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

    public NearbyConnectFlow$PairFourFour getFour() {
        if (this.pairMsgCase_ == 6) {
            return (NearbyConnectFlow$PairFourFour) this.pairMsg_;
        }
        return NearbyConnectFlow$PairFourFour.getDefaultInstance();
    }

    public NearbyConnectFlow$PairFourOne getOne() {
        if (this.pairMsgCase_ == 3) {
            return (NearbyConnectFlow$PairFourOne) this.pairMsg_;
        }
        return NearbyConnectFlow$PairFourOne.getDefaultInstance();
    }

    public PairMsgCase getPairMsgCase() {
        return PairMsgCase.forNumber(this.pairMsgCase_);
    }

    public NearbyConnectFlow$PairFourThree getThree() {
        if (this.pairMsgCase_ == 5) {
            return (NearbyConnectFlow$PairFourThree) this.pairMsg_;
        }
        return NearbyConnectFlow$PairFourThree.getDefaultInstance();
    }

    public NearbyConnectFlow$PairFourTwo getTwo() {
        if (this.pairMsgCase_ == 4) {
            return (NearbyConnectFlow$PairFourTwo) this.pairMsg_;
        }
        return NearbyConnectFlow$PairFourTwo.getDefaultInstance();
    }

    public HandShakeType getType() {
        HandShakeType forNumber = HandShakeType.forNumber(this.type_);
        return forNumber == null ? HandShakeType.UNRECOGNIZED : forNumber;
    }

    public int getTypeValue() {
        return this.type_;
    }

    public boolean hasFour() {
        return this.pairMsgCase_ == 6;
    }

    public boolean hasOne() {
        return this.pairMsgCase_ == 3;
    }

    public boolean hasThree() {
        return this.pairMsgCase_ == 5;
    }

    public boolean hasTwo() {
        return this.pairMsgCase_ == 4;
    }

    public static NearbyConnectFlow$HandShakeFrame parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static NearbyConnectFlow$HandShakeFrame parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static NearbyConnectFlow$HandShakeFrame parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static NearbyConnectFlow$HandShakeFrame parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static NearbyConnectFlow$HandShakeFrame parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static NearbyConnectFlow$HandShakeFrame parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NearbyConnectFlow$HandShakeFrame parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static NearbyConnectFlow$HandShakeFrame parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static NearbyConnectFlow$HandShakeFrame parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public enum PairMsgCase {
        ONE(3),
        TWO(4),
        THREE(5),
        FOUR(6),
        PAIRMSG_NOT_SET(0);
        
        public final int number;

        PairMsgCase(int i) {
            this.number = i;
        }

        public static PairMsgCase forNumber(int i) {
            if (i == 0) {
                return PAIRMSG_NOT_SET;
            }
            if (i == 3) {
                return ONE;
            }
            if (i == 4) {
                return TWO;
            }
            if (i == 5) {
                return THREE;
            }
            if (i != 6) {
                return null;
            }
            return FOUR;
        }
    }

    public static final class HandShakeFrameBuilder extends GeneratedMessageLite.Builder<NearbyConnectFlow$HandShakeFrame, NearbyConnectFlow$HandShakeFrame.HandShakeFrameBuilder> implements MessageLiteOrBuilder {
        public HandShakeFrameBuilder() {
            super(NearbyConnectFlow$HandShakeFrame.DEFAULT_INSTANCE);
        }

        public HandShakeFrameBuilder(MessageModeSwitchMapAlt messageModeSwitchMapAlt) {
            this();
        }
    }
}
