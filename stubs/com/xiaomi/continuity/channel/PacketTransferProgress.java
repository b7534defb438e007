/*
 * Stands in for the continuity SDK's PacketTransferProgress (SDK internal, not in the tree): the
 * state of one packet send (0 sent, 3 failed) and how many bytes went.
 */
package com.xiaomi.continuity.channel;

public class PacketTransferProgress {
    private final int mTransferState;
    private final long mTransferredLength;

    public PacketTransferProgress(int transferState, long transferredLength) {
        mTransferState = transferState;
        mTransferredLength = transferredLength;
    }

    public int getTransferState() {
        return mTransferState;
    }

    public long getTransferredLength() {
        return mTransferredLength;
    }
}
