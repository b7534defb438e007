// The field numbers of this message are this project's own.
package com.xiaomi.idm.compat.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;

public final class IPCParam$BlockFragment extends GeneratedMessageLite<IPCParam$BlockFragment, IPCParam$BlockFragment.Builder> implements MessageLiteOrBuilder {
    public static final int BLOCKID_FIELD_NUMBER = 1;
    public static final int BLOCKSIZE_FIELD_NUMBER = 2;
    public static final int FRAGMENTOFFSET_FIELD_NUMBER = 3;
    public static final int FRAGMENTSIZE_FIELD_NUMBER = 4;
    private static final IPCParam$BlockFragment DEFAULT_INSTANCE;
    private static volatile Parser<IPCParam$BlockFragment> PARSER;
    private int blockId_;
    private int blockSize_;
    private int fragmentOffset_;
    private int fragmentSize_;

    static {
        IPCParam$BlockFragment defaultInstance = new IPCParam$BlockFragment();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(IPCParam$BlockFragment.class, defaultInstance);
    }

    private IPCParam$BlockFragment() {
    }

    private void setBlockId(int value) {
        this.blockId_ = value;
    }

    private void setBlockSize(int value) {
        this.blockSize_ = value;
    }

    private void setFragmentOffset(int value) {
        this.fragmentOffset_ = value;
    }

    private void setFragmentSize(int value) {
        this.fragmentSize_ = value;
    }

    public static IPCParam$BlockFragment getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(IPCParam$BlockFragment prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static IPCParam$BlockFragment parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IPCParam$BlockFragment parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IPCParam$BlockFragment parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IPCParam$BlockFragment parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IPCParam$BlockFragment parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Parser<IPCParam$BlockFragment> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IPCParam$BlockFragment();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004\u0004\u0004", new Object[]{"blockId_", "blockSize_", "fragmentOffset_", "fragmentSize_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IPCParam$BlockFragment> parser = PARSER;
                if (parser == null) {
                    synchronized (IPCParam$BlockFragment.class) {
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

    public int getBlockId() {
        return this.blockId_;
    }

    public int getBlockSize() {
        return this.blockSize_;
    }

    public int getFragmentOffset() {
        return this.fragmentOffset_;
    }

    public int getFragmentSize() {
        return this.fragmentSize_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<IPCParam$BlockFragment, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(IPCParam$BlockFragment.DEFAULT_INSTANCE);
        }

        public Builder setBlockId(int value) {
            copyOnWrite();
            instance.setBlockId(value);
            return this;
        }

        public Builder setBlockSize(int value) {
            copyOnWrite();
            instance.setBlockSize(value);
            return this;
        }

        public Builder setFragmentOffset(int value) {
            copyOnWrite();
            instance.setFragmentOffset(value);
            return this;
        }

        public Builder setFragmentSize(int value) {
            copyOnWrite();
            instance.setFragmentSize(value);
            return this;
        }
    }
}
