/*
 * Stands in for the continuity SDK's PacketTransferProgressCallback (SDK internal, not in the
 * tree): hears the progress of a packet given to Channel.send.
 */
package com.xiaomi.continuity.channel;

public interface PacketTransferProgressCallback {
    void onProgress(Packet packet, PacketTransferProgress progress);
}
