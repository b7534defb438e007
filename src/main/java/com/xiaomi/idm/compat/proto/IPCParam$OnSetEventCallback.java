package com.xiaomi.idm.compat.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMEvent;

import java.io.InputStream;
import java.nio.ByteBuffer;

public  final class IPCParam$OnSetEventCallback extends
    com.google.protobuf.GeneratedMessageLite<
        IPCParam$OnSetEventCallback, IPCParam$OnSetEventCallback.Builder> implements
    MessageLiteOrBuilder {
  private IPCParam$OnSetEventCallback() {
  }
  public static final int IDMEVENT_FIELD_NUMBER = 1;
  private IDMServiceProto$IDMEvent idmEvent_;

  public boolean hasIdmEvent() {
    return idmEvent_ != null;
  }

  public IDMServiceProto$IDMEvent getIdmEvent() {
    return idmEvent_ == null ? IDMServiceProto$IDMEvent.getDefaultInstance() : idmEvent_;
  }

  private void setIdmEvent(IDMServiceProto$IDMEvent value) {
    value.getClass();
  idmEvent_ = value;
  
  }

  private void mergeIdmEvent(IDMServiceProto$IDMEvent value) {
    value.getClass();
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

  public static IPCParam$OnSetEventCallback parseFrom(
      ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static IPCParam$OnSetEventCallback parseFrom(
      ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IPCParam$OnSetEventCallback parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static IPCParam$OnSetEventCallback parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IPCParam$OnSetEventCallback parseFrom(InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static IPCParam$OnSetEventCallback parseFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static IPCParam$OnSetEventCallback parseDelimitedFrom(InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static IPCParam$OnSetEventCallback parseDelimitedFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static IPCParam$OnSetEventCallback parseFrom(
      CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static IPCParam$OnSetEventCallback parseFrom(
      CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static IPCParam$OnSetEventCallback parseFrom(ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static IPCParam$OnSetEventCallback parseFrom(
      ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(IPCParam$OnSetEventCallback prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
          IPCParam$OnSetEventCallback, Builder> implements
      MessageLiteOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    public Builder setIdmEvent(IDMServiceProto$IDMEvent value) {
      copyOnWrite();
      ((IPCParam$OnSetEventCallback) instance).setIdmEvent(value);
      return this;
      }

    public Builder mergeIdmEvent(IDMServiceProto$IDMEvent value) {
      copyOnWrite();
      ((IPCParam$OnSetEventCallback) instance).mergeIdmEvent(value);
      return this;
    }

    public Builder clearIdmEvent() {
      copyOnWrite();
      ((IPCParam$OnSetEventCallback) instance).clearIdmEvent();
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new IPCParam$OnSetEventCallback();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "idmEvent_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<IPCParam$OnSetEventCallback> parser = PARSER;
        if (parser == null) {
          synchronized (IPCParam$OnSetEventCallback.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<IPCParam$OnSetEventCallback>(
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


  private static final IPCParam$OnSetEventCallback DEFAULT_INSTANCE;
  static {
    IPCParam$OnSetEventCallback defaultInstance = new IPCParam$OnSetEventCallback();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
        IPCParam$OnSetEventCallback.class, defaultInstance);
  }

  public static IPCParam$OnSetEventCallback getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<IPCParam$OnSetEventCallback> PARSER;

  public static com.google.protobuf.Parser<IPCParam$OnSetEventCallback> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
