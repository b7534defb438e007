/*
 * Does the same exchange as AdvConnData but with no initiator. toProtoBytes sends this device's
 * Bluetooth address, its model and whether the remote address is bonded here, and
 * buildFromProtoBytes writes the peer's address, bond flag and model into the TerminalImpl given
 * to the constructor. The bond check reads that stored address, so it refers to the peer once its
 * data has been parsed.
 */
package app.connect;

import android.bluetooth.BluetoothAdapter;

import androidx.annotation.NonNull;

import app.bluetooth.BluetoothHelper;
import app.core.CoreApplication;
import com.google.protobuf.InvalidProtocolBufferException;
import com.xiaomi.mis.ConnectServiceDataProto$BasicConnPrivData;
import com.xiaomi.mis.device.TerminalImpl;
import logging.AppLogger;

public class BasicConnData {
    private static final String TAG = "BasicConnData";

    public TerminalImpl device;

    public BasicConnData(@NonNull TerminalImpl device) {
        this.device = device;
    }

    public void buildFromProtoBytes(byte[] privData) {
        try {
            // A parse failure throws here, before any setter, leaving the device as it was; the
            // error is only logged and the caller gets no signal.
            ConnectServiceDataProto$BasicConnPrivData privInfo = ConnectServiceDataProto$BasicConnPrivData.parseFrom(privData);
            String remoteBtAddr = privInfo.getBtAddr();
            String remoteDeviceModel = privInfo.getDeviceModel();
            device.setBtAddress2(remoteBtAddr);
            boolean remoteBtBonded = privInfo.getBtBonded();
            device.setRemoteBtBonded(remoteBtBonded);
            device.setDeviceModel(remoteDeviceModel);

            // Only the debug line includes the address and model.
            if (CoreApplication.debugMode) {
                AppLogger.debug(TAG,
                        "buildFromProtoBytes, remoteBtAddr:" + remoteBtAddr +
                                " remoteBtBonded:" + remoteBtBonded +
                                " remoteDeviceModel" + remoteDeviceModel);
            } else {
                AppLogger.info(TAG,
                        "buildFromProtoBytes, remoteBtBonded:" + remoteBtBonded);
            }

        } catch (InvalidProtocolBufferException e) {
            AppLogger.error(TAG, "Exception:" + e);
        }
    }

    public byte[] toProtoBytes() {
        // getAppKey supplies the value sent as this device's Bluetooth address; an invalid one is
        // logged but still sent.
        String myBtAddr = CoreApplication.getAppKey();
        if (!BluetoothAdapter.checkBluetoothAddress(myBtAddr)) {
            AppLogger.error(TAG, "btaddr not valid, myBtAddr: "+ myBtAddr);
        }
        String myDeviceModel = TerminalImpl.getLocal().getDeviceModel();
        // Uses the remote address stored on the device, the one buildFromProtoBytes takes from the
        // peer's message.
        boolean bonded = BluetoothHelper.isDeviceBonded(device.getBtAddress2());
        if (CoreApplication.debugMode) {
            AppLogger.debug(TAG,
                    "toProtoBytes, myBtAddr:" + myBtAddr + " service btAddr:"+ device.getBtAddress2() +
                            " bonded:" + bonded);

        }else{
            AppLogger.info(TAG,
                    "toProtoBytes, service bonded:"  + bonded);
        }
        return ConnectServiceDataProto$BasicConnPrivData.newBuilder()
                .setBtBonded(bonded)
                .setBtAddr(myBtAddr)
                .setDeviceModel(myDeviceModel)
                .build()
                .toByteArray();
    }
}
