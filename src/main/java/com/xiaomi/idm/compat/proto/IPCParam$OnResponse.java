package com.xiaomi.idm.compat.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMResponse;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code IPCParam.OnResponse}
 */
public  final class IPCParam$OnResponse extends
		GeneratedMessageLite<
			IPCParam$OnResponse, IPCParam$OnResponse.ResponseBuilder> implements
			MessageLiteOrBuilder {
  private IPCParam$OnResponse() {
  }
  public static final int IDMRESPONSE_FIELD_NUMBER = 1;
  private IDMServiceProto$IDMResponse idmResponse_;
  /**
   * <code>IDMResponse idmResponse = 1;</code>
   */
  @SuppressWarnings("unused")
  public IDMServiceProto$IDMResponse getIdmResponse() {
    return idmResponse_ == null ? IDMServiceProto$IDMResponse.getDefaultInstance() : idmResponse_;
  }
  /**
   * <code>IDMResponse idmResponse = 1;</code>
   */
  private void setIdmResponse(IDMServiceProto$IDMResponse value) {
    value.getClass();
  idmResponse_ = value;
    
    }
  /**
   * <code>IDMResponse idmResponse = 1;</code>
   */
  private void clearIdmResponse() {  
    idmResponse_= null;
    
    }
  /**
   * <code>IDMResponse idmResponse = 1;</code>
   */
  @SuppressWarnings("unused")
  private void mergeIdmResponse(IDMServiceProto$IDMResponse value) {
    value.getClass();
    if (idmResponse_ != null &&
        idmResponse_ != IDMServiceProto$IDMResponse.getDefaultInstance()) {
      idmResponse_ =
        IDMServiceProto$IDMResponse.newBuilder(idmResponse_).mergeFrom(value).buildPartial();
    } else {
      idmResponse_ = value;
    }
    
    }
  /**
   * <code>IDMResponse idmResponse = 1;</code>
   */
  public boolean hasIdmResponse() {
    return idmResponse_ != null;
  }
  
  public static IPCParam$OnResponse parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return (IPCParam$OnResponse) parseFrom(DEFAULT_INSTANCE, data);
  }
  public static IPCParam$OnResponse parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (IPCParam$OnResponse) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IPCParam$OnResponse parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return (IPCParam$OnResponse) parseFrom(DEFAULT_INSTANCE, data);
  }
  public static IPCParam$OnResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (IPCParam$OnResponse) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IPCParam$OnResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return (IPCParam$OnResponse) parseFrom(DEFAULT_INSTANCE, data);
  }
  public static IPCParam$OnResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (IPCParam$OnResponse) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IPCParam$OnResponse parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return (IPCParam$OnResponse) parseFrom(DEFAULT_INSTANCE, input);
  }
  public static IPCParam$OnResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (IPCParam$OnResponse) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static IPCParam$OnResponse parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return (IPCParam$OnResponse) parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static IPCParam$OnResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (IPCParam$OnResponse) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static IPCParam$OnResponse parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return (IPCParam$OnResponse) parseFrom(DEFAULT_INSTANCE, input);
  }
  public static IPCParam$OnResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (IPCParam$OnResponse) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static ResponseBuilder newBuilder() {
    return (ResponseBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  
  public static ResponseBuilder newBuilder(IPCParam$OnResponse prototype) {
    return (ResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }
  
  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new IPCParam$OnResponse();
      }
      case NEW_BUILDER: {
        return new ResponseBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "idmResponse_",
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
        com.google.protobuf.Parser<IPCParam$OnResponse> parser = PARSER;
        if (parser == null) {
          synchronized (IPCParam$OnResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<IPCParam$OnResponse>(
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
  
  
  private static final IPCParam$OnResponse DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new IPCParam$OnResponse();
    GeneratedMessageLite.registerDefaultInstance(IPCParam$OnResponse.class, DEFAULT_INSTANCE);
  }

  public static IPCParam$OnResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<IPCParam$OnResponse> PARSER;

  public static com.google.protobuf.Parser<IPCParam$OnResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  /**
   * Protobuf type {@code IPCParam.OnResponse}
   */
  public static final class ResponseBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
		  IPCParam$OnResponse, ResponseBuilder> implements
	  	MessageLiteOrBuilder {
    // Construct using com.xiaomi.idm.compat.proto.IPCParam$OnResponse.newBuilder()
    public ResponseBuilder() {
      super(DEFAULT_INSTANCE);
    }

    public ResponseBuilder setIdmResponse(IDMServiceProto$IDMResponse value) {
      copyOnWrite();
      instance.setIdmResponse(value);
      return this;
    }
  }


}
