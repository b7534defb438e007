/*
 * Carries a Bluetooth bond change for a terminal id and converts it to and from the protobuf wire
 * form. MessageConvert builds it from a frame body with parse and encodes it through fill, and
 * handleMessage then acts on it.
 */
package com.xiaomi.mis.core.message;

import logging.MisCommonLog;

import com.google.protobuf.InvalidProtocolBufferException;
import com.xiaomi.mis.PhoneCarServiceProto$BtBondChange;
import com.xiaomi.mis.device.HistoryTerminalManager;
import com.xiaomi.mis.device.TerminalImpl;

import java.nio.ByteBuffer;

public class BtBondChangeMessage implements Message {
    private static final String TAG = "BtBondChangeMessage";
    public String id;
    public boolean bonded;

    public BtBondChangeMessage(String id, boolean bonded) {
        this.id = id;
        this.bonded = bonded;
    }

    public static void handleMessage(BtBondChangeMessage btBondChangeMessage) {
        MisCommonLog.info(TAG, "handleMessage, bt bond:" + btBondChangeMessage.bonded);
        // Only an unbond clears the stored connection history; a bond report is only logged.
        // getOrCreate returns a terminal even for an id not seen before.
        if (!btBondChangeMessage.bonded) {
            //清除历史连接关系
            TerminalImpl terminal = TerminalImpl.getOrCreate(btBondChangeMessage.id);
            HistoryTerminalManager.getInstance().removeConnectHistory(terminal);
        }
    }

    public static BtBondChangeMessage parse(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        PhoneCarServiceProto$BtBondChange btBondChange = PhoneCarServiceProto$BtBondChange.parseFrom(byteBuffer);
        return new BtBondChangeMessage(btBondChange.getId(), btBondChange.getBonded());
    }

    public void fill(PhoneCarServiceProto$BtBondChange.Builder builder) {
        // MessageConvert reuses one builder for every encode, so both fields are set each time to
        // replace the previous message's values.
        builder.setId(id);
        builder.setBonded(bonded);
    }
}
