/*
 * Stands in for the continuity SDK's ChannelListener (SDK internal, not in the tree): what an app
 * hears about its channels, on the executor it registered with. The engine always calls the V2
 * confirm; by default it hands the V1 form to onChannelConfirm.
 */
package com.xiaomi.continuity.channel;

import com.xiaomi.continuity.ServiceName;

public interface ChannelListener {
    void onChannelConfirm(String deviceId, ServiceName serviceName, int channelId, ConfirmInfo confirmInfo);

    default void onChannelConfirmV2(String deviceId, ServiceName serviceName, int channelId, ConfirmInfoV2 confirmInfo) {
        onChannelConfirm(deviceId, serviceName, channelId, confirmInfo.toConfirmInfo());
    }

    void onChannelCreateSuccess(Channel channel);

    void onChannelCreateFailed(String deviceId, ServiceName serviceName, int channelId, int errorCode);

    void onChannelReceive(Channel channel, Packet packet);

    void onChannelRelease(Channel channel, int errorCode);

    default void onChannelTransferProgressUpdate(Channel channel, Packet packet, PacketTransferProgress progress) {
    }
}
