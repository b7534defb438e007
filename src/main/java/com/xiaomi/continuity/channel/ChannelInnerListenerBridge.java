/*
 * Adapts binder callbacks from the continuity service into calls on one ChannelInnerListener. As a
 * ChannelInnerListenerStub it receives the inner-listener transactions, and as a
 * ContinuityServiceListener it hears binder death once registerListener has added it to a
 * ContinuityConnectionManager. Most methods forward their arguments unchanged. The two payload
 * callbacks both end in listener.onReceived, and the two confirm callbacks both end in one
 * onChannelConfirm that takes ConfirmInfoV2.
 */
package com.xiaomi.continuity.channel;

import app.continuity.ContinuityServiceListener;
import app.continuity.FeatureSets;

import com.xiaomi.continuity.ServiceName;
import com.xiaomi.continuity.netbus.PayloadInfo;

import java.util.Objects;
import java.util.Set;

/**
 * callback binder wrapper for mediate between low level continuity and client.
 */
public class ChannelInnerListenerBridge extends IChannelInnerListener.ChannelInnerListenerStub implements
    ContinuityServiceListener {
    /**
     * Fixed at construction; the callbacks below forward the channelId argument of each call, not
     * this field.
     */
    public final int channelId;

    public final ChannelInnerListener listener;

    /**
     * Feature names read once from FeatureSets when the bridge is built; getFeatures serialises
     * this set for the remote side.
     */
    public final Set<String> features;

    /**
     * ChannelInnerListenerBridge
     *
     * @param channelId channel id
     * @param listener listener
     */
    public ChannelInnerListenerBridge(int channelId, ChannelInnerListener listener) {
        // Checked first because every callback dereferences listener, so a null fails here rather
        // than later on a binder thread.
        Objects.requireNonNull(listener, "invalid null lListener");
        this.channelId = channelId;
        this.listener = listener;
        features = FeatureSets.getFeatures();
    }

    /**
     * Callback without PayloadInfo. An empty PayloadInfo is supplied so the listener has a single
     * onReceived path, and payloadLength goes where dataLen goes in onPayloadReceivedWithInfo.
     */
    @Override
    public void onPayloadReceived(int channelId, byte[] bytes, int payloadLength) {
        PayloadInfo payloadInfo = new PayloadInfo();
        listener.onReceived(channelId, bytes, payloadInfo, payloadLength);
    }

    /**
     * subscribe end point service status
     *
     * @param connectionManager connectionManager
     */
    public void registerListener(ContinuityConnectionManager connectionManager) {
        // Needed for onBinderDied to reach the listener; call unregisterListener on the same
        // manager to stop it.
        connectionManager.addServiceListener(this);
    }

    /**
     * unsubscribe end point service status
     *
     * @param connectionManager connectionManager
     */
    public void unregisterListener(ContinuityConnectionManager connectionManager) {
        connectionManager.removeServiceListener(this);
    }

    @Override
    public void onBinderDied() {
        // Service death is reported to the listener as onException with the fixed code 502.
        listener.onException(502);
    }

    @Override
    public void onPayloadReceivedWithInfo(int channelId, byte[] data, PayloadInfo payloadInfo,
                                          int dataLen) {
        // payloadInfo is null when the sender flagged it absent in the parcel, and it is passed on
        // as is.
        listener.onReceived(channelId, data, payloadInfo, dataLen);
    }

    @Override
    public String getFeatures() {
        return FeatureSets.toJson(features);
    }

    @Override
    public void onChannelConfirm(String identity, ServiceName serviceName, int channelId,
                                 ConfirmInfo info) {
        // A V1 ConfirmInfo is wrapped in ConfirmInfoV2 so the listener needs only the V2 form;
        // onChannelConfirmV2 below passes its info straight through.
        listener.onChannelConfirm(identity, serviceName, channelId,
            new ConfirmInfoV2(info));
    }

    @Override
    public void onChannelConfirmV2(String identity, ServiceName serviceName, int channelId,
                                   ConfirmInfoV2 info) {
        listener.onChannelConfirm(identity, serviceName, channelId, info);
    }

    @Override
    public void onChannelCreateFailed(String identity, ServiceName serviceName, int status,
                                      int delay) {
        listener.onChannelCreateFailed(identity, serviceName, status, delay);
    }

    @Override
    public void onChannelCreated(String identity, ServiceName serviceName,
                                 ChannelInfo channelInfo) {
        // The listener runs before WipeTransKey, so it must read whatever it needs from
        // channelInfo during this call.
        listener.onChannelCreated(identity, serviceName, channelInfo);
        // Clear the transport key once the listener has been notified.
        channelInfo.WipeTransKey();
    }

    @Override
    public void onChannelFeatureChanged(String identity, int channelId, ChannelFeatureInfo info) {
        listener.onChannelFeatureChanged(identity, channelId, info);
    }

    @Override
    public void onChannelRelease(int s, int channelId) {
        // Both ints are forwarded in the order received; the stub passes the first int it reads as
        // the first argument.
        listener.onChannelRelease(s, channelId);
    }

    @Override
    public void onRequestSocketPort(String identity, ServiceName serviceName, int channelId) {
        listener.onRequestSocketPort(identity, serviceName, channelId);
    }

    @Override
    public void onServerRegisterStatus(ServiceName serviceName, int status) {
        listener.onServerRegisterStatus(serviceName, status);
    }
}
