/*
 * Wraps a single heartbeat flag, which MessageConvert frames as type 0x02; receiving one does
 * nothing but log.
 */
package com.xiaomi.mis.core.message;

import logging.MisCommonLog;

import com.google.protobuf.InvalidProtocolBufferException;
import com.xiaomi.mis.PhoneCarServiceProto$Heartbeat;

import java.nio.ByteBuffer;

public class HeartbeatMessage implements Message {
    private static final String TAG = "HeartbeatMessage";
    private boolean heartbeat;

    public HeartbeatMessage(boolean heartbeat) {
        this.heartbeat = heartbeat;
    }

    /**
     * Nothing is updated or sent back here, whatever value the flag has.
     */
    public static void handleMessage(HeartbeatMessage heartbeatMessage) {
        MisCommonLog.info(TAG, "handleMessage, heartbeat:" + heartbeatMessage.heartbeat);
    }

    public static HeartbeatMessage parse(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        PhoneCarServiceProto$Heartbeat heartbeat = PhoneCarServiceProto$Heartbeat.parseFrom(byteBuffer);
        return new HeartbeatMessage(heartbeat.getHeartbeat());
    }

    public void fill(PhoneCarServiceProto$Heartbeat.Builder builder) {
        // Sets the builder's only field, replacing the value left on the shared builder by the
        // previous heartbeat.
        builder.setHeartbeat(heartbeat);
    }
}
