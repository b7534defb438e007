/*
 * Builds IDMResponse protobuf messages and copies the request, service and client ids from the
 * request being answered. buildFromCode and buildSuccess take the code, and for buildFromCode the
 * message, from a ResponseCode, then go through build.
 */
package app.idm;

import com.google.protobuf.ByteString;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMRequest;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMResponse;

import app.codes.ResponseCode;

public class ResponseBuilder {
    public static IDMServiceProto$IDMResponse build(
            int code,
            String strReason,
            IDMServiceProto$IDMRequest request,
            byte[] response
    ) {
        // Nulls become empty strings or an empty payload because protobuf builder setters reject
        // null. With a null request, all three ids are empty strings.
        String reason = (strReason == null) ? "" : strReason;
        String requestId = request == null ? "" : request.getRequestId();
        String serviceId = request == null ? "" : request.getServiceId();
        String clientId = request == null ? "" : request.getClientId();

        byte[] payload = (response == null) ? new byte[0] : response;
        return IDMServiceProto$IDMResponse.newBuilder()
                .setCode(code)
                .setMsg(reason)
                .setRequestId(requestId)
                .setServiceId(serviceId)
                .setClientId(clientId)
                .setResponse(ByteString.copyFrom(payload))
                .build();
    }

    public static IDMServiceProto$IDMResponse buildFromCode(ResponseCode status, IDMServiceProto$IDMRequest request, byte[] response) {
        int code = status.getCode();
        String reason = status.getReason();
        return ResponseBuilder.build(code, reason, request, response);
    }

    public static IDMServiceProto$IDMResponse buildSuccess(IDMServiceProto$IDMRequest request, byte[] response) {
        int code = ResponseCode.REQUEST_SUCCEED.getCode();
        // Passes a null reason, so the message is an empty string rather than the success code's
        // reason.
        return build(code, null, request, response);
    }

}
