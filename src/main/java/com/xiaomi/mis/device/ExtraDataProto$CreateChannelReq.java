package com.xiaomi.mis.device;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ExtraDataProto$CreateChannelReq extends GeneratedMessageLite<ExtraDataProto$CreateChannelReq, ExtraDataProto$CreateChannelReq.Builder> implements MessageLiteOrBuilder {
   public static final int ADDRESS_FIELD_NUMBER = 2;
   private static final ExtraDataProto$CreateChannelReq DEFAULT_INSTANCE = new ExtraDataProto$CreateChannelReq();
   private static volatile Parser<ExtraDataProto$CreateChannelReq> PARSER = null;
   public static final int TYPE_FIELD_NUMBER = 1;
   private String address_ = "";
   private int type_;

   static {
      GeneratedMessageLite.registerDefaultInstance(ExtraDataProto$CreateChannelReq.class, DEFAULT_INSTANCE);
   }

   private ExtraDataProto$CreateChannelReq() {
   }

   private void clearAddress() {
      this.address_ = getDefaultInstance().getAddress();
   }

   private void clearType() {
      this.type_ = 0;
   }

   public static ExtraDataProto$CreateChannelReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
   }

   public static Builder newBuilder(ExtraDataProto$CreateChannelReq reference) {
      return (Builder)DEFAULT_INSTANCE.createBuilder(reference);
   }

   public static ExtraDataProto$CreateChannelReq parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return (ExtraDataProto$CreateChannelReq)parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static ExtraDataProto$CreateChannelReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ExtraDataProto$CreateChannelReq)parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static ExtraDataProto$CreateChannelReq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (ExtraDataProto$CreateChannelReq)parseFrom(DEFAULT_INSTANCE, data);
   }

   public static ExtraDataProto$CreateChannelReq parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ExtraDataProto$CreateChannelReq)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static ExtraDataProto$CreateChannelReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (ExtraDataProto$CreateChannelReq)parseFrom(DEFAULT_INSTANCE, data);
   }

   public static ExtraDataProto$CreateChannelReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ExtraDataProto$CreateChannelReq)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static ExtraDataProto$CreateChannelReq parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return (ExtraDataProto$CreateChannelReq)parseFrom(DEFAULT_INSTANCE, input);
   }

   public static ExtraDataProto$CreateChannelReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ExtraDataProto$CreateChannelReq)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static ExtraDataProto$CreateChannelReq parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return (ExtraDataProto$CreateChannelReq)parseFrom(DEFAULT_INSTANCE, input);
   }

   public static ExtraDataProto$CreateChannelReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ExtraDataProto$CreateChannelReq)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static ExtraDataProto$CreateChannelReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (ExtraDataProto$CreateChannelReq)parseFrom(DEFAULT_INSTANCE, data);
   }

   public static ExtraDataProto$CreateChannelReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ExtraDataProto$CreateChannelReq)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Parser<ExtraDataProto$CreateChannelReq> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setAddress(String value) {
      value.getClass();
      this.address_ = value;
   }

   private void setAddressBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.address_ = value.toStringUtf8();
   }

   private void setType(ChannelType value) {
      this.type_ = value.getNumber();
   }

   private void setTypeValue(int value) {
      this.type_ = value;
   }

   @Override
   public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new ExtraDataProto$CreateChannelReq();
      case NEW_BUILDER:
         return new Builder();
      case BUILD_MESSAGE_INFO:
         Object[] objects = new Object[]{"type_", "address_"};
         return newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\f\u0002\u0208", objects);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser<ExtraDataProto$CreateChannelReq> parser = PARSER;
         if (parser == null) {
            synchronized(ExtraDataProto$CreateChannelReq.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public String getAddress() {
      return this.address_;
   }

   public ByteString getAddressBytes() {
      return ByteString.copyFromUtf8(this.address_);
   }

   public ChannelType getType() {
      ChannelType result = ChannelType.forNumber(this.type_);
      return result == null ? ChannelType.UNRECOGNIZED : result;
   }

   public int getTypeValue() {
      return this.type_;
   }

   public static final class Builder extends GeneratedMessageLite.Builder<ExtraDataProto$CreateChannelReq, Builder> implements MessageLiteOrBuilder {
      public Builder() {
         super(ExtraDataProto$CreateChannelReq.DEFAULT_INSTANCE);
      }
   }
}
