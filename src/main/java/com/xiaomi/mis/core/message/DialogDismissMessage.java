/*
 * Carries a dialog-dismiss flag for a terminal id. MessageConvert decodes it with parse and
 * encodes it through fill, and handleMessage turns a dismiss into connection callbacks.
 */
package com.xiaomi.mis.core.message;

import logging.MisCommonLog;

import app.netty.ConnectStatus;

import com.google.protobuf.InvalidProtocolBufferException;
import com.xiaomi.mis.PhoneCarServiceProto$DialogDismiss;
import com.xiaomi.mis.device.TerminalImpl;

import java.nio.ByteBuffer;

import app.connection.ConnectionManager;

public class DialogDismissMessage implements Message {
    private static final String TAG = "DialogDismissMessage";
    public String id;
    public boolean dialogDismiss;

    public DialogDismissMessage(String id, boolean dialogDismiss) {
        this.id = id;
        this.dialogDismiss = dialogDismiss;
    }

    public static void handleMessage(DialogDismissMessage dialogDismissMessage) {
        MisCommonLog.info(TAG, "handleMessage, dialog dismiss: " + dialogDismissMessage.dialogDismiss);
        // A false flag is only logged. On a dismiss, the join-state callback with the
        // IDM_DIALOG_DISMISS code is sent before the disconnect callback, so listeners get the
        // dismiss code first.
        if (dialogDismissMessage.dialogDismiss) {
            TerminalImpl terminal = TerminalImpl.getOrCreate(dialogDismissMessage.id);
            ConnectionManager.getInstance().notifyTerminalJoinState(terminal, ConnectStatus.IDM_DIALOG_DISMISS.getCode());
            ConnectionManager.getInstance().notifyTerminalDisconnected(terminal);
        }
    }

    public static DialogDismissMessage parse(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        PhoneCarServiceProto$DialogDismiss dialogDismiss = PhoneCarServiceProto$DialogDismiss.parseFrom(byteBuffer);
        // On the wire the field is named dismiss, and fill writes dialogDismiss back to that same
        // field.
        return new DialogDismissMessage(dialogDismiss.getId(), dialogDismiss.getDismiss());
    }

    public void fill(PhoneCarServiceProto$DialogDismiss.Builder builder) {
        builder.setId(id);
        builder.setDismiss(dialogDismiss);
    }
}
