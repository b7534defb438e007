package com.xiaomi.continuity.channel;

import common.VersionInfo;

import logging.Logger;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.continuity.ContinuityServiceListener;

import com.xiaomi.continuity.ServiceName;
import com.xiaomi.continuity.netbus.LinkAddress;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * The manager class for continuity connection.
 * It can get the api's feature, create channel, register listener for channel status,etc.
 */
public class ContinuityChannelManager {
    /**
     * Log tag for this manager.
     */
    private static final String TAG = "ContinuityChannel.Manager";

    /**
     * Static, but assigned in the constructor, so each new instance replaces the value.
     * Instances read their own ownConnectionManager instead.
     */
    public static ContinuityConnectionManager connectionManager;

    private final ContinuityConnectionManager ownConnectionManager;

    /**
     * Set only by getInstance. The public constructor can still create further, unshared
     * instances.
     */
    public static ContinuityChannelManager instance;

    public final NChannelManager channelManager;

    /**
     * Binder-death work is posted here, so it always runs on the main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Copy-on-write list, so onBinderDied iterates a snapshot while other threads add or remove
     * entries.
     */
    public final List<Runnable> callbacks = new CopyOnWriteArrayList<>();

    /**
     * Kept as one Runnable instance so removeCallbacks can find and cancel the pending post.
     */
    public final Runnable binderDiedTask = this::onBinderDied;

    /**
     * get ContinuityChannelManager instance
     *
     * @param context application context
     * @return ContinuityChannelManager
     */
    public static synchronized ContinuityChannelManager getInstance(Context context) {
        // Created lazily under the class lock. The context is used only on the first call; later
        // contexts are ignored.
        if (instance == null) {
            ContinuityConnectionManager connectionManager
                = ContinuityConnectionManager.getInstance(context);
            instance = new ContinuityChannelManager(context, connectionManager);
        }
        return instance;
    }


    public ContinuityChannelManager(Context context,
                                    ContinuityConnectionManager connectionManager) {
        Objects.requireNonNull(context);
        Objects.requireNonNull(connectionManager);
        this.connectionManager = connectionManager;
        ownConnectionManager = connectionManager;
        // NChannelManager is given the application context, not the context passed in.
        channelManager = new NChannelManager(context.getApplicationContext(), connectionManager);

        ownConnectionManager.addServiceListener(new ContinuityServiceListener() {
            @Override
            public void onBinderDied() {
                Logger.info(TAG, "onBinderDied.");
                // Cancelling before posting collapses repeated binder deaths within 100 ms into
                // one run of onBinderDied.
                mainHandler.removeCallbacks(binderDiedTask);
                mainHandler.postDelayed(binderDiedTask, 100L);
            }
        });
    }

    /**
     * confirm the channel between self device and peer
     *
     * @param usecase        usecase
     * @param npmChannelId channel id
     * @return errcode
     */
    public int confirmChannel(int usecase, int npmChannelId) {
        // Same as confirmChannelWithTag with a null extInfo.
        return channelManager.confirmChannel(usecase, npmChannelId, null);
    }

    /**
     * confirm the channel between self device and peer
     *
     * @param usecase        usecase
     * @param npmChannelId channel id
     * @param extInfo      extra info
     * @return errcode
     */
    public int confirmChannelWithTag(int usecase, int npmChannelId, String extInfo) {
        return channelManager.confirmChannel(usecase, npmChannelId, extInfo);
    }

    /**
     * create channel by peer linkAddress
     *
     * @param peerAddress  peer link address
     * @param serviceName name info of distribute service
     * @param option    channel option
     * @param listener    listener from client side
     * @param executor    executor for result
     * @return errcode
     */
    public int createChannelByAddress(LinkAddress peerAddress, ServiceName serviceName,
                              ClientChannelOptionsV2 option, ChannelListener listener,
                              Executor executor) {
        // All arguments are checked before anything is logged or forwarded.
        Objects.requireNonNull(peerAddress);
        Objects.requireNonNull(serviceName);
        Objects.requireNonNull(option);
        Objects.requireNonNull(listener);
        Objects.requireNonNull(executor);
        Logger.info(TAG, "createChannelV2 by address, version:" + VersionInfo.getVersion());

        // Address-based creation goes to createChannel2; device-id creation uses createChannel.
        return channelManager.createChannel2(peerAddress, serviceName, option, listener, executor);
    }

    /**
     * create channel by peer deviceId
     *
     * @param deviceId  peer device id
     * @param serviceName name info of distribute service
     * @param option    channel option
     * @param listener    listener from client side
     * @param executor    executor for result
     * @return errcode
     */
    public int createChannelByDeviceId(String deviceId, ServiceName serviceName, ClientChannelOptionsV2 option,
                                       ChannelListener listener, Executor executor) {
        Objects.requireNonNull(deviceId);
        Objects.requireNonNull(serviceName);
        Objects.requireNonNull(option);
        Objects.requireNonNull(listener);
        Objects.requireNonNull(executor);
        Logger.info(TAG, "createChannelV2 by device ID, version:" + VersionInfo.getVersion());
        return channelManager.createChannel(deviceId, serviceName, option, listener, executor);
    }

    /**
     * destroy a channel for serviceName
     *
     * @param npmChannelId channel id
     * @return errcode
     */
    public int destroyChannel(int npmChannelId) {
        return channelManager.destroyChannel(npmChannelId);
    }

    /**
     * get the api feature string of the connection manager
     *
     * @return String
     */
    public String getApiFeature() {
        return ownConnectionManager.getApiFeature();
    }

    /**
     * get channel info
     *
     * @param channelId id
     * @param type      type
     * @return Bundle
     */
    public Bundle getChannelInfoExt(int channelId, int type) {
        return ownConnectionManager.getChannelInfoExt(channelId, type);
    }

    /**
     * register the channel listener for serviceName
     *
     * @param serviceName serviceName
     * @param preConfirm   connect option
     * @param listener    listener
     * @param executor    executor
     * @return errCode
     */
    public int registerChannelListener(ServiceName serviceName, ServerChannelOptions preConfirm,
                                       ChannelListener listener, Executor executor) {
        Objects.requireNonNull(serviceName);
        Objects.requireNonNull(preConfirm);
        Objects.requireNonNull(listener);
        Objects.requireNonNull(executor);
        // The log line includes the trust level and the listener's class name.
        Logger.info(TAG, "registerChannelListener, serviceName: " + serviceName.toMergeString()
            + ", trustLevel:" + preConfirm.getTrustLevel()
            + ", listener:" + listener.getClass().getSimpleName()
            + ", version:" + VersionInfo.getVersion());
        return channelManager.registerChannelListener(serviceName, preConfirm, listener, executor);

    }

    /**
     * unregister the channel listener for serviceName
     *
     * @param serviceName serviceName
     * @return errCode
     */
    public int unregisterChannelListener(ServiceName serviceName) {
        Objects.requireNonNull(serviceName);
        Logger.info(TAG, "unregisterChannelListener, serviceName: " + serviceName
            + ", version:" + VersionInfo.getVersion());
        return channelManager.unregisterChannelListener(serviceName);
    }

    public final void onBinderDied() {
        // Locks on this instance, not on the class lock that getInstance holds. Each callback is
        // posted separately, so they run later on the main thread in list order.
        synchronized (ContinuityChannelManager.this) {
            Logger.debug(TAG, "binderDied need notify app.size=" + callbacks.size());
            for (Runnable cur : callbacks) {
                mainHandler.post(cur);
            }
        }
    }
}
