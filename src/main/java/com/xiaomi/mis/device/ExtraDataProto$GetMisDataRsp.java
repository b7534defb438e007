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

public final class ExtraDataProto$GetMisDataRsp extends GeneratedMessageLite<ExtraDataProto$GetMisDataRsp, ExtraDataProto$GetMisDataRsp.Builder> implements MessageLiteOrBuilder {
   public static final int BOOLKEY_FIELD_NUMBER = 6;
   public static final int BYTESKEY_FIELD_NUMBER = 8;
   public static final int CODE_FIELD_NUMBER = 1;
   public static final int DATA_FIELD_NUMBER = 9;
   private static final ExtraDataProto$GetMisDataRsp DEFAULT_INSTANCE = new ExtraDataProto$GetMisDataRsp();
   public static final int DOUBLEKEY_FIELD_NUMBER = 5;
   public static final int FLOATKEY_FIELD_NUMBER = 4;
   public static final int INTKEY_FIELD_NUMBER = 2;
   public static final int LONGKEY_FIELD_NUMBER = 3;
   private static volatile Parser<ExtraDataProto$GetMisDataRsp> PARSER = null;
   public static final int STRINGKEY_FIELD_NUMBER = 7;
   private int code_;
   private Object key_;
   private int keyCase_ = 0;
   private ByteString data_;

   static {
      GeneratedMessageLite.registerDefaultInstance(ExtraDataProto$GetMisDataRsp.class, DEFAULT_INSTANCE);
   }

   private ExtraDataProto$GetMisDataRsp() {
      this.data_ = ByteString.EMPTY;
   }

   private void clearBoolKey() {
      if (this.keyCase_ == 6) {
         this.keyCase_ = 0;
         this.key_ = null;
      }

   }

   private void clearBytesKey() {
      if (this.keyCase_ == 8) {
         this.keyCase_ = 0;
         this.key_ = null;
      }

   }

   private void clearCode() {
      this.code_ = 0;
   }

   private void clearData() {
      this.data_ = getDefaultInstance().getData();
   }

   private void clearDoubleKey() {
      if (this.keyCase_ == 5) {
         this.keyCase_ = 0;
         this.key_ = null;
      }

   }

   private void clearFloatKey() {
      if (this.keyCase_ == 4) {
         this.keyCase_ = 0;
         this.key_ = null;
      }

   }

   private void clearIntKey() {
      if (this.keyCase_ == 2) {
         this.keyCase_ = 0;
         this.key_ = null;
      }

   }

   private void clearKey() {
      this.keyCase_ = 0;
      this.key_ = null;
   }

   private void clearLongKey() {
      if (this.keyCase_ == 3) {
         this.keyCase_ = 0;
         this.key_ = null;
      }

   }

   private void clearStringKey() {
      if (this.keyCase_ == 7) {
         this.keyCase_ = 0;
         this.key_ = null;
      }

   }

   public static ExtraDataProto$GetMisDataRsp getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
   }

   public static Builder newBuilder(ExtraDataProto$GetMisDataRsp reference) {
      return (Builder)DEFAULT_INSTANCE.createBuilder(reference);
   }

   public static ExtraDataProto$GetMisDataRsp parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return (ExtraDataProto$GetMisDataRsp)parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static ExtraDataProto$GetMisDataRsp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ExtraDataProto$GetMisDataRsp)parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static ExtraDataProto$GetMisDataRsp parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (ExtraDataProto$GetMisDataRsp)parseFrom(DEFAULT_INSTANCE, data);
   }

   public static ExtraDataProto$GetMisDataRsp parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ExtraDataProto$GetMisDataRsp)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static ExtraDataProto$GetMisDataRsp parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (ExtraDataProto$GetMisDataRsp)parseFrom(DEFAULT_INSTANCE, data);
   }

   public static ExtraDataProto$GetMisDataRsp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ExtraDataProto$GetMisDataRsp)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static ExtraDataProto$GetMisDataRsp parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return (ExtraDataProto$GetMisDataRsp)parseFrom(DEFAULT_INSTANCE, input);
   }

   public static ExtraDataProto$GetMisDataRsp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ExtraDataProto$GetMisDataRsp)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static ExtraDataProto$GetMisDataRsp parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return (ExtraDataProto$GetMisDataRsp)parseFrom(DEFAULT_INSTANCE, input);
   }

   public static ExtraDataProto$GetMisDataRsp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ExtraDataProto$GetMisDataRsp)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static ExtraDataProto$GetMisDataRsp parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (ExtraDataProto$GetMisDataRsp)parseFrom(DEFAULT_INSTANCE, data);
   }

   public static ExtraDataProto$GetMisDataRsp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ExtraDataProto$GetMisDataRsp)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Parser<ExtraDataProto$GetMisDataRsp> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setBoolKey(boolean value) {
      this.keyCase_ = 6;
      this.key_ = value;
   }

   private void setBytesKey(ByteString value) {
      value.getClass();
      this.keyCase_ = 8;
      this.key_ = value;
   }

   private void setCode(int value) {
      this.code_ = value;
   }

   private void setData(ByteString value) {
      value.getClass();
      this.data_ = value;
   }

   private void setDoubleKey(double value) {
      this.keyCase_ = 5;
      this.key_ = value;
   }

   private void setFloatKey(float value) {
      this.keyCase_ = 4;
      this.key_ = value;
   }

   private void setIntKey(int value) {
      this.keyCase_ = 2;
      this.key_ = value;
   }

   private void setLongKey(long value) {
      this.keyCase_ = 3;
      this.key_ = value;
   }

   private void setStringKey(String value) {
      value.getClass();
      this.keyCase_ = 7;
      this.key_ = value;
   }

   private void setStringKeyBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.key_ = value.toStringUtf8();
      this.keyCase_ = 7;
   }

   @Override
   public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new ExtraDataProto$GetMisDataRsp();
      case NEW_BUILDER:
         return new Builder();
      case BUILD_MESSAGE_INFO:
         Object[] objects = new Object[]{"key_", "keyCase_", "code_", "data_"};
         return newMessageInfo(DEFAULT_INSTANCE, "\0\t\u0001\0\u0001\t\t\0\0\0\u0001\u0004\u00027\0\u00035\0\u00044\0\u00053\0\u0006:\0\u0007\u023b\0\b=\0\t\n", objects);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser<ExtraDataProto$GetMisDataRsp> parser = PARSER;
         if (parser == null) {
            synchronized(ExtraDataProto$GetMisDataRsp.class) {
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

   public boolean getBoolKey() {
      return this.keyCase_ == 6 ? (Boolean)this.key_ : false;
   }

   public ByteString getBytesKey() {
      return this.keyCase_ == 8 ? (ByteString)this.key_ : ByteString.EMPTY;
   }

   public int getCode() {
      return this.code_;
   }

   public ByteString getData() {
      return this.data_;
   }

   public double getDoubleKey() {
      return this.keyCase_ == 5 ? (Double)this.key_ : 0.0D;
   }

   public float getFloatKey() {
      return this.keyCase_ == 4 ? (Float)this.key_ : 0.0F;
   }

   public int getIntKey() {
      return this.keyCase_ == 2 ? (Integer)this.key_ : 0;
   }

   public KeyCase getKeyCase() {
      return ExtraDataProto$GetMisDataRsp.KeyCase.forNumber(this.keyCase_);
   }

   public long getLongKey() {
      return this.keyCase_ == 3 ? (Long)this.key_ : 0L;
   }

   public String getStringKey() {
      return this.keyCase_ == 7 ? (String)this.key_ : "";
   }

   public ByteString getStringKeyBytes() {
      return ByteString.copyFromUtf8(this.keyCase_ == 7 ? (String)this.key_ : "");
   }

   public boolean hasBoolKey() {
      return this.keyCase_ == 6;
   }

   public boolean hasBytesKey() {
      return this.keyCase_ == 8;
   }

   public boolean hasDoubleKey() {
      return this.keyCase_ == 5;
   }

   public boolean hasFloatKey() {
      return this.keyCase_ == 4;
   }

   public boolean hasIntKey() {
      return this.keyCase_ == 2;
   }

   public boolean hasLongKey() {
      return this.keyCase_ == 3;
   }

   public boolean hasStringKey() {
      return this.keyCase_ == 7;
   }

   public static enum KeyCase {
      INTKEY(2),
      LONGKEY(3),
      FLOATKEY(4),
      DOUBLEKEY(5),
      BOOLKEY(6),
      STRINGKEY(7),
      BYTESKEY(8),
      KEY_NOT_SET(0);

      public final int value;

      private KeyCase(int value) {
         this.value = value;
      }

      public static ExtraDataProto$GetMisDataRsp.KeyCase forNumber(int value) {
         switch(value) {
         case 0:
            return KEY_NOT_SET;
         case 1:
         default:
            return null;
         case 2:
            return INTKEY;
         case 3:
            return LONGKEY;
         case 4:
            return FLOATKEY;
         case 5:
            return DOUBLEKEY;
         case 6:
            return BOOLKEY;
         case 7:
            return STRINGKEY;
         case 8:
            return BYTESKEY;
         }
      }
   }

   public static final class Builder extends GeneratedMessageLite.Builder<ExtraDataProto$GetMisDataRsp, Builder> implements MessageLiteOrBuilder {
      public Builder() {
         super(ExtraDataProto$GetMisDataRsp.DEFAULT_INSTANCE);
      }
   }
}
