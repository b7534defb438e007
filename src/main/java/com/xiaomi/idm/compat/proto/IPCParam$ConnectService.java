package com.xiaomi.idm.compat.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMService;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class IPCParam$ConnectService extends GeneratedMessageLite<IPCParam$ConnectService, IPCParam$ConnectService.ConnectServiceBuilder> implements MessageLiteOrBuilder {
    public static final int COMMDATATYPE_FIELD_NUMBER = 3;
    public static final int COMMTYPE_FIELD_NUMBER = 2;
    public static final int CONNECTFLOWFLAG_FIELD_NUMBER = 11;
    public static final int CONNECTMODEL_FIELD_NUMBER = 10;
    public static final int CONNLEVEL_FIELD_NUMBER = 4;
    private static final IPCParam$ConnectService DEFAULT_INSTANCE;
    public static final int IDMSERVICE_FIELD_NUMBER = 1;
    public static final int LINKROLE_FIELD_NUMBER = 8;
    private static volatile Parser<IPCParam$ConnectService> PARSER = null;
    public static final int PRIVATEDATA_FIELD_NUMBER = 6;
    public static final int RPCCHANNEL_FIELD_NUMBER = 9;
    public static final int SERVICESECURITYTYPE_FIELD_NUMBER = 7;
    public static final int VERIFYSAMEACCOUNT_FIELD_NUMBER = 5;
    private int commDataType_;
    private int commType_;
    private int connLevel_;
    private int connectFlowFlag_;
    private int connectModel_;
    private IDMServiceProto$IDMService idmService_;
    private int linkRole_;
    private ByteString privateData_ = ByteString.EMPTY;
    private int rpcChannelMemoizedSerializedSize = -1;
    private Internal.IntList rpcChannel_ = GeneratedMessageLite.emptyIntList();
    private int serviceSecurityType_;
    private boolean verifySameAccount_;

    private IPCParam$ConnectService() {
    }

    private void addAllRpcChannel(Iterable<? extends Integer> iterable) {
        ensureRpcChannelIsMutable();
        AbstractMessageLite.addAll(iterable, this.rpcChannel_);
    }

    private void addRpcChannel(int i) {
        ensureRpcChannelIsMutable();
        this.rpcChannel_.addInt(i);
    }

    private void clearCommDataType() {
        this.commDataType_ = 0;
    }

    private void clearCommType() {
        this.commType_ = 0;
    }

    private void clearConnLevel() {
        this.connLevel_ = 0;
    }

    private void clearConnectFlowFlag() {
        this.connectFlowFlag_ = 0;
    }

    private void clearConnectModel() {
        this.connectModel_ = 0;
    }

    private void clearIdmService() {
        this.idmService_ = null;
    }

    private void clearLinkRole() {
        this.linkRole_ = 0;
    }

    private void clearPrivateData() {
        this.privateData_ = getDefaultInstance().getPrivateData();
    }

    private void clearRpcChannel() {
        this.rpcChannel_ = GeneratedMessageLite.emptyIntList();
    }

    private void clearServiceSecurityType() {
        this.serviceSecurityType_ = 0;
    }

    private void clearVerifySameAccount() {
        this.verifySameAccount_ = false;
    }

    private void ensureRpcChannelIsMutable() {
        Internal.IntList intList = this.rpcChannel_;
        if (intList.isModifiable()) {
            return;
        }
        this.rpcChannel_ = GeneratedMessageLite.mutableCopy(intList);
    }

    public static IPCParam$ConnectService getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeIdmService(IDMServiceProto$IDMService iDMServiceProto$IDMService) {
        iDMServiceProto$IDMService.getClass();
        IDMServiceProto$IDMService iDMServiceProto$IDMService2 = this.idmService_;
        if (iDMServiceProto$IDMService2 != null && iDMServiceProto$IDMService2 != IDMServiceProto$IDMService.getDefaultInstance()) {
            this.idmService_ = IDMServiceProto$IDMService.newBuilder(this.idmService_).mergeFrom(iDMServiceProto$IDMService).buildPartial();
        } else {
            this.idmService_ = iDMServiceProto$IDMService;
        }
    }

    public static ConnectServiceBuilder newBuilder() {
        return (ConnectServiceBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static IPCParam$ConnectService parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static IPCParam$ConnectService parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static Parser<IPCParam$ConnectService> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setCommDataType(int i) {
        this.commDataType_ = i;
    }

    private void setCommType(int i) {
        this.commType_ = i;
    }

    private void setConnLevel(int i) {
        this.connLevel_ = i;
    }

    private void setConnectFlowFlag(int i) {
        this.connectFlowFlag_ = i;
    }

    private void setConnectModel(int i) {
        this.connectModel_ = i;
    }

    private void setIdmService(IDMServiceProto$IDMService iDMServiceProto$IDMService) {
        iDMServiceProto$IDMService.getClass();
        this.idmService_ = iDMServiceProto$IDMService;
    }

    private void setLinkRole(int i) {
        this.linkRole_ = i;
    }

    private void setPrivateData(ByteString byteString) {
        byteString.getClass();
        this.privateData_ = byteString;
    }

    private void setRpcChannel(int i, int i2) {
        ensureRpcChannelIsMutable();
        this.rpcChannel_.setInt(i, i2);
    }

    private void setServiceSecurityType(int i) {
        this.serviceSecurityType_ = i;
    }

    private void setVerifySameAccount(boolean z) {
        this.verifySameAccount_ = z;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new IPCParam$ConnectService();
            case NEW_BUILDER:
                return new ConnectServiceBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0001\u0000\u0001\t\u0002\u0004\u0003\u0004\u0004\u0004\u0005\u0007\u0006\n\u0007\u0004\b\u0004\t'\n\u0004\u000b\u0004", new Object[]{"idmService_", "commType_", "commDataType_", "connLevel_", "verifySameAccount_", "privateData_", "serviceSecurityType_", "linkRole_", "rpcChannel_", "connectModel_", "connectFlowFlag_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<IPCParam$ConnectService> parser = PARSER;
                if (parser == null) {
                    synchronized (IPCParam$ConnectService.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public int getCommDataType() {
        return this.commDataType_;
    }

    public int getCommType() {
        return this.commType_;
    }

    public int getConnLevel() {
        return this.connLevel_;
    }

    public int getConnectFlowFlag() {
        return this.connectFlowFlag_;
    }

    public int getConnectModel() {
        return this.connectModel_;
    }

    public IDMServiceProto$IDMService getIdmService() {
        IDMServiceProto$IDMService iDMServiceProto$IDMService = this.idmService_;
        return iDMServiceProto$IDMService == null ? IDMServiceProto$IDMService.getDefaultInstance() : iDMServiceProto$IDMService;
    }

    public int getLinkRole() {
        return this.linkRole_;
    }

    public ByteString getPrivateData() {
        return this.privateData_;
    }

    public int getRpcChannel(int i) {
        return this.rpcChannel_.getInt(i);
    }

    public int getRpcChannelCount() {
        return this.rpcChannel_.size();
    }

    public List<Integer> getRpcChannelList() {
        return this.rpcChannel_;
    }

    public int getServiceSecurityType() {
        return this.serviceSecurityType_;
    }

    public boolean getVerifySameAccount() {
        return this.verifySameAccount_;
    }

    public boolean hasIdmService() {
        return this.idmService_ != null;
    }

    public static ConnectServiceBuilder newBuilder(IPCParam$ConnectService iPCParam$ConnectService) {
        return (ConnectServiceBuilder) DEFAULT_INSTANCE.createBuilder(iPCParam$ConnectService);
    }

    public static IPCParam$ConnectService parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IPCParam$ConnectService parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static final class ConnectServiceBuilder extends GeneratedMessageLite.Builder<IPCParam$ConnectService, ConnectServiceBuilder> implements MessageLiteOrBuilder {
        public ConnectServiceBuilder addAllRpcChannel(Iterable<? extends Integer> iterable) {
            copyOnWrite();
            this.instance.addAllRpcChannel(iterable);
            return this;
        }

        public ConnectServiceBuilder setCommDataType(int i) {
            copyOnWrite();
            this.instance.setCommDataType(i);
            return this;
        }

        public ConnectServiceBuilder setCommType(int i) {
            copyOnWrite();
            this.instance.setCommType(i);
            return this;
        }

        public ConnectServiceBuilder setConnLevel(int i) {
            copyOnWrite();
            this.instance.setConnLevel(i);
            return this;
        }

        public ConnectServiceBuilder setConnectFlowFlag(int i) {
            copyOnWrite();
            this.instance.setConnectFlowFlag(i);
            return this;
        }

        public ConnectServiceBuilder setConnectModel(int i) {
            copyOnWrite();
            this.instance.setConnectModel(i);
            return this;
        }

        public ConnectServiceBuilder setIdmService(IDMServiceProto$IDMService iDMServiceProto$IDMService) {
            copyOnWrite();
            this.instance.setIdmService(iDMServiceProto$IDMService);
            return this;
        }

        public ConnectServiceBuilder setLinkRole(int i) {
            copyOnWrite();
            this.instance.setLinkRole(i);
            return this;
        }

        public ConnectServiceBuilder setPrivateData(ByteString byteString) {
            copyOnWrite();
            this.instance.setPrivateData(byteString);
            return this;
        }

        public ConnectServiceBuilder setServiceSecurityType(int i) {
            copyOnWrite();
            this.instance.setServiceSecurityType(i);
            return this;
        }

        public ConnectServiceBuilder setVerifySameAccount(boolean z) {
            copyOnWrite();
            this.instance.setVerifySameAccount(z);
            return this;
        }

        public ConnectServiceBuilder() {
            super(IPCParam$ConnectService.DEFAULT_INSTANCE);
        }
    }

    static {
        IPCParam$ConnectService iPCParam$ConnectService = new IPCParam$ConnectService();
        DEFAULT_INSTANCE = iPCParam$ConnectService;
        GeneratedMessageLite.registerDefaultInstance(IPCParam$ConnectService.class, iPCParam$ConnectService);
    }

    public static IPCParam$ConnectService parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static IPCParam$ConnectService parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static IPCParam$ConnectService parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static IPCParam$ConnectService parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static IPCParam$ConnectService parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static IPCParam$ConnectService parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static IPCParam$ConnectService parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static IPCParam$ConnectService parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }
}
