package com.xiaomi.idm.compat.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class IPCParam$OnInviteConnection extends GeneratedMessageLite<
    IPCParam$OnInviteConnection, IPCParam$OnInviteConnection.Builder> implements
    MessageLiteOrBuilder {
  private IPCParam$OnInviteConnection() {
    inviteStr_ = "";
  }

  // Static accessors to the private mutators, used from outside this class.
  public static void access$35200(IPCParam$OnInviteConnection connection, int value) {
    connection.setCode(value);
  }

  public static void access$35300(IPCParam$OnInviteConnection connection) {
    connection.clearCode();
  }

  public static void access$35400(IPCParam$OnInviteConnection connection, String value) {
    connection.setInviteStr(value);
  }

  public static void access$35500(IPCParam$OnInviteConnection connection) {
    connection.clearInviteStr();
  }

  public static void access$35600(IPCParam$OnInviteConnection connection, ByteString value) {
    connection.setInviteStrBytes(value);
  }

  public static final int CODE_FIELD_NUMBER = 1;
  private int code_;
  /**
   * <code>int32 code = 1;</code>
   */
  public int getCode() {
    return code_;
  }
  /**
   * <code>int32 code = 1;</code>
   */
  private void setCode(int value) {
    
    code_ = value;
  }
  /**
   * <code>int32 code = 1;</code>
   */
  private void clearCode() {
    
    code_ = 0;
  }

  public static final int INVITESTR_FIELD_NUMBER = 2;
  private String inviteStr_;
  /**
   * <code>string inviteStr = 2;</code>
   */
  public String getInviteStr() {
    return inviteStr_;
  }
  /**
   * <code>string inviteStr = 2;</code>
   */
  public ByteString
      getInviteStrBytes() {
    return ByteString.copyFromUtf8(inviteStr_);
  }
  /**
   * <code>string inviteStr = 2;</code>
   */
  private void setInviteStr(
      String value) {
    value.getClass();
  
    inviteStr_ = value;
  }
  /**
   * <code>string inviteStr = 2;</code>
   */
  private void clearInviteStr() {
    
    inviteStr_ = getDefaultInstance().getInviteStr();
  }
  /**
   * <code>string inviteStr = 2;</code>
   */
  private void setInviteStrBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    inviteStr_ = value.toStringUtf8();
    
  }

  public static IPCParam$OnInviteConnection parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static IPCParam$OnInviteConnection parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IPCParam$OnInviteConnection parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static IPCParam$OnInviteConnection parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IPCParam$OnInviteConnection parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static IPCParam$OnInviteConnection parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IPCParam$OnInviteConnection parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static IPCParam$OnInviteConnection parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static IPCParam$OnInviteConnection parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static IPCParam$OnInviteConnection parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static IPCParam$OnInviteConnection parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static IPCParam$OnInviteConnection parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static IPCParam$OnInviteConnection.Builder newBuilder() {
    return (IPCParam$OnInviteConnection.Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static IPCParam$OnInviteConnection.Builder newBuilder(IPCParam$OnInviteConnection prototype) {
    return (IPCParam$OnInviteConnection.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        IPCParam$OnInviteConnection, IPCParam$OnInviteConnection.Builder> implements
      MessageLiteOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new IPCParam$OnInviteConnection();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "code_",
            "inviteStr_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<IPCParam$OnInviteConnection> parser = PARSER;
        if (parser == null) {
          synchronized (IPCParam$OnInviteConnection.class) {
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


  private static final IPCParam$OnInviteConnection DEFAULT_INSTANCE;
  static {
    IPCParam$OnInviteConnection defaultInstance = new IPCParam$OnInviteConnection();
    GeneratedMessageLite.registerDefaultInstance(
      IPCParam$OnInviteConnection.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  public static IPCParam$OnInviteConnection getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<IPCParam$OnInviteConnection> PARSER;

  public static Parser<IPCParam$OnInviteConnection> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
