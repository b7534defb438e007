/*
 * One-byte frame type codes, written first in each frame. 0x00 also marks "no type read yet" in
 * the decoder.
 */
package com.xiaomi.mis.core.message;

public class MessageType {
    public static final byte TYPE_UNKNOWN = 0x00;
    public static final byte TYPE_BT_BOND_CHANGE = 0x01;
    public static final byte TYPE_HEARTBEAT = 0x02;
    public static final byte TYPE_DIALOG_DISMISS = 0x03;
    public static final byte TYPE_MIP_DISMISS = 0x04;
}
