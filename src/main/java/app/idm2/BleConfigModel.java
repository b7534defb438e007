/*
 * Converts a serialized protobuf BLEConfig message into a plain model holding its address and
 * signal strength, going from bytes through parseFrom and then fromProto.
 */
package app.idm2;

import com.google.protobuf.InvalidProtocolBufferException;
import com.xiaomi.idm.api.proto.IDMServiceProto$BLEConfig;

import logging.Logger;

public class BleConfigModel extends ProtoModel<IDMServiceProto$BLEConfig> {
    public String bleAddress;
    public int rssi;

    public static BleConfigModel fromBytes(byte[] bytes) {
        IDMServiceProto$BLEConfig bleConfig = null;
        if (bytes == null) {
            return null;
        }
        // A parse failure is logged and leaves bleConfig null, so fromProto returns null;
        // malformed bytes and null bytes give the same null result.
        try {
            bleConfig = IDMServiceProto$BLEConfig.parseFrom(bytes);
        } catch (InvalidProtocolBufferException e) {
            Logger.logThrowable("BLEConfig", e.getMessage(), e);
        }
        return fromProto(bleConfig);
    }

    public static BleConfigModel fromProto(IDMServiceProto$BLEConfig config) {
        if (config == null) {
            return null;
        }
        BleConfigModel model = new BleConfigModel();
        model.bleAddress = config.getBleAddress();
        model.rssi = config.getRssi();
        return model;
    }

    @Override
    public String toString() {
        // The address is quoted, so a null address prints as 'null'.
        return "BLEConfig{bleAddress='" + this.bleAddress + '\'' + ", rssi=" + this.rssi + '}';
    }
}
