package com.xiaomi.mi_connect_service.proto;

import com.google.protobuf.AbstractMessageLite;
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
import java.util.List;

public final class IDMSecurityManagerProto$checkServiceFindableParam extends GeneratedMessageLite<IDMSecurityManagerProto$checkServiceFindableParam, IDMSecurityManagerProto$checkServiceFindableParam.CheckServiceFindableParamBuilder> implements MessageLiteOrBuilder {
    public static final int CLIENTID_FIELD_NUMBER = 3;
    private static final IDMSecurityManagerProto$checkServiceFindableParam DEFAULT_INSTANCE;
    private static volatile Parser<IDMSecurityManagerProto$checkServiceFindableParam> PARSER = null;
    public static final int PID_FIELD_NUMBER = 1;
    public static final int TYPE_FIELD_NUMBER = 4;
    public static final int UID_FIELD_NUMBER = 2;
    private String clientId_ = "";
    private int pid_;
    private Internal.ProtobufList<String> type_ = GeneratedMessageLite.emptyProtobufList();
    private int uid_;

    public static final class CheckServiceFindableParamBuilder extends GeneratedMessageLite.Builder<IDMSecurityManagerProto$checkServiceFindableParam, CheckServiceFindableParamBuilder> implements MessageLiteOrBuilder {
        public CheckServiceFindableParamBuilder() {
            super(IDMSecurityManagerProto$checkServiceFindableParam.DEFAULT_INSTANCE);
        }
    }

    private IDMSecurityManagerProto$checkServiceFindableParam() {
    }

    public int getPid() {
        return this.pid_;
    }

    private void setPid(int i) {
        this.pid_ = i;
    }

    private void clearPid() {
        this.pid_ = 0;
    }

    public int getUid() {
        return this.uid_;
    }

    private void setUid(int i) {
        this.uid_ = i;
    }

    private void clearUid() {
        this.uid_ = 0;
    }

    public String getClientId() {
        return this.clientId_;
    }

    public ByteString getClientIdBytes() {
        return ByteString.copyFromUtf8(this.clientId_);
    }

    private void setClientId(String str) {
        str.getClass();
        this.clientId_ = str;
    }

    private void clearClientId() {
        this.clientId_ = getDefaultInstance().getClientId();
    }

    private void setClientIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.clientId_ = byteString.toStringUtf8();
    }

    public List<String> getTypeList() {
        return this.type_;
    }

    public int getTypeCount() {
        return this.type_.size();
    }

    public String getType(int i) {
        return this.type_.get(i);
    }

    public ByteString getTypeBytes(int i) {
        return ByteString.copyFromUtf8(this.type_.get(i));
    }

    // Replaces a shared immutable list with a mutable copy before it is written to.
    private void ensureTypeIsMutable() {
        Internal.ProtobufList<String> list = this.type_;
        if (!list.isModifiable()) {
            this.type_ = GeneratedMessageLite.mutableCopy(list);
        }
    }

    private void setType(int i, String str) {
        str.getClass();
        ensureTypeIsMutable();
        this.type_.set(i, str);
    }

    private void addType(String str) {
        str.getClass();
        ensureTypeIsMutable();
        this.type_.add(str);
    }

    private void addAllType(Iterable<String> iterable) {
        ensureTypeIsMutable();
        AbstractMessageLite.addAll(iterable, this.type_);
    }

    private void clearType() {
        this.type_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void addTypeBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        ensureTypeIsMutable();
        this.type_.add(byteString.toStringUtf8());
    }

    public static IDMSecurityManagerProto$checkServiceFindableParam parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static IDMSecurityManagerProto$checkServiceFindableParam parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static IDMSecurityManagerProto$checkServiceFindableParam parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static IDMSecurityManagerProto$checkServiceFindableParam parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static IDMSecurityManagerProto$checkServiceFindableParam parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IDMSecurityManagerProto$checkServiceFindableParam parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static IDMSecurityManagerProto$checkServiceFindableParam parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IDMSecurityManagerProto$checkServiceFindableParam parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static IDMSecurityManagerProto$checkServiceFindableParam parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IDMSecurityManagerProto$checkServiceFindableParam parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static IDMSecurityManagerProto$checkServiceFindableParam parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static IDMSecurityManagerProto$checkServiceFindableParam parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static CheckServiceFindableParamBuilder newBuilder() {
        return (CheckServiceFindableParamBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static CheckServiceFindableParamBuilder newBuilder(IDMSecurityManagerProto$checkServiceFindableParam checkServiceFindableParam) {
        return (CheckServiceFindableParamBuilder) DEFAULT_INSTANCE.createBuilder(checkServiceFindableParam);
    }

    // Answers the protobuf runtime's requests for instances, builders, schema info and the parser.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IDMSecurityManagerProto$checkServiceFindableParam();
            case NEW_BUILDER:
                return new CheckServiceFindableParamBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\0\u0001\u0004\u0004\0\u0001\0\u0001\u0004\u0002\u0004\u0003\u0208\u0004\u021a", new Object[]{"pid_", "uid_", "clientId_", "type_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IDMSecurityManagerProto$checkServiceFindableParam> parser = PARSER;
                if (parser == null) {
                    synchronized (IDMSecurityManagerProto$checkServiceFindableParam.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    static {
        IDMSecurityManagerProto$checkServiceFindableParam checkServiceFindableParam = new IDMSecurityManagerProto$checkServiceFindableParam();
        DEFAULT_INSTANCE = checkServiceFindableParam;
        GeneratedMessageLite.registerDefaultInstance(IDMSecurityManagerProto$checkServiceFindableParam.class, checkServiceFindableParam);
    }

    public static IDMSecurityManagerProto$checkServiceFindableParam getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<IDMSecurityManagerProto$checkServiceFindableParam> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
