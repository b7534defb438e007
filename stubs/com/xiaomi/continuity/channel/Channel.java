/*
 * Stands in for the continuity SDK's Channel interface (SDK internal, not in the tree): one open
 * channel to a peer device. The engine's implementation is NChannelManager.EngineChannel; the
 * tree's NChannel (the SDK's native channel, which nothing creates) implements it too.
 */
package com.xiaomi.continuity.channel;

import com.xiaomi.continuity.ServiceName;

import java.util.concurrent.Executor;

public interface Channel {
    int getChannelId();

    String getDeviceId();

    /** False once the channel has been released. */
    boolean isActive();

    /** Sends the packet; the callback hears the transfer state on the executor. */
    void send(Packet packet, PacketTransferProgressCallback callback, Executor executor);

    /** Sends the packet without hearing its transfer state. */
    default void send(Packet packet) {
        send(packet, (sent, progress) -> { }, Runnable::run);
    }

    // The engine's channels have none of what follows: they name no service or info, keep no
    // role, feature status or QoS capacity, and send neither synchronously nor in fragments.

    default ServiceName getServiceName() {
        throw new UnsupportedOperationException("getServiceName");
    }

    default ChannelInfo getChannelInfo() {
        throw new UnsupportedOperationException("getChannelInfo");
    }

    default int getChannelRole() {
        throw new UnsupportedOperationException("getChannelRole");
    }

    default ChannelFeatureInfo getChannelStatus(String feature) {
        throw new UnsupportedOperationException("getChannelStatus");
    }

    default int setTransCapacity(String capacity) {
        throw new UnsupportedOperationException("setTransCapacity");
    }

    default boolean hasSyncSendSupport() {
        return false;
    }

    default boolean hasFragmentSupport() {
        return false;
    }

    default Packet syncSend(Packet packet) {
        throw new UnsupportedOperationException("syncSend");
    }
}
