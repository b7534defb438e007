package com.xiaomi.continuity.channel;

import com.xiaomi.continuity.ServiceName;
import com.xiaomi.continuity.jni.NObject;
import com.xiaomi.continuity.netbus.PayloadInfo;

/**
 * Channel listener whose callbacks are all native methods, so each event delivered to it goes
 * straight to native code. getFeatures is the only Java method and returns null, reporting no
 * feature string.
 */
class NConnMgrChannelListener extends NObject implements ChannelInnerListener {
    /**
     * Always false: it is final and set only in the constructor.
     */
    private final boolean mDiscarded;

    public NConnMgrChannelListener() {
        mDiscarded = false;
    }

    @Override
    public String getFeatures() {
        return null;
    }

    @Override
    public native void onChannelConfirm(String deviceId, ServiceName name, int pinCode, ConfirmInfoV2 confirmInfo);

    @Override
    public native void onChannelCreated(String deviceId, ServiceName name, ChannelInfo channelInfo);

    @Override
    public native void onChannelCreateFailed(String deviceId, ServiceName name, int channelNo, int failReason);

    @Override
    native public void onChannelRelease(int pinCode, int reason);

    @Override
    native public void onException(int errorCode);

    @Override
    native public void onChannelFeatureChanged(String identity, int role, ChannelFeatureInfo featureInfo);

    @Override
    public native void onServerRegisterStatus(ServiceName name, int status);

    @Override
    public native void onReceived(int channelNo, byte[] bytes, PayloadInfo extras, int packetType);

    @Override
    public native void onRequestSocketPort(String identity, ServiceName serviceName, int pinCode);
}
