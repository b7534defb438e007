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

/*
 继承GeneratedMessageLite,说明是lite 版本
 */
public final class IPCParam$OnOobInfoCreatedResult extends
        GeneratedMessageLite<
                IPCParam$OnOobInfoCreatedResult, IPCParam$OnOobInfoCreatedResult.OobInfoCreatedResultBuilder> //泛型 <Message,Builder>
        implements MessageLiteOrBuilder { // 继承 MessageLiteOrBuilder

    private IPCParam$OnOobInfoCreatedResult() { //私有化构造函数
        oobInfo_ = "";
    }

    private void clearHead() {
        head_ = null;
    }

    private int code_;
    @SuppressWarnings("unused")
    public int getCode() {
        return code_;
    }
    private void setCode(int value) {

        code_ = value;
    }
    private void clearCode() {

        code_ = 0;
    }

    public static final int HEAD_FIELD_NUMBER = 1;
    private IPCParam$TransHead head_;
    @SuppressWarnings("unused")
    public IPCParam$TransHead getHead() {
        return head_ == null ? IPCParam$TransHead.getDefaultInstance() : head_;
    }
    private void setHead(IPCParam$TransHead value) {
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

    public static final int CODE_FIELD_NUMBER = 2;

    /**
     * <code>string oobInfo = 3;</code>
     */
    public static final int OOBINFO_FIELD_NUMBER = 3;
    private String oobInfo_;
    /**
     * <code>string oobInfo = 3;</code>
     */

    public String getOobInfo() {
        return oobInfo_;
    }
    /**
     * <code>string oobInfo = 3;</code>
     */

    public ByteString getOobInfoBytes() {
        return ByteString.copyFromUtf8(oobInfo_);
    }
    /**
     * <code>string oobInfo = 3;</code>
     */
    private void setOobInfo(
            String value) {
        value.getClass();
        oobInfo_ = value;
    }
    /**
     * <code>string oobInfo = 3;</code>
     */
    private void clearOobInfo() {

        oobInfo_ = getDefaultInstance().getOobInfo();
    }
    /**
     * <code>string oobInfo = 3;</code>
     */
    private void setOobInfoBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        oobInfo_ = value.toStringUtf8();

    }

    public static IPCParam$OnOobInfoCreatedResult parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IPCParam$OnOobInfoCreatedResult parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IPCParam$OnOobInfoCreatedResult parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IPCParam$OnOobInfoCreatedResult parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }


    public static IPCParam$OnOobInfoCreatedResult parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }


    public static IPCParam$OnOobInfoCreatedResult parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IPCParam$OnOobInfoCreatedResult parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static IPCParam$OnOobInfoCreatedResult parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IPCParam$OnOobInfoCreatedResult parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IPCParam$OnOobInfoCreatedResult parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IPCParam$OnOobInfoCreatedResult parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IPCParam$OnOobInfoCreatedResult parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static OobInfoCreatedResultBuilder newBuilder() {
        return (OobInfoCreatedResultBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static OobInfoCreatedResultBuilder newBuilder(IPCParam$OnOobInfoCreatedResult prototype) {
        return (OobInfoCreatedResultBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: { //创建新的Message
                return new IPCParam$OnOobInfoCreatedResult();
            }
            case NEW_BUILDER: { //创建Builder
                return new OobInfoCreatedResultBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "head_",
                        "code_",
                        "oobInfo_"
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t" +
                                "\u0002\u0004" +
                                "\u0003\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: { //反序列化
                com.google.protobuf.Parser<IPCParam$OnOobInfoCreatedResult> parser = PARSER;
                if (parser == null) {
                    synchronized (IPCParam$OnOobInfoCreatedResult.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<IPCParam$OnOobInfoCreatedResult>(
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

    public static IPCParam$OnOobInfoCreatedResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public boolean hasHead() {
        return head_ != null;
    }

    private static final IPCParam$OnOobInfoCreatedResult DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new IPCParam$OnOobInfoCreatedResult();
        GeneratedMessageLite.registerDefaultInstance(
                IPCParam$OnOobInfoCreatedResult.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<IPCParam$OnOobInfoCreatedResult> PARSER;

    public static com.google.protobuf.Parser<IPCParam$OnOobInfoCreatedResult> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class OobInfoCreatedResultBuilder extends
            // lite 版本的Builder
            com.google.protobuf.GeneratedMessageLite.Builder<
                    IPCParam$OnOobInfoCreatedResult, OobInfoCreatedResultBuilder>
            implements
            MessageLiteOrBuilder {
        // Construct using com.xiaomi.idm.compat.proto.IPCParam$OnOobInfoCreatedResult.newBuilder()
        public OobInfoCreatedResultBuilder() {
            super(DEFAULT_INSTANCE);
        }

        public OobInfoCreatedResultBuilder setHead(IPCParam$TransHead value) {
            copyOnWrite();
            instance.setHead(value);
            return this;
        }

        public OobInfoCreatedResultBuilder setCode(int value) {
            copyOnWrite();
            instance.setCode(value);
            return this;
        }

        public OobInfoCreatedResultBuilder setOobInfo(String value) {
            copyOnWrite();
            instance.setOobInfo(value);
            return this;
        }
    }

}
