package com.xiaomi.idm.compat.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMService;

import java.nio.ByteBuffer;

public final class IPCParam$OnInvitationAccepted extends
    GeneratedMessageLite<IPCParam$OnInvitationAccepted, IPCParam$OnInvitationAccepted.Builder> implements
    MessageLiteOrBuilder {

  public static final int IDMSERVICE_FIELD_NUMBER = 1;

  private IDMServiceProto$IDMService idmService_;

  private IPCParam$OnInvitationAccepted() {}

  public static final class Builder extends GeneratedMessageLite.Builder<
        IPCParam$OnInvitationAccepted, Builder> implements
        MessageLiteOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new IPCParam$OnInvitationAccepted();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "idmService_",
          };
          java.lang.String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<IPCParam$OnInvitationAccepted> parser = PARSER;
        if (parser == null) {
          synchronized (IPCParam$OnInvitationAccepted.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<
                      IPCParam$OnInvitationAccepted>(DEFAULT_INSTANCE);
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


  public IDMServiceProto$IDMService getIdmService() {
    return idmService_ == null ? IDMServiceProto$IDMService.getDefaultInstance() : idmService_;
  }

  public boolean hasIdmService() {
    return idmService_ != null;
  }

  private void setIdmService(IDMServiceProto$IDMService value) {
    value.getClass();  // for runtime NPE
  idmService_ = value;
  }

  private void mergeIdmService(IDMServiceProto$IDMService value) {
    value.getClass();  // for runtime NPE
    if (idmService_ != null &&
        idmService_ != IDMServiceProto$IDMService.getDefaultInstance()) {
      idmService_ =
          IDMServiceProto$IDMService.newBuilder(idmService_).mergeFrom(value).buildPartial();
    } else {
      idmService_ = value;
    }
  }

  private void clearIdmService() {  idmService_ = null;
  }

  public static IPCParam$OnInvitationAccepted parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static IPCParam$OnInvitationAccepted parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IPCParam$OnInvitationAccepted parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static IPCParam$OnInvitationAccepted parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IPCParam$OnInvitationAccepted parseFrom(java.io.InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static IPCParam$OnInvitationAccepted parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static IPCParam$OnInvitationAccepted parseDelimitedFrom(java.io.InputStream input)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static IPCParam$OnInvitationAccepted parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static IPCParam$OnInvitationAccepted parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static IPCParam$OnInvitationAccepted parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static IPCParam$OnInvitationAccepted parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static IPCParam$OnInvitationAccepted parseFrom(ByteBuffer data,
                                                        ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(IPCParam$OnInvitationAccepted prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }


  private static final IPCParam$OnInvitationAccepted DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new IPCParam$OnInvitationAccepted();
    GeneratedMessageLite.registerDefaultInstance(IPCParam$OnInvitationAccepted.class, DEFAULT_INSTANCE);
  }

  public static IPCParam$OnInvitationAccepted getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<IPCParam$OnInvitationAccepted> PARSER;

  public static Parser<IPCParam$OnInvitationAccepted> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
