/*
 * Stands in for the continuity SDK's ChannelInnerListener (SDK internal, not in the tree): the
 * engine-side receiver of the connection service's channel callbacks, which
 * ChannelInnerListenerBridge forwards from the binder.
 */
package com.xiaomi.continuity.channel;

import com.xiaomi.continuity.ServiceName;
import com.xiaomi.continuity.netbus.PayloadInfo;

public interface ChannelInnerListener {
    /** The channel features the listener handles, as a JSON array string; null for none. */
    default String getFeatures() {
        return null;
    }

    void onChannelConfirm(String deviceId, ServiceName name, int channelId, ConfirmInfoV2 confirmInfo);

    void onChannelCreated(String deviceId, ServiceName name, ChannelInfo channelInfo);

    void onChannelCreateFailed(String deviceId, ServiceName name, int channelId, int errorCode);

    void onChannelRelease(int channelId, int reason);

    /** The connection service went away (code 502 from the bridge). */
    void onException(int errorCode);

    void onChannelFeatureChanged(String deviceId, int channelId, ChannelFeatureInfo featureInfo);

    void onServerRegisterStatus(ServiceName name, int status);

    void onReceived(int channelId, byte[] bytes, PayloadInfo extras, int packetType);

    void onRequestSocketPort(String deviceId, ServiceName serviceName, int channelId);
}
