/*
 * Builds a plain model from a protobuf BTConfig message, either directly or from its serialized
 * bytes, copying the static address and the signal strength.
 */
package app.idm2;

import com.google.protobuf.InvalidProtocolBufferException;
import com.xiaomi.idm.api.proto.IDMServiceProto$BTConfig;

import logging.Logger;

public class BtConfigModel extends ProtoModel<IDMServiceProto$BTConfig> {
    public String btAddress;
    public int rssi;

    public static BtConfigModel fromBytes(byte[] bytes) {
        IDMServiceProto$BTConfig btConfig = null;
        if (bytes == null) {
            return null;
        }
        try {
            btConfig = IDMServiceProto$BTConfig.parseFrom(bytes);
        } catch (InvalidProtocolBufferException e) {
            Logger.logThrowable("BTConfig", e.getMessage(), e);
        }
        // btConfig is still null here when parsing threw, so invalid bytes yield null after being
        // logged, just like null input.
        return fromProto(btConfig);
    }

    public static BtConfigModel fromProto(IDMServiceProto$BTConfig config) {
        if (config == null) {
            return null;
        }
        BtConfigModel model = new BtConfigModel();
        model.btAddress = config.getStaticBTAddress();
        model.rssi = config.getRssi();
        return model;
    }
}
