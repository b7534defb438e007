package com.xiaomi.idm.compat.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMConnectServiceRequest;

public  final class IPCParam$OnConnectServiceRequest extends
        GeneratedMessageLite<IPCParam$OnConnectServiceRequest,
        IPCParam$OnConnectServiceRequest.ConnectServiceRequestBuilder> implements
        MessageLiteOrBuilder {
    private IPCParam$OnConnectServiceRequest() {
    }
    public static final int IDMCONNECTSERVICEREQUEST_FIELD_NUMBER = 1;
    private IDMServiceProto$IDMConnectServiceRequest idmConnectServiceRequest_;

    private void clearIdmConnectServiceRequest() {  idmConnectServiceRequest_ = null;
    }

    public static IPCParam$OnConnectServiceRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public IDMServiceProto$IDMConnectServiceRequest getIdmConnectServiceRequest() {
        return idmConnectServiceRequest_ == null ? IDMServiceProto$IDMConnectServiceRequest.getDefaultInstance() : idmConnectServiceRequest_;
    }
    private void setIdmConnectServiceRequest(
            IDMServiceProto$IDMConnectServiceRequest value) {
        value.getClass();
        idmConnectServiceRequest_ = value;
    }

    private void mergeIdmConnectServiceRequest(IDMServiceProto$IDMConnectServiceRequest value) {
        value.getClass();
        if (idmConnectServiceRequest_ != null &&
                idmConnectServiceRequest_ != IDMServiceProto$IDMConnectServiceRequest.getDefaultInstance()) {
            idmConnectServiceRequest_ =
                    IDMServiceProto$IDMConnectServiceRequest.newBuilder(idmConnectServiceRequest_).mergeFrom(value).buildPartial();
        } else {
            idmConnectServiceRequest_ = value;
        }
    }

    public boolean hasIdmConnectServiceRequest() {
        return idmConnectServiceRequest_ != null;
    }
    public static IPCParam$OnConnectServiceRequest.ConnectServiceRequestBuilder newBuilder() {
        return (IPCParam$OnConnectServiceRequest.ConnectServiceRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static IPCParam$OnConnectServiceRequest.ConnectServiceRequestBuilder newBuilder(IPCParam$OnConnectServiceRequest
                                                                                   prototype) {
        return (IPCParam$OnConnectServiceRequest.ConnectServiceRequestBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
    public static final class ConnectServiceRequestBuilder extends
            GeneratedMessageLite.Builder<
                    IPCParam$OnConnectServiceRequest, IPCParam$OnConnectServiceRequest.ConnectServiceRequestBuilder> implements
            MessageLiteOrBuilder {
        public ConnectServiceRequestBuilder() {
            super(DEFAULT_INSTANCE);
        }

        public ConnectServiceRequestBuilder setIdmConnectServiceRequest(IDMServiceProto$IDMConnectServiceRequest value) {
            copyOnWrite();
            instance.setIdmConnectServiceRequest(value);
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
                return new IPCParam$OnConnectServiceRequest();
            }
            case NEW_BUILDER: {
                return new IPCParam$OnConnectServiceRequest.ConnectServiceRequestBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "idmConnectServiceRequest_",
                };
                // Encoded field layout read by the lite runtime
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<IPCParam$OnConnectServiceRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (IPCParam$OnConnectServiceRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<IPCParam$OnConnectServiceRequest>(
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


    private static final IPCParam$OnConnectServiceRequest DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new IPCParam$OnConnectServiceRequest();
        registerDefaultInstance(IPCParam$OnConnectServiceRequest.class, DEFAULT_INSTANCE);
    }


    private static volatile com.google.protobuf.Parser<IPCParam$OnConnectServiceRequest> PARSER;

    public static IPCParam$OnConnectServiceRequest parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IPCParam$OnConnectServiceRequest parseFrom(
            java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static IPCParam$OnConnectServiceRequest parseFrom(
            com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static IPCParam$OnConnectServiceRequest parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Parser<IPCParam$OnConnectServiceRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static IPCParam$OnConnectServiceRequest parseDelimitedFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static IPCParam$OnConnectServiceRequest parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static IPCParam$OnConnectServiceRequest parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static IPCParam$OnConnectServiceRequest parseFrom(
            byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static IPCParam$OnConnectServiceRequest parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static IPCParam$OnConnectServiceRequest parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static IPCParam$OnConnectServiceRequest parseDelimitedFrom(java.io.InputStream input,
                                                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IPCParam$OnConnectServiceRequest parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

}
