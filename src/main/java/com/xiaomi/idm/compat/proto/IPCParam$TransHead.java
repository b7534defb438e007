package com.xiaomi.idm.compat.proto;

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

public  final class IPCParam$TransHead extends
        GeneratedMessageLite<IPCParam$TransHead, IPCParam$TransHead.TransHeadBuilder> implements
        MessageLiteOrBuilder {
    private IPCParam$TransHead() {
        seq_ = "";
        ack_ = "";
    }
    public static final int SEQ_FIELD_NUMBER = 1;
    private String seq_;
    /**
     * <pre>
     * 发送端包序号
     * </pre>
     *
     * <code>string seq = 1;</code>
     */
    public String getSeq() {
        return seq_;
    }
    /**
     * <pre>
     * 发送端包序号
     * </pre>
     *
     * <code>string seq = 1;</code>
     */
    public ByteString
    getSeqBytes() {
        return ByteString.copyFromUtf8(seq_);
    }
    /**
     * <pre>
     * 发送端包序号
     * </pre>
     *
     * <code>string seq = 1;</code>
     */
    private void setSeq(
            String value) {
        value.getClass();

        seq_ = value;
    }
    /**
     * <pre>
     * 发送端包序号
     * </pre>
     *
     * <code>string seq = 1;</code>
     */
    private void clearSeq() {

        seq_ = getDefaultInstance().getSeq();
    }
    /**
     * <pre>
     * 发送端包序号
     * </pre>
     *
     * <code>string seq = 1;</code>
     */
    private void setSeqBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        seq_ = value.toStringUtf8();

    }

    public static final int ACK_FIELD_NUMBER = 2;
    private String ack_;
    /**
     * <pre>
     * 确认包序号
     * </pre>
     *
     * <code>string ack = 2;</code>
     */
    public String getAck() {
        return ack_;
    }
    /**
     * <pre>
     * 确认包序号
     * </pre>
     *
     * <code>string ack = 2;</code>
     */
    public ByteString
    getAckBytes() {
        return ByteString.copyFromUtf8(ack_);
    }
    /**
     * <pre>
     * 确认包序号
     * </pre>
     *
     * <code>string ack = 2;</code>
     */
    private void setAck(
            String value) {
        value.getClass();

        ack_ = value;
    }
    /**
     * <pre>
     * 确认包序号
     * </pre>
     *
     * <code>string ack = 2;</code>
     */
    private void clearAck() {

        ack_ = getDefaultInstance().getAck();
    }
    /**
     * <pre>
     * 确认包序号
     * </pre>
     *
     * <code>string ack = 2;</code>
     */
    private void setAckBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        ack_ = value.toStringUtf8();

    }

    public static IPCParam$TransHead parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static IPCParam$TransHead parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static IPCParam$TransHead parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static IPCParam$TransHead parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static IPCParam$TransHead parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static IPCParam$TransHead parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static IPCParam$TransHead parseFrom(
            InputStream input)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static IPCParam$TransHead parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static IPCParam$TransHead parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static IPCParam$TransHead parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static IPCParam$TransHead parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static IPCParam$TransHead parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TransHeadBuilder newBuilder() {
        return (TransHeadBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static TransHeadBuilder newBuilder(IPCParam$TransHead prototype) {
        return (TransHeadBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class TransHeadBuilder extends
            GeneratedMessageLite.Builder<
                    IPCParam$TransHead, TransHeadBuilder> implements
            MessageLiteOrBuilder {
        public TransHeadBuilder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * 发送端包序号
         * </pre>
         *
         * <code>string seq = 1;</code>
         */
        public TransHeadBuilder setSeq(
                String value) {
            copyOnWrite();
            ((IPCParam$TransHead) instance).setSeq(value);
            return this;
        }

        public TransHeadBuilder setAck(String value) {
            copyOnWrite();
            ((IPCParam$TransHead) instance).setAck(value);
            return this;
        }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new IPCParam$TransHead();
            }
            case NEW_BUILDER: {
                return new TransHeadBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "seq_",
                        "ack_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002" +
                                "\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<IPCParam$TransHead> parser = PARSER;
                if (parser == null) {
                    synchronized (IPCParam$TransHead.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =  parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final IPCParam$TransHead DEFAULT_INSTANCE;
    static {
        IPCParam$TransHead defaultInstance = new IPCParam$TransHead();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                IPCParam$TransHead.class, defaultInstance);
    }

    public static IPCParam$TransHead getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<IPCParam$TransHead> PARSER;

    public static Parser<IPCParam$TransHead> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
