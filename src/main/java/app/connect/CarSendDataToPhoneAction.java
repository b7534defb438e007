/*
 * Carries event 1, which moves an opaque byte payload from the car side to the phone side. Built
 * with a byte array, it wraps the bytes in a CarSendDataToPhone message for toBytes and later
 * parses the reply with decode. Built with a SendDataHandler, its encode parses the incoming
 * message, unwraps the payload and returns the handler's serialized reply. The two constructors
 * each fill a different public field, so one instance plays only one role.
 */
package app.connect;

import app.idm.IdmService;
import app.idm3.ServiceException;

import app.codes.EventErrorCode;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.xiaomi.mis.PhoneCarServiceProto$CarSendDataToPhone;
import com.xiaomi.mis.PhoneCarServiceProto$CarSendDataToPhoneResp;

import logging.MisCommonLog;

public class CarSendDataToPhoneAction extends IdmService.EventRequest<PhoneCarServiceProto$CarSendDataToPhoneResp> {
    public SendDataHandler sendHandler;

    public PhoneCarServiceProto$CarSendDataToPhone sendRequest;

    public CarSendDataToPhoneAction(IdmService owner, SendDataHandler handler) {
        super(owner, 1);
        this.sendHandler = handler;
    }

    public CarSendDataToPhoneAction(IdmService owner, byte[] sendData) {
        super(owner, 1);
        // ByteString.copyFrom copies the array, so later changes to sendData do not alter the
        // message already built.
        sendRequest = PhoneCarServiceProto$CarSendDataToPhone.newBuilder().setMsg(ByteString.copyFrom(sendData)).build();
    }

    @Override
    public byte[] encode(byte[] bytes) throws ServiceException {
        PhoneCarServiceProto$CarSendDataToPhone sendObject = null;
        try {
            sendObject = PhoneCarServiceProto$CarSendDataToPhone.parseFrom(bytes);
        } catch (InvalidProtocolBufferException e) {
            MisCommonLog.errorWithThrowable("PhoneCarService", e.getMessage(), e);
            throw new ServiceException(EventErrorCode.EVENT_ERR_PARSE_REQUEST_ERR);
        }
        // The handler receives a fresh byte array from toByteArray rather than the protobuf
        // buffer; a null reply is returned as null.
        PhoneCarServiceProto$CarSendDataToPhoneResp resp = sendHandler.onSendData(sendObject.getMsg().toByteArray());
        return resp == null ? null : resp.toByteArray();
    }

    @Override
    public byte[] toBytes() {
        return sendRequest == null ? null : sendRequest.toByteArray();
    }

    @Override
    public PhoneCarServiceProto$CarSendDataToPhoneResp decode(byte[] bytes) throws ServiceException {
        try {
            return PhoneCarServiceProto$CarSendDataToPhoneResp.parseFrom(bytes);
        } catch (InvalidProtocolBufferException e) {
            MisCommonLog.errorWithThrowable("PhoneCarService", e.getMessage(), e);
            throw new ServiceException(EventErrorCode.EVENT_ERR_PARSE_RESPONSE_ERR);
        }
    }

    public static interface SendDataHandler {
        PhoneCarServiceProto$CarSendDataToPhoneResp onSendData(byte[] bytes);
    }
}
