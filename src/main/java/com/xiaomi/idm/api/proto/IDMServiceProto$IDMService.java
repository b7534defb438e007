package com.xiaomi.idm.api.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code IDMService}
 */
public  final class IDMServiceProto$IDMService extends
    GeneratedMessageLite<IDMServiceProto$IDMService,
        IDMServiceProto$IDMService.Builder> implements
    MessageLiteOrBuilder {
  private IDMServiceProto$IDMService() {
    serviceId_ = "";
    type_ = "";
    name_ = "";
    originalServiceId_ = "";
    superType_ = "";
    appData_ = ByteString.EMPTY;
  }
  public static final int SERVICEID_FIELD_NUMBER = 1;
  private String serviceId_;
  /**
   * <code>string serviceId = 1;</code>
   * @return The serviceId.
   */
  public String getServiceId() {
    return serviceId_;
  }
  /**
   * <code>string serviceId = 1;</code>
   * @return The bytes for serviceId.
   */
  public ByteString
      getServiceIdBytes() {
    return ByteString.copyFromUtf8(serviceId_);
  }
  /**
   * <code>string serviceId = 1;</code>
   * @param value The serviceId to set.
   */
  private void setServiceId(
      String value) {
    value.getClass();
  serviceId_ = value;
  }
  /**
   * <code>string serviceId = 1;</code>
   */
  private void clearServiceId() {

    serviceId_ = getDefaultInstance().getServiceId();
  }
  /**
   * <code>string serviceId = 1;</code>
   * @param value The bytes for serviceId to set.
   */
  private void setServiceIdBytes(
      ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    serviceId_ = value.toStringUtf8();
  }

  public static final int TYPE_FIELD_NUMBER = 2;
  private String type_;
  /**
   * <code>string type = 2;</code>
   * @return The type.
   */
  public String getType() {
    return type_;
  }
  /**
   * <code>string type = 2;</code>
   * @return The bytes for type.
   */
  public ByteString
      getTypeBytes() {
    return ByteString.copyFromUtf8(type_);
  }
  /**
   * <code>string type = 2;</code>
   * @param value The type to set.
   */
  private void setType(
      String value) {
    value.getClass();
  type_ = value;
  }
  /**
   * <code>string type = 2;</code>
   */
  private void clearType() {

    type_ = getDefaultInstance().getType();
  }
  /**
   * <code>string type = 2;</code>
   * @param value The bytes for type to set.
   */
  private void setTypeBytes(
      ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    type_ = value.toStringUtf8();
  }

  public static final int NAME_FIELD_NUMBER = 3;
  private String name_;
  /**
   * <code>string name = 3;</code>
   * @return The name.
   */
  public String getName() {
    return name_;
  }
  /**
   * <code>string name = 3;</code>
   * @return The bytes for name.
   */
  public ByteString
      getNameBytes() {
    return ByteString.copyFromUtf8(name_);
  }
  /**
   * <code>string name = 3;</code>
   * @param value The name to set.
   */
  private void setName(
      String value) {
    value.getClass();
  name_ = value;
  }
  /**
   * <code>string name = 3;</code>
   */
  private void clearName() {

    name_ = getDefaultInstance().getName();
  }
  /**
   * <code>string name = 3;</code>
   * @param value The bytes for name to set.
   */
  private void setNameBytes(
      ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    name_ = value.toStringUtf8();
  }

  public static final int ENDPOINT_FIELD_NUMBER = 4;
  private IDMServiceProto$Endpoint endpoint_;
  /**
   * <code>.Endpoint endpoint = 4;</code>
   */
  public boolean hasEndpoint() {
    return endpoint_ != null;
  }
  /**
   * <code>.Endpoint endpoint = 4;</code>
   * @return The endpoint.
   */
  public IDMServiceProto$Endpoint getEndpoint() {
    return endpoint_ == null ? IDMServiceProto$Endpoint.getDefaultInstance() : endpoint_;
  }
  /**
   * <code>.Endpoint endpoint = 4;</code>
   */
  private void setEndpoint(IDMServiceProto$Endpoint value) {
    value.getClass();
  endpoint_ = value;
    
    }
  /**
   * <code>.Endpoint endpoint = 4;</code>
   */
  private void mergeEndpoint(IDMServiceProto$Endpoint value) {
    value.getClass();
  if (endpoint_ != null &&
        endpoint_ != IDMServiceProto$Endpoint.getDefaultInstance()) {
      endpoint_ =
        IDMServiceProto$Endpoint.newBuilder(endpoint_).mergeFrom(value).buildPartial();
    } else {
      endpoint_ = value;
    }
    
  }
  /**
   * <code>.Endpoint endpoint = 4;</code>
   */
  private void clearEndpoint() {  endpoint_ = null;
    
  }

  public static final int ORIGINALSERVICEID_FIELD_NUMBER = 5;
  private String originalServiceId_;
  /**
   * <code>string originalServiceId = 5;</code>
   * @return The originalServiceId.
   */
  public String getOriginalServiceId() {
    return originalServiceId_;
  }
  /**
   * <code>string originalServiceId = 5;</code>
   * @return The bytes for originalServiceId.
   */
  public ByteString
      getOriginalServiceIdBytes() {
    return ByteString.copyFromUtf8(originalServiceId_);
  }
  /**
   * <code>string originalServiceId = 5;</code>
   * @param value The originalServiceId to set.
   */
  private void setOriginalServiceId(
      String value) {
    value.getClass();
  originalServiceId_ = value;
  }
  /**
   * <code>string originalServiceId = 5;</code>
   */
  private void clearOriginalServiceId() {

    originalServiceId_ = getDefaultInstance().getOriginalServiceId();
  }
  /**
   * <code>string originalServiceId = 5;</code>
   * @param value The bytes for originalServiceId to set.
   */
  private void setOriginalServiceIdBytes(
      ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    originalServiceId_ = value.toStringUtf8();
  }

  public static final int SUPERTYPE_FIELD_NUMBER = 6;
  private String superType_;
  /**
   * <code>string superType = 6;</code>
   * @return The superType.
   */
  public String getSuperType() {
    return superType_;
  }
  /**
   * <code>string superType = 6;</code>
   * @return The bytes for superType.
   */
  public ByteString
      getSuperTypeBytes() {
    return ByteString.copyFromUtf8(superType_);
  }
  /**
   * <code>string superType = 6;</code>
   * @param value The superType to set.
   */
  private void setSuperType(
      String value) {
    value.getClass();
  superType_ = value;
  }
  /**
   * <code>string superType = 6;</code>
   */
  private void clearSuperType() {

    superType_ = getDefaultInstance().getSuperType();
  }
  /**
   * <code>string superType = 6;</code>
   * @param value The bytes for superType to set.
   */
  private void setSuperTypeBytes(
      ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    superType_ = value.toStringUtf8();
  }

  public static final int APPDATA_FIELD_NUMBER = 7;
  private ByteString appData_;
  /**
   * <code>bytes appData = 7;</code>
   * @return The appData.
   */
  public ByteString getAppData() {
    return appData_;
  }
  /**
   * <code>bytes appData = 7;</code>
   * @param value The appData to set.
   */
  private void setAppData(ByteString value) {
    value.getClass();
  appData_ = value;
      
  }
  /**
   * <code>bytes appData = 7;</code>
   */
  private void clearAppData() {
    
    appData_ = getDefaultInstance().getAppData();
  }

  public static IDMServiceProto$IDMService parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static IDMServiceProto$IDMService parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IDMServiceProto$IDMService parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static IDMServiceProto$IDMService parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IDMServiceProto$IDMService parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static IDMServiceProto$IDMService parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IDMServiceProto$IDMService parseFrom(
          InputStream input)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static IDMServiceProto$IDMService parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static IDMServiceProto$IDMService parseDelimitedFrom(InputStream input)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static IDMServiceProto$IDMService parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static IDMServiceProto$IDMService parseFrom(
          CodedInputStream input)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static IDMServiceProto$IDMService parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static IDMServiceProto$IDMService.Builder newBuilder() {
    return (IDMServiceProto$IDMService.Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static IDMServiceProto$IDMService.Builder newBuilder(IDMServiceProto$IDMService prototype) {
    return (IDMServiceProto$IDMService.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code IDMService}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
          IDMServiceProto$IDMService, IDMServiceProto$IDMService.Builder> implements
      MessageLiteOrBuilder {
    // Construct using IDMServiceProto.IDMService.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * <code>string serviceId = 1;</code>
     * @param value The serviceId to set.
     * @return This builder for chaining.
     */
    public IDMServiceProto$IDMService.Builder setServiceId(
        String value) {
      copyOnWrite();
      (( IDMServiceProto$IDMService) instance).setServiceId(value);
      return this;
    }
    /**
     * <code>string type = 2;</code>
     * @param value The type to set.
     * @return This builder for chaining.
     */
    public IDMServiceProto$IDMService.Builder setType(
        String value) {
      copyOnWrite();
      (( IDMServiceProto$IDMService) instance).setType(value);
      return this;
    }
    /**
     * <code>string name = 3;</code>
     * @param value The name to set.
     * @return This builder for chaining.
     */
    public IDMServiceProto$IDMService.Builder setName(
        String value) {
      copyOnWrite();
      (( IDMServiceProto$IDMService) instance).setName(value);
      return this;
    }
    /**
     * <code>.Endpoint endpoint = 4;</code>
     */
    public IDMServiceProto$IDMService.Builder setEndpoint(IDMServiceProto$Endpoint value) {
      copyOnWrite();
      (( IDMServiceProto$IDMService) instance).setEndpoint(value);
      return this;
    }
    /**
     * <code>string originalServiceId = 5;</code>
     * @param value The originalServiceId to set.
     * @return This builder for chaining.
     */
    public IDMServiceProto$IDMService.Builder setOriginalServiceId(
        String value) {
      copyOnWrite();
      (( IDMServiceProto$IDMService) instance).setOriginalServiceId(value);
      return this;
    }
    /**
     * <code>string superType = 6;</code>
     * @param value The superType to set.
     * @return This builder for chaining.
     */
    public IDMServiceProto$IDMService.Builder setSuperType(
        String value) {
      copyOnWrite();
      (( IDMServiceProto$IDMService) instance).setSuperType(value);
      return this;
    }
    /**
     * <code>bytes appData = 7;</code>
     * @param value The appData to set.
     * @return This builder for chaining.
     */
    public IDMServiceProto$IDMService.Builder setAppData(ByteString value) {
      copyOnWrite();
      (( IDMServiceProto$IDMService) instance).setAppData(value);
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
        return new IDMServiceProto$IDMService();
      }
      case NEW_BUILDER: {
        return new IDMServiceProto$IDMService.Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "serviceId_",
            "type_",
            "name_",
            "endpoint_",
            "originalServiceId_",
            "superType_",
            "appData_",
          };
          String info =
              "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
              "\u0003\u0208\u0004\t\u0005\u0208\u0006\u0208\u0007\n";
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<IDMServiceProto$IDMService> parser = PARSER;
        if (parser == null) {
          synchronized (IDMServiceProto$IDMService.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<IDMServiceProto$IDMService>(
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


  private static final IDMServiceProto$IDMService DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new IDMServiceProto$IDMService();
    GeneratedMessageLite.registerDefaultInstance(
      IDMServiceProto$IDMService.class, DEFAULT_INSTANCE);
  }

  public static IDMServiceProto$IDMService getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<IDMServiceProto$IDMService> PARSER;

  public static Parser<IDMServiceProto$IDMService> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
