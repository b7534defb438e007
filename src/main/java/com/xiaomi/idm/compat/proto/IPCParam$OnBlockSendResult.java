package com.xiaomi.idm.compat.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public  final class IPCParam$OnBlockSendResult extends
        GeneratedMessageLite<IPCParam$OnBlockSendResult,
        IPCParam$OnBlockSendResult.BlockSendResultBuilder> implements
        MessageLiteOrBuilder {
    private IPCParam$OnBlockSendResult() {
    }
    public static final int CODE_FIELD_NUMBER = 2;
    private int code_;


    public static final int HEAD_FIELD_NUMBER = 1;
    private IPCParam$TransHead head_;

    private void clearHead() {  head_ = null;
    }

    public static IPCParam$OnBlockSendResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public IPCParam$TransHead getHead() {
        return head_ == null ? IPCParam$TransHead.getDefaultInstance() : head_;
    }
    private void setHead(
            IPCParam$TransHead value) {
        value.getClass();
        head_ = value;
    }

    private void mergeHead(IPCParam$TransHead value) {
        value.getClass();
        if (head_ != null &&
                head_ != IPCParam$TransHead.getDefaultInstance()) {
            head_ =
                    IPCParam$TransHead.newBuilder(head_).mergeFrom(value).buildPartial();
        } else {
            head_ = value;
        }
    }

    public boolean hasHead() {
        return head_ != null;
    }
    public static IPCParam$OnBlockSendResult.BlockSendResultBuilder newBuilder() {
        return (IPCParam$OnBlockSendResult.BlockSendResultBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static IPCParam$OnBlockSendResult.BlockSendResultBuilder newBuilder(IPCParam$OnBlockSendResult
                                                             prototype) {
        return (IPCParam$OnBlockSendResult.BlockSendResultBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
    public static final class BlockSendResultBuilder extends
            GeneratedMessageLite.Builder<
                    IPCParam$OnBlockSendResult, IPCParam$OnBlockSendResult.BlockSendResultBuilder> implements
            MessageLiteOrBuilder {
        public BlockSendResultBuilder() {
            super(DEFAULT_INSTANCE);
        }




    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new IPCParam$OnBlockSendResult();
            }
            case NEW_BUILDER: {
                return new IPCParam$OnBlockSendResult.BlockSendResultBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "head_",
                        "code_",
                };
                // Encoded field layout read by the lite runtime
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002" +
                                "\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<IPCParam$OnBlockSendResult> parser = PARSER;
                if (parser == null) {
                    synchronized (IPCParam$OnBlockSendResult.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<IPCParam$OnBlockSendResult>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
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


    private static final IPCParam$OnBlockSendResult DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new IPCParam$OnBlockSendResult();
        registerDefaultInstance(IPCParam$OnBlockSendResult.class, DEFAULT_INSTANCE);
    }


    private static volatile com.google.protobuf.Parser<IPCParam$OnBlockSendResult> PARSER;

    public int getCode() {
        return code_;
    }


    private void setCode(int value) {
        
        code_ = value;
    }

    private void clearCode() {
        
        code_ = 0;
    }

    public static IPCParam$OnBlockSendResult parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IPCParam$OnBlockSendResult parseFrom(
            java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static IPCParam$OnBlockSendResult parseFrom(
            com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static IPCParam$OnBlockSendResult parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Parser<IPCParam$OnBlockSendResult> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static IPCParam$OnBlockSendResult parseDelimitedFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static IPCParam$OnBlockSendResult parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static IPCParam$OnBlockSendResult parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static IPCParam$OnBlockSendResult parseFrom(
            byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static IPCParam$OnBlockSendResult parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static IPCParam$OnBlockSendResult parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static IPCParam$OnBlockSendResult parseDelimitedFrom(java.io.InputStream input,
                                                      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IPCParam$OnBlockSendResult parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

}
