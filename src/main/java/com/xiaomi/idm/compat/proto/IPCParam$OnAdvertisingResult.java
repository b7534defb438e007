package com.xiaomi.idm.compat.proto;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMAdvertisingResult;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class IPCParam$OnAdvertisingResult  extends GeneratedMessageLite<IPCParam$OnAdvertisingResult, IPCParam$OnAdvertisingResult.OnAdvertisingResultBuilder> implements MessageLiteOrBuilder {
  public static final int IDMADVERTISINGRESULT_FIELD_NUMBER = 1;
  private static final IPCParam$OnAdvertisingResult DEFAULT_INSTANCE;
  private static volatile Parser<IPCParam$OnAdvertisingResult> PARSER;
  private IDMServiceProto$IDMAdvertisingResult idmAdvertisingResult_;
  private IPCParam$OnAdvertisingResult() {
  }
  private void clearIdmAdvertisingResult() {
    idmAdvertisingResult_ = null;
  }
  public static IPCParam$OnAdvertisingResult getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  private void mergeIdmAdvertisingResult(IDMServiceProto$IDMAdvertisingResult value) {
    Objects.requireNonNull(value);
    if (idmAdvertisingResult_ != null && idmAdvertisingResult_ != IDMServiceProto$IDMAdvertisingResult.getDefaultInstance()) {
      idmAdvertisingResult_ = IDMServiceProto$IDMAdvertisingResult.newBuilder(idmAdvertisingResult_).mergeFrom(value).buildPartial();
    } else {
      idmAdvertisingResult_ = value;
    }
  }
  public static OnAdvertisingResultBuilder newBuilder() {
    return (OnAdvertisingResultBuilder)DEFAULT_INSTANCE.createBuilder();
  }
  public static IPCParam$OnAdvertisingResult parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static IPCParam$OnAdvertisingResult parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Parser<IPCParam$OnAdvertisingResult> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
  private void setIdmAdvertisingResult(IDMServiceProto$IDMAdvertisingResult value) {
    Objects.requireNonNull(value);
    idmAdvertisingResult_ = value;
  }
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      default:
        throw new UnsupportedOperationException();
      case NEW_MUTABLE_INSTANCE:
        return new IPCParam$OnAdvertisingResult();
      case NEW_BUILDER:
        return new OnAdvertisingResultBuilder();
      case BUILD_MESSAGE_INFO:
        // Encoded field layout read by the lite runtime
        return newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\t", new Object[] { "idmAdvertisingResult_" });
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<IPCParam$OnAdvertisingResult> parser = PARSER;
        if (parser == null)
          synchronized (IPCParam$OnAdvertisingResult.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            } 
          }  
        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        return Byte.valueOf((byte)1);
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
    } 
  }
  public IDMServiceProto$IDMAdvertisingResult getIdmAdvertisingResult() {
    return (idmAdvertisingResult_ == null) ? 
      IDMServiceProto$IDMAdvertisingResult.getDefaultInstance() : 
      idmAdvertisingResult_;
  }
  public boolean hasIdmAdvertisingResult() {
    return (idmAdvertisingResult_ != null);
  }
  public static OnAdvertisingResultBuilder newBuilder(IPCParam$OnAdvertisingResult prototype) {
    return (OnAdvertisingResultBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
  }
  public static IPCParam$OnAdvertisingResult parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static IPCParam$OnAdvertisingResult parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IPCParam$OnAdvertisingResult parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static IPCParam$OnAdvertisingResult parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IPCParam$OnAdvertisingResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static IPCParam$OnAdvertisingResult parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IPCParam$OnAdvertisingResult parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static IPCParam$OnAdvertisingResult parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static IPCParam$OnAdvertisingResult parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static IPCParam$OnAdvertisingResult parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  static {
    DEFAULT_INSTANCE = new IPCParam$OnAdvertisingResult();
    registerDefaultInstance(IPCParam$OnAdvertisingResult.class, DEFAULT_INSTANCE);
  }
  public static final class OnAdvertisingResultBuilder extends GeneratedMessageLite.Builder<IPCParam$OnAdvertisingResult, OnAdvertisingResultBuilder> implements MessageLiteOrBuilder {
    public OnAdvertisingResultBuilder() {
      super(IPCParam$OnAdvertisingResult.DEFAULT_INSTANCE);
    }

    public OnAdvertisingResultBuilder setIdmAdvertisingResult(IDMServiceProto$IDMAdvertisingResult value) {
      copyOnWrite();
      instance.setIdmAdvertisingResult(value);
      return this;
    }
  }
}
