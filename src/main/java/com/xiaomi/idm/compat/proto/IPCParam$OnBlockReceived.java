package com.xiaomi.idm.compat.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class IPCParam$OnBlockReceived  extends GeneratedMessageLite<IPCParam$OnBlockReceived, IPCParam$OnBlockReceived.OnBlockReceivedBuilder> implements MessageLiteOrBuilder {
  public static final int BLOCKFRAGMENT_FIELD_NUMBER = 3;
  public static final int CLIENTID_FIELD_NUMBER = 1;
  private static final IPCParam$OnBlockReceived DEFAULT_INSTANCE;
  private static volatile Parser<IPCParam$OnBlockReceived> PARSER;
  public static final int SERVICEID_FIELD_NUMBER = 2;
  private IPCParam$BlockFragment blockFragment_;
  private String clientId_ = "";
  private String serviceId_ = "";
  private IPCParam$OnBlockReceived() {
  }
  private void clearBlockFragment() {
    blockFragment_ = null;
  }
  private void clearClientId() {
    clientId_ = getDefaultInstance().getClientId();
  }
  private void clearServiceId() {
    serviceId_ = getDefaultInstance().getServiceId();
  }
  public static IPCParam$OnBlockReceived getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  private void mergeBlockFragment(IPCParam$BlockFragment value) {
    Objects.requireNonNull(value);
    if (blockFragment_ != null && blockFragment_ != IPCParam$BlockFragment.getDefaultInstance()) {
      blockFragment_ = IPCParam$BlockFragment.newBuilder(blockFragment_).mergeFrom(value).buildPartial();
    } else {
      blockFragment_ = value;
    } 
  }
  public static OnBlockReceivedBuilder newBuilder() {
    return (OnBlockReceivedBuilder)DEFAULT_INSTANCE.createBuilder();
  }
  public static IPCParam$OnBlockReceived parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static IPCParam$OnBlockReceived parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Parser<IPCParam$OnBlockReceived> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
  private void setBlockFragment(IPCParam$BlockFragment value) {
    Objects.requireNonNull(value);
    blockFragment_ = value;
  }
  private void setClientId(String value) {
    Objects.requireNonNull(value);
    clientId_ = value;
  }
  private void setClientIdBytes(ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    clientId_ = value.toStringUtf8();
  }
  private void setServiceId(String value) {
    Objects.requireNonNull(value);
    serviceId_ = value;
  }
  private void setServiceIdBytes(ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    serviceId_ = value.toStringUtf8();
  }
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      default:
        throw new UnsupportedOperationException();
      case NEW_MUTABLE_INSTANCE:
        return new IPCParam$OnBlockReceived();
      case NEW_BUILDER:
        return new OnBlockReceivedBuilder();
      case BUILD_MESSAGE_INFO:
        // Encoded field layout read by the lite runtime
        return newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0208\u0002\u0208\u0003\t", new Object[] { "clientId_", "serviceId_", "blockFragment_" });
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<IPCParam$OnBlockReceived> parser = PARSER;
        if (parser == null)
          synchronized (IPCParam$OnBlockReceived.class) {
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
  public IPCParam$BlockFragment getBlockFragment() {
    return (blockFragment_ == null) ? 
      IPCParam$BlockFragment.getDefaultInstance() : 
      blockFragment_;
  }
  public String getClientId() {
    return clientId_;
  }
  public ByteString getClientIdBytes() {
    return ByteString.copyFromUtf8(clientId_);
  }
  public String getServiceId() {
    return serviceId_;
  }
  public ByteString getServiceIdBytes() {
    return ByteString.copyFromUtf8(serviceId_);
  }
  public boolean hasBlockFragment() {
    return (blockFragment_ != null);
  }
  public static OnBlockReceivedBuilder newBuilder(IPCParam$OnBlockReceived prototype) {
    return (OnBlockReceivedBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
  }
  public static IPCParam$OnBlockReceived parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static IPCParam$OnBlockReceived parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IPCParam$OnBlockReceived parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static IPCParam$OnBlockReceived parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IPCParam$OnBlockReceived parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static IPCParam$OnBlockReceived parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IPCParam$OnBlockReceived parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static IPCParam$OnBlockReceived parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static IPCParam$OnBlockReceived parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static IPCParam$OnBlockReceived parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  static {
    DEFAULT_INSTANCE = new IPCParam$OnBlockReceived();
    registerDefaultInstance(IPCParam$OnBlockReceived.class, DEFAULT_INSTANCE);
  }
  public static final class OnBlockReceivedBuilder extends GeneratedMessageLite.Builder<IPCParam$OnBlockReceived, OnBlockReceivedBuilder> implements MessageLiteOrBuilder {
    public OnBlockReceivedBuilder() {
      super(IPCParam$OnBlockReceived.DEFAULT_INSTANCE);
    }
  }
}
