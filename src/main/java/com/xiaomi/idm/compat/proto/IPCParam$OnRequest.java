package com.xiaomi.idm.compat.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMRequest;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code IPCParam.OnRequest}
 */
public  final class IPCParam$OnRequest extends
		GeneratedMessageLite<
			IPCParam$OnRequest, IPCParam$OnRequest.RequestBuilder> implements
		MessageLiteOrBuilder {
  private IPCParam$OnRequest() {
  }
  public static final int IDMREQUEST_FIELD_NUMBER = 1;
  private IDMServiceProto$IDMRequest idmRequest_;
  /**
   * <code>IDMRequest idmRequest = 1;</code>
   */
  @SuppressWarnings("unused")
  public IDMServiceProto$IDMRequest getIdmRequest() {
    return idmRequest_ == null ? IDMServiceProto$IDMRequest.getDefaultInstance() : idmRequest_;
  }
  /**
   * <code>IDMRequest idmRequest = 1;</code>
   */
  private void setIdmRequest(IDMServiceProto$IDMRequest value) {
    value.getClass();
  idmRequest_ = value;
    
    }
  /**
   * <code>IDMRequest idmRequest = 1;</code>
   */
  private void clearIdmRequest() {  
    idmRequest_= null;
    
    }
  /**
   * <code>IDMRequest idmRequest = 1;</code>
   */
  @SuppressWarnings("unused")
  private void mergeIdmRequest(IDMServiceProto$IDMRequest value) {
    value.getClass();
    if (idmRequest_ != null &&
        idmRequest_ != IDMServiceProto$IDMRequest.getDefaultInstance()) {
      idmRequest_ =
        IDMServiceProto$IDMRequest.newBuilder(idmRequest_).mergeFrom(value).buildPartial();
    } else {
      idmRequest_ = value;
    }
    
    }
  /**
   * <code>IDMRequest idmRequest = 1;</code>
   */
  public boolean hasIdmRequest() {
    return idmRequest_ != null;
  }
  
  public static IPCParam$OnRequest parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return (IPCParam$OnRequest) parseFrom(DEFAULT_INSTANCE, data);
  }
  public static IPCParam$OnRequest parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (IPCParam$OnRequest) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IPCParam$OnRequest parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return (IPCParam$OnRequest) parseFrom(DEFAULT_INSTANCE, data);
  }
  public static IPCParam$OnRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (IPCParam$OnRequest) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IPCParam$OnRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return (IPCParam$OnRequest) parseFrom(DEFAULT_INSTANCE, data);
  }
  public static IPCParam$OnRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (IPCParam$OnRequest) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IPCParam$OnRequest parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return (IPCParam$OnRequest) parseFrom(DEFAULT_INSTANCE, input);
  }
  public static IPCParam$OnRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (IPCParam$OnRequest) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static IPCParam$OnRequest parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return (IPCParam$OnRequest) parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static IPCParam$OnRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (IPCParam$OnRequest) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static IPCParam$OnRequest parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return (IPCParam$OnRequest) parseFrom(DEFAULT_INSTANCE, input);
  }
  public static IPCParam$OnRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (IPCParam$OnRequest) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static RequestBuilder newBuilder() {
    return (RequestBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static RequestBuilder newBuilder(IPCParam$OnRequest prototype) {
    return (RequestBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new IPCParam$OnRequest();
      }
      case NEW_BUILDER: {
        return new RequestBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "idmRequest_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t"
              ;
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<IPCParam$OnRequest> parser = PARSER;
        if (parser == null) {
          synchronized (IPCParam$OnRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<IPCParam$OnRequest>(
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
  

  private static final IPCParam$OnRequest DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new IPCParam$OnRequest();
    GeneratedMessageLite.registerDefaultInstance(IPCParam$OnRequest.class, DEFAULT_INSTANCE);
  }

  public static IPCParam$OnRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<IPCParam$OnRequest> PARSER;

  public static com.google.protobuf.Parser<IPCParam$OnRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  /**
   * Protobuf type {@code IPCParam.OnRequest}
   */
  public static final class RequestBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
		  IPCParam$OnRequest, RequestBuilder> implements
	  	MessageLiteOrBuilder {
    // Construct using com.xiaomi.idm.compat.proto.IPCParam$OnRequest.newBuilder()
    public RequestBuilder() {
      super(DEFAULT_INSTANCE);
    }

    public RequestBuilder setIdmRequest(IDMServiceProto$IDMRequest value) {
      copyOnWrite();
      instance.setIdmRequest(value);
      return this;
    }
  }
}
