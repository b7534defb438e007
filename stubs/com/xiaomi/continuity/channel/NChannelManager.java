/*
 * Stands in for the continuity SDK's native channel engine (NChannelManager over JNI, not in the
 * tree). It registers one ChannelInnerListener per app listener with the connection service (through
 * ContinuityConnectionManager), turns the service's callbacks into the app's ChannelListener calls on
 * the app's executor, keeps the open channels as Channel objects, and sends a channel's packets
 * through the connection service.
 */
package com.xiaomi.continuity.channel;

import android.content.Context;

import com.xiaomi.continuity.ServiceName;
import com.xiaomi.continuity.netbus.LinkAddress;
import com.xiaomi.continuity.netbus.PayloadInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import logging.Logger;

class NChannelManager {
    private static final String TAG = "ContinuityChannel.Engine";

    private final ContinuityConnectionManager connectionManager;
    /** Open channels by id. */
    private final Map<Integer, EngineChannel> channels = new ConcurrentHashMap<>();

    NChannelManager(Context context, ContinuityConnectionManager connectionManager) {
        this.connectionManager = connectionManager;
    }

    int registerChannelListener(ServiceName serviceName, ServerChannelOptions options,
                                ChannelListener listener, Executor executor) {
        return connectionManager.registerChannelListener(serviceName, options,
            new Dispatcher(listener, executor), executor);
    }

    int unregisterChannelListener(ServiceName serviceName) {
        return connectionManager.unregisterChannelListener(serviceName);
    }

    int createChannel(String deviceId, ServiceName serviceName, ClientChannelOptionsV2 options,
                      ChannelListener listener, Executor executor) {
        return connectionManager.createChannel(deviceId, serviceName, options,
            new Dispatcher(listener, executor), executor);
    }

    int createChannel2(LinkAddress address, ServiceName serviceName, ClientChannelOptionsV2 options,
                       ChannelListener listener, Executor executor) {
        return connectionManager.createChannel(address, serviceName, options,
            new Dispatcher(listener, executor), executor);
    }

    /** Answers a peer's channel request: code 0 accepts, any other code refuses with that code. */
    int confirmChannel(int channelId, int code, String tag) {
        return connectionManager.confirmChannel(channelId, code, new ChannelConfirmOptions(tag));
    }

    int destroyChannel(int channelId) {
        return connectionManager.destroyChannel(channelId);
    }

    /** One app listener with its executor; every callback reaches the app on that executor. */
    final class Dispatcher implements ChannelInnerListener {
        final ChannelListener listener;
        final Executor executor;

        Dispatcher(ChannelListener listener, Executor executor) {
            this.listener = listener;
            this.executor = executor;
        }

        @Override
        public void onChannelConfirm(String deviceId, ServiceName name, int channelId, ConfirmInfoV2 confirmInfo) {
            executor.execute(() -> listener.onChannelConfirmV2(deviceId, name, channelId, confirmInfo));
        }

        @Override
        public void onChannelCreated(String deviceId, ServiceName name, ChannelInfo channelInfo) {
            EngineChannel channel = new EngineChannel(channelInfo.getChannelId(), deviceId, this);
            channels.put(channel.channelId, channel);
            executor.execute(() -> listener.onChannelCreateSuccess(channel));
        }

        @Override
        public void onChannelCreateFailed(String deviceId, ServiceName name, int channelId, int errorCode) {
            executor.execute(() -> listener.onChannelCreateFailed(deviceId, name, channelId, errorCode));
        }

        @Override
        public void onChannelRelease(int channelId, int reason) {
            EngineChannel channel = channels.remove(channelId);
            if (channel == null) {
                Logger.warn(TAG, "release of unknown channel " + channelId);
                return;
            }
            channel.active = false;
            executor.execute(() -> listener.onChannelRelease(channel, reason));
        }

        /** The connection service died: this listener's channels are gone with it. */
        @Override
        public void onException(int errorCode) {
            for (EngineChannel channel : channels.values()) {
                if (channel.owner == this) {
                    onChannelRelease(channel.channelId, errorCode);
                }
            }
        }

        @Override
        public void onChannelFeatureChanged(String deviceId, int channelId, ChannelFeatureInfo featureInfo) {
            Logger.info(TAG, "feature changed, channel " + channelId + ": " + featureInfo);
        }

        @Override
        public void onServerRegisterStatus(ServiceName name, int status) {
            Logger.info(TAG, "server " + name + " register status " + status);
        }

        /** Only bytes packets (type 1) are carried. */
        @Override
        public void onReceived(int channelId, byte[] bytes, PayloadInfo extras, int packetType) {
            EngineChannel channel = channels.get(channelId);
            if (channel == null || bytes == null) {
                Logger.warn(TAG, "data for unknown channel " + channelId + " dropped");
                return;
            }
            Packet packet = Packet.fromBytes(bytes);
            executor.execute(() -> listener.onChannelReceive(channel, packet));
        }

        @Override
        public void onRequestSocketPort(String deviceId, ServiceName serviceName, int channelId) {
            Logger.info(TAG, "socket port requested for channel " + channelId + ", data goes through the service");
        }
    }

    /** An open channel; its packets go through the connection service's sendData. */
    final class EngineChannel implements Channel {
        final int channelId;
        final String deviceId;
        final Dispatcher owner;
        volatile boolean active = true;

        EngineChannel(int channelId, String deviceId, Dispatcher owner) {
            this.channelId = channelId;
            this.deviceId = deviceId;
            this.owner = owner;
        }

        @Override
        public int getChannelId() {
            return channelId;
        }

        @Override
        public String getDeviceId() {
            return deviceId;
        }

        @Override
        public boolean isActive() {
            return active;
        }

        /** State 0 once the service reports the bytes sent ("0"), 3 when it reports or returns a failure. */
        @Override
        public void send(Packet packet, PacketTransferProgressCallback callback, Executor executor) {
            byte[] data = packet.asBytes();
            int ret = connectionManager.send(channelId, data, packet.getExtras(),
                (packetId, result) -> callback.onProgress(packet,
                    "0".equals(result) ? new PacketTransferProgress(0, data.length) : new PacketTransferProgress(3, 0)),
                executor);
            if (ret != 0) {
                executor.execute(() -> callback.onProgress(packet, new PacketTransferProgress(3, 0)));
            }
        }

        @Override
        public String toString() {
            return channelId + "/" + deviceId;
        }
    }
}
