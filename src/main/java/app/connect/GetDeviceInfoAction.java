/*
 * Answers action 2 with this device's info string. On the serving side encode calls the owner's
 * getDeviceInfo, wraps the string in an RMI String message and serializes it; a failure is logged
 * and produces an empty array. On the calling side toBytes sends an empty body and decode unwraps
 * the string, turning a parse failure into ERR_RESPONSE_PARSE_IN_ACTION.
 */
package app.connect;

import app.idm.IdmService;
import app.codes.ResponseCode;
import app.idm3.ErrorCodeException;
import app.idm3.ExecutionFailedException;

import com.google.protobuf.InvalidProtocolBufferException;
import com.xiaomi.idm.api.proto.RMIBasicDataType$String;

import logging.MisCommonLog;

public class GetDeviceInfoAction extends IdmService.EventResponse<String> {
    public GetDeviceInfoAction(PhoneCarServiceBase owner) {
        super(2, owner);
    }

    @Override
    public byte[] encode() {
        RMIBasicDataType$String res = null;
        try {
            res = RMIBasicDataType$String.newBuilder().setV(((PhoneCarServiceBase) this.owner).getDeviceInfo()).build();
        } catch (ExecutionFailedException e) {
            MisCommonLog.errorWithThrowable("PhoneCarService", e.getMessage(), e);
        }
        return res == null ? new byte[0] : res.toByteArray();
    }

    @Override
    public byte[] toBytes() {
        return new byte[0];
    }

    @Override
    public String decode(byte[] bytes) throws ErrorCodeException {
        try {
            RMIBasicDataType$String res = RMIBasicDataType$String.parseFrom(bytes);
            return res.getV();
        } catch (InvalidProtocolBufferException e) {
            throw new ErrorCodeException(ResponseCode.ERR_RESPONSE_PARSE_IN_ACTION);
        }
    }
}
