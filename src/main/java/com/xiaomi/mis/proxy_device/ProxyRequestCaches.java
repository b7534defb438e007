/*
 * Static, process-wide tables that link integer request ids to waiting sessions or callbacks. Both
 * expiring maps drop an entry 3 seconds after it was put, counted from insertion and not from last
 * access. The misDataCache expiry answers the caller with code -4102, so the caller is not left
 * waiting. The sessionId string is shared with ProxyUtils as the caller of every built command.
 */
package com.xiaomi.mis.proxy_device;

import callback.ResultCallback;
import logging.Logger;
import protocol.Session;
import net.jodah.expiringmap.ExpirationPolicy;
import net.jodah.expiringmap.ExpiringMap;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class ProxyRequestCaches {
    /**
     * Called by the sessionCache expiry listener. The body is empty, so an expired session is only
     * dropped.
     */
    public static void onSessionRemoved(Integer id, final Session session) {

    }
    // Use caches to timeout requests, and reply proper rsp to outer caller.
    public static final ExpiringMap<Integer, Session> sessionCache = ExpiringMap.builder()
            .expirationPolicy(ExpirationPolicy.CREATED).expiration(3, TimeUnit.SECONDS).expirationListener(
                    (Integer key, Session session) -> onSessionRemoved(key, session)).build();

    /**
     * Has no expiry, so an entry stays until it is removed by key.
     */
    public static final ConcurrentHashMap<Integer, ResultCallback<Integer>> pendingRequests = new ConcurrentHashMap<>();
    public static final ExpiringMap<Integer, ResultCallback<ProxyCmdProto$GetMisDataRsp>> misDataCache = ExpiringMap.builder().expirationPolicy(
            ExpirationPolicy.CREATED).expiration(3, TimeUnit.SECONDS).expirationListener(
                (Integer key, ResultCallback<ProxyCmdProto$GetMisDataRsp> callback) -> {
                    Logger.info("ProxyChannel", "getMisData request timeout, id:" + key);
                    callback.onResult(ProxyCmdProto$GetMisDataRsp.newBuilder().setCode(-4102).build());
                }).build();



    /**
     * Read each time newCmdBuilder runs, so a change affects only commands built after it.
     */
    public static String sessionId = "";
}
