package com.xiaomi.mis;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class NearbyConnectFlow$StaInfo
    extends GeneratedMessageLite<NearbyConnectFlow$StaInfo, NearbyConnectFlow$StaInfo.Builder>
    implements MessageLiteOrBuilder
{
  public static final int CLIENT_IPV6_FIELD_NUMBER = 2;
  public static final int CLIENT_IP_FIELD_NUMBER = 1;
  private static final NearbyConnectFlow$StaInfo DEFAULT_INSTANCE;
  private static volatile Parser<NearbyConnectFlow$StaInfo> PARSER;
  private String clientIp_ = "";
  private String clientIpv6_ = "";
  
  static
  {
    NearbyConnectFlow$StaInfo localStaInfo = new NearbyConnectFlow$StaInfo();
    DEFAULT_INSTANCE = localStaInfo;
    GeneratedMessageLite.registerDefaultInstance(NearbyConnectFlow$StaInfo.class, localStaInfo);
  }
  
  private NearbyConnectFlow$StaInfo() {}
  
  // Static accessors for the private setters.
  public static void access$4800(NearbyConnectFlow$StaInfo info, String value)
  {
    info.setClientIp(value);
  }
  
  public static void access$4900(NearbyConnectFlow$StaInfo info)
  {
    info.clearClientIp();
  }
  
  public static void access$5000(NearbyConnectFlow$StaInfo info, ByteString bytes)
  {
    info.setClientIpBytes(bytes);
  }
  
  public static void access$5100(NearbyConnectFlow$StaInfo info, String value)
  {
    info.setClientIpv6(value);
  }
  
  public static void access$5200(NearbyConnectFlow$StaInfo info)
  {
    info.clearClientIpv6();
  }
  
  public static void access$5300(NearbyConnectFlow$StaInfo info, ByteString bytes)
  {
    info.setClientIpv6Bytes(bytes);
  }
  
  private void clearClientIp()
  {
    this.clientIp_ = getDefaultInstance().getClientIp();
  }
  
  private void clearClientIpv6()
  {
    this.clientIpv6_ = getDefaultInstance().getClientIpv6();
  }
  
  public static NearbyConnectFlow$StaInfo getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  public static Builder newBuilder()
  {
    return DEFAULT_INSTANCE.createBuilder();
  }
  
  public static NearbyConnectFlow$StaInfo parseDelimitedFrom(InputStream stream)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
  }
  
  public static NearbyConnectFlow$StaInfo parseFrom(ByteBuffer buffer)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
  }
  
  public static Parser<NearbyConnectFlow$StaInfo> parser()
  {
    return DEFAULT_INSTANCE.getParserForType();
  }
  
  private void setClientIp(String value)
  {
    value.getClass();
    this.clientIp_ = value;
  }
  
  private void setClientIpBytes(ByteString bytes)
  {
    AbstractMessageLite.checkByteStringIsUtf8(bytes);
    this.clientIp_ = bytes.toStringUtf8();
  }
  
  private void setClientIpv6(String value)
  {
    value.getClass();
    this.clientIpv6_ = value;
  }
  
  private void setClientIpv6Bytes(ByteString bytes)
  {
    AbstractMessageLite.checkByteStringIsUtf8(bytes);
    this.clientIpv6_ = bytes.toStringUtf8();
  }
  
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1)
  {
    switch (method)
    {
    case NEW_MUTABLE_INSTANCE: 
      return new NearbyConnectFlow$StaInfo();
    case NEW_BUILDER: 
      return new Builder();
    case BUILD_MESSAGE_INFO: 
      Object[] objects = new Object[2];
      objects[0] = "clientIp_";
      objects[1] = "clientIpv6_";
      return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\u0208", objects);
    case GET_DEFAULT_INSTANCE: 
      return DEFAULT_INSTANCE;
    case GET_PARSER: 
      Parser<NearbyConnectFlow$StaInfo> parser = PARSER;
      if (parser == null) {
        synchronized (NearbyConnectFlow$StaInfo.class)
        {
          parser = PARSER;
          if (parser == null)
          {
            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            PARSER = parser;
          }
        }
      }
      return parser;
    case GET_MEMOIZED_IS_INITIALIZED: 
      return (byte) 1;
    case SET_MEMOIZED_IS_INITIALIZED: 
      return null;
    default: 
      throw new UnsupportedOperationException();
    }
  }
  
  public String getClientIp()
  {
    return this.clientIp_;
  }
  
  public ByteString getClientIpBytes()
  {
    return ByteString.copyFromUtf8(this.clientIp_);
  }
  
  public String getClientIpv6()
  {
    return this.clientIpv6_;
  }
  
  public ByteString getClientIpv6Bytes()
  {
    return ByteString.copyFromUtf8(this.clientIpv6_);
  }
  
  public static Builder newBuilder(NearbyConnectFlow$StaInfo info)
  {
    return DEFAULT_INSTANCE.createBuilder(info);
  }
  
  public static NearbyConnectFlow$StaInfo parseDelimitedFrom(InputStream stream, ExtensionRegistryLite registry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, registry);
  }
  
  public static NearbyConnectFlow$StaInfo parseFrom(ByteBuffer buffer, ExtensionRegistryLite registry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, registry);
  }
  
  public static NearbyConnectFlow$StaInfo parseFrom(ByteString bytes)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
  }
  
  public static NearbyConnectFlow$StaInfo parseFrom(ByteString bytes, ExtensionRegistryLite registry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, registry);
  }
  
  public static NearbyConnectFlow$StaInfo parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static NearbyConnectFlow$StaInfo parseFrom(byte[] data, ExtensionRegistryLite registry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
  }
  
  public static NearbyConnectFlow$StaInfo parseFrom(InputStream stream)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
  }
  
  public static NearbyConnectFlow$StaInfo parseFrom(InputStream stream, ExtensionRegistryLite registry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, registry);
  }
  
  public static NearbyConnectFlow$StaInfo parseFrom(CodedInputStream input)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  
  public static NearbyConnectFlow$StaInfo parseFrom(CodedInputStream input, ExtensionRegistryLite registry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
  }
  
  public static final class Builder
    extends GeneratedMessageLite.Builder<NearbyConnectFlow$StaInfo, Builder>
    implements MessageLiteOrBuilder
  {
    public Builder()
    {
      super(NearbyConnectFlow$StaInfo.DEFAULT_INSTANCE);
    }
  }
}
