/*
 * Carries the connection data two devices exchange for an advertised connection: toProtoBytes
 * packs this device's Bluetooth address, its device model, whether the remote address is bonded
 * here and the connection initiator into an AdvConnPrivData message. buildFromProtoBytes parses
 * the peer's message back into the shared TerminalImpl and the initiator field. The address that
 * buildFromProtoBytes stores is the one toProtoBytes later checks for bonding, so parsing the
 * peer's data first makes the bonded flag refer to that peer.
 */
package app.connect;

import android.bluetooth.BluetoothAdapter;

import androidx.annotation.NonNull;

import app.bluetooth.BluetoothHelper;
import app.connection.InitiatorNames;
import app.core.CoreApplication;
import com.google.protobuf.InvalidProtocolBufferException;
import com.xiaomi.mis.ConnectServiceDataProto$AdvConnPrivData;
import com.xiaomi.mis.device.TerminalImpl;
import logging.AppLogger;

public class AdvConnData {
    private static final String TAG = "AdvConnData";

    /**
     * Starts as the constructor argument; buildFromProtoBytes replaces it with the peer's value,
     * and toProtoBytes sends whatever it holds at that moment.
     */
    public int connInitiator;
    public TerminalImpl device;

    public AdvConnData(@NonNull TerminalImpl device, int connInitiator) {
        this.device = device;
        this.connInitiator = connInitiator;
    }

    public void buildFromProtoBytes(byte[] privData) {
        try {
            // parseFrom throws before any setter runs, so on malformed bytes neither the device
            // nor connInitiator changes; fields missing from the bytes read as their defaults.
            ConnectServiceDataProto$AdvConnPrivData privInfo = ConnectServiceDataProto$AdvConnPrivData.parseFrom(privData);
            connInitiator = privInfo.getConnInitiator();
            boolean btBonded = privInfo.getBtBonded();
            String btAddr = privInfo.getBtAddr();
            String model = privInfo.getDeviceModel();
            device.setRemoteBtBonded(btBonded);
            device.setBtAddress2(btAddr);
            device.setDeviceModel(model);

            // Addresses and model are logged only in debug mode; the info line keeps just the
            // initiator and the bond flag.
            if (CoreApplication.debugMode) {
                AppLogger.debug(TAG, "buildFromProtoBytes" +
                                ", conn initiator:" + InitiatorNames.nameOf(connInitiator) +
                                " remoteBtBonded" + btBonded +
                                " remoteBtAddr=" + btAddr +
                                " remoteDeviceModel=" + model
                );
            } else {
                AppLogger.info(TAG, "buildFromProtoBytes" +
                                ", conn initiator:" + InitiatorNames.nameOf(connInitiator) +
                                " remoteBtBonded" + btBonded
                );
            }
        } catch (InvalidProtocolBufferException e) {
            AppLogger.error(TAG, "Exception:" + e);
        }
    }

    public int getConnInitiator() {
        return connInitiator;
    }

    public byte[] toProtoBytes() {
        // Checks the address stored on the remote device, which buildFromProtoBytes sets from the
        // peer's message.
        boolean bonded = BluetoothHelper.isDeviceBonded(device.getBtAddress2());
        String myBtAddr = CoreApplication.getAppKey();
        // The check only logs; an invalid value is still put into the message.
        if (!BluetoothAdapter.checkBluetoothAddress(myBtAddr)) {
            AppLogger.error(TAG, "btaddr not valid, myBtAddr: "+ myBtAddr);
        }
        String myDeviceModel = TerminalImpl.getLocal().getDeviceModel();

        if (CoreApplication.debugMode) {
            AppLogger.debug(TAG, "toProtoBytes" +
                            ", conn initiator:" + InitiatorNames.nameOf(connInitiator) +
                            " myBtAddr:" + myBtAddr + " myDeviceModel:" + myDeviceModel +
                            " service btAddr:" + device.getBtAddress2() + " bonded:" + bonded);
        } else {
            AppLogger.info(TAG, "toProtoBytes" +
                            ", conn initiator:" + InitiatorNames.nameOf(connInitiator) +
                            " bonded:" + bonded);
        }

        return ConnectServiceDataProto$AdvConnPrivData.newBuilder()
                .setBtBonded(bonded)
                .setBtAddr(myBtAddr)
                .setConnInitiator(connInitiator)
                .setDeviceModel(myDeviceModel)
                .build()
                .toByteArray();
    }
}
