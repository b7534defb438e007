/*
 * Stands in for the continuity SDK's Channel interface (SDK internal, not in the tree): one open
 * channel to a peer device. The engine's implementation is NChannelManager.EngineChannel.
 */
package com.xiaomi.continuity.channel;

import java.util.concurrent.Executor;

public interface Channel {
    int getChannelId();

    String getDeviceId();

    /** False once the channel has been released. */
    boolean isActive();

    /** Sends the packet; the callback hears the transfer state on the executor. */
    void send(Packet packet, PacketTransferProgressCallback callback, Executor executor);
}
