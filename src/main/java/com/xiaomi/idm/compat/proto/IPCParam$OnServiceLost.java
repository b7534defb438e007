package com.xiaomi.idm.compat.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMService;

import java.io.InputStream;
import java.nio.ByteBuffer;

public  final class IPCParam$OnServiceLost extends
    com.google.protobuf.GeneratedMessageLite<
        IPCParam$OnServiceLost, IPCParam$OnServiceLost.Builder> implements
    MessageLiteOrBuilder {
  private IPCParam$OnServiceLost() {
    serviceId_ = "";
  }
  public static final int IDMSERVICE_FIELD_NUMBER = 1;
  private IDMServiceProto$IDMService idmService_;

  public boolean hasIdmService() {
    return idmService_ != null;
  }

  public IDMServiceProto$IDMService getIdmService() {
    return idmService_ == null ? IDMServiceProto$IDMService.getDefaultInstance() : idmService_;
  }

  private void setIdmService(IDMServiceProto$IDMService value) {
    value.getClass();
  idmService_ = value;
  
  }

  private void mergeIdmService(IDMServiceProto$IDMService value) {
    value.getClass();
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

  public static final int SERVICEID_FIELD_NUMBER = 2;
  private String serviceId_;

  public String getServiceId() {
    return serviceId_;
  }

  public ByteString
      getServiceIdBytes() {
    return ByteString.copyFromUtf8(serviceId_);
  }

  private void setServiceId(
      String value) {
    value.getClass();
  
    serviceId_ = value;
  }

  private void clearServiceId() {
    
    serviceId_ = getDefaultInstance().getServiceId();
  }

  private void setServiceIdBytes(
      ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      serviceId_ = value.toStringUtf8();
    
  }

  public static IPCParam$OnServiceLost parseFrom(
      ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static IPCParam$OnServiceLost parseFrom(
      ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IPCParam$OnServiceLost parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static IPCParam$OnServiceLost parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IPCParam$OnServiceLost parseFrom(InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static IPCParam$OnServiceLost parseFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static IPCParam$OnServiceLost parseDelimitedFrom(InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static IPCParam$OnServiceLost parseDelimitedFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static IPCParam$OnServiceLost parseFrom(
      CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static IPCParam$OnServiceLost parseFrom(
      CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static IPCParam$OnServiceLost parseFrom(ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static IPCParam$OnServiceLost parseFrom(
      ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(IPCParam$OnServiceLost prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
          IPCParam$OnServiceLost, Builder> implements
      MessageLiteOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    public Builder setIdmService(IDMServiceProto$IDMService value) {
      copyOnWrite();
      ((IPCParam$OnServiceLost) instance).setIdmService(value);
      return this;
      }

    public Builder mergeIdmService(IDMServiceProto$IDMService value) {
      copyOnWrite();
      ((IPCParam$OnServiceLost) instance).mergeIdmService(value);
      return this;
    }

    public Builder clearIdmService() {
      copyOnWrite();
      ((IPCParam$OnServiceLost) instance).clearIdmService();
      return this;
    }

    public Builder setServiceId(
        String value) {
      copyOnWrite();
      ((IPCParam$OnServiceLost) instance).setServiceId(value);
      return this;
    }

    public Builder clearServiceId() {
      copyOnWrite();
      ((IPCParam$OnServiceLost) instance).clearServiceId();
      return this;
    }

    public Builder setServiceIdBytes(
        ByteString value) {
      copyOnWrite();
      ((IPCParam$OnServiceLost) instance).setServiceIdBytes(value);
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
        return new IPCParam$OnServiceLost();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "idmService_",
            "serviceId_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<IPCParam$OnServiceLost> parser = PARSER;
        if (parser == null) {
          synchronized (IPCParam$OnServiceLost.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<IPCParam$OnServiceLost>(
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


  private static final IPCParam$OnServiceLost DEFAULT_INSTANCE;
  static {
    IPCParam$OnServiceLost defaultInstance = new IPCParam$OnServiceLost();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
        IPCParam$OnServiceLost.class, defaultInstance);
  }

  public static IPCParam$OnServiceLost getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<IPCParam$OnServiceLost> PARSER;

  public static com.google.protobuf.Parser<IPCParam$OnServiceLost> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
