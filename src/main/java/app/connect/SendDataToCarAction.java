/*
 * Serves and sends action 1, a byte payload for the owning service's receiveMsg. The two-argument
 * constructor parses incoming request bytes; encode then hands the inner msg to receiveMsg and
 * answers with an empty body. The three-argument constructor builds the outgoing message for
 * toBytes, and decode yields null because the response carries no value.
 */
package app.connect;

import app.idm.IdmService;
import app.idm3.ExecutionFailedException;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.xiaomi.mis.PhoneCarServiceProto$PhoneSendDataToCar;

import logging.MisCommonLog;

public class SendDataToCarAction extends IdmService.EventResponse<Void> {

    public PhoneCarServiceProto$PhoneSendDataToCar phoneSendData;

    public SendDataToCarAction(PhoneCarServiceBase owner, byte[] data) {
        super(1, owner);
        try {
            phoneSendData = PhoneCarServiceProto$PhoneSendDataToCar.parseFrom(data);
        } catch (InvalidProtocolBufferException e) {
            // A parse failure leaves phoneSendData null; encode and toBytes both check for that
            // and return empty arrays.
            e.printStackTrace();
        }
    }

    public SendDataToCarAction(PhoneCarServiceBase owner, int aid, byte[] data) {
        // The action id is always 1 here; the aid argument only fills the message's own aid field.
        super(1, owner);
        phoneSendData = PhoneCarServiceProto$PhoneSendDataToCar.newBuilder()
                .setMsg(ByteString.copyFrom(data))
                .setAid(aid).build();
    }

    @Override
    public byte[] encode() {
        // the request could not be parsed in the constructor
        if (phoneSendData == null) {
            return new byte[0];
        }
        try {
            ((PhoneCarServiceBase) this.owner).receiveMsg(phoneSendData.getMsg().toByteArray());
        } catch (ExecutionFailedException e) {
            MisCommonLog.errorWithThrowable("PhoneCarService", e.getMessage(), e);
        }
        // Success and a logged ExecutionFailedException both answer with an empty array, so the
        // caller cannot tell them apart from the reply.
        return new byte[0];
    }

    @Override
    public byte[] toBytes() {
        return phoneSendData == null ? new byte[0] :  phoneSendData.toByteArray();
    }

    @Override
    public Void decode(byte[] bytes) {
        return null;
    }
}
