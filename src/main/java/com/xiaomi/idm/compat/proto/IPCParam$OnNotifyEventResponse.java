package com.xiaomi.idm.compat.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMEventResponse;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class IPCParam$OnNotifyEventResponse extends GeneratedMessageLite<
    IPCParam$OnNotifyEventResponse, IPCParam$OnNotifyEventResponse.Builder> implements
    MessageLiteOrBuilder {
  private IPCParam$OnNotifyEventResponse() {
  }

  // Static accessors to the private mutators, used from outside this class.
  public static void access$42200(IPCParam$OnNotifyEventResponse response, IDMServiceProto$IDMEventResponse value) {
    response.setEventResponse(value);
  }

  public static void access$42300(IPCParam$OnNotifyEventResponse response, IDMServiceProto$IDMEventResponse value) {
    response.mergeEventResponse(value);
  }

  public static void access$42400(IPCParam$OnNotifyEventResponse response) {
    response.clearEventResponse();
  }

  public static final int EVENTRESPONSE_FIELD_NUMBER = 1;
  private IDMServiceProto$IDMEventResponse eventResponse_;
  /**
   * <code>.IDMEventResponse eventResponse = 1;</code>
   */
  public boolean hasEventResponse() {
    return eventResponse_ != null;
  }
  /**
   * <code>.IDMEventResponse eventResponse = 1;</code>
   */
  public IDMServiceProto$IDMEventResponse getEventResponse() {
    return eventResponse_ == null ? IDMServiceProto$IDMEventResponse.getDefaultInstance() : eventResponse_;
  }
  /**
   * <code>.IDMEventResponse eventResponse = 1;</code>
   */
  private void setEventResponse(IDMServiceProto$IDMEventResponse value) {
    value.getClass();
  eventResponse_ = value;
    
    }
  /**
   * <code>.IDMEventResponse eventResponse = 1;</code>
   */
  private void clearEventResponse() {  eventResponse_ = null;
    
  }
  /**
   * <code>.IDMEventResponse eventResponse = 1;</code>
   */
  private void mergeEventResponse(IDMServiceProto$IDMEventResponse value) {
    value.getClass();
  if (eventResponse_ != null &&
        eventResponse_ != IDMServiceProto$IDMEventResponse.getDefaultInstance()) {
      eventResponse_ =
        IDMServiceProto$IDMEventResponse.newBuilder(eventResponse_).mergeFrom(value).buildPartial();
    } else {
      eventResponse_ = value;
    }
    
  }

  public static IPCParam$OnNotifyEventResponse parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static IPCParam$OnNotifyEventResponse parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IPCParam$OnNotifyEventResponse parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static IPCParam$OnNotifyEventResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IPCParam$OnNotifyEventResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static IPCParam$OnNotifyEventResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IPCParam$OnNotifyEventResponse parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static IPCParam$OnNotifyEventResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static IPCParam$OnNotifyEventResponse parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static IPCParam$OnNotifyEventResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static IPCParam$OnNotifyEventResponse parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static IPCParam$OnNotifyEventResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static IPCParam$OnNotifyEventResponse.Builder newBuilder() {
    return (IPCParam$OnNotifyEventResponse.Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static IPCParam$OnNotifyEventResponse.Builder newBuilder(IPCParam$OnNotifyEventResponse prototype) {
    return (IPCParam$OnNotifyEventResponse.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        IPCParam$OnNotifyEventResponse, IPCParam$OnNotifyEventResponse.Builder> implements
      MessageLiteOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setEventResponse(IDMServiceProto$IDMEventResponse value) {
      copyOnWrite();
      instance.setEventResponse(value);
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new IPCParam$OnNotifyEventResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "eventResponse_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<IPCParam$OnNotifyEventResponse> parser = PARSER;
        if (parser == null) {
          synchronized (IPCParam$OnNotifyEventResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


  private static final IPCParam$OnNotifyEventResponse DEFAULT_INSTANCE;
  static {
    IPCParam$OnNotifyEventResponse defaultInstance = new IPCParam$OnNotifyEventResponse();
    GeneratedMessageLite.registerDefaultInstance(
      IPCParam$OnNotifyEventResponse.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  public static IPCParam$OnNotifyEventResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<IPCParam$OnNotifyEventResponse> PARSER;

  public static Parser<IPCParam$OnNotifyEventResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
