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

public final class ExtraDataProto$CreateChannelRsp extends GeneratedMessageLite<ExtraDataProto$CreateChannelRsp, ExtraDataProto$CreateChannelRsp.Builder> implements MessageLiteOrBuilder {
   private static final ExtraDataProto$CreateChannelRsp DEFAULT_INSTANCE = new ExtraDataProto$CreateChannelRsp();
   private static volatile Parser<ExtraDataProto$CreateChannelRsp> PARSER = null;
   public static final int REASON_FIELD_NUMBER = 2;
   public static final int STATUS_FIELD_NUMBER = 1;
   private String reason_ = "";
   private int status_;

   static {
      GeneratedMessageLite.registerDefaultInstance(ExtraDataProto$CreateChannelRsp.class, DEFAULT_INSTANCE);
   }

   private ExtraDataProto$CreateChannelRsp() {
   }

   private void clearReason() {
      this.reason_ = getDefaultInstance().getReason();
   }

   private void clearStatus() {
      this.status_ = 0;
   }

   public static ExtraDataProto$CreateChannelRsp getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
   }

   public static Builder newBuilder(ExtraDataProto$CreateChannelRsp reference) {
      return (Builder)DEFAULT_INSTANCE.createBuilder(reference);
   }

   public static ExtraDataProto$CreateChannelRsp parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return (ExtraDataProto$CreateChannelRsp)parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static ExtraDataProto$CreateChannelRsp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ExtraDataProto$CreateChannelRsp)parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static ExtraDataProto$CreateChannelRsp parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (ExtraDataProto$CreateChannelRsp)parseFrom(DEFAULT_INSTANCE, data);
   }

   public static ExtraDataProto$CreateChannelRsp parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ExtraDataProto$CreateChannelRsp)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static ExtraDataProto$CreateChannelRsp parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (ExtraDataProto$CreateChannelRsp)parseFrom(DEFAULT_INSTANCE, data);
   }

   public static ExtraDataProto$CreateChannelRsp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ExtraDataProto$CreateChannelRsp)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static ExtraDataProto$CreateChannelRsp parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return (ExtraDataProto$CreateChannelRsp)parseFrom(DEFAULT_INSTANCE, input);
   }

   public static ExtraDataProto$CreateChannelRsp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ExtraDataProto$CreateChannelRsp)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static ExtraDataProto$CreateChannelRsp parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return (ExtraDataProto$CreateChannelRsp)parseFrom(DEFAULT_INSTANCE, input);
   }

   public static ExtraDataProto$CreateChannelRsp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ExtraDataProto$CreateChannelRsp)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static ExtraDataProto$CreateChannelRsp parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (ExtraDataProto$CreateChannelRsp)parseFrom(DEFAULT_INSTANCE, data);
   }

   public static ExtraDataProto$CreateChannelRsp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ExtraDataProto$CreateChannelRsp)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Parser<ExtraDataProto$CreateChannelRsp> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setReason(String value) {
      value.getClass();
      this.reason_ = value;
   }

   private void setReasonBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.reason_ = value.toStringUtf8();
   }

   private void setStatus(ChannelStatus value) {
      this.status_ = value.getNumber();
   }

   private void setStatusValue(int value) {
      this.status_ = value;
   }

   @Override
   public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new ExtraDataProto$CreateChannelRsp();
      case NEW_BUILDER:
         return new Builder();
      case BUILD_MESSAGE_INFO:
         Object[] objects = new Object[]{"status_", "reason_"};
         return newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\f\u0002\u0208", objects);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser<ExtraDataProto$CreateChannelRsp> parser = PARSER;
         if (parser == null) {
            synchronized(ExtraDataProto$CreateChannelRsp.class) {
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

   public String getReason() {
      return this.reason_;
   }

   public ByteString getReasonBytes() {
      return ByteString.copyFromUtf8(this.reason_);
   }

   public ChannelStatus getStatus() {
      ChannelStatus result = ChannelStatus.forNumber(this.status_);
      return result == null ? ChannelStatus.UNRECOGNIZED : result;
   }

   public int getStatusValue() {
      return this.status_;
   }

   public static final class Builder extends GeneratedMessageLite.Builder<ExtraDataProto$CreateChannelRsp, Builder> implements MessageLiteOrBuilder {
      public Builder() {
         super(ExtraDataProto$CreateChannelRsp.DEFAULT_INSTANCE);
      }

      public Builder setReason(String value) {
         this.copyOnWrite();
         ((ExtraDataProto$CreateChannelRsp)this.instance).setReason(value);
         return this;
      }

      public Builder setStatus(ChannelStatus value) {
         this.copyOnWrite();
         ((ExtraDataProto$CreateChannelRsp)this.instance).setStatus(value);
         return this;
      }
   }
}
