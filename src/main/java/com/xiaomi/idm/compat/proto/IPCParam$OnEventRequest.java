package com.xiaomi.idm.compat.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMEvent;

import java.nio.ByteBuffer;

public final class IPCParam$OnEventRequest extends
    GeneratedMessageLite<IPCParam$OnEventRequest, IPCParam$OnEventRequest.Builder> implements
    MessageLiteOrBuilder {

  public static final int IDMEVENT_FIELD_NUMBER = 1;

  private IDMServiceProto$IDMEvent idmEvent_;

  private IPCParam$OnEventRequest() {}

  public static final class Builder extends GeneratedMessageLite.Builder<
        IPCParam$OnEventRequest, Builder> implements
        MessageLiteOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setIdmEvent(IDMServiceProto$IDMEvent value) {
      copyOnWrite();
      instance.setIdmEvent(value);
      return this;
    }
  }

  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new IPCParam$OnEventRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "idmEvent_",
          };
          java.lang.String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<IPCParam$OnEventRequest> parser = PARSER;
        if (parser == null) {
          synchronized (IPCParam$OnEventRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<
                      IPCParam$OnEventRequest>(DEFAULT_INSTANCE);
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


  public IDMServiceProto$IDMEvent getIdmEvent() {
    return idmEvent_ == null ? IDMServiceProto$IDMEvent.getDefaultInstance() : idmEvent_;
  }

  public boolean hasIdmEvent() {
    return idmEvent_ != null;
  }

  private void setIdmEvent(IDMServiceProto$IDMEvent value) {
    value.getClass();  // for runtime NPE
  idmEvent_ = value;
  }

  private void mergeIdmEvent(IDMServiceProto$IDMEvent value) {
    value.getClass();  // for runtime NPE
    if (idmEvent_ != null &&
        idmEvent_ != IDMServiceProto$IDMEvent.getDefaultInstance()) {
      idmEvent_ =
          IDMServiceProto$IDMEvent.newBuilder(idmEvent_).mergeFrom(value).buildPartial();
    } else {
      idmEvent_ = value;
    }
  }

  private void clearIdmEvent() {  idmEvent_ = null;
  }

  public static IPCParam$OnEventRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static IPCParam$OnEventRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IPCParam$OnEventRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static IPCParam$OnEventRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IPCParam$OnEventRequest parseFrom(java.io.InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static IPCParam$OnEventRequest parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static IPCParam$OnEventRequest parseDelimitedFrom(java.io.InputStream input)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static IPCParam$OnEventRequest parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static IPCParam$OnEventRequest parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static IPCParam$OnEventRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static IPCParam$OnEventRequest parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static IPCParam$OnEventRequest parseFrom(ByteBuffer data,
                                                  ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(IPCParam$OnEventRequest prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }


  private static final IPCParam$OnEventRequest DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new IPCParam$OnEventRequest();
    GeneratedMessageLite.registerDefaultInstance(IPCParam$OnEventRequest.class, DEFAULT_INSTANCE);
  }

  public static IPCParam$OnEventRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<IPCParam$OnEventRequest> PARSER;

  public static Parser<IPCParam$OnEventRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
