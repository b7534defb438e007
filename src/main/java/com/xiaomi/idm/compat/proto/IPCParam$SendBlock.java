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

public final class IPCParam$SendBlock extends GeneratedMessageLite<IPCParam$SendBlock, IPCParam$SendBlock.SendBlockBuilder> implements MessageLiteOrBuilder {
    public static final int BLOCKFRAGMENT_FIELD_NUMBER = 4;
    public static final int CLIENTID_FIELD_NUMBER = 2;
    public static final int HEAD_FIELD_NUMBER = 1;
    private static volatile Parser<IPCParam$SendBlock> PARSER;
    public static final int SERVICEID_FIELD_NUMBER = 3;
    private static final IPCParam$SendBlock DEFAULT_INSTANCE = new IPCParam$SendBlock();
    private IPCParam$BlockFragment blockFragment_;
    private IPCParam$TransHead head_;
    private String clientId_ = "";
    private String serviceId_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(IPCParam$SendBlock.class, DEFAULT_INSTANCE);
    }

    private IPCParam$SendBlock() {
    }

    private void clearBlockFragment() {
        this.blockFragment_ = null;
    }

    private void clearClientId() {
        this.clientId_ = getDefaultInstance().getClientId();
    }

    private void clearHead() {
        this.head_ = null;
    }

    private void clearServiceId() {
        this.serviceId_ = getDefaultInstance().getServiceId();
    }

    public static IPCParam$SendBlock getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeBlockFragment(IPCParam$BlockFragment blockFragment) {
        blockFragment.getClass();
        IPCParam$BlockFragment blockFragment2 = this.blockFragment_;
        if (blockFragment2 != null && blockFragment2 != IPCParam$BlockFragment.getDefaultInstance()) {
            this.blockFragment_ = IPCParam$BlockFragment.newBuilder(this.blockFragment_).mergeFrom(blockFragment).buildPartial();
        } else {
            this.blockFragment_ = blockFragment;
        }
    }

    private void mergeHead(IPCParam$TransHead transHead) {
        transHead.getClass();
        IPCParam$TransHead transHead2 = this.head_;
        if (transHead2 != null && transHead2 != IPCParam$TransHead.getDefaultInstance()) {
            this.head_ = IPCParam$TransHead.newBuilder(this.head_).mergeFrom(transHead).buildPartial();
        } else {
            this.head_ = transHead;
        }
    }

    public static SendBlockBuilder newBuilder() {
        return (SendBlockBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static IPCParam$SendBlock parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IPCParam$SendBlock parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<IPCParam$SendBlock> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setBlockFragment(IPCParam$BlockFragment blockFragment) {
        blockFragment.getClass();
        this.blockFragment_ = blockFragment;
    }

    private void setClientId(String str) {
        str.getClass();
        this.clientId_ = str;
    }

    private void setClientIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.clientId_ = byteString.toStringUtf8();
    }

    private void setHead(IPCParam$TransHead transHead) {
        transHead.getClass();
        this.head_ = transHead;
    }

    private void setServiceId(String str) {
        str.getClass();
        this.serviceId_ = str;
    }

    private void setServiceIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.serviceId_ = byteString.toStringUtf8();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IPCParam$SendBlock();
            case NEW_BUILDER:
                return new SendBlockBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\t\u0002\u0208\u0003\u0208\u0004\t", new Object[]{"head_", "clientId_", "serviceId_", "blockFragment_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IPCParam$SendBlock> parser = PARSER;
                if (parser == null) {
                    synchronized (IPCParam$SendBlock.class) {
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

    public IPCParam$BlockFragment getBlockFragment() {
        IPCParam$BlockFragment blockFragment = this.blockFragment_;
        return blockFragment == null ? IPCParam$BlockFragment.getDefaultInstance() : blockFragment;
    }

    public String getClientId() {
        return this.clientId_;
    }

    public ByteString getClientIdBytes() {
        return ByteString.copyFromUtf8(this.clientId_);
    }

    public IPCParam$TransHead getHead() {
        IPCParam$TransHead transHead = this.head_;
        return transHead == null ? IPCParam$TransHead.getDefaultInstance() : transHead;
    }

    public String getServiceId() {
        return this.serviceId_;
    }

    public ByteString getServiceIdBytes() {
        return ByteString.copyFromUtf8(this.serviceId_);
    }

    public boolean hasBlockFragment() {
        return this.blockFragment_ != null;
    }

    public boolean hasHead() {
        return this.head_ != null;
    }

    public static final class SendBlockBuilder extends GeneratedMessageLite.Builder<IPCParam$SendBlock, SendBlockBuilder> implements MessageLiteOrBuilder {
        public SendBlockBuilder() {
            super(IPCParam$SendBlock.DEFAULT_INSTANCE);
        }
    }

    public static SendBlockBuilder newBuilder(IPCParam$SendBlock sendBlock) {
        return (SendBlockBuilder) DEFAULT_INSTANCE.createBuilder(sendBlock);
    }

    public static IPCParam$SendBlock parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static IPCParam$SendBlock parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static IPCParam$SendBlock parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static IPCParam$SendBlock parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static IPCParam$SendBlock parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IPCParam$SendBlock parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IPCParam$SendBlock parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IPCParam$SendBlock parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static IPCParam$SendBlock parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static IPCParam$SendBlock parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }
}
