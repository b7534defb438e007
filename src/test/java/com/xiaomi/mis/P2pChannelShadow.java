package com.xiaomi.mis;

import android.net.wifi.p2p.WifiP2pManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The Wi-Fi P2P channel the framework hands out. Robolectric's WifiP2pManager gives a channel
 * without the framework's async channel behind it, so closing it is a no-op here.
 */
@Implements(WifiP2pManager.Channel.class)
public class P2pChannelShadow {
    @Implementation
    protected void close() {
    }
}
