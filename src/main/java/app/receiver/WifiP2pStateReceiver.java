/*
 * Tracks the Wi-Fi P2P state broadcast and fans it out to listeners; unlike the other receivers
 * here, it pushes nothing to the core. handleIntent stores the state extra in p2pState, then calls
 * each listener's onConnected or onDisconnected according to isP2pConnected. Every broadcast
 * notifies the listeners, even when the state has not changed.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.p2p.WifiP2pManager;
import android.text.TextUtils;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import logging.AppLogger;

public class WifiP2pStateReceiver extends BroadcastReceiver {

    /**
     * A concurrent set, so listeners can be added or removed during a notify loop; duplicates
     * collapse to one.
     */
    public final Set<P2pStateListener> listeners
            = Collections.newSetFromMap(new ConcurrentHashMap<>(1,0.9f,1));

    /**
     * Last state read from a broadcast; it starts at 0 before any broadcast arrives, which
     * isP2pConnected treats as not connected.
     */
    public int p2pState;

    public interface P2pStateListener {
        void onConnected();
        void onDisconnected();
    }

    public WifiP2pStateReceiver() {

    }

    public void addListener(P2pStateListener listener) {
        listeners.add(listener);
    }

    public void removeListener(P2pStateListener listener) {
        listeners.remove(listener);
    }

    public final void handleIntent(Intent intent) {
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            AppLogger.error("WifiP2pStateReceiver",
                    "handleReceive: intent is null or action is empty");
            return;
        }
        if (WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // A missing extra reads as -1 and so leads to onDisconnected.
            p2pState = intent.getIntExtra(WifiP2pManager.EXTRA_WIFI_STATE, -1);
            if (isP2pConnected()) {
                notifyConnected();
            } else {
                notifyDisconnected();
            }
        }
    }

    /**
     * True only for WIFI_P2P_STATE_ENABLED, so it reflects whether P2P is enabled, not whether a
     * peer is connected.
     */
    public boolean isP2pConnected() {
        return p2pState == WifiP2pManager.WIFI_P2P_STATE_ENABLED;
    }

    public final void notifyDisconnected() {
        for (P2pStateListener listener : listeners) {
            listener.onDisconnected();
        }
    }

    public final void notifyConnected() {
        for (P2pStateListener listener : listeners) {
            listener.onConnected();
        }
    }

    public void register(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION);
        context.registerReceiver(this, intentFilter);
    }

    public void unregister(Context context) {
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppLogger.info("WifiP2pStateReceiver", "onReceive action="
                + (intent == null ? "<null intent>" : intent.getAction()));
        handleIntent(intent);
    }
}
