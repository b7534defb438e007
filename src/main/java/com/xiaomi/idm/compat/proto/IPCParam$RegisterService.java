package com.xiaomi.idm.compat.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public final class IPCParam$RegisterService extends
    com.google.protobuf.GeneratedMessageLite<
        IPCParam$RegisterService, IPCParam$RegisterService.Builder> implements
    MessageLiteOrBuilder {
  private IPCParam$RegisterService() {
    serviceProto_ = null;
    intentStr_ = "";
    intentType_ = "";
    privateData_ = com.google.protobuf.ByteString.EMPTY;
    appParam_ = null;
  }
  public static final int SERVICEPROTO_FIELD_NUMBER = 1;
  private com.xiaomi.idm.api.proto.IDMServiceProto$IDMService serviceProto_;
  public boolean hasServiceProto() {
    return serviceProto_ != null;
  }
  public com.xiaomi.idm.api.proto.IDMServiceProto$IDMService getServiceProto() {
    return serviceProto_ == null ? com.xiaomi.idm.api.proto.IDMServiceProto$IDMService.getDefaultInstance() : serviceProto_;
  }
  private void setServiceProto(com.xiaomi.idm.api.proto.IDMServiceProto$IDMService value) {
    value.getClass();
  serviceProto_ = value;
    
    }
  private void mergeServiceProto(com.xiaomi.idm.api.proto.IDMServiceProto$IDMService value) {
    value.getClass();
  if (serviceProto_ != null &&
      serviceProto_ != com.xiaomi.idm.api.proto.IDMServiceProto$IDMService.getDefaultInstance()) {
    serviceProto_ =
      com.xiaomi.idm.api.proto.IDMServiceProto$IDMService.newBuilder(serviceProto_).mergeFrom(value).buildPartial();
  } else {
    serviceProto_ = value;
  }
    
  }
  private void clearServiceProto() {  serviceProto_ = null;
    
  }

  public static final int INTENTSTR_FIELD_NUMBER = 2;
  private java.lang.String intentStr_;
  public java.lang.String getIntentStr() {
    return intentStr_;
  }
  public com.google.protobuf.ByteString
      getIntentStrBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(intentStr_);
  }
  private void setIntentStr(
      java.lang.String value) {
    value.getClass();
  intentStr_ = value;
    
    }
  private void clearIntentStr() {
    
    intentStr_ = getDefaultInstance().getIntentStr();
  }
  private void setIntentStrBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    intentStr_ = value.toStringUtf8();
    
  }

  public static final int INTENTTYPE_FIELD_NUMBER = 3;
  private java.lang.String intentType_;
  public java.lang.String getIntentType() {
    return intentType_;
  }
  public com.google.protobuf.ByteString
      getIntentTypeBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(intentType_);
  }
  private void setIntentType(
      java.lang.String value) {
    value.getClass();
  intentType_ = value;
    
    }
  private void clearIntentType() {
    
    intentType_ = getDefaultInstance().getIntentType();
  }
  private void setIntentTypeBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    intentType_ = value.toStringUtf8();
    
  }

  public static final int DISCTYPE_FIELD_NUMBER = 4;
  private int discType_;
  public int getDiscType() {
    return discType_;
  }
  private void setDiscType(int value) {
    
    discType_ = value;
  }
  private void clearDiscType() {
    
    discType_ = 0;
  }

  public static final int COMMTYPE_FIELD_NUMBER = 5;
  private int commType_;
  public int getCommType() {
    return commType_;
  }
  private void setCommType(int value) {
    
    commType_ = value;
  }
  private void clearCommType() {
    
    commType_ = 0;
  }

  public static final int SERVICESECURITYTYPE_FIELD_NUMBER = 6;
  private int serviceSecurityType_;
  public int getServiceSecurityType() {
    return serviceSecurityType_;
  }
  private void setServiceSecurityType(int value) {
    
    serviceSecurityType_ = value;
  }
  private void clearServiceSecurityType() {
    
    serviceSecurityType_ = 0;
  }

  public static final int PRIVATEDATA_FIELD_NUMBER = 7;
  private com.google.protobuf.ByteString privateData_;
  public com.google.protobuf.ByteString getPrivateData() {
    return privateData_;
  }
  private void setPrivateData(com.google.protobuf.ByteString value) {
    value.getClass();
  privateData_ = value;
    
    }
  private void clearPrivateData() {
    
    privateData_ = getDefaultInstance().getPrivateData();
  }

  public static final int APPPARAM_FIELD_NUMBER = 8;
  private com.xiaomi.idm.api.proto.IDMServiceProto$AppParam appParam_;
  public boolean hasAppParam() {
    return appParam_ != null;
  }
  public com.xiaomi.idm.api.proto.IDMServiceProto$AppParam getAppParam() {
    return appParam_ == null ? com.xiaomi.idm.api.proto.IDMServiceProto$AppParam.getDefaultInstance() : appParam_;
  }
  private void setAppParam(com.xiaomi.idm.api.proto.IDMServiceProto$AppParam value) {
    value.getClass();
  appParam_ = value;
    
    }
  private void mergeAppParam(com.xiaomi.idm.api.proto.IDMServiceProto$AppParam value) {
    value.getClass();
  if (appParam_ != null &&
      appParam_ != com.xiaomi.idm.api.proto.IDMServiceProto$AppParam.getDefaultInstance()) {
    appParam_ =
      com.xiaomi.idm.api.proto.IDMServiceProto$AppParam.newBuilder(appParam_).mergeFrom(value).buildPartial();
  } else {
    appParam_ = value;
  }
    
  }
  private void clearAppParam() {  appParam_ = null;
    
  }

  public static com.xiaomi.idm.compat.proto.IPCParam$RegisterService parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.xiaomi.idm.compat.proto.IPCParam$RegisterService parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.xiaomi.idm.compat.proto.IPCParam$RegisterService parseFrom(com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.xiaomi.idm.compat.proto.IPCParam$RegisterService parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.xiaomi.idm.compat.proto.IPCParam$RegisterService parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.xiaomi.idm.compat.proto.IPCParam$RegisterService parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.xiaomi.idm.compat.proto.IPCParam$RegisterService parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.xiaomi.idm.compat.proto.IPCParam$RegisterService parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.xiaomi.idm.compat.proto.IPCParam$RegisterService parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.xiaomi.idm.compat.proto.IPCParam$RegisterService parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.xiaomi.idm.compat.proto.IPCParam$RegisterService parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.xiaomi.idm.compat.proto.IPCParam$RegisterService parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(com.xiaomi.idm.compat.proto.IPCParam$RegisterService prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.xiaomi.idm.compat.proto.IPCParam$RegisterService, Builder> implements
      MessageLiteOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setServiceProto(com.xiaomi.idm.api.proto.IDMServiceProto$IDMService value) {
      copyOnWrite();
      instance.setServiceProto(value);
      return this;
    }
    public Builder setIntentStr(
        java.lang.String value) {
      copyOnWrite();
      instance.setIntentStr(value);
      return this;
    }
    public Builder setIntentType(
        java.lang.String value) {
      copyOnWrite();
      instance.setIntentType(value);
      return this;
    }
    public Builder setDiscType(int value) {
      copyOnWrite();
      instance.setDiscType(value);
      return this;
    }
    public Builder setCommType(int value) {
      copyOnWrite();
      instance.setCommType(value);
      return this;
    }
    public Builder setServiceSecurityType(int value) {
      copyOnWrite();
      instance.setServiceSecurityType(value);
      return this;
    }
    public Builder setPrivateData(com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPrivateData(value);
      return this;
    }
    public Builder setAppParam(com.xiaomi.idm.api.proto.IDMServiceProto$AppParam value) {
      copyOnWrite();
      instance.setAppParam(value);
      return this;
    }

  }
  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.xiaomi.idm.compat.proto.IPCParam$RegisterService();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "serviceProto_",
            "intentStr_",
            "intentType_",
            "discType_",
            "commType_",
            "serviceSecurityType_",
            "privateData_",
            "appParam_",
          };
          // Encoded field layout read by the lite runtime.
          java.lang.String info =
              "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\t\u0002\u0208\u0003\u0208" +
              "\u0004\u0004\u0005\u0004\u0006\u0004\u0007\n\b\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.xiaomi.idm.compat.proto.IPCParam$RegisterService> parser = PARSER;
        if (parser == null) {
          synchronized (com.xiaomi.idm.compat.proto.IPCParam$RegisterService.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.xiaomi.idm.compat.proto.IPCParam$RegisterService>(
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


  private static final com.xiaomi.idm.compat.proto.IPCParam$RegisterService DEFAULT_INSTANCE;
  static {
    IPCParam$RegisterService defaultInstance = new IPCParam$RegisterService();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      IPCParam$RegisterService.class, defaultInstance);
  }

  public static com.xiaomi.idm.compat.proto.IPCParam$RegisterService getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<IPCParam$RegisterService> PARSER;

  public static com.google.protobuf.Parser<IPCParam$RegisterService> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
