/*
 * Carries the car-initiated connection event, id 2, in both directions. The sending side builds a
 * CarInitiateConn from four fields and serializes it through toBytes, then turns the reply bytes
 * back into a CarInitiateConnResp with decode. The receiving side uses encode to parse incoming
 * request bytes, pass the fields to its InitiateConnHandler and serialize whatever that handler
 * returns. Each constructor fills only one of the two public fields, so an instance serves one of
 * these roles.
 */
package app.connect;

import app.idm.IdmService;
import app.idm3.ServiceException;

import app.codes.EventErrorCode;

import com.google.protobuf.InvalidProtocolBufferException;
import com.xiaomi.mis.PhoneCarServiceProto$CarInitiateConn;
import com.xiaomi.mis.PhoneCarServiceProto$CarInitiateConnResp;

import logging.MisCommonLog;

public class CarInitiateConnAction extends IdmService.EventRequest<PhoneCarServiceProto$CarInitiateConnResp> {
    /**
     * Set only by the handler constructor; encode dereferences it, so an instance used for
     * receiving must come from that constructor.
     */
    public InitiateConnHandler initiateHandler;
    public PhoneCarServiceProto$CarInitiateConn connRequest;

    public CarInitiateConnAction(IdmService owner, InitiateConnHandler handler) {
        super(owner, 2);
        this.initiateHandler = handler;
    }

    public CarInitiateConnAction(IdmService owner, String btAddr, String terminalId, String deviceName, int initiator) {
        super(owner, 2);
        // Argument order is btAddr, terminalId, deviceName, initiator, but the builder sets each
        // field by name, so only the mapping of arguments to setters matters.
        connRequest = PhoneCarServiceProto$CarInitiateConn.newBuilder()
                .setBtAddr(btAddr)
                .setDeviceName(deviceName)
                .setTerminalId(terminalId)
                .setInitiator(initiator)
                .build();
    }

    @Override
    public byte[] encode(byte[] bytes) throws ServiceException {
        PhoneCarServiceProto$CarInitiateConn connObject = null;
        try {
            connObject = PhoneCarServiceProto$CarInitiateConn.parseFrom(bytes);
        } catch (InvalidProtocolBufferException e) {
            MisCommonLog.errorWithThrowable("PhoneCarService", e.getMessage(), e);
            // Parse failures are logged and rethrown as EVENT_ERR_PARSE_REQUEST_ERR; decode uses
            // EVENT_ERR_PARSE_RESPONSE_ERR instead, so callers can tell which direction failed.
            throw new ServiceException(EventErrorCode.EVENT_ERR_PARSE_REQUEST_ERR);
        }
        PhoneCarServiceProto$CarInitiateConnResp resp = initiateHandler.onInitiateConn(connObject.getBtAddr(), connObject.getTerminalId(), connObject.getDeviceName(), connObject.getInitiator());
        // A null handler response becomes a null byte array rather than an empty one.
        return resp == null ? null : resp.toByteArray();
    }

    @Override
    public byte[] toBytes() {
        return connRequest == null ? null : connRequest.toByteArray();
    }

    @Override
    public PhoneCarServiceProto$CarInitiateConnResp decode(byte[] bytes) throws ServiceException {
        try {
            return PhoneCarServiceProto$CarInitiateConnResp.parseFrom(bytes);
        } catch (InvalidProtocolBufferException e) {
            MisCommonLog.errorWithThrowable("PhoneCarService", e.getMessage(), e);
            throw new ServiceException(EventErrorCode.EVENT_ERR_PARSE_RESPONSE_ERR);
        }
    }

    public static interface InitiateConnHandler {
        PhoneCarServiceProto$CarInitiateConnResp onInitiateConn(String btAddr, String terminalId, String deviceName, int initiator);
    }
}
